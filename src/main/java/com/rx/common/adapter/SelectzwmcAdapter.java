/*
 * Shows a two-level expandable list of ZwlblvRslt1. Groups come from a list, and each group's
 * children are looked up in a map by the group's id. Each child row shows a name and a checkbox
 * taken from isIscheck. Tapping a child row passes the group position, the child position and the
 * check state before the tap to TouchCheckitem. The adapter never changes that state itself.
 * Expanding a group collapses every other expanded group in the ExpandableListView passed to the
 * constructor.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.bean.ZwlblvRslt1;
import com.rx.runxueapp.R;

import java.util.HashMap;
import java.util.List;

/**
 * 职位类别可扩展列表: 一级类别为组, 二级类别 (按一级类别 id 存放) 为可勾选的子项,
 * 点击子项时把组位置、子项位置和当前是否已选交给 TouchCheckitem. 同时只展开一个组.
 */
public class SelectzwmcAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater = null;
	private List<ZwlblvRslt1> mGroups;
	/**
	 * Keys are group ids. Every group's id needs an entry here, because childList is used without
	 * a null check in getChildrenCount, getChild, getChildView and onClick.
	 */
	private HashMap<String, List<ZwlblvRslt1>> mChilds;
	/**
	 * The list this adapter drives. onGroupExpanded uses it to query and collapse the other
	 * groups.
	 */
	private ExpandableListView mListView;

	public SelectzwmcAdapter(Context context, List<ZwlblvRslt1> groups,
			HashMap<String, List<ZwlblvRslt1>> childs, ExpandableListView listView) {
		mInflater = LayoutInflater.from(context);
		mGroups = groups;
		mChilds = childs;
		mListView = listView;
	}

	/**
	 * Finds a group's children through that group's id. For example, if group 0 has id "5", this
	 * returns mChilds.get("5").
	 */
	private List<ZwlblvRslt1> childList(int groupPosition) {
		return mChilds.get(mGroups.get(groupPosition).getId());
	}

	@Override
	public int getGroupCount() {
		return mGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childList(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childList(groupPosition).get(childPosition);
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
		// Ids are plain positions, so they change whenever the lists change and cannot be reported
		// as stable.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_selectzwmc_group_item, null);
		}
		((TextView) convertView.findViewById(R.id.selectzwmcgroupname)).setText(mGroups.get(groupPosition).getName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_selectzwmc_child_item, null);
			holder.selectzwmcchildrlyt = (RelativeLayout) convertView.findViewById(R.id.selectzwmcchildrlyt);
			holder.selectzwmcchildname = (TextView) convertView.findViewById(R.id.selectzwmcchildname);
			holder.selectzwmcchildcb = (CheckBox) convertView.findViewById(R.id.selectzwmcchildcb);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ZwlblvRslt1 item = childList(groupPosition).get(childPosition);
		holder.selectzwmcchildname.setText(item.getName());
		// The checkbox is set on every bind because a recycled row still shows the previous item's
		// state.
		holder.selectzwmcchildcb.setChecked(item.isIscheck());
		// A new listener is bound on each bind, so the positions it reports match the item now
		// shown.
		holder.selectzwmcchildrlyt.setOnClickListener(new ItemListener(groupPosition, childPosition));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	// 展开一个组时收起其他组
	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
		// With groups A, B and C and B open, expanding C collapses B, so at most one group stays
		// open.
		for (int i = 0; i < mGroups.size(); i++) {
			if (i != groupPosition && mListView.isGroupExpanded(i)) {
				mListView.collapseGroup(i);
			}
		}
	}

	private class ViewHolder {
		RelativeLayout selectzwmcchildrlyt;
		TextView selectzwmcchildname;
		CheckBox selectzwmcchildcb;
	}

	private TouchCheckitem touchcheckitem;

	public interface TouchCheckitem {
		public void sendCheckitem(int gpos, int cpos, boolean ischeck);
	}

	public void setTouchCheckitem(TouchCheckitem touchcheckitem) {
		this.touchcheckitem = touchcheckitem;
	}

	private class ItemListener implements View.OnClickListener {
		private int g_position;
		private int c_position;

		ItemListener(int gpos, int cpos) {
			g_position = gpos;
			c_position = cpos;
		}

		@Override
		public void onClick(View v) {
			// Sends the state as it was before the tap; the receiver decides the new state and
			// triggers any refresh.
			touchcheckitem.sendCheckitem(g_position, c_position,
					childList(g_position).get(c_position).isIscheck());
		}
	}
}
