/*
 * Shows each item of a GzjylvAdapter as a child of this LinearLayout; each call to
 * setGzjylvAdapter clears the old rows and builds new ones.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.GzjylvAdapter;

public class Gzjylvlytv extends LinearLayout {

	private GzjylvAdapter gzjylvadp;	

	public void bindLinearLayout() {
		int count = gzjylvadp.getCount();
		// The count is read before clearing, so it comes from the new adapter; removing old
		// children keeps a rebind from duplicating the rows.
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View v = gzjylvadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Margins are in pixels: 5 above and 5 below, so consecutive rows sit 10 px apart.
			params.setMargins(0, 5, 0, 5);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Gzjylvlytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GzjylvAdapter getGzjylvAdapter() {
		return gzjylvadp;
	}

	public void setGzjylvAdapter(GzjylvAdapter gzjylvadp) {
		this.gzjylvadp = gzjylvadp;
		bindLinearLayout();
	}

}
