// Stand-in for android.support.v4.widget.SwipeRefreshLayout, which the support-v4 r7 library lacks.
// It holds one scrollable child; pulling down while that child is at its top shows a spinning
// indicator that follows the finger, and letting go after pulling farther than the trigger
// distance keeps the indicator spinning and calls OnRefreshListener.onRefresh(), until the app
// calls setRefreshing(false). Only the members the app calls.
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends ViewGroup {

	public static final int DEFAULT = 1;
	public static final int LARGE = 0;

	private final ProgressBar progress;
	private final int touchSlop;
	private OnRefreshListener listener;
	private boolean refreshing;
	private int indicatorSize;
	private int triggerDistance;
	private int endTarget;
	private float downY;
	private boolean beingDragged;
	private int pullOffset;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		indicatorSize = (int) (40 * density);
		triggerDistance = (int) (64 * density);
		endTarget = (int) (64 * density);
		progress = new ProgressBar(context);
		progress.setIndeterminate(true);
		progress.setVisibility(View.GONE);
		addView(progress);
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * Only the first color is used, as an indeterminate tint; the support library's
	 * SwipeRefreshLayout cycles through all the colors given.
	 */
	public void setColorSchemeColors(int... colors) {
		if (colors.length > 0) {
			progress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
		}
	}

	public void setSize(int size) {
		float density = getResources().getDisplayMetrics().density;
		indicatorSize = (int) ((size == LARGE ? 56 : 40) * density);
		requestLayout();
	}

	public void setDistanceToTriggerSync(int distance) {
		triggerDistance = distance;
	}

	/**
	 * scale is ignored here, while the library version scales the indicator in as it is pulled.
	 */
	public void setProgressViewEndTarget(boolean scale, int end) {
		endTarget = end;
		requestLayout();
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		pullOffset = refreshing ? endTarget : 0;
		progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
		requestLayout();
	}

	private View getContent() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != progress) {
				return getChildAt(i);
			}
		}
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		View content = getContent();
		if (content != null) {
			content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
		}
		progress.measure(MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(indicatorSize, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View content = getContent();
		if (content != null) {
			content.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
		}
		// 指示圈从顶部随下拉移下, 最多到 endTarget
		int left = (r - l - indicatorSize) / 2;
		int top = Math.min(pullOffset, endTarget) - indicatorSize;
		progress.layout(left, top, left + indicatorSize, top + indicatorSize);
		progress.bringToFront();
	}

	private boolean canContentScrollUp() {
		View content = getContent();
		return content != null && content.canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled() || refreshing || canContentScrollUp()) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			beingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (ev.getY() - downY > touchSlop) {
				beingDragged = true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			break;
		}
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled() || refreshing) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			pullOffset = (int) Math.max(0, ev.getY() - downY);
			progress.setVisibility(pullOffset > 0 ? View.VISIBLE : View.GONE);
			requestLayout();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > triggerDistance) {
				setRefreshing(true);
				if (listener != null) {
					listener.onRefresh();
				}
			} else {
				setRefreshing(false);
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
