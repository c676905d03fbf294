/*
 * Holds the mutable state the screens share: the word table, current and highest unlocked level,
 * speech switch and share count.
 */
package com.caltavik.spidengfafull;

public class stat {
	static int MILIMCOLEL = 300;
	static String ME = "fa";
	static int SHLAVZEMAX = 0;
	static int SHLAVZE = 0;
	static int SHIUR = 100;
	static int REZEFSHLAV = 15;
	static int MISAFALA = 0;
	/**
	 * 300 / 100 = 3 levels, one for each 100 words in res/raw/enfa and fa.
	 */
	static int SHLAVIMCOLEL = MILIMCOLEL / SHIUR;
	/**
	 * Row 0 holds the English words and row 1 their translations, matched by index.
	 */
	static String[][] milim = new String[2][MILIMCOLEL];
	static int makrih = 1;
	static int mazav;
	static final boolean demo = false;
}
