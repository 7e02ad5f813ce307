/*
 * Adds one full-width child per item of a ParamAdapter to this LinearLayout, with no spacing, as
 * soon as setParamAdapter provides the adapter.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.ParamAdapter;

public class Paramcplytv extends LinearLayout {

	private ParamAdapter paramadp;	

	/**
	 * Requires paramadp to be set. Each row is freshly created from a null convertView with zero
	 * margins. Existing children are left in place, so a second bind repeats the rows below the
	 * first set.
	 */
	public void bindLinearLayout() {
		int count = paramadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = paramadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 0);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Paramcplytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ParamAdapter getParamAdapter() {
		return paramadp;
	}

	public void setParamAdapter(ParamAdapter paramadp) {
		this.paramadp = paramadp;
		bindLinearLayout();
	}

}
