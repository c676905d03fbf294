/*
 * Drives each screen the way a player would, inside Robolectric: the splash from the launcher
 * intent, the main menu, the quiz in Game with its speech, scoring and exit dialog, the level-up
 * screen Cavod, the level grid, speech settings, help, sharing, and reading saved progress back on
 * the next start. Screens are checked through the intents they start, their widgets' text and
 * colour, and the shadows of text-to-speech, vibrator, media player and dialogs. Saved progress is
 * checked as the four-line notes.txt: highest level, current level, makrih, MISAFALA.
 */
package com.caltavik.spidengfafull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What a player does on each screen, one test each, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Before
	public void setUp() throws Exception {
		Launch.level1();
	}

	/**
	 * Each call takes one intent off the shadow's queue of started activities, so two calls in a
	 * row see different intents; it returns null once the queue is empty.
	 */
	private static String next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	/**
	 * Every string the quiz's speech engine was asked to say, in order; tests compare its size
	 * before and after a tap.
	 */
	private static List<String> spoken(Game g) {
		return shadowOf(g.makr.talker).getSpokenTextList();
	}

	/**
	 * The right entry is tshuva, and (tshuva + 1) % 4 always picks a different one without leaving
	 * the four; for example, tshuva 3 gives entry 0.
	 */
	private static void tapAnswer(Game g, boolean right) {
		g.b[right ? g.tshuva : (g.tshuva + 1) % 4].performClick();
	}

	@Test
	public void splashLoadsTheWordListsAndOpensTheMainMenu() throws Exception {
		// Blanks both lists, so the asserts below pass only if the splash's loading thread fills
		// them; the first and last entries of each list are checked.
		stat.milim = new String[2][stat.MILIMCOLEL];
		// fromLauncher polls every 50 ms, up to 200 times (10 seconds), and returns null if
		// nothing has started by then.
		Intent next = Launch.fromLauncher();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("water", stat.milim[0][0]);
		assertEquals("آب", stat.milim[1][0]);
		assertEquals("tiger", stat.milim[0][stat.MILIMCOLEL - 1]);
		assertEquals("ببر", stat.milim[1][stat.MILIMCOLEL - 1]);
	}

	@Test
	public void mainMenuButtonsOpenTheirScreens() throws Exception {
		// Both levels are non-zero, so onCreate must skip its first-run branch and leave SHLAVZE
		// at 2.
		stat.SHLAVZE = 2;
		stat.SHLAVZEMAX = 3;
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(2, stat.SHLAVZE);
		String[] words = { "Play", "Levels", "Speech settings", "Help", "Share" };
		Class<?>[] screens = { Game.class, Shlavim.class, Pref.class, Ezra.class, Shareacti.class };
		// next() takes each started intent off the queue, so each check sees only the screen that
		// its own tap opened.
		for (int i = 0; i < words.length; i++) {
			Launch.tap(m, words[i]);
			assertEquals(screens[i].getName(), next(m));
		}
	}

	@Test
	public void quizShowsTheWordAndFourAnswers() {
		Game g = Robolectric.buildActivity(Game.class).setup().get();
		// mismilazo indexes the same row in both lists: milim[0] holds the word shown and spoken,
		// and milim[1] holds its answer.
		String word = stat.milim[0][g.mismilazo];
		assertEquals(word, g.english.getText().toString());
		assertEquals(Color.BLUE, g.english.getCurrentTextColor());
		assertEquals(word, shadowOf(g.makr.talker).getLastSpokenText());
		// A real engine drops a language asked for before it reports ready.
		assertNull(shadowOf(g.makr.talker).getCurrentLanguage());
		// The English language is set only once the engine's ready callback runs, which the test
		// fires by hand.
		shadowOf(g.makr.talker).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.ENGLISH, shadowOf(g.makr.talker).getCurrentLanguage());
		// Answers are numbered from 1 on screen, so index 0 reads "1. " followed by its word.
		for (int i = 0; i < 4; i++) {
			assertEquals((i + 1) + ". " + g.tshuvot[i], g.b[i].getText().toString());
		}
		assertEquals((g.tshuva + 1) + ". " + stat.milim[1][g.mismilazo], g.b[g.tshuva].getText().toString());
		// A new quiz starts at streak 00 on level 1, shown as " 100" with a leading space.
		assertEquals(" 100", g.Tshlav.getText().toString());
		assertEquals("00", g.Trezef.getText().toString());
	}

	@Test
	public void rightAnswerCountsAndMovesOn() {
		Game g = Robolectric.buildActivity(Game.class).setup().get();
		// One correct tap adds exactly one spoken string, the next word, which english then shows.
		int said = spoken(g).size();
		tapAnswer(g, true);
		assertEquals("01", g.Trezef.getText().toString());
		assertEquals(said + 1, spoken(g).size());
		assertEquals(stat.milim[0][g.mismilazo], g.english.getText().toString());
	}

	@Test
	public void wrongAnswerShowsTheRightOneAndTheNextTapIsNotScored() {
		Game g = Robolectric.buildActivity(Game.class).setup().get();
		// A first correct tap makes the streak 1, so the wrong tap below visibly resets it to 00.
		tapAnswer(g, true);
		// Kept so the colours can be checked after the wrong tap: the same question stays on
		// screen until the next tap.
		int right = g.tshuva;
		tapAnswer(g, false);
		assertEquals("00", g.Trezef.getText().toString());
		assertEquals(Color.RED, g.Trezef.getCurrentTextColor());
		// The wrong tap vibrates for 500 ms, turns the streak red, paints the right answer purple
		// (180, 0, 180) and the other answers grey.
		Vibrator v = (Vibrator) g.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(500, shadowOf(v).getMilliseconds());
		for (int i = 0; i < 4; i++) {
			assertEquals(i == right ? Color.rgb(180, 0, 180) : Color.GRAY, g.b[i].getCurrentTextColor());
		}
		// This tap only moves on to a new question, leaving the streak at 00 and the colours
		// black; only the tap after it scores.
		tapAnswer(g, true);
		assertEquals("00", g.Trezef.getText().toString());
		assertEquals(Color.BLACK, g.b[0].getCurrentTextColor());
		tapAnswer(g, true);
		assertEquals("01", g.Trezef.getText().toString());
	}

	@Test
	public void fifteenInARowOpensTheNextLevel() throws Exception {
		Game g = Robolectric.buildActivity(Game.class).setup().get();
		// REZEFSHLAV - 1 correct taps still leave level 1 and start nothing; the next tap raises
		// both levels to 2, saves 2, 2, 1, 0 and opens Cavod.
		for (int i = 0; i < stat.REZEFSHLAV - 1; i++) {
			tapAnswer(g, true);
		}
		assertEquals(1, stat.SHLAVZE);
		assertNull(next(g));
		tapAnswer(g, true);
		assertEquals(2, stat.SHLAVZE);
		assertEquals(2, stat.SHLAVZEMAX);
		assertEquals("2\n2\n1\n0\n", Launch.notes());
		assertEquals(" 200", g.Tshlav.getText().toString());
		Intent cavod = shadowOf(g).getNextStartedActivity();
		assertEquals(Cavod.class.getName(), cavod.getComponent().getClassName());

		// Gives every data source empty media info, which the shadow MediaPlayer needs before
		// Cavod's sound can reach the started state.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Cavod c = Robolectric.buildActivity(Cavod.class, cavod).setup().get();
		// The new level's word count, 2 × 100, followed by two spaces and Words.
		assertEquals("200  Words", c.hadash.getText().toString());
		assertEquals(Color.BLACK, c.hadash.getCurrentTextColor());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(c.mp).getState());
		c.bcavod.performClick();
		assertTrue(c.isFinishing());
		// Cavod also finishes when paused, so a second instance is built just to check that path.
		ActivityController<Cavod> left = Robolectric.buildActivity(Cavod.class, cavod).setup().pause();
		assertTrue(left.get().isFinishing());
	}

	@Test
	public void speechToggleTurnsSpeechOffAndOn() {
		// With speech off, a correct tap says nothing; checking the box sets makrih to 1 and
		// speaks the current word at once, and unchecking it sets makrih back to 0.
		stat.makrih = 0;
		Game g = Robolectric.buildActivity(Game.class).setup().get();
		assertFalse(g.Cmakrih.isChecked());
		tapAnswer(g, true);
		assertTrue(spoken(g).isEmpty());
		g.Cmakrih.performClick();
		assertEquals(1, stat.makrih);
		assertEquals(stat.milim[0][g.mismilazo], shadowOf(g.makr.talker).getLastSpokenText());
		g.Cmakrih.performClick();
		assertEquals(0, stat.makrih);
	}

	@Test
	public void backAsksBeforeLeavingTheQuiz() {
		stat.MISAFALA = 11;
		Game g = Robolectric.buildActivity(Game.class).setup().get();
		g.onBackPressed();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(d).getTitle().toString());
		// Negative keeps the quiz open and positive finishes it; the main looper is idled after
		// each click so the dialog's queued work runs before isFinishing is checked.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(g.isFinishing());
		g.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(g.isFinishing());
	}

	@Test
	public void quizMenuOpensSpeechSettings() {
		Game g = Robolectric.buildActivity(Game.class).setup().get();
		shadowOf(g).clickMenuItem(R.id.settingitem);
		assertEquals(Pref.class.getName(), next(g));
	}

	@Test
	public void levelGridOpensReachedLevelsOnly() throws Exception {
		// With highest level 2, position 2 (level 3, shown as " 300") is locked, and tapping it
		// starts nothing.
		stat.SHLAVZEMAX = 2;
		ActivityController<Shlavim> c = Robolectric.buildActivity(Shlavim.class).setup();
		Shlavim s = c.get();
		assertEquals("Levels", s.getTitle().toString());
		GridView grid = s.gridView;
		assertEquals(stat.SHLAVIMCOLEL, grid.getAdapter().getCount());
		View locked = grid.getAdapter().getView(2, null, grid);
		assertEquals(" 300", ((TextView) locked).getText().toString());
		grid.performItemClick(locked, 2, 0);
		assertNull(next(s));
		// Tapping position 1 picks level 2: SHLAVZE becomes 2, is saved at once, and Game opens.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
		assertEquals(2, stat.SHLAVZE);
		assertEquals("2\n2\n1\n0\n", Launch.notes());
		assertEquals(Game.class.getName(), next(s));
		// The highest level is raised while the screen is paused, and the grid must show position
		// 2 as open after it resumes.
		stat.SHLAVZEMAX = 3;
		c.pause().resume();
		View opened = grid.getAdapter().getView(2, null, grid);
		assertEquals(R.drawable.shlav_open, shadowOf(opened.getBackground()).getCreatedFromResId());
	}

	@Test
	public void speechSettingsSaveAndSpeakTheNewVoice() {
		ActivityController<Pref> c = Robolectric.buildActivity(Pref.class).setup();
		Pref p = c.get();
		// Progress maps to a rate as progress / 100, so 100 gives 1.0, 150 gives 1.5 and 50 gives
		// 0.5; each value is stored as speedv or tonev when onStopTrackingTouch runs, which the
		// test calls by hand.
		assertEquals(100, p.speedBar.getProgress());
		p.speedBar.setProgress(150);
		shadowOf(p.speedBar).getOnSeekBarChangeListener().onStopTrackingTouch(p.speedBar);
		p.toneBar.setProgress(50);
		shadowOf(p.toneBar).getOnSeekBarChangeListener().onStopTrackingTouch(p.toneBar);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(p);
		assertEquals(1.5f, prefs.getFloat("speedv", 0), 0.001f);
		assertEquals(0.5f, prefs.getFloat("tonev", 0), 0.001f);
		// Ending a drag also speaks a sample phrase with the new values.
		assertEquals("Speech Test", shadowOf(p.makr.talker).getLastSpokenText());
		// Normal sets both stored values back to 1 and the tone bar back to 100.
		Launch.tap(p, "Normal");
		assertEquals(1f, prefs.getFloat("speedv", 0), 0f);
		assertEquals(1f, prefs.getFloat("tonev", 0), 0f);
		assertEquals(100, p.toneBar.getProgress());
		Launch.tap(p, "Speech engine settings");
		assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(p).getNextStartedActivity().getAction());
		// Pausing and resuming must keep the speech engine alive; only destroying the screen shuts
		// it down.
		c.pause().resume();
		assertFalse(shadowOf(p.makr.talker).isShutdown());
		Launch.tap(p, "Back");
		assertTrue(p.isFinishing());
		c.pause().stop().destroy();
		assertTrue(shadowOf(p.makr.talker).isShutdown());
	}

	@Test
	public void helpShowsItsTextLineByLine() {
		Ezra e = Robolectric.buildActivity(Ezra.class).setup().get();
		String text = e.ezer.getText().toString();
		assertTrue(text.startsWith("How to play\n\nAn English word"));
		// A scrolling movement method lets the long help text scroll inside its own view.
		assertTrue(e.ezer.getMovementMethod() instanceof ScrollingMovementMethod);
	}

	@Test
	public void shareSendsTheStoreLinkThenOffersTheGame() throws Exception {
		ActivityController<Shareacti> c = Robolectric.buildActivity(Shareacti.class).setup();
		Shareacti s = c.get();
		// Tapping share raises MISAFALA from 0 to 1 and writes the four-line save at once.
		s.sharea.performClick();
		assertEquals(1, stat.MISAFALA);
		assertEquals("1\n1\n1\n1\n", Launch.notes());
		// The chooser wraps a plain-text send intent whose text ends with the app's package id.
		Intent chooser = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.caltavik.spidengfafull"));
		// After returning from the chooser, the share views are hidden and gogamea is shown;
		// tapping it opens Game and finishes this screen.
		c.pause().resume();
		assertEquals(View.GONE, s.ana.getVisibility());
		assertEquals(View.GONE, s.sharea.getVisibility());
		assertEquals(View.VISIBLE, s.gogamea.getVisibility());
		s.gogamea.performClick();
		assertEquals(Game.class.getName(), next(s));
		assertTrue(s.isFinishing());
	}

	@Test
	public void progressIsReadBackOnTheNextStart() throws Exception {
		stat.SHLAVZE = 2;
		stat.SHLAVZEMAX = 3;
		stat.makrih = 0;
		stat.MISAFALA = 4;
		new toen(RuntimeEnvironment.getApplication()).shmiratshlav();
		assertEquals("3\n2\n0\n4\n", Launch.notes());
		// Memory is set to values that differ from every saved one, so each assert below proves
		// the splash read that line back from notes.txt.
		stat.SHLAVZE = stat.SHLAVZEMAX = stat.MISAFALA = 0;
		stat.makrih = 1;
		Launch.fromLauncher();
		assertEquals(3, stat.SHLAVZEMAX);
		assertEquals(2, stat.SHLAVZE);
		assertEquals(0, stat.makrih);
		assertEquals(4, stat.MISAFALA);
	}
}
