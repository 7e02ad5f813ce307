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

	public ConfirmdditemAdp(Context context, List<String> _mlist) {
		mInflater = LayoutInflater.from(context);
		mList = _mlist;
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
			convertView = mInflater.inflate(R.layout.list_shopcp_item, null);
		}
		return convertView;
	}
}
