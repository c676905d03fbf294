/*
 * Main menu screen: on creation it shows its layout and, when stat has no highest level yet, sets
 * level 1 and saves it through toen; each button handler then opens one screen.
 */
package com.caltavik.spidengfafull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Nothing saved yet: start at level 1, which shmiratshlav also unlocks.
		if (stat.SHLAVZEMAX == 0) {
			stat.SHLAVZE = 1;
			// If the save throws, the exception is swallowed and the menu still opens.
			try {
				toen t = new toen(this);
				t.shmiratshlav();
			} catch (IOException e) {
			}
		}
	}
	/**
	 * Reached by tapping the menu buttons labelled Play, Levels, Speech settings, Help and Share;
	 * each handler only starts its screen and leaves the menu open beneath it.
	 */
	public void play(View v){
		startActivity(new Intent(this, Game.class));
	}
	public void levels(View v){
		startActivity(new Intent(this, Shlavim.class));
	}
	public void speech(View v){
		startActivity(new Intent(this, Pref.class));
	}
	public void help(View v){
		startActivity(new Intent(this, Ezra.class));
	}
	public void share(View v){
		startActivity(new Intent(this, Shareacti.class));
	}
}
