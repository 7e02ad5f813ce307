/*
 * Displays every item of a YljlgzjyAdapter as a child of this LinearLayout; setYljlgzjyAdapter
 * wipes the old rows and builds new ones on each call.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.YljlgzjyAdapter;

public class Yljlgzjylytv extends LinearLayout {

	private YljlgzjyAdapter yljlgzjyadp;	

	public void bindLinearLayout() {
		int count = yljlgzjyadp.getCount();
		// Clearing makes each bind a full replacement: switching from an adapter with 5 items to
		// one with 2 leaves exactly 2 rows.
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View v = yljlgzjyadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Rows are full width with 5 px margins above and below, giving a 10 px gap between
			// neighbours.
			params.setMargins(0, 5, 0, 5);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Yljlgzjylytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public YljlgzjyAdapter getYljlgzjyAdapter() {
		return yljlgzjyadp;
	}

	public void setYljlgzjyAdapter(YljlgzjyAdapter yljlgzjyadp) {
		this.yljlgzjyadp = yljlgzjyadp;
		bindLinearLayout();
	}

}
