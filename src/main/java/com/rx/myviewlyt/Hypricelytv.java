package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.qy.adapter.HypriceAdapter;

/**
 * Stacks every row of a HypriceAdapter from the qy package directly into this LinearLayout,
 * building them as soon as setHypriceAdapter is called.
 */
public class Hypricelytv extends LinearLayout {

	private HypriceAdapter hypriceadp;	

	/**
	 * Rows touch each other because all margins are zero, and each spans the full width. Children
	 * from an earlier bind are not removed, so calling this again adds the rows a second time.
	 */
	public void bindLinearLayout() {
		int count = hypriceadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = hypriceadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 0);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Hypricelytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public HypriceAdapter getHypriceAdapter() {
		return hypriceadp;
	}

	public void setHypriceAdapter(HypriceAdapter hypriceadp) {
		this.hypriceadp = hypriceadp;
		bindLinearLayout();
	}

}
