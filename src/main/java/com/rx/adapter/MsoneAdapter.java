/*
 * Shows one row per RztzRslt1 entry, titled with the entry's company name, with an indicator dot
 * when getYuedu_time is "0" and an extra message view only under the last row. Views are cached in
 * a holder set as the row's tag. Clicking a row opens RuzhiTz with the entry's id as the "id"
 * extra, using the position captured when the row was bound. clear() empties the caller's list and
 * redraws.
 */
package com.rx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.activity.RuzhiTz;
import com.rx.bean.RztzRslt1;
import com.rx.runxueapp.R;

import java.util.List;

public class MsoneAdapter extends BaseAdapter{
	private LayoutInflater mInflater = null;
	private List<RztzRslt1> mList;
	private Context mContext;
	private int mm_position;
	public MsoneAdapter(Context context, List<RztzRslt1> _mlist) {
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
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// This new holder is kept only when a row is inflated; for a recycled row it is replaced
		// by the one stored in the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_msone_item,
					null);
			
			holder.rztzallrlyt = (RelativeLayout) convertView.findViewById(R.id.rztzallrlyt);
			holder.rztzstr = (TextView) convertView.findViewById(R.id.rztzstr);
			holder.rztzdot = (ImageView) convertView.findViewById(R.id.rztzdot);
			holder.rztzqxmsg = (TextView) convertView.findViewById(R.id.rztzqxmsg);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Putting the constant first means a null getYuedu_time simply hides the dot; both
		// branches set visibility because a recycled row keeps its previous state.
		if("0".equals(mList.get(position).getYuedu_time())){
			holder.rztzdot.setVisibility(View.VISIBLE);		
		}else{
			holder.rztzdot.setVisibility(View.GONE);
		}
		// For a gongsi_name of "X" the title reads 入职通知(X).
		holder.rztzstr.setText("入职通知("+mList.get(position).getGongsi_name()+")");
		// With 3 entries, only position 2 shows rztzqxmsg; the else branch hides it again on
		// recycled rows that were last before.
		if(position == mList.size()-1){
			holder.rztzqxmsg.setVisibility(View.VISIBLE);
		}else{
			holder.rztzqxmsg.setVisibility(View.GONE);
		}
		
		ItemListener itemListener = new ItemListener(position);
		holder.rztzallrlyt.setOnClickListener(itemListener);
		return convertView;
	}

	private class ViewHolder {
		RelativeLayout rztzallrlyt;
		TextView rztzstr;
		ImageView rztzdot;
		TextView rztzqxmsg;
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
			switch (v.getId()){
			case R.id.rztzallrlyt:
				Intent intent = new Intent(mContext,RuzhiTz.class);
				// Reads the entry at the position saved when the row was bound, so the extra
				// matches the row that was clicked even after views are recycled.
				intent.putExtra("id", mList.get(m_position).getId());
				mContext.startActivity(intent);
				break;
			default:
				break;
			}
		}
	}

}
