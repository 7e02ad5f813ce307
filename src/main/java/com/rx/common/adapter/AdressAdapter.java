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
 * 地址选择列表 (AdressxzAdapter) 与此相同, 只是行的布局不同.
 */
public class AdressAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<String> mList;
	private int jldjitem = 0;   //  选中的位置
	private int layout, rlytId, imId;   // 行的布局, 可点击的一行和选中标记

	public AdressAdapter(Context context, List<String> _mlist) {
		this(context, _mlist, R.layout.list_adress_item, R.id.adressmrrlyt, R.id.adressmrim);
	}

	protected AdressAdapter(Context context, List<String> _mlist, int layout, int rlytId, int imId) {
		mInflater = LayoutInflater.from(context);
		mList = _mlist;
		this.layout = layout;
		this.rlytId = rlytId;
		this.imId = imId;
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
			convertView = mInflater.inflate(layout, null);
			holder.adressmrrlyt = (RelativeLayout) convertView.findViewById(rlytId);
			holder.adressmrim = (ImageView) convertView.findViewById(imId);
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
			jldjitem = m_position;
			notifyDataSetChanged();
		}
	}
}
