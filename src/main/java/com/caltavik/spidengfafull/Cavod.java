/*
 * Shows the level-complete screen with the new word count, stat.SHLAVZE times stat.SHIUR, and
 * plays a sound if speech is on (stat.makrih == 1). The button or any pause closes the screen.
 */
package com.caltavik.spidengfafull;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Cavod extends Activity {
	TextView hadash;
	Button bcavod;
	MediaPlayer mp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cavod);
		bcavod = findViewById(R.id.bcavod);
		hadash = findViewById(R.id.mismaagarhadash);
		hadash.setTextColor(Color.BLACK);
		// With SHLAVZE 2 and SHIUR 100 this reads "200  Words".
		hadash.setText(stat.SHLAVZE * stat.SHIUR + " "  + " Words");
		
		bcavod.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				mp.pause();
				mp.stop();
				finish();
			}
		});
		// The player is created after the listener is attached but before onCreate returns, so it
		// is set before any click can reach it.
		mp = MediaPlayer.create(this, R.raw.ca1);
		if (stat.makrih == 1){
			mp.start();
		}		
	}
		
	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause means the screen does not stay in the back stack once covered.
		finish();
	}

	@Override
	protected void onDestroy() {
		// Releases the player's native resources when the screen is gone.
		mp.release();
		super.onDestroy();
	}
}
