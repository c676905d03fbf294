/*
 * Splash screen that loads saved progress and the word lists on a background thread, then opens
 * MainActivity; it finishes on pause, so it leaves the back stack.
 */
package com.caltavik.spidengfafull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

public class Ptiha extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ptiha);

		// Loading runs off the UI thread while the splash layout shows.
		Thread loader = new Thread() {
			@Override
			public void run() {
				try {
					toen t = new toen(Ptiha.this);
					t.toenmishak();
				} catch (IOException e) {
					e.printStackTrace();
				}
				startActivity(new Intent(Ptiha.this, MainActivity.class));
			}
		};
		loader.start();
	}
	@Override
	protected void onPause() {		
		super.onPause();
		finish();
	}
}
