/*
 * A borderless dialog built in code: a spinning ProgressBar and white message text in a padded
 * horizontal row. setMessage returns the dialog so calls can be chained.
 */
package com.rx.myviewlyt;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中的提示框: 转圈和一行文字
 */
public class CustomProgressDialog extends Dialog {

	private TextView msgText;

	public CustomProgressDialog(Context context) {
		super(context);
		// Must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout lyt = new LinearLayout(context);
		lyt.setOrientation(LinearLayout.HORIZONTAL);
		lyt.setGravity(Gravity.CENTER_VERTICAL);
		// Padding values are raw pixels, so the spacing differs between screen densities.
		lyt.setPadding(40, 30, 40, 30);
		lyt.addView(new ProgressBar(context));
		msgText = new TextView(context);
		msgText.setPadding(30, 0, 0, 0);
		// 提示框的底色是深色的
		msgText.setTextColor(Color.WHITE);
		lyt.addView(msgText);
		setContentView(lyt);
		// Taps outside do not close it; the back key still can, since cancelable is left at its
		// default.
		setCanceledOnTouchOutside(false);
	}

	public static CustomProgressDialog createDialog(Context context) {
		return new CustomProgressDialog(context);
	}

	/**
	 * Returns this, so a caller can write createDialog(ctx).setMessage(text).show().
	 */
	public CustomProgressDialog setMessage(String strMessage) {
		msgText.setText(strMessage);
		return this;
	}
}
