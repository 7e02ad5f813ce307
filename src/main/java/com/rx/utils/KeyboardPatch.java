/*
 * Keeps content above the soft keyboard. enable sets adjust-resize mode and, on API 19 and up,
 * registers a layout listener on the decor view; the listener pads the content view's bottom by
 * the height the visible frame loses. disable restores adjust-pan and removes that same listener.
 */
package com.rx.utils;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
import static android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时，按被遮挡的高度调整内容视图的底部内边距（android 4.4 及以上）
 */
public class KeyboardPatch {

	private Activity activity;
	private View contentView;
	private View decorView;

	public KeyboardPatch(Activity act, View contentView) {
		activity = act;
		decorView = act.getWindow().getDecorView();
		this.contentView = contentView;
	}

	/**
	 * Held in a field so that disable removes the same instance that enable added.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			Rect r = new Rect();
			decorView.getWindowVisibleDisplayFrame(r);
			int h = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
			// For example, heightPixels 1920 and a visible bottom of 1200 give diff 720, so the
			// bottom padding becomes 720. The left, top and right padding are set to 0.
			int diff = h - r.bottom;

			if (diff != 0) {
				// Padding is written only when it changes, so layout passes with an unchanged
				// keyboard height do nothing.
				if (contentView.getPaddingBottom() != diff) {
					contentView.setPadding(0, 0, 0, diff);
				}
			} else {
				if (contentView.getPaddingBottom() != 0) {
					contentView.setPadding(0, 0, 0, 0);
				}
			}
		}
	};

	public void enable() {
		activity.getWindow().setSoftInputMode(SOFT_INPUT_STATE_HIDDEN | SOFT_INPUT_ADJUST_RESIZE);
		if (Build.VERSION.SDK_INT >= 19) {
			decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		}
	}

	/**
	 * removeOnGlobalLayoutListener sits behind the same API 19 check as the add in enable; the
	 * annotation silences lint's API warning.
	 */
	@SuppressLint("NewApi")
	public void disable() {
		activity.getWindow().setSoftInputMode(SOFT_INPUT_ADJUST_PAN | SOFT_INPUT_STATE_HIDDEN);
		if (Build.VERSION.SDK_INT >= 19) {
			decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
		}
	}

}
