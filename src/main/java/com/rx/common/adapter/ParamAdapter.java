package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rx.runxueapp.R;

import java.util.List;

/**
 * 产品参数适配器: 参数名和参数值两个列表按下标配对, 每对一行.
 */
public class ParamAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<String> mList1;
	private List<String> mList2;

	public ParamAdapter(Context context, List<String> _mlist1, List<String> _mlist2) {
		mInflater = LayoutInflater.from(context);
		mList1 = _mlist1;
		mList2 = _mlist2;
	}

	@Override
	public int getCount() {
		return mList1.size();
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
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_param_item, null);
			holder.parammctxt = (TextView) convertView.findViewById(R.id.parammctxt);
			holder.paramnrtxt = (TextView) convertView.findViewById(R.id.paramnrtxt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.parammctxt.setText(mList1.get(position));
		holder.paramnrtxt.setText(mList2.get(position));
		return convertView;
	}

	private class ViewHolder {
		TextView parammctxt;   //  参数名
		TextView paramnrtxt;   //  参数值
	}
}
