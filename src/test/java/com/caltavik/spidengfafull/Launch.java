package com.caltavik.spidengfafull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does, and the host set-up that the tests share. */
class Launch {
	/** Starts the splash from the launcher intent and returns the intent its loading thread starts. */
	static Intent fromLauncher() throws InterruptedException {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(Ptiha.class, launch).setup().get();
		Intent next = null;
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	/** The static state of a player at level 1 with speech on, the word lists loaded. */
	static void level1() throws Exception {
		stat.SHLAVZE = 1;
		stat.SHLAVZEMAX = 1;
		stat.makrih = 1;
		stat.MISAFALA = 0;
		new toen(RuntimeEnvironment.getApplication()).teanneMilim();
	}

	private static File notesFile() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
	}

	static String notes() throws Exception {
		return new String(Files.readAllBytes(notesFile().toPath()), "UTF-8");
	}

	static void writeNotes(String s) throws Exception {
		Files.write(notesFile().toPath(), s.getBytes("UTF-8"));
	}

	/** Taps the view that shows this text, as a user does. */
	static void tap(Activity a, String text) {
		ArrayList<View> found = new ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}
}
