package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.bean.HylblvRslt1;
import com.rx.runxueapp.R;

import java.util.List;

/**
 * 行业列表适配器: ischeck 为 1 的行显示选中标记, 点击行时交给 TouchSelectlv
 */
public class SelectlvAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<HylblvRslt1> mList;

	public SelectlvAdapter(Context context, List<HylblvRslt1> _mlist) {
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_selectlv_item, null);
			holder.selectlvrlyt = (RelativeLayout) convertView.findViewById(R.id.selectlvrlyt);
			holder.selectlvname = (TextView) convertView.findViewById(R.id.selectlvname);
			holder.selectlvcheck = (ImageView) convertView.findViewById(R.id.selectlvcheck);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.selectlvname.setText(mList.get(position).getName());
		// 已选的行显示标记
		if (mList.get(position).getIscheck() == 1) {
			holder.selectlvcheck.setVisibility(View.VISIBLE);
		} else {
			holder.selectlvcheck.setVisibility(View.INVISIBLE);
		}
		holder.selectlvrlyt.setOnClickListener(new ItemListener(position));
		return convertView;
	}

	private class ViewHolder {
		RelativeLayout selectlvrlyt;
		TextView selectlvname;
		ImageView selectlvcheck;
	}

	private TouchSelectlv touchselectlv;

	public interface TouchSelectlv {
		public void sendselectlv(int pos, String id, String name, int ischeck);
	}

	public void setTouchSelectlv(TouchSelectlv touchselectlv) {
		this.touchselectlv = touchselectlv;
	}

	private class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			HylblvRslt1 item = mList.get(m_position);
			touchselectlv.sendselectlv(m_position, item.getId(), item.getName(), item.getIscheck());
		}
	}
}
