/*
 * Turns every item of a DetailorderAdp into a child view of this LinearLayout, building them as
 * soon as setDetailorderadp supplies the adapter.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.DetailorderAdp;

public class Detailorderlytv extends LinearLayout {

	private DetailorderAdp detailorderadp;	
	
	
	/**
	 * With null convertView and null parent, the adapter inflates a new row each time. Every row
	 * is full width with 5 px top and bottom margins, and it is added after any children left by
	 * an earlier bind.
	 */
	public void bindLinearLayout() {
		int count = detailorderadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = detailorderadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 5, 0, 5);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Detailorderlytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DetailorderAdp getDetailorderadp() {
		return detailorderadp;
	}

	public void setDetailorderadp(DetailorderAdp detailorderadp) {
		this.detailorderadp = detailorderadp;
		bindLinearLayout();
	}

}
