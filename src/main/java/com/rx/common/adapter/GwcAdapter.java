/*
 * Shows one row per string in mList, each row holding a Gwclytv fed by a GwcitemAdp over that
 * row's own list of GwccpItem. The constructor builds ddmListcs with one two-item inner list per
 * entry of mList, so both lists share the same position index. getView binds a fresh inner adapter
 * on every call. A click on a row's edit view marks every inner item with bjinum 1 and rebinds,
 * which GwcitemAdp shows by hiding each item's detail panel.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rx.entity.GwccpItem;
import com.rx.myviewlyt.Gwclytv;
import com.rx.runxueapp.R;

import java.util.ArrayList;
import java.util.List;

public class GwcAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<String> mList;
	private int mm_position;
	/**
	 * getView reads ddmListcs.get(position), so it needs at least as many entries as mList; it is
	 * filled only in the constructor, matching mList's size at that moment.
	 */
	private List<List<GwccpItem>> ddmListcs=new ArrayList<List<GwccpItem>>();
	public GwcAdapter(Context context, List<String> _mlist) {
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		mList = _mlist;
		// Each inner item starts with bjinum 0, which GwcitemAdp shows with its detail panel
		// visible.
		for(int kk=0;kk<mList.size();kk++){
			List<GwccpItem> ddmListcs1 = new ArrayList<GwccpItem>();
			GwccpItem gwccpi1=new GwccpItem();
			gwccpi1.setTitle("产品11");
			gwccpi1.setBjinum(0);
			GwccpItem gwccpi2=new GwccpItem();
			gwccpi2.setTitle("产品22");
			gwccpi2.setBjinum(0);
			ddmListcs1.add(gwccpi1);
			ddmListcs1.add(gwccpi2);
			ddmListcs.add(ddmListcs1);
		}
	}
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a data object.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	public void clear() {
		// mList is the caller's list object, so this empties it too; getCount then returns 0 while
		// ddmListcs keeps its entries.
		mList.clear();
		notifyDataSetChanged();
	}
	private GwcitemAdp gwciadp;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_gwc_item,null);
			//里边的控件
			holder.gwciicon=(ImageView)convertView.findViewById(R.id.gwciicon);
			holder.gwckfstr=(TextView)convertView.findViewById(R.id.gwckfstr);
			holder.gwciedit=(TextView)convertView.findViewById(R.id.gwciedit);
			holder.gwcimylyt=(Gwclytv)convertView.findViewById(R.id.gwcimylv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// gwciadp is rebuilt for every bound row from that row's own inner list.
		gwciadp=new GwcitemAdp(mContext,ddmListcs.get(position),0);
		holder.gwcimylyt.setGwcitemAdp(gwciadp);
		// The listener captures both the position and this row's Gwclytv, so the click rebinds the
		// view that currently shows that position.
		ItemListener itemListener=new ItemListener(position,holder.gwcimylyt);
		holder.gwciedit.setOnClickListener(itemListener);
		return convertView;
	}
    private QrderTouches orderinterface;
    public interface QrderTouches{
        public void  sendnum(int posi,String oid);
        public void  sendqxdd(int posi,String oid);
    }
    public void setQrderTouches(QrderTouches orderinterface) {
        this.orderinterface = orderinterface;
    }
	class ItemListener implements View.OnClickListener{
		private int m_position;
		private Gwclytv gwclytv;
		ItemListener(int pos,Gwclytv gwclytv1){
			m_position = pos;
			gwclytv=gwclytv1;
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()){
			case R.id.gwciedit:
				Log.v("bji", "00");
				// Sets bjinum to 1 on every item of the clicked position's inner list, then
				// binds an adapter over that list to this row's view.
				for(int kk=0;kk<ddmListcs.get(m_position).size();kk++){
					// The change is made on the shared GwccpItem objects, so later getView calls
					// for this position also build their inner adapter from items with bjinum 1.
					ddmListcs.get(m_position).get(kk).setBjinum(1);
				}
				gwclytv.setGwcitemAdp(new GwcitemAdp(mContext,ddmListcs.get(m_position),0));				break;
			}
		}
	}
	private class ViewHolder {
		ImageView gwciicon;
		TextView gwckfstr;
		TextView gwciedit;
		Gwclytv gwcimylyt;
	}
}
