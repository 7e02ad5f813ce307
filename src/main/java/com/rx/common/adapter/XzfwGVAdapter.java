/*
 * Fills a grid with GridItem titles and marks tapped cells as chosen. Each cell's look comes from
 * the item's isdj flag: 1 gives a selected background and green text, and any other value gives an
 * unselected cell with grey text. A tap reports the position, area code and title to
 * Touchitemxzfw. It then sets isdj to 1 on that item and calls notifyDataSetChanged, so the grid
 * redraws from the flags.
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

/**
 * gridview适配器
 * 
 */
public class XzfwGVAdapter extends ArrayAdapter<GridItem> {
	private Context mContext;
	/**
	 * The list that getCount, getItem and getView read. It starts as the list passed to the
	 * constructor.
	 */
	private ArrayList<GridItem> mGridData = new ArrayList<GridItem>();
	private int jldjitem = -1;

	/**
	 * The context must be an Activity, because getView casts it to get its inflater.
	 */
	public XzfwGVAdapter(Context context, int layoutResourceId, ArrayList<GridItem> mGridData) {
		super(context, layoutResourceId, mGridData);
		this.mContext = context;
		this.mGridData = mGridData;
	}

	/**
	 * Updates grid data and refresh grid items.
	 */
	public void setGridData(ArrayList<GridItem> mGridData) {
		// Replaces only this reference; the list given to the ArrayAdapter superclass stays the
		// old one, so getCount and getItem below read this reference instead.
		this.mGridData = mGridData;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mGridData.size();
	}

	@Override
	public GridItem getItem(int position) {
		return mGridData.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();

		if (convertView == null) {
			// Throws ClassCastException if the context is not an Activity.
			LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
			// Passing the parent with attachToRoot false applies the cell layout's size parameters
			// from XML without adding the view to the grid here.
			convertView = inflater.inflate(R.layout.list_gridxzfw_item, parent, false);
			holder.xzismcrlyt = (RelativeLayout) convertView.findViewById(R.id.xzismcrlyt);
			holder.xzismc = (TextView) convertView.findViewById(R.id.xzismc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (mGridData.get(position).getIsdj() == 1) {
			holder.xzismcrlyt.setSelected(true);
			holder.xzismc.setTextColor(mContext.getResources().getColor(R.color.green));
		} else {
			holder.xzismcrlyt.setSelected(false);
			holder.xzismc.setTextColor(mContext.getResources().getColor(R.color.colorgrey));
		}
		holder.xzismc.setText(mGridData.get(position).getTitle());
		ItemListener itemListener = new ItemListener(position);
		holder.xzismcrlyt.setOnClickListener(itemListener);
		return convertView;
	}

	/**
	 * 自定义按钮被点击监听器
	 */
	private class ItemListener implements View.OnClickListener {
		private int m_position;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.xzismcrlyt:// 选中条目
				// The listener runs before isdj is set below, so it sees the item's old flag. It
				// must be registered through setTouchitemxzfw before any tap.
				touchitemxzfw.sendXz(m_position, mGridData.get(m_position).getAreacode(),
						mGridData.get(m_position).getTitle());
				// Only the tapped item is flagged. Other items keep their isdj, so earlier taps
				// stay highlighted unless their flags are cleared elsewhere.
				mGridData.get(m_position).setIsdj(1);
				XzfwGVAdapter.this.notifyDataSetChanged();
				break;

			}

		}

		ItemListener(int pos) {
			m_position = pos;
		}
	}

	private class ViewHolder {
		TextView xzismc;
		RelativeLayout xzismcrlyt;
	}

	/**
	 * 自定义一个接口类，用于触发接口
	 */
	private Touchitemxzfw touchitemxzfw;

	/**
	 * 自定义点击接口
	 * 
	 */
	public interface Touchitemxzfw {
		public void sendXz(int position, String nameid, String namestr);

	}

	/**
	 * 获得接口对像
	 */
	public void setTouchitemxzfw(Touchitemxzfw touchitemxzfw) {
		this.touchitemxzfw = touchitemxzfw;
	}
}
