package com.renrerex;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.rx.myviewlyt.WrapLayout;

/**
 * 流式标签布局: 标签由适配器生成, 按自动换行布局排列;
 * 适配器数据变化 (notifyDataSetChanged) 时重新生成标签
 */
public class FlowTagLayout extends WrapLayout {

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
}
