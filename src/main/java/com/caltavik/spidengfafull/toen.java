/*
 * Reads and writes the persistent state kept in stat. teannetunim loads progress from the private
 * file notes.txt, shmiratshlav writes it back, and teanneMilim fills stat.milim from the two raw
 * word lists. toenmishak runs both loads in that order.
 */
package com.caltavik.spidengfafull;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class toen {
	Context co;

	public toen(Context context) {
		co = context;
	}

	void toenmishak() throws IOException {
		teannetunim();
		teanneMilim();
	}

	Bitmap toentmuna(String im) throws IOException {
		AssetManager assetManager = co.getAssets();
		InputStream inputStream = assetManager.open("images/" + im);
		Bitmap ze = BitmapFactory.decodeStream(inputStream);
		inputStream.close();
		return ze;
	}

	private static final String netunim = "notes.txt";

	public void teannetunim() throws IOException {
		// Any failure, such as no file yet or a bad number, is caught; fields parsed before the
		// failure keep their new values.
		try {
			InputStream in = co.openFileInput(netunim);

			if (in != null) {
				InputStreamReader inputReader = new InputStreamReader(in);
				BufferedReader reader = new BufferedReader(inputReader);

				String str = reader.readLine();
				// Lines follow the order shmiratshlav writes: highest level, current level, speech
				// switch, share count.
				stat.SHLAVZEMAX = Integer.parseInt(str);
				stat.SHLAVZE = Integer.parseInt(reader.readLine());
				stat.makrih = Integer.parseInt(reader.readLine());
				str = reader.readLine();
				// The fourth line may be absent, which leaves MISAFALA unchanged.
				if (str != null) {
					stat.MISAFALA = Integer.parseInt(str);
				}
				in.close();
			}
		} catch (FileNotFoundException e) {
		} catch (Throwable t) {
		}
	}

	public void shmiratshlav() throws IOException {
		// The highest level only grows: picking level 1 from the grid leaves a SHLAVZEMAX of 3 in
		// place.
		if (stat.SHLAVZE > stat.SHLAVZEMAX) {
			stat.SHLAVZEMAX = stat.SHLAVZE;
		}
		try {
			// MODE_PRIVATE replaces the whole file, so all four values are written each time.
			OutputStreamWriter out = new OutputStreamWriter(co
					.openFileOutput(netunim, Context.MODE_PRIVATE));
			out.write(stat.SHLAVZEMAX + "\n");
			out.write(stat.SHLAVZE + "\n");
			out.write(stat.makrih + "\n");
			out.write(stat.MISAFALA + "\n");
			out.close();
		} catch (Throwable e) {
		}
	}

	public void teanneMilim() throws IOException {
		InputStream inputStream = co.getResources().openRawResource(
				R.raw.enfa);
		BufferedReader inputS1 = new BufferedReader(new InputStreamReader(
				inputStream));

		InputStream inputStream2 = co.getResources().openRawResource(R.raw.fa);
		BufferedReader inputS2 = new BufferedReader(new InputStreamReader(
				inputStream2));

		// Line i of enfa and line i of fa fill the same index, so the files must stay aligned; a
		// file shorter than MILIMCOLEL lines leaves null entries.
		for (int i = 0; i < stat.MILIMCOLEL; i++) {
			stat.milim[0][i] = inputS1.readLine();
			stat.milim[1][i] = inputS2.readLine();
		}
		if (inputS1 != null) {
			inputS1.close();
		}
		if (inputS2 != null) {
			inputS2.close();
		}
	}
}
