/*
 * Reads the pixel width of the default display through the Context's WindowManager service.
 */
package com.rx.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕相关的工具类
 */
public class ScreenUtils {

	/**
	 * 获得屏幕宽度(像素)
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		// getMetrics fills the DisplayMetrics object it is passed.
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}
}
