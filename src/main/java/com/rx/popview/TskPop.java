/*
 * Wraps a full-screen PopupWindow that shows one prompt line (tsstr) and two buttons labelled
 * leftstr and rightstr, both reporting to the caller's listener. No button closes the window, so
 * the listener has to call dismiss(). showAtLocation and dismiss pass straight through to the
 * wrapped window.
 */
package com.rx.popview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rx.runxueapp.R;

/**
 * 提示框: 一行提示文字, 左右两个按钮 (leftstrtxt, rightstrtxt), 点击交给调用者的监听.
 * 持有一个 PopupWindow, 只有 showAtLocation(View, ...) 一种显示方式, 调用者直接传入 findViewById 的结果
 */
public class TskPop {

	private PopupWindow popupWindow;
	private View mMenuView;
	private TextView tskstrtxt, leftstrtxt, rightstrtxt;

	/**
	 * @param tsstr 提示文字
	 * @param leftstr 左边按钮的文字
	 * @param rightstr 右边按钮的文字
	 * @param type 样式, 现有的提示都为 1 (文字加两个按钮)
	 */
	public TskPop(Activity context, String tsstr, String leftstr, String rightstr,
			OnClickListener itemsOnClick, int type) {
		mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_tsk, null);
		tskstrtxt = (TextView) mMenuView.findViewById(R.id.tskstrtxt);
		tskstrtxt.setText(tsstr);
		leftstrtxt = (TextView) mMenuView.findViewById(R.id.leftstrtxt);
		leftstrtxt.setText(leftstr);
		leftstrtxt.setOnClickListener(itemsOnClick);
		rightstrtxt = (TextView) mMenuView.findViewById(R.id.rightstrtxt);
		rightstrtxt.setText(rightstr);
		rightstrtxt.setOnClickListener(itemsOnClick);
		// MATCH_PARENT in both directions plus the focusable flag make the half-transparent layer
		// cover the whole screen and take input ahead of the activity.
		popupWindow = new PopupWindow(mMenuView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		// 半透明的背景
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		popupWindow.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
