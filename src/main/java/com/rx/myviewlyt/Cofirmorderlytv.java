/*
 * Lays out every item of a ConfirmdditemAdp as a child of this LinearLayout, without recycling;
 * setting the adapter triggers the build.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.ConfirmdditemAdp;

public class Cofirmorderlytv extends LinearLayout {

	private ConfirmdditemAdp confirmddadp;	
	
	
	/**
	 * Requires confirmddadp to be set. Each row gets full width and a 5 px margin above and below,
	 * so adjacent rows sit 10 px apart. Rows are appended after any existing children.
	 */
	public void bindLinearLayout() {
		int count = confirmddadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = confirmddadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 5, 0, 5);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Cofirmorderlytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ConfirmdditemAdp getConfirmdditemAdp() {
		return confirmddadp;
	}

	public void setConfirmdditemAdp(ConfirmdditemAdp confirmddadp) {
		this.confirmddadp = confirmddadp;
		bindLinearLayout();
	}

}
