/*
 * Supplies rows for a list view from a list of strings, one row per element, inflating
 * list_gzone_item and keeping its views in a holder stored as the row's tag so recycled rows skip
 * the lookups. Only the list's size is read; the elements themselves are not shown. Each time a
 * row is bound, one new click listener tied to that position is attached to four button views, and
 * clicking any of them shows a short toast naming the action. clear() empties the caller's list
 * and makes the view redraw.
 */
package com.rx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.runxueapp.R;

import java.util.List;

public class GzoneAdapter extends BaseAdapter{
	private LayoutInflater mInflater = null;
	private List<String> mList;
	private Context mContext;
	private int mm_position;
	/**
	 * Keeps the caller's list by reference, so clear() empties the same list the caller holds; the
	 * context is kept for showing toasts.
	 */
	public GzoneAdapter(Context context, List<String> _mlist) {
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
		// Emptying the shared list and then notifying makes getCount return 0, so the attached
		// list redraws with no rows.
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GzviewHolder holder = null;
		// A null convertView means no recycled row is available; otherwise the row was built here
		// earlier and its tag already holds a GzviewHolder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_gzone_item,
					null);
			holder = new GzviewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GzviewHolder) convertView.getTag();
		}
		// A new listener is made on every bind because a recycled row may have shown another
		// position, and keeping its old listener would carry the wrong index.
		ItemListener itemListener = new ItemListener(position);
		holder.jsrwbtn.setOnClickListener(itemListener);
		holder.hbgzbtn.setOnClickListener(itemListener);
		holder.tjshbtn.setOnClickListener(itemListener);
		holder.zxgzzbtn.setOnClickListener(itemListener);
		return convertView;
	}

	private class GzviewHolder {
		private TextView jgtime;
		private TextView jghour;
		private TextView gzneir;
		private TextView wgtime;
		private TextView wghour;
		private TextView gzzhuangt;
		private TextView jsrwbtn;
		private TextView hbgzbtn;
		private TextView tjshbtn;
		private TextView zxgzzbtn;
		
		public GzviewHolder(View v) {
			jgtime = (TextView) v.findViewById(R.id.jgtime);
			jghour = (TextView) v.findViewById(R.id.jghour);
			gzneir = (TextView) v.findViewById(R.id.gzneir);
			wgtime = (TextView) v.findViewById(R.id.wgtime);
			wghour = (TextView) v.findViewById(R.id.wghour);
			gzzhuangt = (TextView) v.findViewById(R.id.gzzhuangt);
			jsrwbtn = (TextView) v.findViewById(R.id.jsrwbtn);
			hbgzbtn = (TextView) v.findViewById(R.id.hbgzbtn);
			tjshbtn = (TextView) v.findViewById(R.id.tjshbtn);
			zxgzzbtn = (TextView) v.findViewById(R.id.zxgzzbtn);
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
			// Branches on the clicked view's id, which lets one listener instance serve all four
			// buttons; any other id does nothing.
			switch (v.getId()){
			case R.id.jsrwbtn:
				Toast.makeText(mContext, "接收任务", Toast.LENGTH_SHORT).show();
				break;
			case R.id.hbgzbtn:
				Toast.makeText(mContext, "汇报工作", Toast.LENGTH_SHORT).show();
				break;
			case R.id.tjshbtn:
				Toast.makeText(mContext, "提交审核", Toast.LENGTH_SHORT).show();
				break;
			case R.id.zxgzzbtn:
				Toast.makeText(mContext, "咨询工作", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	}

}
