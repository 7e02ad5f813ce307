/*
 * Shows one row per JltdjlRslt1 entry with position name, salary, company, benefits, address with
 * optional distance and a time, caching views in a holder stored as the row's tag. A message view
 * appears only under the last row. Clicking a row starts PositionDetail, passing the entry's
 * getToudi_user and getZhiwei_id values as the "userid" and "zwid" extras. A QrderTouches callback
 * can be registered through setQrderTouches and is kept in orderinterface.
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
import com.rx.bean.JltdjlRslt1;
import com.rx.runxueapp.R;

import java.util.List;

public class MsthreeAdapter extends BaseAdapter{
	private LayoutInflater mInflater = null;
	private List<JltdjlRslt1> mList;
	private Context mContext;
	private int mm_position;
	/**
	 * Callback set through setQrderTouches; it stays null until that call.
	 */
	QrderTouches orderinterface;
	
	public MsthreeAdapter(Context context, List<JltdjlRslt1> _mlist) {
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
		// clear acts on the caller's own list, since the constructor keeps it by reference, then
		// asks the view to redraw with 0 rows.
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// This new holder is used only when a row is inflated; for a recycled row it is replaced
		// by the one in the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_msthree_item, null);
			holder.msthreeitemallrlyt = (LinearLayout) convertView.findViewById(R.id.msthreeitemallrlyt);
			holder.msthreezwstr = (TextView) convertView.findViewById(R.id.msthreezwstr);
			holder.msthreeyxstr = (TextView) convertView.findViewById(R.id.msthreeyxstr);
			holder.msthreegsstr = (TextView) convertView.findViewById(R.id.msthreegsstr);
			holder.msthreeflistr = (TextView) convertView.findViewById(R.id.msthreeflistr);
			holder.msthreewzdz = (TextView) convertView.findViewById(R.id.msthreewzdz);
			holder.tdjltime = (TextView) convertView.findViewById(R.id.tdjltime);
			holder.tdjlqxmsg = (TextView) convertView.findViewById(R.id.tdjlqxmsg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.msthreezwstr.setText(mList.get(position).getZhiwei_name());
		// The value 面议 is shown alone; any other salary is joined to its type with no separator,
		// so values "a" and "b" give "ab".
		if("面议".equals(mList.get(position).getXin_zi())){
			holder.msthreeyxstr.setText("面议");
		}else{
			holder.msthreeyxstr.setText(mList.get(position).getXin_zi() + mList.get(position).getXinzi_leixing());
		}
		
		holder.msthreegsstr.setText(mList.get(position).getGongsi_name());
		// Benefits are joined with '/', added before every item but the first, so ["a","b","c"]
		// gives "a/b/c"; an empty list shows 暂无.
		if (mList.get(position).getFu_li().size() != 0){
			StringBuffer bufstrfli = new StringBuffer("");
			for (int i = 0; i < mList.get(position).getFu_li().size(); i++) {
				if (i != 0) {
					bufstrfli.append('/');
				}
				bufstrfli.append((String) mList.get(position).getFu_li().get(i));
			}
			holder.msthreeflistr.setText(bufstrfli.toString());
		}else{
			holder.msthreeflistr.setText("暂无");
		}	
		// TextUtils.isEmpty treats null and "" alike and shows only the address; otherwise a
		// distance "d" gives the address followed by (距离d).
		if(TextUtils.isEmpty(mList.get(position).getJuli())){
			holder.msthreewzdz.setText(mList.get(position).getDizhi());
		}else{
			holder.msthreewzdz.setText(mList.get(position).getDizhi() + "(距离" + mList.get(position).getJuli() + ")");
		}
		holder.tdjltime.setText(mList.get(position).getToudi_time());
		// Visibility is set in both branches because a recycled row may have been the last row
		// before.
		if(position == mList.size()-1){
			holder.tdjlqxmsg.setVisibility(View.VISIBLE);
		}else{
			holder.tdjlqxmsg.setVisibility(View.GONE);
		}
		
		ItemListener itemListener = new ItemListener(position);
		holder.msthreeitemallrlyt.setOnClickListener(itemListener);
		
		return convertView;
	}

	private class ViewHolder {
		LinearLayout msthreeitemallrlyt;
		TextView msthreezwstr;
		TextView msthreeyxstr;
		TextView msthreegsstr;
		TextView msthreeflistr;
		TextView msthreewzdz;
		TextView tdjltime;
		TextView tdjlqxmsg;
	}
	
	/**
	 * 内部类，条目的点击事件
	 */
	class ItemListener implements View.OnClickListener{
		private int m_position;
		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			// The entry is looked up by the position saved in the listener when the row was bound.
			switch (v.getId()){
			case R.id.msthreeitemallrlyt:
				Intent intentzwxq = new Intent(mContext,PositionDetail.class);
				intentzwxq.putExtra("userid", mList.get(m_position).getToudi_user());
				intentzwxq.putExtra("zwid", mList.get(m_position).getZhiwei_id());
				mContext.startActivity(intentzwxq);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Callback interface whose two methods each take a row position and a string value; the
	 * registered object supplies the handling.
	 */
	public interface QrderTouches{
		void sendnum(int _position,String num);
		void sendqxdd(int _position,String id);
	}
	
	public void setQrderTouches(QrderTouches orderinterface){
		this.orderinterface = orderinterface;
	}
	

}
