/*
 * Shows one row per string, each row containing a grid of eight fixed titles bound through a new
 * HylbGVAdapter. Clicks in any row's grid go through HylbGVAdapter's Touchitemhylbi to the single
 * touchitemhylbi field here. That field logs the title and forwards it to the Touchhylbreturn
 * callback with position 0.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rx.mysetview.LvGridView;
import com.rx.runxueapp.R;

import java.util.ArrayList;
import java.util.List;

public class HylbAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<String> mList;
	private int mm_position;
	
	public HylbAdapter(Context context, List<String> _mlist) {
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

	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_hylb_item, null);
			holder.hylbmctxt = (TextView) convertView
					.findViewById(R.id.hylbmctxt);
			holder.hylbitemGV = (LvGridView) convertView
					.findViewById(R.id.hylbitemGV);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.hylbmctxt.setText(mList.get(position));

		// The grid data and its adapter are rebuilt on every bind. Each rebind therefore resets
		// the grid's highlight to HylbGVAdapter's initial cell, position 0.
		ArrayList<GridItem> hylbimGridData = new ArrayList<GridItem>();
		// Indexes 0 to 7 each match exactly one branch, so the grid always gets eight titled items
		// in this order.
		for (int k = 0; k < 8; k++) {
			GridItem gi = new GridItem();
			if (k == 0) {
				gi.setTitle("互联网/电子商务");
			}
			if (k == 1) {
				gi.setTitle("计算机软件");
			}
			if (k == 2) {
				gi.setTitle("IT服务(系统/数据/维护)");
			}
			if (k == 3) {
				gi.setTitle("电子技术/半导体/集成电路");
			}
			if (k == 4) {
				gi.setTitle("计算机硬件");
			}
			if (k == 5) {
				gi.setTitle("通信/电信/网络设备");
			}
			if (k == 6) {
				gi.setTitle("通信/电信运营、增值服务");
			}
			if (k == 7) {
				gi.setTitle("网络游戏");
			}
			hylbimGridData.add(gi);
		}
		HylbGVAdapter hylbigridadp = new HylbGVAdapter(mContext, 0,
				hylbimGridData);
		// 外部接口回调
		hylbigridadp.setTouchitemhylbi(touchitemhylbi);
		holder.hylbitemGV.setAdapter(hylbigridadp);
		return convertView;
	}
	private Touchhylbreturn hylbreturn;
	public interface Touchhylbreturn {
		public void sendreturn(int posi, String name);
	}
	/**
	 * Must be set before any grid click, because sendHylb calls hylbreturn directly.
	 */
	public void setTouchhylbreturn(Touchhylbreturn hylbreturn) {
		this.hylbreturn = hylbreturn;
	}

	/**
	 * One listener instance is shared by every row's grid, so the row a click came from is not
	 * passed on. sendreturn always receives 0, whichever cell was clicked.
	 */
	private HylbGVAdapter.Touchitemhylbi touchitemhylbi = new HylbGVAdapter.Touchitemhylbi() {
		@Override
		public void sendHylb(int posi, String name) {
			Log.e("行业类别item是", name);
			hylbreturn.sendreturn(0,name);
		}
	};

	private class ViewHolder {
		TextView hylbmctxt;
		LvGridView hylbitemGV;
	}
}
