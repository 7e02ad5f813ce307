/*
 * Binds each XztypeItem as a tappable tag in a CustomAdapter. A Djnum of 1 marks the tag as
 * selected, with white text; any other value shows it unselected with black text. A tap reports
 * the position, title and current Djnum to Touchitemqbpj. The adapter never changes Djnum itself,
 * so the look changes only after the receiver updates the item and the data set is refreshed.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.rx.entity.XztypeItem;
import com.rx.runxueapp.R;

import java.util.List;

public class QbpjAdapter extends CustomAdapter {
	private LayoutInflater mInflater = null;
	private int mm_position;
	private Context mContext;
	private List<XztypeItem> mList;
	/**
	 * Receiver of tag taps. It must be set through setTouchitemqbpj before the first tap, since
	 * onClick calls it directly.
	 */
	private Touchitemqbpj touchitemqbpj;

	/**
	 * The list is stored by reference, so clear() also empties the caller's list.
	 */
	public QbpjAdapter(Context context, List<XztypeItem> _mlist) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mList = _mlist;

	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		mList.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * The holder comes from the tag for recycled views. Title, selection, colour and listener are
	 * all reapplied, so no state from an earlier position remains.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_qbpj_item, null);
			holder.qbpjirlyt = (RelativeLayout) convertView.findViewById(R.id.qbpjirlyt);
			holder.qbpjimctxt = (TextView) convertView.findViewById(R.id.qbpjiamctxt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.qbpjimctxt.setText(mList.get(position).getTitle());
		// Only exactly 1 counts as selected: Djnum 1 gives selected and white, while 0, 2 or any
		// other value gives unselected and black.
		if(mList.get(position).getDjnum()==1){
			holder.qbpjimctxt.setSelected(true);
			holder.qbpjimctxt.setTextColor(mContext.getResources().getColor(R.color.white));
		}else{
			holder.qbpjimctxt.setSelected(false);
			holder.qbpjimctxt.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		// A fresh listener captures this position for the tap callback.
		ItemListener cListener = new ItemListener(position);
		holder.qbpjirlyt.setOnClickListener(cListener);

		return convertView;
	}

	private class ViewHolder {
		RelativeLayout qbpjirlyt;
		TextView qbpjimctxt;

	}

	private class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.qbpjirlyt:
				// The Djnum sent is the value before the tap. For a selected tag it is 1, and the
				// receiver decides the new state.
				touchitemqbpj.sendQbpj(m_position,mList.get(m_position).getTitle(),mList.get(m_position).getDjnum());
				break;
			}
		}
	}
		
	public void setTouchitemqbpj(Touchitemqbpj touchitemqbpj){
		this.touchitemqbpj = touchitemqbpj;
	}
	
	public interface Touchitemqbpj{
		public void sendQbpj(int postion, String qbpjmc, int qbpjnum);
	}

}
