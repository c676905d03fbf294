/*
 * Displays a scrollable help text, read line by line from the raw resource ezra into one TextView.
 */
package com.caltavik.spidengfafull;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Ezra extends Activity {
	TextView ezer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ezra);
		ezer = findViewById(R.id.ezer);
		// A plain TextView does not scroll text longer than its height without a scrolling
		// movement method.
		ezer.setMovementMethod(new ScrollingMovementMethod());
		try {
			// A read failure is swallowed, leaving the view without the help text.
			teanneMilim();
		} catch (IOException e) {
		}
	}

	public void teanneMilim() throws IOException {
		InputStream inputStream = getResources().openRawResource(R.raw.ezra);
		BufferedReader inputS1 = new BufferedReader(new InputStreamReader(
				inputStream));
		StringBuilder buf = new StringBuilder();
		String str = null;
		while ((str = inputS1.readLine()) != null) {
			// readLine strips line breaks, so each one is put back to keep the text's line layout.
			buf.append(str + "\n");
		}
		if (inputS1 != null) {
			inputS1.close();
		}
		ezer.setText(buf.toString());
	}
}
