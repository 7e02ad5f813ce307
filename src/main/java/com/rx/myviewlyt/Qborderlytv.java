/*
 * Builds a MyorderitemAdp's rows directly into this LinearLayout, with no recycling;
 * setMyorderitemAdp triggers the build.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.MyorderitemAdp;

public class Qborderlytv extends LinearLayout {

	private MyorderitemAdp qbddadp;	
	
	
	/**
	 * Each row is full width with 5 px top and bottom margins. Nothing is removed first, so with 2
	 * orders, binding twice gives 4 children.
	 */
	public void bindLinearLayout() {
		int count = qbddadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = qbddadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 5, 0, 5);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Qborderlytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MyorderitemAdp getMyorderitemAdp() {
		return qbddadp;
	}

	public void setMyorderitemAdp(MyorderitemAdp qbddadp) {
		this.qbddadp = qbddadp;
		bindLinearLayout();
	}

}
