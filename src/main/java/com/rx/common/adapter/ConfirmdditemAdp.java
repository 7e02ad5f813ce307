package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rx.runxueapp.R;

import java.util.List;

/**
 * 确认订单商品列表适配器: 每项一行商品 (模拟数据, 只按条数显示).
 */
public class ConfirmdditemAdp extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<String> mList;
	private int layout;   // 行的布局

	public ConfirmdditemAdp(Context context, List<String> _mlist) {
		this(context, _mlist, R.layout.list_shopcp_item);
	}

	protected ConfirmdditemAdp(Context context, List<String> _mlist, int layout) {
		mInflater = LayoutInflater.from(context);
		mList = _mlist;
		this.layout = layout;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(layout, null);
		}
		return convertView;
	}
}
