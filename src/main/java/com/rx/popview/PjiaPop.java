/*
 * Builds a sheet popup, full width and as tall as its content, with take-photo and pick-from-album
 * rows that report to the caller's listener. The cancel row closes the popup by itself. Because
 * the height is WRAP_CONTENT, the half-transparent background covers only the sheet's own area,
 * not the whole screen.
 */
package com.rx.popview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.rx.runxueapp.R;

/**
 * 评价晒图弹出框: 拍照 / 从相册选择 交给调用者的监听处理, 取消关闭弹框.
 */
public class PjiaPop extends PopupWindow {

	private View mMenuView;
	private RelativeLayout toppjiapz_rlyt, toppjiaxc_rlyt, toppjiaqx_rlyt;

	public PjiaPop(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_pjia, null);
		toppjiapz_rlyt = (RelativeLayout) mMenuView.findViewById(R.id.toppjiapz_rlyt);
		toppjiaxc_rlyt = (RelativeLayout) mMenuView.findViewById(R.id.toppjiaxc_rlyt);
		toppjiaqx_rlyt = (RelativeLayout) mMenuView.findViewById(R.id.toppjiaqx_rlyt);
		//  拍照和相册交给调用者
		toppjiapz_rlyt.setOnClickListener(itemsOnClick);
		toppjiaxc_rlyt.setOnClickListener(itemsOnClick);
		//  取消
		toppjiaqx_rlyt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is the PopupWindow's own dismiss(), reached from the anonymous listener
				// through the enclosing instance.
				dismiss();
			}
		});
		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0x80000000));
	}
}
