/*
 * Shows a flat list of PzxxResult1 items, one row per item with its name. Rows are recycled
 * through a ViewHolder kept as the view's tag. Tapping a row passes its position, its id as text
 * and its name to the TouchSelectxzlv given to setTouchSelectxzlv. That callback has to be set
 * before any row is tapped, since onClick calls it directly.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.bean.PzxxResult1;
import com.rx.runxueapp.R;

import java.util.List;

/**
 * 薪资级别列表适配器, 点击行时把位置、id 和名称交给 TouchSelectxzlv
 */
public class SelectxzlvAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private List<PzxxResult1> mList;

	public SelectxzlvAdapter(Context context, List<PzxxResult1> _mlist) {
		mInflater = LayoutInflater.from(context);
		mList = _mlist;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the PzxxResult1 at that position.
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
			convertView = mInflater.inflate(R.layout.list_selectxzlv_item, null);
			holder.selectxzlvrlyt = (RelativeLayout) convertView.findViewById(R.id.selectxzlvrlyt);
			holder.selectxzlvname = (TextView) convertView.findViewById(R.id.selectxzlvname);
			// The holder is stored as the tag so that recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.selectxzlvname.setText(mList.get(position).getName());
		// A new listener is bound on every call, so a recycled row always reports the position it
		// now shows, not the one it was first built for.
		holder.selectxzlvrlyt.setOnClickListener(new ItemListener(position));
		return convertView;
	}

	private class ViewHolder {
		RelativeLayout selectxzlvrlyt;
		TextView selectxzlvname;
	}

	private TouchSelectxzlv touchselectxzlv;

	public interface TouchSelectxzlv {
		public void sendselectxzlv(int pos, String id, String name);
	}

	public void setTouchSelectxzlv(TouchSelectxzlv touchselectxzlv) {
		this.touchselectxzlv = touchselectxzlv;
	}

	private class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			// String concatenation turns the id into text whatever type getId returns.
			touchselectxzlv.sendselectxzlv(m_position, mList.get(m_position).getId() + "",
					mList.get(m_position).getName());
		}
	}
}
