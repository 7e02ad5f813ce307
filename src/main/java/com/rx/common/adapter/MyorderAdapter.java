/*
 * Shows one list_wddd_item row per string in the list. Every row shares the status code zt, which
 * is fixed when the adapter is built. That code picks which of four action buttons are visible,
 * what they say, and which of them react to taps. Tapping a row opens OrderDetail with the status.
 * For status 3 or 4, the logistics button opens CkwlActivity, and for status 4 the last button
 * opens FbpjAvctivity. Each row also holds a Qborderlytv fed by a MyorderitemAdp built on the
 * shared list ddmListcs.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.activity.CkwlActivity;
import com.rx.activity.FbpjAvctivity;
import com.rx.activity.OrderDetail;
import com.rx.myviewlyt.Qborderlytv;
import com.rx.runxueapp.R;

import java.util.ArrayList;
import java.util.List;

public class MyorderAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	/**
	 * zt is the status for the whole list. Only values 0 to 4 have a case in getView and onClick;
	 * any other value leaves the buttons as the layout defines them.
	 */
	private int mm_position, zt;
	private Context mContext;
	private List<String> mList;
	/**
	 * Holds the single entry "1" added in the constructor. The inner adapter of every row is built
	 * on this same list.
	 */
	private List<String> ddmListcs = new ArrayList<String>();
	private QrderTouches orderinterface;
	/**
	 * Reassigned each time a new row is inflated, so it refers to the inner adapter of the most
	 * recently inflated row.
	 */
	private MyorderitemAdp myorderiadp;

	/**
	 * The list is stored by reference, so clear() empties the caller's list too.
	 */
	public MyorderAdapter(Context context, List<String> _mlist, int _zt) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mList = _mlist;
		this.zt = _zt;
		ddmListcs.add("1");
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
	 * Row views are reused through the holder in the tag. Visibility, labels and listeners are
	 * reapplied from zt on every call.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_wddd_item, null);
			holder.ddkfstr = (TextView) convertView.findViewById(R.id.ddkfstr);
			holder.ddsmstr = (TextView) convertView.findViewById(R.id.ddsmstr);
			holder.ddspnum = (TextView) convertView.findViewById(R.id.ddspnum);
			holder.ddspprice = (TextView) convertView
					.findViewById(R.id.ddspprice);
			holder.ddlxkf_lyt = (RelativeLayout) convertView
					.findViewById(R.id.ddlxkf_lyt);
			holder.ddqxdd_lyt = (RelativeLayout) convertView
					.findViewById(R.id.ddqxdd_lyt);
			holder.ddwlxx_lyt = (RelativeLayout) convertView
					.findViewById(R.id.ddwlxx_lyt);
			holder.ddfk_lyt = (RelativeLayout) convertView
					.findViewById(R.id.ddfk_lyt);
			holder.ddlxkf_btn = (Button) convertView.findViewById(R.id.ddlxkf_btn);
			holder.ddqxdd_btn = (Button) convertView.findViewById(R.id.ddqxdd_btn);
			holder.ddwlxx_btn = (Button) convertView.findViewById(R.id.ddwlxx_btn);
			holder.ddfk_btn = (Button) convertView.findViewById(R.id.ddfk_btn);
			holder.qbimylyt = (Qborderlytv) convertView
					.findViewById(R.id.wdddimylv);
			// An inner adapter is made only when a row is first inflated; a recycled row keeps the
			// one it got then.
			myorderiadp = new MyorderitemAdp(mContext, ddmListcs, 0);
			holder.qbimylyt.setMyorderitemAdp(myorderiadp);
			holder.wddditem_view=(LinearLayout) convertView.findViewById(R.id.wddditem_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// This listener captures the position and is also attached to some buttons below,
		// depending on the status.
		ItemListener cListener = new ItemListener(position);
		holder.wddditem_view.setOnClickListener(cListener);
		// 设置订单状态：
		switch (zt) {
		// Visible buttons by status: 0 shows contact and 删除订单; 1 shows contact, 取消订单 and 付款; 2
		// shows contact only; 3 shows all four, with 延长收货 and 确认收货; 4 shows contact, logistics and
		// 评价.
		case 0:
			holder.ddlxkf_lyt.setVisibility(View.VISIBLE);
			holder.ddlxkf_btn.setText("联系客服");
			holder.ddqxdd_lyt.setVisibility(View.VISIBLE);
			holder.ddqxdd_btn.setText("删除订单");
			holder.ddwlxx_lyt.setVisibility(View.GONE);
			holder.ddwlxx_btn.setText("查看物流");
			holder.ddfk_lyt.setVisibility(View.GONE);
			holder.ddfk_btn.setText("付款");
			break;
		case 1:
			holder.ddlxkf_lyt.setVisibility(View.VISIBLE);
			holder.ddlxkf_btn.setText("联系客服");
			holder.ddqxdd_lyt.setVisibility(View.VISIBLE);
			holder.ddqxdd_btn.setText("取消订单");
			holder.ddwlxx_lyt.setVisibility(View.GONE);
			holder.ddwlxx_btn.setText("查看物流");
			holder.ddfk_lyt.setVisibility(View.VISIBLE);
			holder.ddfk_btn.setText("付款");
			break;
		case 2:
			holder.ddlxkf_lyt.setVisibility(View.VISIBLE);
			holder.ddlxkf_btn.setText("联系客服");
			holder.ddqxdd_lyt.setVisibility(View.GONE);
			holder.ddqxdd_btn.setText("取消订单");
			holder.ddwlxx_lyt.setVisibility(View.GONE);
			holder.ddwlxx_btn.setText("查看物流");
			holder.ddfk_lyt.setVisibility(View.GONE);
			holder.ddfk_btn.setText("付款");
			break;
		case 3:
			holder.ddlxkf_lyt.setVisibility(View.VISIBLE);
			holder.ddlxkf_btn.setText("联系客服");
			holder.ddqxdd_lyt.setVisibility(View.VISIBLE);
			holder.ddqxdd_btn.setText("延长收货");
			holder.ddwlxx_lyt.setVisibility(View.VISIBLE);
			holder.ddwlxx_btn.setText("查看物流");
			// For status 3, only the logistics button is given the listener here.
			holder.ddwlxx_btn.setOnClickListener(cListener);
			holder.ddfk_lyt.setVisibility(View.VISIBLE);
			holder.ddfk_btn.setText("确认收货");
			break;
		case 4:
			holder.ddlxkf_lyt.setVisibility(View.VISIBLE);
			holder.ddlxkf_btn.setText("联系客服");
			holder.ddqxdd_lyt.setVisibility(View.GONE);
			holder.ddqxdd_btn.setText("延长收货");
			holder.ddwlxx_lyt.setVisibility(View.VISIBLE);
			holder.ddwlxx_btn.setText("查看物流");
			// Status 4 wires both the logistics button and the 评价 button to the same listener.
			holder.ddwlxx_btn.setOnClickListener(cListener);
			holder.ddfk_lyt.setVisibility(View.VISIBLE);
			holder.ddfk_btn.setText("评价");
			holder.ddfk_btn.setOnClickListener(cListener);
			break;
		}

		return convertView;
	}

	private class ViewHolder {

		TextView ddkfstr, ddsmstr, ddspnum, ddspprice;
		RelativeLayout ddlxkf_lyt, ddqxdd_lyt, ddwlxx_lyt, ddfk_lyt;
		Button ddlxkf_btn, ddqxdd_btn, ddwlxx_btn, ddfk_btn;
		Qborderlytv qbimylyt;
		LinearLayout wddditem_view;
	}
	

	class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		/**
		 * The branch is chosen by the tapped view's id. The inner switches then act only on
		 * statuses 3 and 4.
		 */
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.wddditem_view:
				Intent intent = new Intent(mContext, OrderDetail.class);
				// Only the status is passed, not the position or the row's string, so every row
				// sends OrderDetail the same extra.
				intent.putExtra("isddzt", zt);
				mContext.startActivity(intent);
				break;
			case R.id.ddlxkf_btn:
				switch (zt) {
				case 3:
					break;
				case 4:
					break;
				}
				break;
			case R.id.ddqxdd_btn:
				switch (zt) {
				case 3:
					break;
				case 4:
					break;
				}
				break;
			case R.id.ddwlxx_btn:
				switch (zt) {
				case 3:
					// CkwlActivity is started with no extras.
					Intent intentckwl= new Intent(mContext, CkwlActivity.class);
					mContext.startActivity(intentckwl);
					break;
				case 4:
					Intent intentckwl1= new Intent(mContext, CkwlActivity.class);
					mContext.startActivity(intentckwl1);
					break;
				}
				break;
			case R.id.ddfk_btn:
				switch (zt) {
				// Only status 4 reacts to this button, by opening FbpjAvctivity.
				case 4:
					Intent intentqbpj= new Intent(mContext, FbpjAvctivity.class);
					mContext.startActivity(intentqbpj);
					break;
				}
				break;
			}
		}
	}

	/**
	 * Stores the callback in orderinterface.
	 */
	public void setQrderTouches(QrderTouches orderinterface) {
		this.orderinterface = orderinterface;
	}
	// QrderTouches接口

	public interface QrderTouches {
		public void sendnum(int position, String num);

		public void sendqxdd(int position, String orderId);

	}

}
