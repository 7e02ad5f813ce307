/*
 * Shows every item of a GwcitemAdp as a child of this LinearLayout; setGwcitemAdp rebuilds the
 * whole list each time it is called.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.GwcitemAdp;

public class Gwclytv extends LinearLayout {

	private GwcitemAdp gwciadp;	

	public void bindLinearLayout() {
		int count = gwciadp.getCount();
		// Clearing first makes a rebind replace the rows instead of adding to them: 4 items bound
		// twice still leave 4 children.
		removeAllViews();
		for (int i = 0; i < count; i++) {
			// A null convertView means no reuse, so every row view is newly created by the
			// adapter.
			View v = gwciadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 5, 0, 5);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Gwclytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GwcitemAdp getGwcitemAdp() {
		return gwciadp;
	}

	public void setGwcitemAdp(GwcitemAdp gwciadp) {
		this.gwciadp = gwciadp;
		bindLinearLayout();
	}

}
