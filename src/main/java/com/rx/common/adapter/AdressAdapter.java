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
 * 收货地址管理列表适配器: 点击"默认地址"把该地址设为默认地址 (只有一个默认), 默认地址的圆点选中.
 */
public class AdressAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<String> mList;
	private int jldjitem = 0;   //  选中的位置

	public AdressAdapter(Context context, List<String> _mlist) {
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
			convertView = mInflater.inflate(R.layout.list_adress_item, null);
			holder.adressmrrlyt = (RelativeLayout) convertView.findViewById(R.id.adressmrrlyt);
			holder.adressmrim = (ImageView) convertView.findViewById(R.id.adressmrim);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.adressmrim.setSelected(position == jldjitem);
		holder.adressmrrlyt.setOnClickListener(new ItemListener(position));
		return convertView;
	}

	private class ViewHolder {
		RelativeLayout adressmrrlyt;
		ImageView adressmrim;
	}

	private class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.adressmrrlyt:
				jldjitem = m_position;
				notifyDataSetChanged();
				break;
			}
		}
	}
}
