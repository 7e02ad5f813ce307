/*
 * A ViewPager that takes no swipes and changes page only through setCurrentItem, which jumps there
 * without a scroll animation.
 */
package com.rx.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的ViewPager，页面只由底部或顶部的选项卡切换
 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 点选项卡时直接切到该页，不经过中间的页面
	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item, false);
	}

	// 不拦截触摸事件，交给子控件处理
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Because both touch methods return false, drags never reach the pager's own paging code.
		return false;
	}

	// 自身不处理滑动
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
