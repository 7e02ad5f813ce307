/*
 * Fills a grid with YXGridItem titles, and each cell carries a delete icon. Only the icon reacts
 * to taps: a tap sends the cell's position and title to Touchitemyxfldy. This adapter does not
 * change its list on a tap, so a removal shows only after the list is changed and setGridData or
 * notifyDataSetChanged is called.
 */
package com.rx.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rx.runxueapp.R;

import java.util.ArrayList;

/**
 * gridview适配器
 * 
 */
public class YxflGVAdapter extends ArrayAdapter<YXGridItem> {
	private Context mContext;
	/**
	 * Holds the list that getCount, getItem and getView read. The constructor replaces this
	 * initial empty list.
	 */
	private ArrayList<YXGridItem> mGridData = new ArrayList<YXGridItem>();
	
	public YxflGVAdapter(Context context, int layoutResourceId, ArrayList<YXGridItem> mGrids) {
        super(context, layoutResourceId, mGrids);
        this.mContext = context;
        // The same list is passed to the superclass; counts and rows are read from mGridData.
        this.mGridData=mGrids;
    }

	@Override
	public int getCount() {
		return mGridData.size();
	}

	@Override
	public YXGridItem getItem(int position) {
		return mGridData.get(position);
	}

	/**
     * Updates grid data and refresh grid items.
     */
	public void setGridData(ArrayList<YXGridItem> mGridData) {
        // Only this reference changes; getCount and getItem read it, so a new list of another
        // size is shown in full.
        this.mGridData = mGridData;
        notifyDataSetChanged();
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		
		if (convertView == null) {
			// The context must be an Activity, or this cast throws ClassCastException.
			LayoutInflater inflater =((Activity) mContext).getLayoutInflater();
			// Passing the parent with attachToRoot false keeps the cell layout's size parameters
			// without attaching the view here.
			convertView = inflater.inflate(R.layout.list_gridyx_item,parent,false);
			holder.yxzismc = (TextView) convertView.findViewById(R.id.yxzismc);
			holder.yxzdelim = (ImageView) convertView.findViewById(R.id.yxzdelim);
			convertView.setTag(holder);
		}else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.yxzismc.setText(mGridData.get(position).getTitle());
		ItemListener itemListener = new ItemListener(position);
		// The listener is on the icon, not on the whole cell, so a tap on the title does nothing
		// here. It is rebound on each call so a recycled cell reports its current position.
		holder.yxzdelim.setOnClickListener(itemListener);
		return convertView;
	}
	private class ViewHolder {
		TextView yxzismc;
		ImageView yxzdelim;
	}
	/**
	 * 自定义按钮被点击监听器
	 */
	private class ItemListener implements View.OnClickListener {
		private int m_position;
		@Override
		public void onClick(View v) {
			switch(v.getId())
			{
			   case R.id.yxzdelim:// 分类删除按钮被点击
				  // Must be registered through setTouchitemyxfldy before a tap, because it is
				  // called with no null check. The title is read from mGridData at tap time.
				  touchitemyxfldy.sendYxFldy(m_position,mGridData.get(m_position).getTitle());
				   break;

			}
			
		}
		ItemListener( int pos ){
			m_position=pos;
		}
	}
	/**
	 * 自定义一个接口类，用于触发接口
	 */
	private Touchitemyxfldy touchitemyxfldy;
	/**
	 * 自定义点击接口
	 * 
	 */
	public interface Touchitemyxfldy {
		public void sendYxFldy(int position, String info);
		
	}

	/**
	 * 获得接口对像
	 */
	public void setTouchitemyxfldy(Touchitemyxfldy touchitemyxfldy) {
		this.touchitemyxfldy = touchitemyxfldy;
	}
}
