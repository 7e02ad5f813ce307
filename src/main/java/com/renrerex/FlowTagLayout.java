package com.renrerex;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 流式标签布局: 标签由适配器生成, 从左到右排列, 一行放不下时换行;
 * 适配器数据变化 (notifyDataSetChanged) 时重新生成标签
 */
public class FlowTagLayout extends ViewGroup {

	private ListAdapter mAdapter;
	private DataSetObserver mDataSetObserver;

	public FlowTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null && mDataSetObserver != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		mDataSetObserver = new DataSetObserver() {
			@Override
			public void onChanged() {
				reloadData();
			}
		};
		mAdapter.registerDataSetObserver(mDataSetObserver);
		reloadData();
	}

	// 按适配器重新生成全部标签
	private void reloadData() {
		removeAllViews();
		for (int i = 0; i < mAdapter.getCount(); i++) {
			addView(mAdapter.getView(i, null, this));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int lineWidth = 0, lineHeight = 0, usedWidth = 0, usedHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// 放不下时换行
			if (lineWidth > 0 && lineWidth + cw > maxWidth) {
				usedWidth = Math.max(usedWidth, lineWidth);
				usedHeight += lineHeight;
				lineWidth = 0;
				lineHeight = 0;
			}
			lineWidth += cw;
			lineHeight = Math.max(lineHeight, ch);
		}
		usedWidth = Math.max(usedWidth, lineWidth) + getPaddingLeft() + getPaddingRight();
		usedHeight += lineHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(usedHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			if (x > getPaddingLeft() && x + cw > maxRight) {
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
					y + lp.topMargin + child.getMeasuredHeight());
			x += cw;
			lineHeight = Math.max(lineHeight, ch);
		}
	}

	// 标签由适配器按本布局生成 (inflate 时 parent 为本布局), 带着外边距
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}
}
