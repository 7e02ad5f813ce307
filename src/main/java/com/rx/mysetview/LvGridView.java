/*
 * A GridView that reports the full height of all its rows, so it can sit inside a scrolling parent
 * without scrolling itself.
 */
package com.rx.mysetview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在列表项里的GridView: 高度按全部内容展开, 不自己滚动
 */
public class LvGridView extends GridView {

	public LvGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a measure spec hold the mode, so Integer.MAX_VALUE >> 2 is a size
		// that fits. With AT_MOST, the grid measures every row up to that bound.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
