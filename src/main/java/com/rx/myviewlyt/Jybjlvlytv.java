/*
 * Lists every item of a JybjlvAdapter as a child of this LinearLayout; setJybjlvAdapter clears the
 * previous rows and builds new ones on each call.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.JybjlvAdapter;

public class Jybjlvlytv extends LinearLayout {

	private JybjlvAdapter jybjlvadp;	

	public void bindLinearLayout() {
		int count = jybjlvadp.getCount();
		// Removing the old rows before adding makes a rebind replace the contents, so the child
		// count always equals the adapter's count.
		removeAllViews();
		for (int i = 0; i < count; i++) {
			View v = jybjlvadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// A 5 px margin above and below each row leaves a 10 px gap between rows.
			params.setMargins(0, 5, 0, 5);
			v.setLayoutParams(params);
			addView(v, i);			
		}
	}

	public Jybjlvlytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public JybjlvAdapter getJybjlvAdapter() {
		return jybjlvadp;
	}

	public void setJybjlvAdapter(JybjlvAdapter jybjlvadp) {
		this.jybjlvadp = jybjlvadp;
		bindLinearLayout();
	}

}
