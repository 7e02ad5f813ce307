/*
 * Renders every row of a BgcgAdapter as a direct child of this LinearLayout, giving a list with no
 * view recycling; setBgcgadp stores the adapter and builds the rows immediately.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.BgcgAdapter;

public class Bgcglytv extends LinearLayout {

	private BgcgAdapter bgcgadp;	

	/**
	 * Needs a non-null adapter. Passing a null convertView and a null parent makes the adapter
	 * create each row afresh. Existing children are kept, so with 3 rows a second bind leaves 6
	 * children.
	 */
	public void bindLinearLayout() {
		int count = bgcgadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = bgcgadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 0);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Bgcglytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public BgcgAdapter getBgcgadp() {
		return bgcgadp;
	}

	public void setBgcgadp(BgcgAdapter bgcgadp) {
		this.bgcgadp = bgcgadp;
		bindLinearLayout();
	}

}
