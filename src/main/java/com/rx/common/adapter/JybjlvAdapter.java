/*
 * Binds each JybjlvResult1 in the list to one list_jybjlv_item row, showing a time range, the
 * school, and the degree and major. Tapping a row sends that record's fields to the TouchDtedit
 * callback. setTouchDtedit must be called before any row is tapped, because onClick calls the
 * stored callback directly.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rx.bean.JybjlvResult1;
import com.rx.runxueapp.R;

import java.util.List;

public class JybjlvAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private int mm_position;
	private Context mContext;
	private List<JybjlvResult1> mList;
	/**
	 * Receiver of row taps. It is null until setTouchDtedit runs.
	 */
	private TouchDtedit dtedit;

	/**
	 * Only the reference to the caller's list is stored, so clear() also empties the list the
	 * caller passed in.
	 */
	public JybjlvAdapter(Context context, List<JybjlvResult1> _mlist) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mList = _mlist;

	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * After this, getCount returns 0 and the list shows no rows.
	 */
	public void clear() {
		mList.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * The holder stored in the tag is reused for recycled rows, but text and listener are set
	 * again on every call, so a recycled row always shows the current position's record.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_jybjlv_item, null);
			holder.jybjlvitem_view = (LinearLayout) convertView.findViewById(R.id.jybjlvitem_view);
			holder.jybjitem_time = (TextView) convertView.findViewById(R.id.jybjitem_time);
			holder.jybjitem_school = (TextView) convertView.findViewById(R.id.jybjitem_school);
			holder.jybjlvitem_xlizy = (TextView) convertView.findViewById(R.id.jybjlvitem_xlizy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With times "2010" and "2014", the text becomes "2010至2014".
		holder.jybjitem_time.setText(mList.get(position).getRuxue_time()+"至"+mList.get(position).getBiye_time());
		holder.jybjitem_school.setText(mList.get(position).getXuexiao());
		// Degree name and major are joined with " | " between them.
		holder.jybjlvitem_xlizy.setText(mList.get(position).getXueli_name()+" | "+mList.get(position).getZhuanye());
		// A new listener is made on every bind so that it captures this position, replacing the
		// one a recycled row carried.
		ItemListener cListener = new ItemListener(position);
		holder.jybjlvitem_view.setOnClickListener(cListener);

		return convertView;
	}

	private class ViewHolder {

		LinearLayout jybjlvitem_view;
		TextView jybjitem_time,jybjitem_school,jybjlvitem_xlizy;
	}

	private class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.jybjlvitem_view:
				// The arguments follow the interface's parameter order: getRuxue_time goes to
				// jhxx_time, getBiye_time to jhbx_time, getZhuanye to jhzy, getXueli to jbd_xueli
				// and getXueli_name to jhptzy.
				dtedit.sendDtparam(m_position,mList.get(m_position).getUser_id(),mList.get(m_position).getXuexiao_id(),mList.get(m_position).getXuexiao(),mList.get(m_position).getRuxue_time(),mList.get(m_position).getBiye_time(),mList.get(m_position).getZhuanye(),mList.get(m_position).getXueli(),mList.get(m_position).getXueli_name());
				break;
			}
		}
	}
	
	public void setTouchDtedit(TouchDtedit dtedit){
		this.dtedit = dtedit;
	}
	
	public interface  TouchDtedit {
		public void sendDtparam(int position,String user_id,String xuexiao_id,String xuexiao,String jhxx_time,String jhbx_time,String jhzy,String jbd_xueli,String jhptzy);
	}
}
