package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rx.runxueapp.R;

import java.util.List;

/**
 * 收货地址选择列表适配器: 点击一行选中该地址 (只选一个), 选中的地址打勾; 开始时选中第一个 (默认地址).
 */
public class AdressxzAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<String> mList;
	private int jldjitem = 0;   //  选中的位置

	public AdressxzAdapter(Context context, List<String> _mlist) {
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
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_adressxz_item, null);
			holder.adressxzrlyt = (RelativeLayout) convertView.findViewById(R.id.adressxzrlyt);
			holder.adressxzim = (ImageView) convertView.findViewById(R.id.adressxzim);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.adressxzim.setSelected(position == jldjitem);
		holder.adressxzrlyt.setOnClickListener(new ItemListener(position));
		return convertView;
	}

	private class ViewHolder {
		RelativeLayout adressxzrlyt;
		ImageView adressxzim;
	}

	private class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.adressxzrlyt:
				jldjitem = m_position;
				notifyDataSetChanged();
				break;
			}
		}
	}
}
