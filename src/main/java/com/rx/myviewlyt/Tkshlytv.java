/*
 * Builds one child per item of a TkshitemAdp inside this LinearLayout as soon as setTkshitemAdp
 * supplies the adapter.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.TkshitemAdp;

public class Tkshlytv extends LinearLayout {

	private TkshitemAdp tkshiadp;	

	/**
	 * Needs tkshiadp to be non-null. Each row is created from a null convertView, spans the full
	 * width and has 5 px margins above and below. Rows are added without clearing earlier
	 * children.
	 */
	public void bindLinearLayout() {
		int count = tkshiadp.getCount();
		for (int i = 0; i < count; i++) {
			View v = tkshiadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 5, 0, 5);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Tkshlytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TkshitemAdp getTkshitemAdp() {
		return tkshiadp;
	}

	public void setTkshitemAdp(TkshitemAdp tkshiadp) {
		this.tkshiadp = tkshiadp;
		bindLinearLayout();
	}

}
