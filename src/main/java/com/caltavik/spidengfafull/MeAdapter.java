/*
 * Supplies the level grid: one 100-by-100 cell per level, stat.SHLAVIMCOLEL in all, labelled with
 * the word count that level reaches, on an open background for unlocked levels and a closed one
 * otherwise.
 */
package com.caltavik.spidengfafull;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MeAdapter extends BaseAdapter {

	private Context mContext;

	public MeAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return stat.SHLAVIMCOLEL;
	}

	public Object getItem(int position) {
		// An item is just its position, which the grid's click handler uses directly.
		return position;
	}

	public long getItemId(int id) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		TextView newView;
		// A recycled cell is fully restyled, so nothing carries over from its last position.
		if (view == null) {
			newView = new TextView(mContext);
		} else {
			newView = (TextView) view;
		}
		newView.setLayoutParams(new AbsListView.LayoutParams(100, 100));
		// With SHIUR 100, position 0 shows " 100" and position 2 " 300".
		newView.setText(" " + (position + 1) * stat.SHIUR);
		newView.setTextColor(Color.BLUE);
		newView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		newView.setTypeface(Typeface.DEFAULT_BOLD);
		newView.setGravity(Gravity.CENTER);
		// Positions start at 0 and SHLAVZEMAX is a level count, so with SHLAVZEMAX 2 cells 0 and 1
		// are open.
		if (position < stat.SHLAVZEMAX) {
			newView.setBackgroundResource(R.drawable.shlav_open);
		} else {
			newView.setBackgroundResource(R.drawable.shlav_close);
		}
		return newView;
	}
}
