/*
 * Binds SyelvRslt1 records to list_sye_item rows. Each row shows the name, pay, company, a
 * benefits list joined with '/', the address with an optional distance, and an elapsed-time text.
 * One listener per row serves two views. The whole-row layout opens PositionDetail with the
 * record's user id and id. tjlbtn reports the position and record id through Touchtjl, which must
 * be set with setTouchtjl before that button is tapped. The list is held by reference, so clear()
 * also empties the caller's list.
 */
package com.rx.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.activity.PositionDetail;
import com.rx.bean.SyelvRslt1;
import com.rx.runxueapp.R;

import java.util.List;

public class SyeAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private List<SyelvRslt1> mList;
	private Context mContext;
	private int mm_position;
	private int zt;


	/**
	 * 接口
	 * 
	 */
	public interface Touchtjl {
		public void sendfunc(int position, String hybh);
	}

	Touchtjl touchtjl;

	/**
	 * Stores the caller's list itself, so later edits to it show after notifyDataSetChanged.
	 */
	public SyeAdapter(Context context, List<SyelvRslt1> _mlist) {
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mList = _mlist;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		mList.clear();
		notifyDataSetChanged(); // 更新
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This holder survives only for a newly inflated row; recycled views supply their own
		// holder through the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_sye_item, null);
			holder.syeitemrlyt = ((RelativeLayout) convertView
					.findViewById(R.id.syeitemrlyt));
			holder.tjlbtn = ((TextView) convertView.findViewById(R.id.tjlbtn));
			holder.syezwstr = ((TextView) convertView
					.findViewById(R.id.syezwstr));
			holder.syeyxstr = ((TextView) convertView
					.findViewById(R.id.syeyxstr));
			holder.syegsstr = ((TextView) convertView
					.findViewById(R.id.syegsstr));
			holder.syeflistr = ((TextView) convertView
					.findViewById(R.id.syeflistr));
			holder.wzdz = ((TextView) convertView.findViewById(R.id.wzdz));
			holder.wzdzjlmi = ((TextView) convertView
					.findViewById(R.id.wzdzjlmi));
			holder.hoursalong = ((TextView) convertView
					.findViewById(R.id.hoursalong));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.syezwstr.setText(mList.get(position).getMing_cheng());
		// A pay value equal to the fixed literal is shown alone; otherwise the pay type is
		// appended, e.g. "6000" plus "Y" gives "6000Y", and a null pay becomes "null".
		if ("\u9762\u8bae".equals(mList.get(position).getXin_zi())) {
			holder.syeyxstr.setText(mList.get(position).getXin_zi());
		} else {
			holder.syeyxstr.setText(new StringBuilder(String.valueOf(mList.get(position).getXin_zi()))
			.append(mList.get(position).getXinzi_leixing()).toString());
		}
		holder.syegsstr.setText(mList.get(position).getGongsi_name());
		// A non-null benefits list is joined with '/' between items only, e.g. ["A","B","C"] gives
		// "A/B/C" and an empty list gives empty text; a null list shows a fixed literal instead.
		if (mList.get(position).getFu_li() != null) {
			StringBuffer bufstrfli = new StringBuffer("");
			for (int i = 0; i < mList.get(position).getFu_li().size(); i++) {
				if (i != 0) {
					bufstrfli.append('/');
				}
				bufstrfli.append(mList.get(position).getFu_li().get(i));
			}
			holder.syeflistr.setText(bufstrfli.toString());
		} else {
			holder.syeflistr.setText("\u6682\u65e0");
		}
		// Both branches read the address through getGongsi(), so every record needs a non-null
		// company object; a null or empty distance leaves off the bracketed distance suffix.
		if (TextUtils.isEmpty(mList.get(position).getJuli())) {
			holder.wzdz.setText(mList.get(position).getGongsi().getDizhi());
		} else {
			holder.wzdz.setText(new StringBuilder(String.valueOf(mList.get(position).getGongsi().getDizhi())).append("(\u8ddd\u79bb").append(
					mList.get(position).getJuli()).append(")").toString());

		}

		holder.hoursalong.setText(mList.get(position).getShijian_jiange());

		// The same listener goes on the whole row and on tjlbtn; onClick tells them apart by view
		// id.
		ItemListener itemListener = new ItemListener(position);
		holder.syeitemrlyt.setOnClickListener(itemListener);
		holder.tjlbtn.setOnClickListener(itemListener);
		return convertView;
	}

	private class ViewHolder {
		RelativeLayout syeitemrlyt; // 整个item项
		TextView syezwstr;
		TextView syeyxstr;
		TextView syegsstr;
		TextView syeflistr;
		TextView wzdz;
		TextView wzdzjlmi;
		TextView tjlbtn;
		TextView hoursalong;
	}

	/**
	 * 接口回调的方式 传值
	 * 
	 * @param touchtjl
	 */
	public void setTouchtjl(Touchtjl touchtjl) {
		this.touchtjl = touchtjl;
	}

	class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.tjlbtn:
				// The button path does not open any screen; it only hands the stored position and
				// the record's id to the registered Touchtjl.
				touchtjl.sendfunc(m_position, mList.get(m_position).getId());
				break;
			case R.id.syeitemrlyt:
				// The row path reads both extras from mList at click time, at the position
				// captured when the row was bound.
				Intent intentzwxq = new Intent(mContext, PositionDetail.class);
				// 携带参数
				intentzwxq.putExtra("userid", mList.get(m_position).getUser_id());
				intentzwxq.putExtra("zwid", mList.get(m_position).getId());
				mContext.startActivity(intentzwxq);
				break;
			default:
				break;
			}
		}

	}

}
