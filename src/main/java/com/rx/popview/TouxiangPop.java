/*
 * Wraps a PopupWindow instead of extending one, so callers can only show and close it through the
 * two forwarding methods. The popup is full width and content height. Its take-photo, album and
 * cancel rows all go to the caller's listener. Cancel does not close anything here, so that
 * listener must call dismiss().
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
 * 选择图片的方式: 拍照或从相册选择, 点击交给调用者的监听器 (取消也交给它, 由它关闭弹出窗)
 */
public class TouxiangPop {

	private PopupWindow popupWindow;
	private View mMenuView;
	private RelativeLayout toppz_rlyt, topxc_rlyt, topqx_rlyt;

	public TouxiangPop(Activity context, View.OnClickListener itemsOnClick) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.pop_touxiang, null);
		// 拍照
		toppz_rlyt = (RelativeLayout) mMenuView.findViewById(R.id.toppz_rlyt);
		toppz_rlyt.setOnClickListener(itemsOnClick);
		// 相册
		topxc_rlyt = (RelativeLayout) mMenuView.findViewById(R.id.topxc_rlyt);
		topxc_rlyt.setOnClickListener(itemsOnClick);
		// 取消
		topqx_rlyt = (RelativeLayout) mMenuView.findViewById(R.id.topqx_rlyt);
		topqx_rlyt.setOnClickListener(itemsOnClick);
		// The last constructor argument makes the window focusable, which matches
		// setFocusable(true) in the popups that subclass PopupWindow.
		popupWindow = new PopupWindow(mMenuView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 半透明背景, 点击外部消失
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		popupWindow.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
