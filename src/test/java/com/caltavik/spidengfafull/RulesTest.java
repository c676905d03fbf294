/*
 * Checks the rules under the screens directly on Game, toen, MeAdapter and MainActivity: answer
 * drawing, the last level, saving and reading notes.txt, level cells and first run, each starting
 * from the level-1 state of Launch.level1.
 */
package com.caltavik.spidengfafull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the screens rest on: drawing answers, levels, saving and the level grid. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Before
	public void setUp() throws Exception {
		Launch.level1();
	}

	@Test
	public void answersDifferAndComeFromTheLevelsWords() {
		Game g = Robolectric.buildActivity(Game.class).setup().get();
		List<String> pool = Arrays.asList(stat.milim[1]).subList(0, stat.SHIUR);
		// Each of 300 draws must pick mismilazo below SHIUR, put its milim[1] word at index
		// tshuva, and fill tshuvot with four distinct words, all taken from the first SHIUR
		// entries of milim[1].
		for (int n = 0; n < 300; n++) {
			g.sivuv();
			assertTrue(g.mismilazo < stat.SHIUR);
			assertEquals(stat.milim[1][g.mismilazo], g.tshuvot[g.tshuva]);
			assertEquals(4, new HashSet<>(Arrays.asList(g.tshuvot)).size());
			assertTrue(pool.containsAll(Arrays.asList(g.tshuvot)));
		}
	}

	@Test
	public void lastLevelKeepsTheStreakWithoutLevelUp() {
		stat.SHLAVZE = stat.SHLAVZEMAX = stat.SHLAVIMCOLEL;
		Game g = Robolectric.buildActivity(Game.class).setup().get();
		// One correct tap short of REZEFSHLAV; at the last level, reaching it leaves SHLAVZE
		// unchanged, starts no screen, and the streak reads 15.
		g.rezef = stat.REZEFSHLAV - 1;
		g.b[g.tshuva].performClick();
		assertEquals(stat.SHLAVIMCOLEL, stat.SHLAVZE);
		assertEquals("15", g.Trezef.getText().toString());
		assertNull(shadowOf(g).getNextStartedActivity());
	}

	@Test
	public void savingNeverLowersTheHighestLevel() throws Exception {
		// The save writes SHLAVZEMAX, SHLAVZE, makrih and MISAFALA in that order, one per line,
		// and leaves the highest level of 3 as it is.
		stat.SHLAVZEMAX = 3;
		new toen(RuntimeEnvironment.getApplication()).shmiratshlav();
		assertEquals(3, stat.SHLAVZEMAX);
		assertEquals("3\n1\n1\n0\n", Launch.notes());
	}

	@Test
	public void readingKeepsWhatTheFileLacks() throws Exception {
		toen t = new toen(RuntimeEnvironment.getApplication());
		stat.SHLAVZE = 2;
		stat.MISAFALA = 7;
		// With no notes.txt written yet, the read keeps SHLAVZE at 2; a three-line file then sets
		// highest level, current level and makrih, while MISAFALA keeps 7.
		t.teannetunim();
		assertEquals(2, stat.SHLAVZE);
		assertEquals(1, stat.SHLAVZEMAX);
		Launch.writeNotes("3\n1\n0\n");
		t.teannetunim();
		assertEquals(3, stat.SHLAVZEMAX);
		assertEquals(1, stat.SHLAVZE);
		assertEquals(0, stat.makrih);
		assertEquals(7, stat.MISAFALA);
	}

	@Test
	public void levelCellsAreUnlockedBelowTheHighestLevel() {
		// Cells are zero-based: with highest level 2, positions 0 and 1 are open and position 2,
		// which is level 3, is closed.
		stat.SHLAVZEMAX = 2;
		MeAdapter a = new MeAdapter(RuntimeEnvironment.getApplication());
		assertEquals(R.drawable.shlav_open, shadowOf(a.getView(1, null, null).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.shlav_close, shadowOf(a.getView(2, null, null).getBackground()).getCreatedFromResId());
	}

	@Test
	public void firstRunStartsAtLevelOne() throws Exception {
		// A highest level of zero is the first-run case; level n is shown as n times 100, so here
		// it reads " 100".
		stat.SHLAVZE = stat.SHLAVZEMAX = 0;
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("1\n1\n1\n0\n", Launch.notes());
		Launch.tap(m, "Play");
		Game g = Robolectric.buildActivity(Game.class, shadowOf(m).getNextStartedActivity()).setup().get();
		assertEquals(" 100", g.Tshlav.getText().toString());
	}
}
