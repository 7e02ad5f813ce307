/*
 * Binds a list of QYSyelvRslt1 records into rows of the qy_list_sye_item layout and reuses
 * inflated rows through a ViewHolder kept as the row's tag. Each bind writes a slash-joined
 * summary line, two fields that show "暂无" when empty, an address with an optional distance, and a
 * refresh time. It then attaches a new ItemListener that holds the row's position. A tap on the
 * row opens YlResume for the record's jianli id. A tap on qyyqmsbtn passes the position and two
 * record fields to the Touchesms callback, which must be set through setTouchesms first.
 */
package com.rx.qy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.activity.YlResume;
import com.rx.qy.bean.QYSyelvRslt1;
import com.rx.runxueapp.R;

import java.util.List;

public class QYSyeAdapter extends BaseAdapter{
    private LayoutInflater mInflater = null;
    private Context mContext;
    /**
     * The caller's list is held by reference, so clear() empties the caller's list too, and
     * outside edits need notifyDataSetChanged to show.
     */
    private List<QYSyelvRslt1> mList;
    private Touchesms msinterface;
    
	// 构造函数
	public QYSyeAdapter(Context context, List<QYSyelvRslt1> _mlist) {
		this.mInflater = LayoutInflater.from(context);
		mContext = context;
		this.mList = _mlist;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index itself, not the record at that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Empties the shared list and tells the list view to rebind, so getCount then returns zero.
	 */
	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	// get view
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

	    ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.qy_list_sye_item, null);
			holder.qysyeitemrlyt = (RelativeLayout) convertView.findViewById(R.id.qysyeitemrlyt);
			holder.qysyerc = (TextView) convertView.findViewById(R.id.qysyerc);
			holder.qysy_yxgwstr = (TextView) convertView.findViewById(R.id.qysy_yxgwstr);
			holder.qysy_yxhystr = (TextView) convertView.findViewById(R.id.qysy_yxhystr);
			holder.qywzdz = (TextView) convertView.findViewById(R.id.qywzdz);
			holder.qytimeq = (TextView) convertView.findViewById(R.id.qytimeq);
			holder.qyyqmsbtn = (TextView) convertView.findViewById(R.id.qyyqmsbtn);
			convertView.setTag(holder);
		} else {
		    holder = (ViewHolder) convertView.getTag();
		}
		// Joins six fields with slashes and adds unit text, e.g. 张三, 男, 25, 175, 本科, 3 give
		// "张三/男/25/175cm/本科/3年工作经验"; a null field appears as "null".
		holder.qysyerc.setText(mList.get(position).getXing_ming()+"/"+
				mList.get(position).getXing_bie()+"/"+mList.get(position).getNian_ling()+"/"+
				mList.get(position).getShen_gao()+"cm/"+mList.get(position).getXue_li()+"/"+
				mList.get(position).getGongzuo_jy()+"年工作经验");
		if(TextUtils.isEmpty(mList.get(position).getZhiwei_name())){
		    holder.qysy_yxgwstr.setText("暂无");
		}else{
		    holder.qysy_yxgwstr.setText(mList.get(position).getZhiwei_name());
		}
		if(TextUtils.isEmpty(mList.get(position).getHangye_name())){
		    holder.qysy_yxhystr.setText("暂无");
		}else{
		    holder.qysy_yxhystr.setText(mList.get(position).getHangye_name());
		}
        // With no distance only the address shows; otherwise the distance follows in parentheses,
        // e.g. address A and juli "2km" give "A(距离2km)".
        if(TextUtils.isEmpty(mList.get(position).getJuli())){
            holder.qywzdz.setText(mList.get(position).getXian_zhuzhi());
        }else{
            holder.qywzdz.setText(mList.get(position).getXian_zhuzhi()+"(距离"+mList.get(position).getJuli()+")");
        }
        
		holder.qytimeq.setText(mList.get(position).getShuaxin_time());
		// A new listener on every bind means a recycled row reports the position of the record it
		// shows now, not the one it showed before; the row and the button share it and are told
		// apart by view id.
		ItemListener itemListtener = new ItemListener(position);
		holder.qyyqmsbtn.setOnClickListener(itemListtener);
		holder.qysyeitemrlyt.setOnClickListener(itemListtener);
		return convertView;
	}
	
	private class ViewHolder {
		TextView qysyerc,qytimeq,qyyqmsbtn,qywzdz,qysy_yxgwstr,qysy_yxhystr;
		RelativeLayout qysyeitemrlyt;
	}
	class ItemListener implements View.OnClickListener {

		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.qyyqmsbtn:
				// Passes the position, jianli id and zhiwei leibie; msinterface has to be set
				// through setTouchesms before this button is tapped.
				msinterface.sendms(m_position,mList.get(m_position).getJianli_id(),mList.get(m_position).getZhiwei_leibie());
				break;
			case R.id.qysyeitemrlyt:
			    Intent intentyljl1   = new Intent(mContext,
                        YlResume.class);
			    // Extras sent are istz 1, the record's jianli id and an empty zhiweiid.
			    intentyljl1.putExtra("istz", 1);
			    intentyljl1.putExtra("jianliid", mList.get(m_position).getJianli_id());
			    intentyljl1.putExtra("zhiweiid", "");
			    mContext.startActivity(intentyljl1);
		        break;
			default:
				break;
			}
		}
	}
	
 
	public interface Touchesms {
		void sendms(int i,String j_id,String z_lb);
	}

	public void setTouchesms(Touchesms _msinterface) {
		this.msinterface = _msinterface;
	}
	
}
