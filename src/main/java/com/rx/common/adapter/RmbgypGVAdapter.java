/*
 * Grid adapter over GridItem that shows each item's title in a list_gridrmbgyp_item cell. getCount
 * and getView read mGridData, which setGridData can replace. The context must be an Activity,
 * because getView casts it to get the inflater. Tapping a cell records its position in jldjitem,
 * reports the position, title and isdj to Touchitemrmbgyp, then refreshes the grid.
 */
package com.rx.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.runxueapp.R;

import java.util.ArrayList;

public class RmbgypGVAdapter extends ArrayAdapter<GridItem>{
    private Context mContext;
    /**
     * The empty list here is replaced by the constructor's argument before any use.
     */
    private ArrayList<GridItem> mGridData = new ArrayList<GridItem>();
    private Touchitemrmbgyp touchitemrmbgyp;
    /**
     * Position of the last tapped cell, starting at 0 and written on each tap.
     */
    private int jldjitem =0;
	
	/**
	 * ArrayAdapter keeps the list passed to super. setGridData replaces only mGridData, so
	 * inherited methods such as getItem keep reading the constructor's list.
	 */
	public RmbgypGVAdapter(Context mContext, int layoutResourceId,ArrayList<GridItem> gridData) {
		super(mContext, layoutResourceId, gridData);
        this.mContext = mContext;
        this.mGridData = gridData;
	}
	
    /**
     * After this, getView and getCount both read the new list.
     */
    public void setGridData(ArrayList<GridItem> mGridData) {
        this.mGridData = mGridData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGridData.size();
    }
    
    /**
     * The holder is made only for new views and taken from the tag for recycled ones. The title
     * and listener are set on every call.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// This throws ClassCastException if the adapter was built with a context that is not
			// an Activity.
			LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
			// Inflating with the parent and attachToRoot false gives the cell the grid's layout
			// params without adding it twice.
			convertView = inflater.inflate(R.layout.list_gridrmbgyp_item, parent, false);
			holder.rmbgyprlyt = (RelativeLayout) convertView.findViewById(R.id.rmbgyprlyt);
			holder.rmbgpismc = (TextView) convertView.findViewById(R.id.rmbgpismc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.rmbgpismc.setText(mGridData.get(position).getTitle());
		ItemListener cListener = new ItemListener(position);
		holder.rmbgyprlyt.setOnClickListener(cListener);
        return convertView;
	}
    
	private class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.rmbgyprlyt:
				jldjitem=m_position;
				touchitemrmbgyp.sendRmbgyp(m_position,mGridData.get(m_position).getTitle(),mGridData.get(m_position).getIsdj());
				// Redraws every visible cell after the callback has run, so any change the
				// receiver made to the data is shown.
				notifyDataSetChanged();
				break;
			}
		}
	}
	
	private class ViewHolder {
		RelativeLayout rmbgyprlyt;
		TextView rmbgpismc;

	}
	
	public void setTouchitemrmbgyp(Touchitemrmbgyp touchitemrmbgyp){
		this.touchitemrmbgyp = touchitemrmbgyp;
	}
	
	public interface Touchitemrmbgyp{
		public void sendRmbgyp(int postion, String sztp_mc, int sztpnum);
	}
}
