/*
 * Lists GwccpItem entries and shows or hides each row's detail layout according to the item's
 * bjinum. The list is held by reference, so clear and bjizt change the caller's list and then ask
 * the view to rebind. getView reads bjinum again on every bind.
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

import com.rx.entity.GwccpItem;
import com.rx.runxueapp.R;

import java.util.List;

public class GwcitemAdp extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mcontext;
	private List<GwccpItem> mList;
	private int mm_position,zt;
	public GwcitemAdp(Context context, List<GwccpItem> _mlist,int _zt) {
		mInflater = LayoutInflater.from(context);
		this.mcontext = context;
		mList = _mlist;
		zt=_zt;
	}
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the GwccpItem.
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
	/**
	 * Sets bjinum to 1 on the item at posi so its detail layout is hidden on the next bind; posi
	 * must be within mList or get throws.
	 */
	public void bjizt(int posi ) {
		mList.get(posi).setBjinum(1);
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_gwci_item,null);
			holder.allgwcicpixq=(LinearLayout)convertView.findViewById(R.id.allgwcicpixq);
			holder.allgwciicon = (ImageView) convertView.findViewById(R.id.allgwciicon);
			holder.allgwcicpim=(ImageView)convertView.findViewById(R.id.allgwcicpim);
			holder.allgwcicpname=(TextView)convertView.findViewById(R.id.allgwcicpname);
			holder.gwcse=(TextView)convertView.findViewById(R.id.gwcse);
			holder.gwcxianjia=(TextView)convertView.findViewById(R.id.gwcxianjia);
			holder.gwcyuanjia=(TextView)convertView.findViewById(R.id.gwcyuanjia);
			holder.gwcbeishu=(TextView)convertView.findViewById(R.id.gwcbeishu);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the value 1 hides the layout; 0 or any other value shows it. Both branches set
		// visibility because recycled rows keep their earlier state.
		if(mList.get(position).getBjinum()==1){
			holder.allgwcicpixq.setVisibility(View.GONE);
		}else{
			holder.allgwcicpixq.setVisibility(View.VISIBLE);
		}
		switch(zt){
			case 1:
				break;
			case 2:
				break;
			default:
		}

		return convertView;
	}
	private class ViewHolder {
		LinearLayout allgwcicpixq;
		ImageView allgwciicon;
		ImageView  allgwcicpim;
		TextView allgwcicpname;
		TextView gwcse;
		TextView gwcxianjia;
		TextView gwcyuanjia;
		TextView gwcbeishu;
	}
}
