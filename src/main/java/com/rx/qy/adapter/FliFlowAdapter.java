/*
 * Turns an appendable list of tag items into views, each showing the item's title, with the icon
 * selected when djnum is 1. The adapter never changes djnum itself. A tap only forwards position,
 * id as a string, title and current djnum to the registered Touchitemgsfli1. The callback owner
 * then updates the stored item and calls notifyDataSetChanged to redraw it.
 */
package com.rx.qy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.entity.XztypeItem;
import com.rx.runxueapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布职位 - 公司福利标签的适配器 (用于 FlowTagLayout); 标签是否选中看 djnum, 点击交给 Touchitemgsfli1
 */
public class FliFlowAdapter<T extends XztypeItem> extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<T> mList = new ArrayList<T>();
	/**
	 * Must be set through setTouchitemgsfli1 before the first tap, because the click handler calls
	 * it directly.
	 */
	private Touchitemgsfli1 touchitemgsfli1;

	public FliFlowAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 追加标签, 列表中的对象本身被保存, 调用方改了 djnum 后 notifyDataSetChanged 即可
	 */
	public void onlyAddAll(List<T> datas) {
		mList.addAll(datas);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh view on each call instead of reusing convertView, so the selected mark
		// always reflects the item's djnum at bind time.
		View v = mInflater.inflate(R.layout.qy_list_gsfl_item, parent, false);
		RelativeLayout qyflimcrlyt = (RelativeLayout) v.findViewById(R.id.qyflimcrlyt);
		ImageView qyfliim = (ImageView) v.findViewById(R.id.qyfliim);
		TextView qyflimctxt = (TextView) v.findViewById(R.id.qyflimctxt);
		final int pos = position;
		final T item = mList.get(position);
		qyflimctxt.setText(item.getTitle());
		// djnum 为 1 时显示选中
		qyfliim.setSelected(item.getDjnum() == 1);
		qyflimcrlyt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				touchitemgsfli1.sendGsfli(pos, "" + item.getId(), item.getTitle(), item.getDjnum());
			}
		});
		return v;
	}

	public void setTouchitemgsfli1(Touchitemgsfli1 _touch) {
		this.touchitemgsfli1 = _touch;
	}

	public interface Touchitemgsfli1 {
		public void sendGsfli(int position, String id, String title, int djnum);
	}
}
