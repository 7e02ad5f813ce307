/*
 * Displays each item of an HylbAdapter as a full-width child of this LinearLayout, built once the
 * adapter is supplied through setHylbadp.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.HylbAdapter;

public class Hylblytv extends LinearLayout {

	private HylbAdapter hylbadp;	


	/**
	 * Needs a non-null hylbadp. Rows are inserted at index i after any existing children without
	 * clearing them, so calling this again after a set repeats every row.
	 */
	public void bindLinearLayout() {
		int count = hylbadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = hylbadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 5, 0, 5);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Hylblytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public HylbAdapter getHylbadp() {
		return hylbadp;
	}

	public void setHylbadp(HylbAdapter hylbadp) {
		this.hylbadp = hylbadp;
		bindLinearLayout();
	}

}
