/*
 * Shows one row per string in the given list, each with a nested Tkshlytv list, and opens the
 * TkDetail screen when a row is tapped. The status text depends only on the row's position, not on
 * the string at that position. Row views are reused through a ViewHolder stored in each view's
 * tag, and a fresh click listener is bound on each call.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rx.activity.TkDetail;
import com.rx.myviewlyt.Tkshlytv;
import com.rx.runxueapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * TK列表适配器
 * 
 */
public class TkshAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<String> mList;
	/**
	 * Item list for every nested adapter. The constructor puts a single entry in it, so each
	 * nested list shows one item, and every TkshitemAdp built in getView reads this same list.
	 */
	private List<String> tkshmListcs = new ArrayList<String>();
	/**
	 * Holds only the nested adapter created for the most recently inflated row view.
	 */
	private TkshitemAdp tkshiadp;

	public TkshAdapter(Context context, List<String> _mlist) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mList = _mlist;
		tkshmListcs.add("1");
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
			convertView = mInflater.inflate(R.layout.list_tksh_item, null);
			holder.tkshkfstr = (TextView) convertView.findViewById(R.id.tkshkfstr);
			holder.tkshsmstr = (TextView) convertView.findViewById(R.id.tkshsmstr);
			
			holder.tkshspnum = (TextView) convertView.findViewById(R.id.tkshspnum);
			holder.tkshspprice = (TextView) convertView.findViewById(R.id.tkshspprice);
			holder.tkshimylv = (Tkshlytv) convertView.findViewById(R.id.tkshimylv);
			// A nested adapter is made only when a new row view is inflated. A recycled row keeps
			// the adapter it was given at that point.
			tkshiadp = new TkshitemAdp(mContext, tkshmListcs);
			holder.tkshimylv.setTkshitemAdp(tkshiadp);
			holder.tkshitem_view=(LinearLayout)convertView.findViewById(R.id.tkshitem_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// For example, with three strings, position 0 shows 退款成功 and positions 1 and 2 show 退款申请中,
		// whatever the strings contain.
		if(position==0){
			holder.tkshsmstr.setText("退款成功");
		}else{
			holder.tkshsmstr.setText("退款申请中");
		}
		
		// The listener is rebuilt on each bind, so a recycled view carries the position it now
		// shows.
		ItemListener itemListener = new ItemListener(position);
		holder.tkshitem_view.setOnClickListener(itemListener);
		return convertView;
	}

	private class ViewHolder {
		TextView tkshkfstr;
		TextView tkshsmstr;
		
		TextView tkshspnum;
		TextView tkshspprice;
		Tkshlytv tkshimylv;
		LinearLayout tkshitem_view;
	}

	/**
	 * 自定义一个接口类，用于触发接口
	 */
	private QrderTouches orderinterface;

	/**
	 * 自定义点击接口
	 * 
	 */
	public interface QrderTouches {
		public void sendnum(int position, String num);

		public void sendqxdd(int position, String ddid);
	}

	/**
	 * 获得接口对像
	 */
	public void setQrderTouches(QrderTouches orderinterface) {
		this.orderinterface = orderinterface;
	}

	/**
	 * 自定义按钮被点击监听器
	 */
	class ItemListener implements View.OnClickListener {
		private int m_position;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tkshitem_view:// 进入详情
				Intent intent= new Intent(mContext, TkDetail.class);
				// The extra is 0 no matter which row was tapped.
				intent.putExtra("istkzt", 0);
				mContext.startActivity(intent);
				break;

			}

		}

		ItemListener(int pos) {
			m_position = pos;
		}
	}
}
