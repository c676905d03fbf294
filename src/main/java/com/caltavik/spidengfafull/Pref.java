/*
 * Lets the user set speech speed and pitch with two seek bars from 0 to 200 that map to 0.0 to
 * 2.0. Releasing a bar saves both values to the default shared preferences under "speedv" and
 * "tonev", makes this screen's makrih reread them and speaks a test phrase. makrih.setvoice reads
 * the same keys, which is how Game picks up the new values when it resumes.
 */
package com.caltavik.spidengfafull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

public class Pref extends Activity {
	SeekBar speedBar,toneBar;
	float speedv, tonev;
	SharedPreferences prefsDefault;
	makrih makr;
	private static int TTS_DATA_CHECK = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getApplicationContext();
		prefsDefault = PreferenceManager.getDefaultSharedPreferences(context);
		// 1 is the normal rate and pitch, used when nothing has been saved yet.
		speedv = prefsDefault.getFloat("speedv", 1);
		tonev = prefsDefault.getFloat("tonev", 1);
		setContentView(R.layout.pref_lay);
		makr = new makrih(this,"Speech settings");
		speedBar = findViewById(R.id.Sspeed);
		speedBar.setMax(200);
		// A stored 1.25 places the bar at 125.
		speedBar.setProgress((int)(speedv*100));
		speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				setvoice();
				
			}			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {								
			}			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Assigning the int to the float before dividing avoids integer division: progress
				// 150 gives 1.5, not 1.
				speedv = progress;
				speedv/=100;
			}
		});
		toneBar = findViewById(R.id.Stone);
		toneBar.setMax(200);
		toneBar.setProgress((int)(tonev*100));
		toneBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				setvoice();
			}			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				tonev = progress;
				tonev/=100;
			}
		});
	}
	void setvoice(){
		SharedPreferences.Editor editor = prefsDefault.edit();
		editor.putFloat("speedv", speedv);
		editor.putFloat("tonev", tonev);
		// commit writes synchronously, so setvoice on the next line already reads the new values.
		editor.commit();
		makr.setvoice();
		makr.say("Speech Test");
	}
	/**
	 * Restores both settings to the normal 1.0 and saves them, speaking the test phrase.
	 */
	public void mehdal(View v){
		speedBar.setProgress(100);
		toneBar.setProgress(100);
		speedv = 1;
		tonev = 1;
		setvoice();		
	}
	public void goback(View v){
		finish();
	}
	public void installtts(View v){
		Intent intent = new Intent(); 
		// Opens the system accessibility settings screen.
		intent.setAction(Settings.ACTION_ACCESSIBILITY_SETTINGS);
		startActivity(intent);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Stops speaking whenever the screen is paused; the engine is kept for the return.
		if (makr.talker != null) {
			makr.talker.stop();
		}
	}
	@Override
	protected void onDestroy() {
		// Releases the TTS engine when the screen is gone.
		makr.talker.shutdown();
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	protected void onResume() {		
		super.onResume();	
	}
}
