/*
 * Feeds an ExpandableListView whose groups come from a list of QYYqmsRslt1 and whose children come
 * from a map of QYYqmsRslt2 lists keyed by each group's getZhiwei_id. Group rows show the name, an
 * unread dot and an arrow. Child rows show an avatar and a one-line summary. Tapping a child opens
 * YlResume with the child's jianli id and the group's zhiwei id. Expanding a group collapses the
 * one opened before, through the ExpandableListView passed in, so at most one group stays open.
 */
package com.rx.qy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rx.activity.YlResume;
import com.rx.qy.bean.QYYqmsRslt1;
import com.rx.qy.bean.QYYqmsRslt2;
import com.rx.runxueapp.R;

import java.util.HashMap;
import java.util.List;

/**
 * Implements ExpandableListAdapter directly, so it supplies its own observer registry and answers
 * every interface method itself.
 */
public class QYMstwoAdapter implements ExpandableListAdapter {

    private Context mcontext;
    /**
     * Child lists keyed by each group's getZhiwei_id. The caller's map is stored as given, so the
     * caller's edits are seen after notifyDataSetChanged.
     */
    private HashMap<String, List<QYYqmsRslt2>> expandableListDetail;
    private List<QYYqmsRslt1> expandableListTitle;
    /**
     * Zero by default, so the first expansion of a group other than 0 also asks the list to
     * collapse group 0.
     */
    private int lastExpandedGroupPosition;
    /**
     * Must be the list view this adapter is attached to; onGroupExpanded collapses groups on it.
     */
    private ExpandableListView qymstwolv;

    public QYMstwoAdapter(Context context, List<QYYqmsRslt1> expandableListTitle,
                          HashMap<String, List<QYYqmsRslt2>> expandableListDetail, ExpandableListView _qymstwolv) {
        mcontext = context;
        this.expandableListDetail = expandableListDetail;
        this.expandableListTitle = expandableListTitle;
        qymstwolv = _qymstwolv;
    }

    /**
     * Holds the observers the ExpandableListView registers. notifyChanged makes the view re-query
     * counts and rebind its rows.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Call this after changing the title list or the map, or the view keeps the stale counts.
     */
    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    @Override
    public int getGroupCount() {
        return this.expandableListTitle.size();
    }

    /**
     * Every group's getZhiwei_id must be a key in the map. A missing key gives null here, and
     * size() throws NullPointerException.
     */
    public int getChildrenCount(int groupPosition) {
        return this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .size();
    }

    public Object getGroup(int groupPosition) {
        return this.expandableListTitle.get(groupPosition);
    }

    /**
     * Lookup chain: groupPosition to group, group to zhiwei id, id to child list, then
     * childPosition.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @SuppressLint("NewApi")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = ((QYYqmsRslt1) getGroup(groupPosition)).getMing_cheng();

        QYMstwoGroupviewHolder qymstwogholder = null;
        // Holder pattern: views are found once on inflate and then read back from the tag when the
        // row is recycled.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.qy_list_expmstwo_group, null);
            qymstwogholder = new QYMstwoGroupviewHolder(convertView);
            convertView.setTag(qymstwogholder);
        } else {
            qymstwogholder = (QYMstwoGroupviewHolder) convertView.getTag();
        }

        qymstwogholder.qymstwoi_name.setText(listTitle);
        // Only the exact string "0" shows the unread dot. Null and any other value hide it,
        // because the literal is the receiver of equals.
        if ("0".equals(this.expandableListTitle.get(groupPosition).getYuedu_time())) {
            qymstwogholder.qymstwoi_dot.setVisibility(View.VISIBLE);
        } else {
            qymstwogholder.qymstwoi_dot.setVisibility(View.GONE);
        }
        // The arrow turns 180 degrees while the group is open.
        if (isExpanded == true) {
            qymstwogholder.qymstwoi_im.setRotation(180.0f);
            //展开时隐藏该提示
            qymstwogholder.qyzwyqqxmsg.setVisibility(View.GONE);
        } else {
            // Collapsed rows reset the arrow so that a recycled row from an expanded group does
            // not keep its rotation.
            qymstwogholder.qymstwoi_im.setRotation(0.0f);
            //收起时只在最后一组显示该提示
            if (groupPosition == this.expandableListTitle.size() - 1) {
                qymstwogholder.qyzwyqqxmsg.setVisibility(View.VISIBLE);
            } else {
                qymstwogholder.qyzwyqqxmsg.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        QYMstwoChildviewHolder qymstwocholder = null;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.qy_list_expmstwo_item, null);
            qymstwocholder = new QYMstwoChildviewHolder(convertView);
            convertView.setTag(qymstwocholder);
        } else {
            qymstwocholder = (QYMstwoChildviewHolder) convertView.getTag();
        }
        // The listener is rebuilt on each bind, so recycled rows carry their current positions.
        ItemListener itemListener = new ItemListener(groupPosition, childPosition);
        qymstwocholder.qyzwyqall_rlyt.setOnClickListener(itemListener);
        if ("0".equals(this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getYuedu_time())) {
            qymstwocholder.qyzwyqdot.setVisibility(View.VISIBLE);
        } else {
            qymstwocholder.qyzwyqdot.setVisibility(View.GONE);
        }
        //数据赋值
        String txstr = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id()).get(childPosition).getTou_xiang();
        // Memory and disk caches are both skipped, so the avatar reloads on each bind. A failed
        // load shows R.drawable.tab5.
        Glide.with(mcontext).load(txstr).error(R.drawable.tab5).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(qymstwocholder.qyzwyqtouim);
        String xmstr = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getXing_ming();
        String xbstr = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getXing_bie();
        String nlstr = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getNian_ling();
        String sgstr = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getShen_gao();
        String xlistr = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getXue_li();
        // Work experience is an int here, unlike the other summary fields, and string
        // concatenation below turns it into text.
        int jystr = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getGongzuo_jingyan();
        // For example, name, 女, 24, 165, 本科 and 2 become name/女/24岁/165cm/本科/2年工作经验.
        qymstwocholder.qyzwyqstr.setText(xmstr + "/" + xbstr + "/" + nlstr
                + "岁/" + sgstr + "cm/" + xlistr + "/" + jystr + "年工作经验");
        //只在最后一组的最后一项显示该提示
        if ((groupPosition == this.expandableListTitle.size() - 1) &&
                (childPosition == this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id()).size() - 1)) {
            qymstwocholder.qyzwyqqxmsg1.setVisibility(View.VISIBLE);
        } else {
            qymstwocholder.qyzwyqqxmsg1.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Stores only positions. The child and group are read from the lists when the click happens.
     */
    private class ItemListener implements View.OnClickListener {
        private int gm_position;
        private int cm_position;

        ItemListener(int gpos, int cpos) {
            this.gm_position = gpos;
            this.cm_position = cpos;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The listener is set only on qyzwyqall_rlyt, so this is the only id handled.
                case R.id.qyzwyqall_rlyt:
                    Intent intentyljl = new Intent(mcontext, YlResume.class);
                    // Sends istz as the int 3 along with the child's getJianli_id and the group's
                    // getZhiwei_id. The target activity reads these keys.
                    intentyljl.putExtra("istz", 3);
                    intentyljl.putExtra("jianliid", ((QYYqmsRslt2) ((List) expandableListDetail.get(((QYYqmsRslt1) expandableListTitle.get(gm_position)).getZhiwei_id())).get(cm_position)).getJianli_id());
                    intentyljl.putExtra("zhiweiid", ((QYYqmsRslt1) expandableListTitle.get(gm_position)).getZhiwei_id());
                    mcontext.startActivity(intentyljl);
                    break;
            }
        }
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean areAllItemsEnabled() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    /**
     * Keeps one group open. From the initial 0, expanding group 1 collapses group 0 and records 1.
     * Expanding group 3 then collapses group 1. Expanding the recorded group again collapses
     * nothing.
     */
    public void onGroupExpanded(int groupPosition) {
        if (groupPosition != lastExpandedGroupPosition) {
            qymstwolv.collapseGroup(lastExpandedGroupPosition);
        }
        lastExpandedGroupPosition = groupPosition;
    }

    public void onGroupCollapsed(int groupPosition) {
    }

    /**
     * Caches the group row's views for reuse in getGroupView.
     */
    class QYMstwoGroupviewHolder {
        private TextView qymstwoi_name;
        private ImageView qymstwoi_im;
        private TextView qyzwyqqxmsg;
        private ImageView qymstwoi_dot;

        public QYMstwoGroupviewHolder(View v) {
            qymstwoi_name = v.findViewById(R.id.qymstwoi_name);
            qymstwoi_im = v.findViewById(R.id.qymstwoi_im);
            qyzwyqqxmsg = v.findViewById(R.id.qyzwyqqxmsg);
            qymstwoi_dot = v.findViewById(R.id.qymstwoi_dot);
        }
    }

    /**
     * Caches the child row's views. qyzwyqnumtxt is looked up here but never given text in
     * getChildView.
     */
    class QYMstwoChildviewHolder {
        private RelativeLayout qyzwyqall_rlyt;
        private ImageView qyzwyqtouim;
        private TextView qyzwyqstr;
        private ImageView qyzwyqdot;
        private TextView qyzwyqnumtxt;
        private TextView qyzwyqqxmsg1;

        public QYMstwoChildviewHolder(View v) {
            qyzwyqall_rlyt = v.findViewById(R.id.qyzwyqall_rlyt);
            qyzwyqtouim = v.findViewById(R.id.qyzwyqtouim);
            qyzwyqstr = v.findViewById(R.id.qyzwyqstr);
            qyzwyqdot = v.findViewById(R.id.qyzwyqdot);
            qyzwyqnumtxt = v.findViewById(R.id.qyzwyqnumtxt);
            qyzwyqqxmsg1 = v.findViewById(R.id.qyzwyqqxmsg1);
        }
    }

    public interface onTouchchangetime {
        public void sendChangetime(int time);
    }

    public onTouchchangetime changetime;

    //自定义接口初始化
    public void setonTouchchangetime(onTouchchangetime changetime) {
        this.changetime = changetime;
    }

}
