/*
 * Shows XztypeItem titles as selectable category labels and forwards taps to a Touchitemxztype
 * listener. Each label's look is read from the item's djnum. A value of 1 shows the label selected
 * with white text, and any other value shows it unselected with black text. A tap only reports the
 * position, the title and the current djnum. This adapter never changes djnum, so a label's look
 * changes only after djnum is updated and notifyDataSetChanged is called.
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

/**
 * 自定义分类adapter
 * 
 */
public class TypeflAdapter extends CustomAdapter {

	private LayoutInflater mInflater = null;
	private Context mContext;
	private List<XztypeItem> mList;

	public TypeflAdapter(Context context, List<XztypeItem> _mlist) {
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
		// Returns the position, not the XztypeItem.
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
			convertView = mInflater.inflate(R.layout.list_typefl_item, null);
			holder.typeflmcrlyt = (RelativeLayout) convertView.findViewById(R.id.typeflmcrlyt);
			holder.typeflmctxt = (TextView) convertView.findViewById(R.id.typeflmctxt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.typeflmctxt.setText(mList.get(position).getTitle());
		// Both states are set on every bind, so a recycled view does not keep the previous label's
		// selection or colour.
		if (mList.get(position).getDjnum() == 1) {
			holder.typeflmctxt.setSelected(true);
			holder.typeflmctxt.setTextColor(mContext.getResources().getColor(R.color.white));
		} else {
			holder.typeflmctxt.setSelected(false);
			holder.typeflmctxt.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		// Rebinding the listener on each call keeps a recycled view reporting its current
		// position.
		ItemListener itemListener = new ItemListener(position);
		holder.typeflmcrlyt.setOnClickListener(itemListener);
		return convertView;
	}

	private class ViewHolder {
		TextView typeflmctxt;
		RelativeLayout typeflmcrlyt;
	}

	/**
	 * 自定义按钮被点击监听器
	 */
	private class ItemListener implements View.OnClickListener {
		private int m_position;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.typeflmcrlyt:// 分类名称被点击
				// The djnum sent is the value at the moment of the tap. The listener must be set
				// through setTouchitemxztype first, because it is called with no null check.
				touchitemxztype.sendXztypes(m_position, mList.get(m_position).getTitle(),
						mList.get(m_position).getDjnum());
				break;

			}

		}

		ItemListener(int pos) {
			m_position = pos;
		}
	}

	/**
	 * 自定义一个接口类，用于触发接口
	 */
	private Touchitemxztype touchitemxztype;

	/**
	 * 自定义点击接口
	 * 
	 */
	public interface Touchitemxztype {
		public void sendXztypes(int position, String titlestr, int djnum);

	}

	/**
	 * 获得接口对像
	 */
	public void setTouchitemxztype(Touchitemxztype touchitemxztype) {
		this.touchitemxztype = touchitemxztype;
	}
}
