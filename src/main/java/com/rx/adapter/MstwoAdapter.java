/*
 * Binds a list of ZwyqjlRslt1 records to list_mstwo_item rows. Each row shows the position name, a
 * pay line, the company address with an optional distance, and the company name; a message view
 * appears only on the final row. Tapping a row's outer layout opens PositionDetail, with the
 * record's inviting user and position id as extras. The list is held by reference, so clear() also
 * empties the caller's list.
 */
package com.rx.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rx.activity.PositionDetail;
import com.rx.bean.ZwyqjlRslt1;
import com.rx.runxueapp.R;

import java.util.List;

public class MstwoAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private List<ZwyqjlRslt1> mList;
	private Context mContext;
	private int mm_position;

	// 接口
	public interface QrderTouches {
		void sendnum(int position, String rslt);

		void sendqxdd(int position, String rslt);
	}

	QrderTouches orderinterface;

	/**
	 * Keeps the caller's list object itself rather than a copy, so changes the caller makes to it
	 * appear after notifyDataSetChanged.
	 */
	public MstwoAdapter(Context context, List<ZwyqjlRslt1> _mlist) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mList = _mlist;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index as an Integer rather than the record, so callers of getItem
		// must look the record up in the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Empties the shared list and notifies, so the attached list redraws with zero rows.
	 */
	public void clear() {
		mList.clear();
		notifyDataSetChanged(); // 更新
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is kept only when a new row is inflated; for a recycled view it is
		// replaced by the holder stored in the view's tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_mstwo_item, null);
			holder.mstwoitemallrlyt = (LinearLayout) convertView
					.findViewById(R.id.mstwoitemallrlyt);
			holder.mstwozwstr = ((TextView) convertView
					.findViewById(R.id.mstwozwstr));
			holder.mstwoyxstr = (TextView) convertView
					.findViewById(R.id.mstwoyxstr);
			holder.mstwowzdz = (TextView) convertView
					.findViewById(R.id.mstwowzdz);
			holder.yqrgsname = (TextView) convertView
					.findViewById(R.id.yqrgsname);
			holder.zwyqqxmsg = ((TextView) convertView
					.findViewById(R.id.zwyqqxmsg));
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.mstwozwstr.setText(mList.get(position).getZhiwei_mingcheng());
		// When the pay value equals the fixed literal, it is shown alone; otherwise the pay type
		// is appended, e.g. pay "8000" and type "X" gives "8000X". String.valueOf turns a null pay
		// into "null".
		if ("\u9762\u8bae".equals(mList.get(position).getXin_zi())) {
			holder.mstwoyxstr.setText(mList.get(position).getXin_zi());
		} else {
			holder.mstwoyxstr.setText(new StringBuilder(String.valueOf(mList.get(position)
					.getXin_zi())).append(mList.get(position).getXinzi_leixing()).toString());
		}
		// A null or empty distance shows the bare address; otherwise the address is followed by a
		// literal prefix, the distance and ")".
		if (TextUtils.isEmpty(mList.get(position).getJuli())) {
			holder.mstwowzdz.setText(mList.get(position).getGongsi_dizhi());
		} else {
			holder.mstwowzdz.setText(new StringBuilder(String.valueOf(mList.get(position).getGongsi_dizhi())).append("(\u8ddd\u79bb").append(
					mList.get(position).getJuli()).append(")").toString());

		}
		holder.yqrgsname.setText(mList.get(position).getGongsi_mingcheng());
		// Every non-last row sets GONE explicitly, because a recycled view may still carry VISIBLE
		// from having been the last row.
		if (position == mList.size() - 1) {
			holder.zwyqqxmsg.setVisibility(View.VISIBLE);
		} else {
			holder.zwyqqxmsg.setVisibility(View.GONE);
		}

		// A new listener per bind captures this row's position, so a recycled view opens the
		// record it now shows, not the one it showed before.
		ItemListener itemListener = new ItemListener(position);
		holder.mstwoitemallrlyt.setOnClickListener(itemListener);
		return convertView;
	}

	private class ViewHolder {
		LinearLayout mstwoitemallrlyt;
		TextView yqrgsname;
		TextView mstwowzdz;
		TextView mstwozwstr;
		TextView mstwoyxstr;
		TextView zwyqqxmsg;
	}

	/**
	 * 接口回调的方式 传值
	 * 
	 * @param orderinterface
	 */
	public void setQrderTouches(QrderTouches orderinterface) {
		this.orderinterface = orderinterface;
	}

	class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			// Only the outer row layout is handled, and the record is read from mList when the
			// click happens, using the position stored at bind time.
			switch (v.getId()) {
			case R.id.mstwoitemallrlyt:
				Intent intentzwxq = new Intent(mContext, PositionDetail.class);
				// 携带参数
				intentzwxq.putExtra("userid", mList.get(m_position)
						.getYaoqing_user());
				intentzwxq
						.putExtra("zwid", mList.get(m_position).getZhiwei_id());
				mContext.startActivity(intentzwxq);
				break;

			}
		}

	}
}
