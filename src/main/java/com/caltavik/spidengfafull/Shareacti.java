/*
 * Asks the user to share a store link. goshare counts the share in stat.MISAFALA, saves it with
 * the progress file and opens the system share chooser. On return, onResume swaps the prompt for a
 * button that starts Game.
 */
package com.caltavik.spidengfafull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

public class Shareacti extends Activity {
	Button gogamea;
	ImageView sharea;
	TextView ana;
	boolean okshare = false;
	/**
	 * stat.ME is inserted into the store id, so the link follows that static value.
	 */
	String  linkmeweb = "https://play.google.com/store/apps/details?id=com.caltavik.spideng"+stat.ME+"full";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharemain);
		gogamea = findViewById(R.id.gogamea);
		sharea = findViewById(R.id.sharea);
		ana = findViewById(R.id.ana);
	}
	public void goshare(View v){
		// The count rises as soon as the chooser opens, whether or not anything is sent.
		stat.MISAFALA ++;
		okshare = true;
		try{
		toen t = new toen(this);
		t.shmiratshlav();
		}catch(IOException e){}
		Intent sendIntent = new Intent(); 
		sendIntent.setAction(Intent.ACTION_SEND); 
		sendIntent.putExtra(Intent.EXTRA_TITLE, "Speed English");
		sendIntent.putExtra(Intent.EXTRA_TEXT, linkmeweb); 
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share to...")); 
	}
	public void gamegame(View v){
		startActivity(new Intent (this, Game.class));
		finish();
	}
	@Override
	protected void onResume() {
		// okshare is set only in goshare, so the game button appears only after the chooser has
		// been opened.
		if (okshare){
			ana.setVisibility(View.GONE);
			sharea.setVisibility(View.GONE);
			gogamea.setVisibility(View.VISIBLE);
		}
		super.onResume();

	}
}
