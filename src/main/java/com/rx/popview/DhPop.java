/*
 * Builds a full-screen dial prompt over a half-transparent black background (ARGB alpha 0x80),
 * showing a title, the contact name prefixed with "联系人：" and the phone number. The dial and cancel
 * buttons both report to the single listener the caller passes. The caller therefore tells them
 * apart by view id and has to dismiss the popup itself.
 */
package com.rx.popview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rx.runxueapp.R;

/**
 * 打电话提示框: 标题, 联系人, 电话, 拨号(dhbhbtn)和取消(dhqxbtn)
 */
public class DhPop extends PopupWindow {

	private View dhview;

	public DhPop(Context context, String titlestr, String lxrstr, String telstr,
			OnClickListener itemsOnClick) {
		super(context);
		dhview = LayoutInflater.from(context).inflate(R.layout.pop_dh, null);
		TextView dhtitletxt = (TextView) dhview.findViewById(R.id.dhtitletxt);
		dhtitletxt.setText(titlestr);
		TextView dhlxrtxt = (TextView) dhview.findViewById(R.id.dhlxrtxt);
		dhlxrtxt.setText("联系人：" + lxrstr);
		TextView dhteltxt = (TextView) dhview.findViewById(R.id.dhteltxt);
		dhteltxt.setText(telstr);
		// 拨号和取消由调用者处理
		dhview.findViewById(R.id.dhbhbtn).setOnClickListener(itemsOnClick);
		dhview.findViewById(R.id.dhqxbtn).setOnClickListener(itemsOnClick);

		this.setContentView(dhview);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		// Focusable, so the popup receives key and touch input ahead of the window beneath it.
		this.setFocusable(true);
		// 半透明的背景
		this.setBackgroundDrawable(new ColorDrawable(0x80000000));
	}
}
