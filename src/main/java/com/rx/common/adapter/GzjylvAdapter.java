/*
 * Lists GzjllvResult1 entries. Each row shows two time values joined by 至, a name, and a value
 * pair separated by " | ". A click on a row hands every field of that entry to the TouchDteditgzjy
 * callback. getView attaches the click listener and the listener reads the entry from mList at
 * click time.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rx.bean.GzjllvResult1;
import com.rx.runxueapp.R;

import java.util.List;

public class GzjylvAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<GzjllvResult1> mList;
	private int mm_position;

	public GzjylvAdapter(Context context, List<GzjllvResult1> _mlist) {
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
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

	/**
	 * mList is the caller's list object, so this empties it too before the rebind.
	 */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_jybjlv_item, null);
			holder.jybjlvitem_view = (LinearLayout) convertView
					.findViewById(R.id.jybjlvitem_view);
			holder.jybjitem_time = (TextView) convertView
					.findViewById(R.id.jybjitem_time);
			holder.jybjitem_school = (TextView) convertView
					.findViewById(R.id.jybjitem_school);
			holder.jybjlvitem_xlizy = (TextView) convertView
					.findViewById(R.id.jybjlvitem_xlizy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Joins the two times as "A至B"; a null getter result would be printed as "null".
		holder.jybjitem_time.setText(mList.get(position).getRuzhi_time() + "至"
				+ mList.get(position).getCizhi_time());
		holder.jybjitem_school.setText(mList.get(position).getGongsi_name());

		// TextUtils.isEmpty treats null and "" alike, so either case shows "不限 | X", where X is
		// the gangwei value appended as returned.
		if (TextUtils.isEmpty(mList.get(position).getHangye_value())) {
			holder.jybjlvitem_xlizy.setText("不限" + " | "
					+ mList.get(position).getGangwei_value());
		} else {
			holder.jybjlvitem_xlizy.setText(mList.get(position)
					.getHangye_value()
					+ " | " + mList.get(position).getGangwei_value());
		}

		// A fresh listener per bind keeps the position in step with what the recycled row now
		// shows.
		ItemListener itemListener = new ItemListener(position);
		holder.jybjlvitem_view.setOnClickListener(itemListener);
		return convertView;
	}

	/**
	 * setTouchDteditgzjy must be called before the first click, because onClick invokes dteditgzjy
	 * directly.
	 */
	private TouchDteditgzjy dteditgzjy;

	public interface TouchDteditgzjy {
		/**
		 * onClick fills the parameters in order from the getters. Three pairs differ in name:
		 * gongzimiaoshu receives getGongzi_name, lizhiyuanyin receives getLizhi_yuanyin, and
		 * gongzuomiaoshu receives getGongzuo_miaoshu.
		 */
		public void sendDtgzjyparam(int posi, String userID, String gongzuoID,
				String gongzuoname, String enter_time, String leave_time,
				String hangyename, String hangyevalue, String zhiweiname,
				String zhiweivalue, String gongzi, String gongzimiaoshu,
				String lizhiyuanyin, String gongzuomiaoshu);
	}

	public void setTouchDteditgzjy(TouchDteditgzjy dteditgzjy) {
		this.dteditgzjy = dteditgzjy;
	}

	private class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.jybjlvitem_view:
				// Each field is read from mList when the click happens. If the list changed after
				// the bind, the values come from whatever entry now sits at m_position.
				dteditgzjy.sendDtgzjyparam(m_position, mList.get(m_position)
						.getUser_id(), mList.get(m_position).getGongzuo_id(),
						mList.get(m_position).getGongsi_name(), mList
								.get(m_position).getRuzhi_time(),
						mList.get(m_position).getCizhi_time(), mList.get(
								m_position).getHangye_name(), mList.get(
								m_position).getHangye_value(), mList.get(
								m_position).getGangwei_name(), mList.get(
								m_position).getGangwei_value(), mList.get(
								m_position).getGongzi(), mList.get(m_position)
								.getGongzi_name(), mList.get(m_position)
								.getLizhi_yuanyin(), mList.get(m_position)
								.getGongzuo_miaoshu());
				break;
			}
		}
	}

	private class ViewHolder {
		LinearLayout jybjlvitem_view;
		TextView jybjitem_time;
		TextView jybjitem_school;
		TextView jybjlvitem_xlizy;
	}
}
