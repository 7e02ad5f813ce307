/*
 * Feeds an expandable list from a list of group titles and a map from each title to its child
 * strings: the group position picks the title, and that title is the key for the group's children.
 * Group and child rows are inflated once, and their views are kept in a holder stored as the row's
 * tag and reused on later binds. A group row's arrow image is turned 180 degrees when the group is
 * expanded and back to 0 when it is collapsed. Tapping a child row sends its group index, child
 * index and text to the Touchxzzy callback, which setTouchxzzy must supply before any tap.
 */
package com.rx.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rx.runxueapp.R;

import java.util.HashMap;
import java.util.List;

public class ZyExpAdapter implements ExpandableListAdapter {

	private Context mcontext;
	
	/**
	 * Group titles in display order; each one must also be a key in the detail map, or child
	 * lookups fail.
	 */
	private List<String> expandableListTitle;
																//子项文字
	private HashMap<String, List<String>> expandableListDetail;

	/**
	 * Keeps references to the caller's list and map, not copies.
	 */
	public ZyExpAdapter(Context context, List<String> expandableListTitle,
			HashMap<String, List<String>> expandableListDetail) {
		this.mcontext = context;
		this.expandableListDetail = expandableListDetail;
		this.expandableListTitle = expandableListTitle;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		
	}

	@Override
	public int getGroupCount() {
		return expandableListTitle.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return expandableListDetail
				.get(expandableListTitle.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		
		return expandableListTitle.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		
		return expandableListDetail.get(expandableListTitle.get(groupPosition))
				.get(childPosition);
	}

	/**
	 * Ids are just positions, and hasStableIds reports true.
	 */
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
		return true;
	}
	
	@SuppressLint("NewApi")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		zyGroupviewHolder gholder;
		
		// The first bind inflates the row and attaches a holder; recycled rows reuse the holder
		// from their tag, so findViewById runs once per row.
		if(convertView == null){
			convertView = View.inflate(mcontext, R.layout.list_zyexplv_group, null);
			gholder = new zyGroupviewHolder(convertView);
			convertView.setTag(gholder);
		}else{
			gholder = (zyGroupviewHolder) convertView.getTag();
		}
		
		gholder.qyzyexpi_name.setText(expandableListTitle.get(groupPosition));
		
		if(isExpanded){
			gholder.qyzyjtim.setRotation(180);
		}else{
			gholder.qyzyjtim.setRotation(0);
		}

		return convertView;
	}

	
	
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		zyChildviewHolder cholder;

		if(convertView == null){
			convertView = View.inflate(mcontext, R.layout.list_zyexplv_item,null);
			cholder = new zyChildviewHolder(convertView);
			convertView.setTag(cholder);
		}else{
			cholder = (zyChildviewHolder) convertView.getTag();
		}
		
		cholder.zyexpItem.setText(expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition));
		
		// A new listener on each bind, since a recycled row may now show a different group and
		// child.
		cholder.zyexpItemLyt.setOnClickListener(new ItemListener(groupPosition,childPosition));
		
		return convertView;
	}
	
	class zyGroupviewHolder{
		private TextView qyzyexpi_name;
		private ImageView qyzyjtim;
		public zyGroupviewHolder(View v) {
			qyzyexpi_name = (TextView) v.findViewById(R.id.qyzyexpi_name);
			qyzyjtim = (ImageView) v.findViewById(R.id.qyzyjtim);
		}
	}
	class zyChildviewHolder{
		private LinearLayout zyexpItemLyt;
		private TextView zyexpItem;
		public zyChildviewHolder(View v) {
			zyexpItemLyt = (LinearLayout)v.findViewById(R.id.zyexpItemLyt);
			zyexpItem = (TextView)v.findViewById(R.id.zyexpItem);
		}
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		
	}

	@Override
	public long getCombinedChildId(long groupId, long childId) {
		return  0;
	}

	@Override
	public long getCombinedGroupId(long groupId) {
		return  0;
	}
	
	
	private class ItemListener implements View.OnClickListener{
		private int m_gpos;
		private int m_cpos;
		
		 /**
		  * Captures the positions at bind time; onClick uses them to read the text from the map
		  * again.
		  */
		 ItemListener(int groupPos, int childPos) {
			this.m_gpos = groupPos;
			this.m_cpos = childPos;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.zyexpItemLyt:
				// touchxzzy must be set first, since a null callback throws here; the text is
				// looked up at click time, so it reflects the map as it is then.
				touchxzzy.sendZyis(m_gpos, m_cpos, expandableListDetail.get(expandableListTitle.get(m_gpos)).get(m_cpos));
				break;

			default:
				break;
			}
		}
		
	}
	
	
	public Touchxzzy touchxzzy;
    
    public void setTouchxzzy(Touchxzzy x) {
		this.touchxzzy = x;
	}
    
    /**
     * Receives child taps as group index, child index and child text.
     */
    public interface Touchxzzy{
    	void sendZyis(int m_gpos,int m_cpos,String objc);
    }
    
    
	
}
