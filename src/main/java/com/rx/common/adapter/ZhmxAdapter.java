/*
 * Backs a list with one row per string. For each new row view it inflates list_xfmx_item and
 * caches the layout's four text views in a ViewHolder stored on that view. Recycled views get
 * their holder back from the tag.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rx.runxueapp.R;

import java.util.List;

/**
 * 账户明细消费列表适配器
 * 
 */
public class ZhmxAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<String> mList;

	public ZhmxAdapter(Context context, List<String> _mlist) {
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
		// Returns the position, not the string at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Empties the caller's own list, because mList is the reference given to the constructor, then
	 * refreshes the list to zero rows.
	 */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// Views are inflated only when there is no view to recycle. Otherwise the cached holder is
		// read from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_xfmx_item, null);
			holder.xfmxmc = (TextView) convertView.findViewById(R.id.xfmxmc);
			holder.xfmxizhyenum = (TextView) convertView.findViewById(R.id.xfmxizhyenum);
			holder.xfmxitime = (TextView) convertView.findViewById(R.id.xfmxitime);
			holder.xfmxinum = (TextView) convertView.findViewById(R.id.xfmxinum);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}

	private class ViewHolder {
		TextView xfmxmc;
		TextView xfmxizhyenum;
		TextView xfmxitime;
		TextView xfmxinum;
	}

	/**
	 * 自定义一个接口类，用于触发接口
	 */
	private Touchhylbreturn hylbreturn;

	/**
	 * 自定义点击接口
	 * 
	 */
	public interface Touchhylbreturn {
		public void sendreturn(int position, String djitemstr);

	}

	/**
	 * 获得接口对像
	 */
	public void setTouchhylbreturn(Touchhylbreturn hylbreturn) {
		this.hylbreturn = hylbreturn;
	}

	private int mm_position;
}
