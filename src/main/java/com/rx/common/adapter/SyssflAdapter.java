/*
 * Shows a multi-select list of GridItem entries. Each row shows a title, and an icon and text
 * colour that depend on isdj. Tapping a row passes its position, area code, title and current isdj
 * to TouchSsfllv. The adapter never changes isdj itself, so the row only changes after the
 * receiver updates the list and refreshes the adapter.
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

import com.rx.runxueapp.R;

import java.util.ArrayList;

/**
 * 可多选的福利列表适配器, 选中状态取自条目的 isdj
 * 
 */
public class SyssflAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * Kept only to read the green and black colour resources in getView.
	 */
	private Context mContext;
	private ArrayList<GridItem> mList;

	public SyssflAdapter(Context context, ArrayList<GridItem> _mlist) {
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is built even for a recycled view, but the else branch replaces it with
		// the holder from the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater
					.inflate(R.layout.list_syssfl_item, null);
			holder.syssfliview=(LinearLayout)convertView.findViewById(R.id.syssfliview);
			holder.syssfliicon = (ImageView) convertView
					.findViewById(R.id.syssfliicon);
			holder.syssflimctxt = (TextView) convertView
					.findViewById(R.id.syssflimctxt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// isdj为1是选中
		if (mList.get(position).getIsdj()==1) {
			// Both branches set both the icon state and the text colour, because a recycled row
			// may still show the other state.
			holder.syssfliicon.setSelected(true);
			holder.syssflimctxt.setTextColor(mContext.getResources().getColor(R.color.green));
		} else {
			holder.syssfliicon.setSelected(false);
			holder.syssflimctxt.setTextColor(mContext.getResources().getColor(R.color.black));
		}

		holder.syssflimctxt.setText(mList.get(position).getTitle());
		// The listener is attached to the whole row container, so a tap anywhere on the row
		// counts.
		holder.syssfliview.setOnClickListener(new ItemListener(position));
		return convertView;
	}

	private class ViewHolder {
		LinearLayout syssfliview;
		ImageView syssfliicon;
		TextView syssflimctxt;
	}
	/**
	 * 自定义一个接口类，用于触发接口
	 */
	private TouchSsfllv touchssfllv;
	/**
	 * 自定义点击接口, isdj为点击前的选中状态
	 * 
	 */
	public interface TouchSsfllv {
		/**
		 * The id argument carries the item's area code, and isdj is the value before the tap.
		 */
		public void sendssfllv(int position, String id, String name, int isdj);
	}

	/**
	 * 获得接口对像
	 */
	public void setTouchSsfllv(TouchSsfllv touchssfllv) {
		this.touchssfllv = touchssfllv;
	}
	/**
	 * 自定义按钮被点击监听器
	 */
	class ItemListener implements View.OnClickListener {
		private int m_position;

		@Override
		public void onClick(View v) {
			// Only the row container has this listener, so only its id is handled.
			switch (v.getId()) {
			case R.id.syssfliview:// 选中或取消条目, 由接口改isdj并刷新
				touchssfllv.sendssfllv(m_position, mList.get(m_position).getAreacode(), mList.get(m_position).getTitle(), mList.get(m_position).getIsdj());
				break;

			}

		}

		ItemListener(int pos) {
			m_position = pos;
		}
	}
}
