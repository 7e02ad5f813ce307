package com.rx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rx.entity.ChildEntity;
import com.rx.entity.ParentEntity;
import com.rx.runxueapp.R;

import java.util.ArrayList;

/**
 * 三级分类列表: 一级分类为组, 组展开后显示它的二级分类, 点击二级分类展开或收起它的三级分类.
 * 同时只展开一个一级分类.
 */
public class ParentAdapter extends BaseExpandableListAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<ParentEntity> mParents;
	private ExpandableListView mListView;

	public ParentAdapter(Context context, ArrayList<ParentEntity> parents, ExpandableListView listView) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mParents = parents;
		mListView = listView;
	}

	@Override
	public int getGroupCount() {
		return mParents.size();
	}

	// 每个一级分类只有一个子项: 它的全部二级分类
	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mParents.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mParents.get(groupPosition).getChilds();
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
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_parent_item, null);
		}
		TextView parentname = (TextView) convertView.findViewById(R.id.parentname);
		parentname.setText(mParents.get(groupPosition).getGroupName());
		parentname.setTextColor(mParents.get(groupPosition).getGroupColor());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		LinearLayout childlyt = new LinearLayout(mContext);
		childlyt.setOrientation(LinearLayout.VERTICAL);
		ArrayList<ChildEntity> childs = mParents.get(groupPosition).getChilds();
		for (int i = 0; i < childs.size(); i++) {
			View childv = mInflater.inflate(R.layout.list_parent_child_item, childlyt, false);
			TextView childname = (TextView) childv.findViewById(R.id.childname);
			childname.setText(childs.get(i).getGroupName());
			childname.setTextColor(childs.get(i).getGroupColor());
			final LinearLayout childzilyt = (LinearLayout) childv.findViewById(R.id.childzilyt);
			for (int j = 0; j < childs.get(i).getChildziety().size(); j++) {
				TextView childziname = (TextView) mInflater.inflate(R.layout.list_parent_childzi_item, childzilyt, false);
				childziname.setText(childs.get(i).getChildziety().get(j).getGroupName());
				childziname.setTextColor(childs.get(i).getChildziety().get(j).getGroupColor());
				childzilyt.addView(childziname);
			}
			// 点击二级分类展开或收起三级分类
			childname.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					childzilyt.setVisibility(childzilyt.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				}
			});
			childlyt.addView(childv);
		}
		return childlyt;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	// 展开一个一级分类时收起其他的
	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
		for (int i = 0; i < mParents.size(); i++) {
			if (i != groupPosition && mListView.isGroupExpanded(i)) {
				mListView.collapseGroup(i);
			}
		}
	}

	/**
	 * 三级分类的点击监听: 一级、二级、三级位置
	 */
	public interface OnChildTreeViewClickListener {
		void onClickPosition(int parentPosition, int groupPosition, int childPosition);
	}
}
