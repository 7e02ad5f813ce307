// Stand-in for CustomListView of the outside "com.custom.vg.list" library: a view group that lays
// the views of a CustomAdapter out in rows from left to right, starting a new row when the next
// item does not fit, with dividerWidth pixels between items and dividerHeight between rows. It
// rebuilds its items whenever the adapter reports a change. Only the members the app calls.
package com.custom.vg.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustomListView extends ViewGroup {

	private CustomAdapter adapter;
	private int dividerWidth;
	private int dividerHeight;
	private OnItemClickListener onItemClickListener;
	private OnItemLongClickListener onItemLongClickListener;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			bindItems();
		}

		@Override
		public void onInvalidated() {
			bindItems();
		}
	};

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(CustomAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		bindItems();
	}

	public void setDividerWidth(int dividerWidth) {
		this.dividerWidth = dividerWidth;
		requestLayout();
	}

	public void setDividerHeight(int dividerHeight) {
		this.dividerHeight = dividerHeight;
		requestLayout();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
		bindItems();
	}

	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		this.onItemLongClickListener = listener;
		bindItems();
	}

	// Asks the adapter for every item again, handing each its old view to reuse.
	private void bindItems() {
		if (adapter == null) {
			removeAllViews();
			return;
		}
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View old = i < getChildCount() ? getChildAt(i) : null;
			View v = adapter.getView(i, old, this);
			if (v != old) {
				if (old != null) {
					removeViewAt(i);
				}
				addView(v, i);
			}
			final int position = i;
			final long id = adapter.getItemId(i);
			if (onItemClickListener != null) {
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						onItemClickListener.onItemClick(null, view, position, id);
					}
				});
			}
			if (onItemLongClickListener != null) {
				v.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						return onItemLongClickListener.onItemLongClick(null, view, position, id);
					}
				});
			}
		}
		while (getChildCount() > count) {
			removeViewAt(getChildCount() - 1);
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0, rowHeight = 0, height = 0, widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			child.measure(MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
					maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int w = child.getMeasuredWidth();
			if (x > 0 && x + w > maxWidth) {
				height += rowHeight + dividerHeight;
				x = 0;
				rowHeight = 0;
			}
			x += w + dividerWidth;
			widest = Math.max(widest, x - dividerWidth);
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		height += rowHeight;
		int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
				: resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + dividerHeight;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + dividerWidth;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
