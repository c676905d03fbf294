/*
 * Runs a four-choice word quiz. sivuv picks a random word from the first SHLAVZE*SHIUR entries of
 * stat.milim, puts its translation on a random button and fills the other three with distinct
 * random translations, then zayercolel draws the screen. clici scores a tap: a right answer
 * extends the streak and, once it reaches REZEFSHLAV below the last level, raises stat.SHLAVZE,
 * saves and opens Cavod. A wrong answer resets the streak, vibrates and marks the right button,
 * and the next tap only advances. daber speaks the English word when stat.makrih is 1.
 */
package com.caltavik.spidengfafull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Random;

public class Game extends Activity {
	makrih makr;
	TextView Trezef, Tshlav, english;
	Button b[] = new Button[4];
	/**
	 * Current run of correct answers, reset on a miss or a level-up.
	 */
	int rezef = 0;
	/**
	 * Index into stat.milim of the asked word; -1 until sivuv picks one.
	 */
	int mismilazo = -1;
	/**
	 * Button index, 0 to 3, that holds the correct translation.
	 */
	int tshuva;
	/**
	 * 1 after a wrong tap: the right answer is shown and the next tap only moves on.
	 */
	int taut = 0;
	/**
	 * Index of the tapped button; 99 matches no answer before any tap.
	 */
	int lahuz = 99;
	Vibrator vi;
	ToggleButton Cmakrih;
	AdView adView;
	/**
	 * Button texts; sivuv overwrites these placeholders.
	 */
	String[] tshuvot = { "xxa", "xxb", "xxc", "xxe" };
	private InterstitialAd interstitial;
	/**
	 * Set once an interstitial is requested, so the exit dialog shows it before finishing.
	 */
	boolean goad = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitya_game);
		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The interstitial is requested only after more than 10 shares, as counted by Shareacti.
		if (stat.MISAFALA > 10) {
			loadInterstitial();
		}
		vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		b[0] = findViewById(R.id.b0);
		b[1] = findViewById(R.id.b1);
		b[2] = findViewById(R.id.b2);
		b[3] = findViewById(R.id.b3);
		english = findViewById(R.id.english);
		Trezef = findViewById(R.id.rezef);
		Tshlav = findViewById(R.id.Tshlavze);
		Cmakrih = findViewById(R.id.makrihOnOff);
		english.setTextColor(Color.BLUE);
		if (stat.makrih == 0) {
			Cmakrih.setChecked(false);
		}
		Cmakrih.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					stat.makrih = 1;
					daber();
				} else {
					stat.makrih = 0;
				}

			}
		});
		// mismilazo still holds its initial -1 here, so onCreate draws a question.
		if (mismilazo == -1) {
			sivuv();
		} else {
			zayercolel();
		}
		if (stat.makrih == 1) {
			// The first word goes to makrih, which speaks it once the engine finishes
			// initialising.
			makr = new makrih(this, stat.milim[0][mismilazo]);
		} else {
			makr = new makrih(this);
		}

	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();

	}

	@Override
	protected void onResume() {
		// Reloads speed and pitch, which Pref may have changed while this screen was hidden.
		makr.setvoice();
		super.onResume();
		adView.resume();
		daber();
	}

	void sivuv() {
		// If the static level data is 0, progress and words are reloaded first, since the draw
		// below needs SHLAVZE*SHIUR above 0.
		if (stat.SHLAVZE == 0 || stat.SHLAVZEMAX == 0) {
			try {
				toen tt = new toen(this);
				tt.toenmishak();
				Log.e("takala 12345", "toen shuv");
			} catch (IOException e) {
			}
		}
		Random r = new Random();
		tshuva = r.nextInt(4);
		// Only unlocked words are drawn: at level 2 with SHIUR 100 the index is 0 to 199.
		mismilazo = r.nextInt(stat.SHLAVZE * stat.SHIUR);
		tshuvot[tshuva] = stat.milim[1][mismilazo];
		for (int ii = 0; ii < 4; ii++) {
			if (ii != tshuva) {
				int sraktshuva = r.nextInt(stat.SHLAVZE * stat.SHIUR);
				tshuvot[ii] = stat.milim[1][sraktshuva];
				// pick again if this answer repeats another one
				for (int bodek = 0; bodek < 4; bodek++) {
					if (tshuvot[ii].equals(tshuvot[bodek]) && ii != bodek) {
						// A duplicate makes the same slot draw again, as ii-- cancels the loop's
						// increment.
						ii--;
						break;
					}
				}

			}
		}
		zayercolel();
	}

	public void clici(View v) {
		switch (v.getId()) {
		case R.id.b0:
			lahuz = 0;
			break;
		case R.id.b1:
			lahuz = 1;
			break;
		case R.id.b2:
			lahuz = 2;
			break;
		case R.id.b3:
			lahuz = 3;
			break;
		}
		// After a miss, any tap clears the miss state and shows a new question.
		if (taut == 1) {
			taut = 0;
			sivuv();
			daber();
		} else {
			if (lahuz == tshuva) {
				rezef++;
				// With REZEFSHLAV 15, the 15th correct answer in a row at level 1 of 3 moves to
				// level 2; at the last level the streak just grows.
				if (rezef >= stat.REZEFSHLAV
						&& stat.SHLAVZE < stat.SHLAVIMCOLEL) {
					rezef = 0;
					stat.SHLAVZE++;
					try {
						toen tt = new toen(this);
						tt.shmiratshlav();
					} catch (IOException e) {
					}
					// The next question is drawn before Cavod opens, so it already uses the larger
					// word range.
					sivuv();
					startActivity(new Intent(this, Cavod.class));
				} else {
					sivuv();
					daber();
				}
			} else if (lahuz != tshuva) {
				rezef = 0;
				taut = 1;
				vi.vibrate(500);
				zayercolel();
				daber();
			}
		}
	}

	/**
	 * Marks a miss: the correct answer in purple, the others gray, the streak in red.
	 */
	void zayertaut() {
		for (int ii = 0; ii < 4; ii++) {
			if (ii != tshuva) {
				b[ii].setTextColor(Color.GRAY);
			} else {
				b[ii].setTextColor(Color.rgb(180, 0, 180));
			}
		}
		Trezef.setTextColor(Color.RED);
	}

	void zayer() {
		for (int ii = 0; ii < 4; ii++) {
			b[ii].setTextColor(Color.BLACK);
		}
		Trezef.setTextColor(Color.GREEN);
	}

	@Override
	public void onDestroy() {
		if (makr.talker != null) {
			makr.talker.stop();
			makr.talker.shutdown();
		}
		adView.destroy();
		super.onDestroy();

	}

	void daber() {
		if (stat.makrih == 1) {
			makr.say(stat.milim[0][mismilazo]);
		}
	}

	void zayercolel() {
		if (taut == 1) {
			zayertaut();
		} else {
			zayer();
		}
		for (int ii = 0; ii < 4; ii++) {
			b[ii].setText((ii + 1) + ". " + tshuvot[ii]);
		}
		english.setText(stat.milim[0][mismilazo]);
		String newrezef = "";
		// Pads to two digits: 7 shows as 07, 12 as 12.
		if (rezef < 10) {
			newrezef = "0" + rezef;
		} else {
			newrezef = rezef + "";
		}
		Trezef.setText(newrezef);
		Tshlav.setText(" " + stat.SHLAVZE * stat.SHIUR);
	}

	void loadInterstitial() {
		goad = true;
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Closing the ad ends the screen, completing the exit confirmed in the dialog.
				finish();
			}
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exit")
				.setMessage("Are you sure you want to Exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (goad) {
							displayInterstitial();
						} else {
							finish();
						}
						goad = false;
					}
				}).setNegativeButton("No", null).show();
	}

	public void displayInterstitial() {
		// If the ad has not loaded yet, the screen just closes.
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else {
			finish();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.setting, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
		case R.id.settingitem:
			startActivity(new Intent(this,Pref.class));
			break;
		default:
			break;
		}
		return true;
	}
}
