/*
 * Shows the levels as a grid through MeAdapter; tapping an unlocked cell makes it the current
 * level, saves progress and starts Game.
 */
package com.caltavik.spidengfafull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;

public class Shlavim extends Activity {
	GridView gridView;

	/**
	 * Sized from stat when the instance is created.
	 */
	int misshlavimcolel = stat.SHLAVIMCOLEL;
	String[] shlavim = new String[misshlavimcolel];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shlavim);
		setTitle(R.string.shlav);
		gridView = findViewById(R.id.grid_view);
		gridView.setAdapter(new MeAdapter(this));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Cell position 0 is level 1, so an open cell's position is below SHLAVZEMAX.
				if (position < stat.SHLAVZEMAX) {
					stat.SHLAVZE = position + 1;
					try {
						toen tt = new toen(Shlavim.this);
						tt.shmiratshlav();
					} catch (IOException e) {
					}
					startActivity(new Intent(Shlavim.this, Game.class));
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh adapter on each resume redraws every cell, so a level unlocked in Game shows as
		// open on return.
		gridView.setAdapter(new MeAdapter(this));
	}
}
