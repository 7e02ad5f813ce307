/*
 * Shows a list of PzxxResult1 names in which at most one row is highlighted, and reports a tapped
 * row to a registered listener. The chosen row is kept as an index in jlxznum. A tap stores that
 * index, then passes the position, id and name to TouchSsxzfwlv. It then calls
 * notifyDataSetChanged, so getView recolours every visible row from the stored index. Row views
 * are reused through a ViewHolder kept in each view's tag.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rx.bean.PzxxResult1;
import com.rx.runxueapp.R;

import java.util.List;

/**
 * 可单选的列表适配器
 * 
 */
public class SyssxzfwAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<PzxxResult1> mList;
	/**
	 * Index of the highlighted row. The value -1 means no row is highlighted, because no position
	 * equals it. clear() leaves this value as it is, so the same index stays highlighted in the
	 * next list shown.
	 */
	private int jlxznum=-1;

	public SyssxzfwAdapter(Context context, List<PzxxResult1> _mlist) {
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
		// Returns the position itself, not the PzxxResult1 at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater
					.inflate(R.layout.list_syss_item, null);
			holder.syssiview=(LinearLayout)convertView.findViewById(R.id.syssiview);
			holder.syssiicon = (ImageView) convertView
					.findViewById(R.id.syssiicon);
			holder.syssimctxt = (TextView) convertView
					.findViewById(R.id.syssimctxt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both branches set the icon state and the text colour, because a recycled view may still
		// show the look of the row it held before.
		if (jlxznum==position) {
			holder.syssiicon.setSelected(true);
			holder.syssimctxt.setTextColor(mContext.getResources().getColor(R.color.green));
		} else {
			holder.syssiicon.setSelected(false);
			holder.syssimctxt.setTextColor(mContext.getResources().getColor(R.color.black));
		}

		holder.syssimctxt.setText(mList.get(position).getName());
		// A new listener is bound on every call, because a recycled row must report its current
		// position, not its old one.
		holder.syssiview.setOnClickListener(new ItemListener(position));
		return convertView;
	}

	private class ViewHolder {
		LinearLayout syssiview;
		ImageView syssiicon;
		TextView syssimctxt;
	}
	/**
	 * 自定义一个接口类，用于触发接口
	 */
	private TouchSsxzfwlv touchssxzfwlv;
	/**
	 * 自定义点击接口
	 * 
	 */
	public interface TouchSsxzfwlv {
		public void sendssxzfwlv(int position, String id,String name);
		

	}

	/**
	 * 获得接口对像
	 */
	public void setTouchSsxzfwlv(TouchSsxzfwlv touchssxzfwlv) {
		this.touchssxzfwlv = touchssxzfwlv;
	}
	/**
	 * 自定义按钮被点击监听器
	 */
	class ItemListener implements View.OnClickListener {
		private int m_position;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.syssiview:// 选中条目
				jlxznum=m_position;
				// The listener must be set through setTouchSsxzfwlv before any tap, because it is
				// called here with no null check. The id is turned into a String by appending "".
				touchssxzfwlv.sendssxzfwlv(m_position,mList.get(m_position).getId()+"", mList.get(m_position).getName());
				SyssxzfwAdapter.this.notifyDataSetChanged();
				break;

			}

		}

		ItemListener(int pos) {
			m_position = pos;
		}
	}
}
