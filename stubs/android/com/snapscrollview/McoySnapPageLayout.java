// Stand-in for McoySnapPageLayout of the outside "com.snapscrollview" library: two pages stacked
// one above the other, each as tall as this layout, of which one shows at a time. Pulling up past
// the end of the upper page, or down at the top of the lower page, drags the pages and snaps to the
// other one when the drag passes a quarter of the height; snapToScreen turns to a page directly.
// Only the members the app calls.
package com.snapscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class McoySnapPageLayout extends ViewGroup {

	private McoyProductDetailInfoPage topPage;
	private McoyProductContentPage bottomPage;
	private final Scroller scroller;
	private final int touchSlop;
	private int currentScreen = 0;
	private float downY, lastY;
	private boolean dragging;

	public McoySnapPageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setSnapPages(McoyProductDetailInfoPage topPage, McoyProductContentPage bottomPage) {
		this.topPage = topPage;
		this.bottomPage = bottomPage;
		removeAllViews();
		addView(topPage.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(bottomPage.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void snapToScreen(int whichScreen) {
		currentScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int dy = currentScreen * getHeight() - getScrollY();
		scroller.startScroll(0, getScrollY(), 0, dy, Math.min(Math.abs(dy) + 100, 500));
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
		}
		if (scroller.isFinished()) {
			scrollTo(0, currentScreen * height);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			if (currentScreen == 0 && dy < -touchSlop && topPage != null && topPage.isAtBottom()) {
				dragging = true;
			} else if (currentScreen == 1 && dy > touchSlop && bottomPage != null && bottomPage.isAtTop()) {
				dragging = true;
			}
			lastY = ev.getY();
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			int dy = (int) (lastY - ev.getY());
			int target = Math.max(0, Math.min(getScrollY() + dy, getHeight()));
			scrollTo(0, target);
			lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			int moved = getScrollY() - currentScreen * getHeight();
			if (Math.abs(moved) > getHeight() / 4) {
				snapToScreen(moved > 0 ? currentScreen + 1 : currentScreen - 1);
			} else {
				snapToScreen(currentScreen);
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
