/*
 * Shows entries as read-only text, one GzjllvResult1 per row. getView copies the company name,
 * period, industry value, position value, salary, leaving reason and description into seven text
 * views held in a ViewHolder. The period joins the start and end times around 至. An empty industry
 * value, or the literal text "null", is shown as 暂无 instead.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rx.bean.GzjllvResult1;
import com.rx.runxueapp.R;

import java.util.List;

/**
 * 工作经历列表适配器
 * 
 */
public class YljlgzjyAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<GzjllvResult1> mList;

	public YljlgzjyAdapter(Context context, List<GzjllvResult1> _mlist) {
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
		// Returns the position rather than the entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Empties the caller's own list, because mList is the same reference that was passed to the
	 * constructor.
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
			convertView = mInflater.inflate(R.layout.list_yljlgzjy_item, null);
			holder.yljlgsmc_et = (TextView) convertView.findViewById(R.id.yljlgsmc_et);
			holder.yljlzzsj_et = (TextView) convertView.findViewById(R.id.yljlzzsj_et);
			holder.yljljyhylb_et = (TextView) convertView.findViewById(R.id.yljljyhylb_et);
			holder.yljljyzwmc_et = (TextView) convertView.findViewById(R.id.yljljyzwmc_et);
			holder.yljljyzwxz_et = (TextView) convertView.findViewById(R.id.yljljyzwxz_et);
			holder.yljllzyy_et = (TextView) convertView.findViewById(R.id.yljllzyy_et);
			holder.yljlgzms_et = (TextView) convertView.findViewById(R.id.yljlgzms_et);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.yljlgsmc_et.setText(mList.get(position).getGongsi_name());
		holder.yljlzzsj_et
				.setText(mList.get(position).getRuzhi_time() + "至" + mList.get(position).getCizhi_time());
		// Logs the raw industry value at verbose level on every bind.
		Log.v("1", "=" + mList.get(position).getHangye_value());
		// An empty value and the four-letter text null are both treated as missing.
		if (TextUtils.isEmpty(mList.get(position).getHangye_value())
				|| "null".equals(mList.get(position).getHangye_value())) {
			holder.yljljyhylb_et.setText("暂无");
		} else {
			holder.yljljyhylb_et.setText(mList.get(position).getHangye_value());
		}
		holder.yljljyzwmc_et.setText(mList.get(position).getGangwei_value());
		holder.yljljyzwxz_et.setText(mList.get(position).getGongzi());
		holder.yljllzyy_et.setText(mList.get(position).getLizhi_yuanyin());
		holder.yljlgzms_et.setText(mList.get(position).getGongzuo_miaoshu());

		return convertView;
	}

	private class ViewHolder {
		TextView yljlgsmc_et;
		TextView yljlzzsj_et;
		TextView yljljyhylb_et;
		TextView yljljyzwmc_et;
		TextView yljljyzwxz_et;
		TextView yljllzyy_et;
		TextView yljlgzms_et;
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
