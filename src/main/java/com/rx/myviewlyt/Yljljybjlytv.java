/*
 * A LinearLayout that shows every row of a YljljybjAdapter at once, with no recycling or scrolling
 * of its own. Setting an adapter rebuilds all rows immediately, and bindLinearLayout clears and
 * rebuilds them again whenever it is called.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rx.common.adapter.YljljybjAdapter;

/**
 * 简历预览的教育背景列表: 每次设置适配器时清空并重建所有行
 */
public class Yljljybjlytv extends LinearLayout {

	private YljljybjAdapter yljljybjadp;

	public void bindLinearLayout() {
		// Needs an adapter already set; setYljljybjAdapter sets one before calling this.
		int count = yljljybjadp.getCount();
		removeAllViews();
		for (int i = 0; i < count; i++) {
			// Rows are always freshly built, with no convertView and no parent passed.
			View v = yljljybjadp.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Each row gets 5 px above and below it, in raw pixels.
			params.setMargins(0, 5, 0, 5);
			v.setLayoutParams(params);
			addView(v, i);
		}
	}

	public Yljljybjlytv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setYljljybjAdapter(YljljybjAdapter yljljybjadp) {
		this.yljljybjadp = yljljybjadp;
		bindLinearLayout();
	}

}
