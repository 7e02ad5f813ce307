/*
 * Shows the name of each PzxxResult1 in list_main_pzxx_item rows and reports row taps through
 * TouchPzxxItem. Each tap passes the number given to the constructor, the row position, and the
 * record's id and name. setTouchPzxxItem, or a direct assignment to the public listener field,
 * must happen before any row is tapped, because onClick calls the listener without checking it.
 */
package com.rx.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.bean.PzxxResult1;
import com.rx.runxueapp.R;

import java.util.List;

public class PzxxAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	
	private List<PzxxResult1> mList;
	/**
	 * Fixed per adapter and forwarded unchanged as the first argument of every tap callback.
	 */
	private int xlienum;

	public PzxxAdapter(Context context, List<PzxxResult1> _mlist,int _xlienum) {
		this.mInflater = LayoutInflater.from(context);
		this.mList = _mlist;
		this.xlienum = _xlienum;
	}

	@Override
	public int getCount() {
		return mList.size();
	}


	@Override
	public Object getItem(int position) {
		// Returns the position index, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		// Clears the caller's own list, since the constructor stored it by reference, then redraws
		// with zero rows.
		mList.clear();
		notifyDataSetChanged(); // 更新
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_main_pzxx_item, null);
			holder.pzxxrlyt = (RelativeLayout) convertView.findViewById(R.id.pzxxrlyt);
			holder.pzxxnamestr = ((TextView) convertView.findViewById(R.id.pzxxnamestr));
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.pzxxnamestr.setText(mList.get(position).getName());
		// A new listener per bind captures the current position, so recycled rows report the
		// record they now display.
		pzxxItemListener pzxxitemListener = new pzxxItemListener(position);
		holder.pzxxrlyt.setOnClickListener(pzxxitemListener);
		return convertView;
	}

	private class ViewHolder {
		RelativeLayout pzxxrlyt;
		TextView pzxxnamestr;
	}

	/**
	 * 接口
	 * 
	 */
	public interface TouchPzxxItem {
		public void getTouchPzxxItem(int xlienum,int position, int positionid, String pzxxname);
	}

	public TouchPzxxItem pzxxitemlistener;

	private class pzxxItemListener implements View.OnClickListener {
		private int pzxxm_position;
		
		pzxxItemListener(int pos) {
			pzxxm_position = pos;
		}

		@Override
		public void onClick(View v) {
			// Only taps on pzxxrlyt reach the callback; the id and name are read from mList at
			// click time.
			switch (v.getId()) {
			case R.id.pzxxrlyt:
				
					Log.v("pzxxm_position ","= "+ pzxxm_position );
					pzxxitemlistener.getTouchPzxxItem(xlienum,pzxxm_position, mList.get(pzxxm_position).getId(), mList.get(pzxxm_position).getName());
				break;

			default:
				break;
			}
		}
	}

	public void setTouchPzxxItem(TouchPzxxItem pzxxitemlistener) {
		this.pzxxitemlistener = pzxxitemlistener;
	}

	

}
