package com.caltavik.spidengfafull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as Android does: from the launcher intent, then the
 * screen the splash opens, and prints the main menu's buttons. Not a test: it asserts nothing and
 * runs only by name (mvn -B test -Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Intent next = Launch.fromLauncher();
		System.out.println("The splash opened " + next.getComponent().getClassName());
		Activity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewGroup buttons = menu.findViewById(android.R.id.content);
		print((ViewGroup) buttons.getChildAt(0));
	}

	private static void print(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			if (v instanceof Button) {
				System.out.println("[ " + ((Button) v).getText() + " ]");
			}
		}
	}
}
