/*
 * Supplies rows for a list view from a list of strings, one row per element, inflating
 * list_gztwo_item and keeping six text views in a holder set as the row's tag so recycled rows
 * skip the lookups. Only the list's size is read. clear() empties the caller's list and makes the
 * view redraw. The inner listener opens the RuzhiTz screen when a view with id rztzallrlyt is
 * clicked.
 */
package com.rx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rx.activity.RuzhiTz;
import com.rx.runxueapp.R;

import java.util.List;

public class GztwoAdapter extends BaseAdapter{
	private LayoutInflater mInflater = null;
	private List<String> mList;
	private Context mContext;
	private int mm_position;
	/**
	 * Stores the caller's list by reference; the context is later used to start activities.
	 */
	public GztwoAdapter(Context context, List<String> _mlist) {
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
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 清空列表数据
	public void clear() {
		// After clearing, notifyDataSetChanged makes the list ask getCount again, which is now 0.
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GztwoviewHolder holder = null;
		// Inflate and build the holder only for a new row; a recycled convertView already carries
		// its holder as the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_gztwo_item,
					null);
			holder = new GztwoviewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GztwoviewHolder) convertView.getTag();
		}
		ItemListener itemListener = new ItemListener(position);
		return convertView;
	}

	private class GztwoviewHolder {
		private TextView twojgtime;
		private TextView twojghour;
		private TextView twogzneir;
		private TextView twowgtime;
		private TextView twowghour;
		private TextView twogzzhuangt;
		
		public GztwoviewHolder(View v) {
			twojgtime = (TextView) v.findViewById(R.id.twojgtime);
			twojghour = (TextView) v.findViewById(R.id.twojghour);
			twogzneir = (TextView) v.findViewById(R.id.twogzneir);
			twowgtime = (TextView) v.findViewById(R.id.twowgtime);
			twowghour = (TextView) v.findViewById(R.id.twowghour);
			twogzzhuangt = (TextView) v.findViewById(R.id.twogzzhuangt);
		}
	}
	
	/**
	 * 内部类，按钮的点击事件
	 */
	private class ItemListener implements View.OnClickListener{
		private int m_position;
		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			// Only clicks on rztzallrlyt start RuzhiTz, with no extras; every other id falls
			// through to default and does nothing.
			switch (v.getId()){
			case R.id.rztzallrlyt:
				Intent intent = new Intent(mContext,RuzhiTz.class);
				mContext.startActivity(intent);
				break;
			default:
				break;
			}
		}
	}

}
