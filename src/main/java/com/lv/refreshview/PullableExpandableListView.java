package com.lv.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 可下拉刷新、上拉加载的ExpandableListView：到顶可下拉，到底可上拉，没有数据时都可以
 */
public class PullableExpandableListView extends ExpandableListView implements Pullable {

	public PullableExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canPullDown() {
		if (getCount() == 0) {
			return true;
		}
		// 第一项可见且顶部没有被滚出
		return getFirstVisiblePosition() == 0 && getChildAt(0) != null
				&& getChildAt(0).getTop() >= 0;
	}

	@Override
	public boolean canPullUp() {
		if (getCount() == 0) {
			return true;
		}
		// 最后一项可见且底部完全显示
		int last = getLastVisiblePosition();
		View lastChild = getChildAt(last - getFirstVisiblePosition());
		return last == getCount() - 1 && lastChild != null
				&& lastChild.getBottom() <= getMeasuredHeight();
	}
}
