/*
 * Supplies an ExpandableListView with WqlvRslt1 records. Each group row shows the company name and
 * a status label chosen from the status code, and each group has exactly one child row filled from
 * that same record. Observers register with the adapter's own DataSetObservable, so callers must
 * call this adapter's notifyDataSetChanged after changing the list. Only status "0" wires the
 * child's action text to a listener that reports the group position and record id through
 * Touchcxwq. onGroupExpanded collapses the previously opened group in the list passed to the
 * constructor, so at most one group stays open at a time.
 */
package com.rx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.bean.WqlvRslt1;
import com.rx.runxueapp.R;
import com.rx.tools.Tools;
import com.sdwheel.view.TimePickerView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WqglAdapter implements ExpandableListAdapter {

	private TimePickerView wqpvT;
	private Context mcontext;
	/**
	 * Starts at 0, so the first expansion of another group calls collapseGroup(0), which has no
	 * effect if group 0 is closed.
	 */
	private int lastExpandedGroupPosition;
	private HashMap<String, List<String>> expandableListDetail;
	private List<WqlvRslt1> expandableListTitle;
	private ExpandableListView wqgexpllv;

	/**
	 * Needed because this class implements ExpandableListAdapter directly. The list view registers
	 * its observer here through registerDataSetObserver, and notifyDataSetChanged is the only way
	 * to reach it.
	 */
	private final DataSetObservable mDataSetObservable = new DataSetObservable();

	public interface Touchcxwq {
		void sendCxwq(int position, String id);
	}

	public Touchcxwq touchcxwq;

	public WqglAdapter(Context context, List<WqlvRslt1> expandableListTitle,
			HashMap<String, List<String>> expandableListDetail,
			TimePickerView _wqpvTime,ExpandableListView _wqgllv) {
		mcontext = context;
		this.expandableListDetail = expandableListDetail;
		this.expandableListTitle = expandableListTitle;
		wqpvT = _wqpvTime;
		wqgexpllv=_wqgllv;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		mDataSetObservable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		mDataSetObservable.unregisterObserver(observer);
	}

	public void notifyDataSetChanged() {
		mDataSetObservable.notifyChanged();
	}

	@Override
	public int getGroupCount() {
		return expandableListTitle.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child whatever its record holds; getChild returns a
		// constant, and getChildView reads the group's record instead.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return expandableListTitle.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return 1;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids equal positions, so they stay stable only while the list order does not change.
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupviewHolder gholder;
		if (convertView == null) {
			convertView = View.inflate(mcontext, R.layout.list_expwqgllv_group, null);
			gholder = new GroupviewHolder(convertView);
			convertView.setTag(gholder);
		} else {
			gholder = (GroupviewHolder) convertView.getTag();
		}
		// Both visibilities are reset on every bind, so recycled group views never keep a
		// different layout state.
		gholder.wq_sqwqbtn.setVisibility(View.GONE);
		gholder.wq_wqzrlyt.setVisibility(View.VISIBLE);
		// The arrow is set for both states because a recycled view may still be rotated from an
		// earlier group.
		if (isExpanded) {
			gholder.wq_wqxqjt.setRotation(180);
		} else {
			gholder.wq_wqxqjt.setRotation(0);
		}
		
		gholder.wqzw_name.setText(expandableListTitle.get(groupPosition).getGongsi_name());
		// The codes "0", "1", "-1" and "-2" each pick a fixed literal. Any other code, null
		// included, leaves whatever status text the recycled view last held.
		if("0".equals(expandableListTitle.get(groupPosition).getZhuang_tai())){
			gholder.wq_wqzt.setText("\u7533\u8bf7\u4e2d");
		}else if("1".equals(expandableListTitle.get(groupPosition).getZhuang_tai())){
			gholder.wq_wqzt.setText("\u7cfb\u7edf\u53d7\u7406\u4e2d");
		}else if("-1".equals(expandableListTitle.get(groupPosition).getZhuang_tai())){
			gholder.wq_wqzt.setText("\u64a4\u9500\u6210\u529f");
		}else if("-2".equals(expandableListTitle.get(groupPosition).getZhuang_tai())){
			gholder.wq_wqzt.setText("\u7533\u8bf7\u64a4\u9500");
		}

		return convertView;
	}

	/**
	 * 内容分组
	 */
	class GroupviewHolder {
		private TextView wq_sqwqbtn;
		private RelativeLayout wq_wqzrlyt;
		private TextView wq_wqzt;
		private TextView wq_wqxq;
		private ImageView wq_wqxqjt;
		private TextView wqzw_name;

		public GroupviewHolder(View v) {
			wq_sqwqbtn = (TextView) v.findViewById(R.id.wq_sqwqbtn);
			wq_wqzrlyt = (RelativeLayout) v.findViewById(R.id.wq_wqzrlyt);
			wq_wqzt = (TextView) v.findViewById(R.id.wq_wqzt);
			wq_wqxq = (TextView) v.findViewById(R.id.wq_wqxq);
			wq_wqxqjt = (ImageView) v.findViewById(R.id.wq_wqxqjt);
			wqzw_name = (TextView) v.findViewById(R.id.wqzw_name);
		}
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildviewHolder cholder;
		if (convertView == null) {
			convertView = View.inflate(mcontext, R.layout.list_expwqgllv_item,
					null);
			cholder = new ChildviewHolder(convertView);
			convertView.setTag(cholder);
		} else {
			cholder = (ChildviewHolder) convertView.getTag();
		}
		// Each bind hides the entry layout and shows the details layout, so the child always
		// appears in its read-only form.
		cholder.wq_tianlyt.setVisibility(View.GONE);
		cholder.wq_xqinglyt.setVisibility(View.VISIBLE);

		cholder.wqzt_zzsj_et.setText(expandableListTitle.get(groupPosition).getRuzhi_time());
		cholder.wqzt_zzsj1_et.setText(expandableListTitle.get(groupPosition).getCizhi_time());
		cholder.wqzt_jtsytxt.setText(expandableListTitle.get(groupPosition).getYuanyin());
		// Clears any earlier listener first, so a recycled view that once showed a status "0"
		// record does not stay clickable for other statuses.
		cholder.wqzt_cxwq.setOnClickListener(null);
		if("0".equals(expandableListTitle.get(groupPosition).getZhuang_tai())){
			cholder.wqzt_cxwq.setText("\u64a4\u9500\u7ef4\u6743");
			// The listener also gets the two time text views, but it is attached only to
			// wqzt_cxwq, so clicks arrive through that branch of onClick.
			cholder.wqzt_cxwq.setOnClickListener(new ItemListener(groupPosition,cholder.wq_zzsj_et,cholder.wq_zzsj1_et));
		}else if("1".equals(expandableListTitle.get(groupPosition).getZhuang_tai())){
			cholder.wqzt_cxwq.setText("\u7cfb\u7edf\u53d7\u7406\u4e2d");
		}else if("-1".equals(expandableListTitle.get(groupPosition).getZhuang_tai())){
			cholder.wqzt_cxwq.setText("\u64a4\u9500\u6210\u529f");
		}else if("-2".equals(expandableListTitle.get(groupPosition).getZhuang_tai())){
			cholder.wqzt_cxwq.setText("\u64a4\u9500\u7533\u8bf7\u4e2d");
		}
		return convertView;
	}

	/**
	 * 关于内容提交
	 */

	class ChildviewHolder {
		private LinearLayout wq_tianlyt;
		private RelativeLayout wq_zzsjrlyt;
		private TextView wq_zzsj_et;
		private RelativeLayout wq_zzsjrlyt1;
		private TextView wq_zzsj1_et;
		private LinearLayout wq_xqinglyt;
		private TextView wqzt_zzsj_et;
		private TextView wqzt_zzsj1_et;
		private TextView wqzt_jtsytxt;
		private TextView wqzt_jtjdtxt;
		private TextView wqzt_cxwq;

		public ChildviewHolder(View v) {
			wq_tianlyt = (LinearLayout) v.findViewById(R.id.wq_tianlyt);
			wq_zzsjrlyt = (RelativeLayout) v.findViewById(R.id.wq_zzsjrlyt);
			wq_zzsj_et = (TextView) v.findViewById(R.id.wq_zzsj_et);
			wq_zzsjrlyt1 = (RelativeLayout) v.findViewById(R.id.wq_zzsjrlyt1);
			wq_zzsj1_et = (TextView) v.findViewById(R.id.wq_zzsj1_et);
			wq_xqinglyt = (LinearLayout) v.findViewById(R.id.wq_xqinglyt);
			wqzt_zzsj_et = (TextView) v.findViewById(R.id.wqzt_zzsj_et);
			wqzt_zzsj1_et = (TextView) v.findViewById(R.id.wqzt_zzsj1_et);
			wqzt_jtsytxt = (TextView) v.findViewById(R.id.wqzt_jtsytxt);
			wqzt_jtjdtxt = (TextView) v.findViewById(R.id.wqzt_jtjdtxt);
			wqzt_cxwq = (TextView) v.findViewById(R.id.wqzt_cxwq);
		}

	}

	/**
	 * Holds one group position and two text views that a chosen date is written into.
	 */
	private class ItemListener implements View.OnClickListener {
		private int m_position;
		private TextView sj1;
		private TextView sj2;
		
		ItemListener(int pos ,TextView _sj1,TextView _sj2) {
			m_position = pos;
			sj1=_sj1;
			sj2=_sj2;
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.wq_zzsjrlyt:
				// Shows the shared picker and then replaces its single selection listener, so the
				// chosen date, formatted by Tools.getWheelTime, goes into sj1 rather than to any
				// earlier target.
				wqpvT.show();
				 wqpvT.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
						
						@Override
						public void onTimeSelect(Date date) {
							sj1.setText(Tools.getWheelTime(date));
						}
					});
				break;
			case R.id.wq_zzsjrlyt1:
				// Same as above, but the formatted date goes into sj2.
				wqpvT.show();
				wqpvT.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
					
					@Override
					public void onTimeSelect(Date date) {
						sj2.setText(Tools.getWheelTime(date));
					}
				});
				break;
			case R.id.wqzt_cxwq:
				// Reads the record id from the list at click time; touchcxwq must already be set.
				touchcxwq.sendCxwq(m_position, expandableListTitle.get(m_position).getId());
				break;
			default:
				break;
			}
		}

	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Reports that not every row is enabled.
		return false;
	}

	@Override
	public boolean isEmpty() {
		// Always reports non-empty, even with zero groups, so an empty view set on the list is
		// never shown because of this adapter.
		return false;
	}

	/**
	 * 接口回调的方式 传值
	 * 
	 * @param touchcxwq
	 */
	public void setTouchcxwq(Touchcxwq touchcxwq) {
		this.touchcxwq = touchcxwq;
	}

	/*
	 * 只允许打开一个组
	 */
	@Override
	public void onGroupExpanded(int groupPosition) {
		// Collapsing the previously opened group before recording the new one keeps at most one
		// group open.
		if (groupPosition != lastExpandedGroupPosition) {

			wqgexpllv.collapseGroup(lastExpandedGroupPosition);
		}
		lastExpandedGroupPosition = groupPosition;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {

	}

	@Override
	public long getCombinedChildId(long groupId, long childId) {

		return 0;
	}

	@Override
	public long getCombinedGroupId(long groupId) {

		return 0;
	}

}
