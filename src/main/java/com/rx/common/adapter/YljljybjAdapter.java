/*
 * Shows entries as read-only text, one JybjlvResult1 per row. Each row holds the values of
 * getXuexiao, getZhuanye and getXueli, plus a period joined from getRuxue_time and getBiye_time.
 * Text views are looked up once per new row view, cached in a ViewHolder in the tag, and refilled
 * on every call.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rx.bean.JybjlvResult1;
import com.rx.runxueapp.R;

import java.util.List;

/**
 * 教育背景列表适配器
 * 
 */
public class YljljybjAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<JybjlvResult1> mList;

	public YljljybjAdapter(Context context, List<JybjlvResult1> _mlist) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mList = _mlist;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the JybjlvResult1.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Empties the caller's own list, because mList is the reference passed in, then asks the list
	 * to redraw with no rows.
	 */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call. It is replaced by the tagged one when a view is
		// recycled.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_yljljybj_item, null);
			holder.yljlxxmc_et = (TextView) convertView.findViewById(R.id.yljlxxmc_et);
			holder.yljlzymc_et = (TextView) convertView.findViewById(R.id.yljlzymc_et);
			holder.yljlxlxw_et = (TextView) convertView.findViewById(R.id.yljlxlxw_et);
			holder.yljlzxsj_et = (TextView) convertView.findViewById(R.id.yljlzxsj_et);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.yljlxxmc_et.setText(mList.get(position).getXuexiao());
		holder.yljlzymc_et.setText(mList.get(position).getZhuanye());
		holder.yljlxlxw_et.setText(mList.get(position).getXueli());
		// For example, enrolment A and graduation B give A至B. A null time prints as the text null
		// through string concatenation.
		holder.yljlzxsj_et
				.setText(mList.get(position).getRuxue_time() + "至" + mList.get(position).getBiye_time());

		return convertView;
	}

	private class ViewHolder {
		TextView yljlxxmc_et;
		TextView yljlzymc_et;
		TextView yljlxlxw_et;
		TextView yljlzxsj_et;
	}

	private int mm_position;

	/**
	 * 自定义按钮被点击监听器
	 */
	private class ItemListener implements View.OnClickListener {
		private int m_position;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			}

		}

		ItemListener(int pos) {
			m_position = pos;
		}
	}
}
