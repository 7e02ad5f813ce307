package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rx.runxueapp.R;

import java.util.List;

/**
 * 我的订单中每单的商品适配器: 每项一行商品 (模拟数据, 只按条数显示); zt 为订单状态.
 */
public class MyorderitemAdp extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<String> mList;
	private int zt;

	public MyorderitemAdp(Context context, List<String> _mlist, int _zt) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mList = _mlist;
		zt = _zt;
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
