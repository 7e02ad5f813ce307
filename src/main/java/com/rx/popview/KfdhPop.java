/*
 * Builds a full-screen message popup whose button row depends on type: 1 shows a single button
 * labelled onestr, and any other value shows a left/right pair labelled onestr and twostr. All
 * three buttons get the caller's listener whichever row is visible. The caller tells them apart by
 * view id and dismisses the popup.
 */
package com.rx.popview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rx.runxueapp.R;

/**
 * 提示框: type 为 1 时只有一个按钮(onestrtxt, 文字 onestr), 为 2 时有左右两个按钮
 * (leftstrtxt 文字 onestr, rightstrtxt 文字 twostr)
 */
public class KfdhPop extends PopupWindow {

	private View kfdhview;

	public KfdhPop(Context context, int type, String msgstr, String onestr,
			String twostr, OnClickListener itemsOnClick) {
		super(context);
		kfdhview = LayoutInflater.from(context).inflate(R.layout.pop_kfdh, null);
		TextView kfdhmsgtxt = (TextView) kfdhview.findViewById(R.id.kfdhmsgtxt);
		kfdhmsgtxt.setText(msgstr);
		TextView onestrtxt = (TextView) kfdhview.findViewById(R.id.onestrtxt);
		LinearLayout kfdhtwolyt = (LinearLayout) kfdhview.findViewById(R.id.kfdhtwolyt);
		TextView leftstrtxt = (TextView) kfdhview.findViewById(R.id.leftstrtxt);
		TextView rightstrtxt = (TextView) kfdhview.findViewById(R.id.rightstrtxt);
		// Only type 1 is special-cased. For example, type 0 and type 3 both take the two-button
		// branch, where onestr moves to the left button and twostr is shown on the right.
		if (type == 1) {
			onestrtxt.setText(onestr);
			onestrtxt.setVisibility(View.VISIBLE);
			kfdhtwolyt.setVisibility(View.GONE);
		} else {
			leftstrtxt.setText(onestr);
			rightstrtxt.setText(twostr);
			onestrtxt.setVisibility(View.GONE);
			kfdhtwolyt.setVisibility(View.VISIBLE);
		}
		// 按钮的点击由调用者处理
		onestrtxt.setOnClickListener(itemsOnClick);
		leftstrtxt.setOnClickListener(itemsOnClick);
		rightstrtxt.setOnClickListener(itemsOnClick);

		this.setContentView(kfdhview);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		// Focusable, so the popup receives input ahead of the window beneath it.
		this.setFocusable(true);
		// 半透明的背景
		this.setBackgroundDrawable(new ColorDrawable(0x80000000));
	}
}
