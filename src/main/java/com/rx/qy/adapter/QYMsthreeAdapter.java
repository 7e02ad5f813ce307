/*
 * Feeds an ExpandableListView whose groups come from a list of QYRztzRslt1 and whose children come
 * from a map of QYRztzRslt2 lists keyed by each group's getZhiwei_id. Group rows show the name, an
 * unread dot and an arrow. Child rows show an avatar, a one-line summary and a status label
 * computed from two agreement fields. Tapping a child opens QYRuzhiTzWc with that child's id.
 * Expanding a group collapses the one opened before, through the ExpandableListView handed to the
 * constructor, so at most one group stays open at a time.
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
import com.rx.qy.activity.QYRuzhiTzWc;
import com.rx.qy.bean.QYRztzRslt1;
import com.rx.qy.bean.QYRztzRslt2;
import com.rx.runxueapp.R;

import java.util.HashMap;
import java.util.List;

/**
 * Implements ExpandableListAdapter directly rather than extending a base adapter, so it keeps its
 * own observer registry and answers every interface method itself.
 */
public class QYMsthreeAdapter implements ExpandableListAdapter {

    private Context mcontext;
    /**
     * Children per group, looked up by the group's getZhiwei_id. The constructor keeps the
     * caller's map as given, so later edits to it show up here after notifyDataSetChanged.
     */
    private HashMap<String, List<QYRztzRslt2>> expandableListDetail;
    /**
     * Group order. An index into this list is the groupPosition used by every lookup below.
     */
    private List<QYRztzRslt1> expandableListTitle;
    /**
     * Starts at 0 because Java zeroes int fields, so the first expansion of any group other than 0
     * also asks the list to collapse group 0.
     */
    private int lastExpandedGroupPosition;
    /**
     * Must be the same ExpandableListView this adapter is attached to, because onGroupExpanded
     * collapses groups on it directly.
     */
    private ExpandableListView qymsthreelv;

    public QYMsthreeAdapter(Context context, List<QYRztzRslt1> expandableListTitle,
                         HashMap<String, List<QYRztzRslt2>> expandableListDetail, ExpandableListView _qymsthreelv) {
        mcontext = context;
        this.expandableListDetail = expandableListDetail;
        this.expandableListTitle = expandableListTitle;
        qymsthreelv = _qymsthreelv;
    }

    /**
     * The ExpandableListView registers its observer here when the adapter is set. notifyChanged
     * makes it re-query counts and rebind visible rows.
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
     * Call this after changing the title list or the detail map; otherwise the view keeps showing
     * the old counts and rows.
     */
    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    @Override
    public int getGroupCount() {
        return this.expandableListTitle.size();
    }

    /**
     * Requires that each group's getZhiwei_id is a key in the map. A missing key makes get return
     * null, and size() then throws NullPointerException.
     */
    public int getChildrenCount(int groupPosition) {
        return this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .size();
    }

    public Object getGroup(int groupPosition) {
        return this.expandableListTitle.get(groupPosition);
    }

    /**
     * Uses the same two-step lookup as getChildrenCount: position to group, group to zhiwei id, id
     * to child list, then childPosition within it.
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
        // Goes through getGroup and casts, since getGroup returns Object.
        String listTitle = ((QYRztzRslt1) getGroup(groupPosition)).getMing_cheng();

        QYMsthreeGroupviewHolder qymsthreegholder = null;
        // Holder pattern: the holder is stored in the view's tag, so findViewById runs only when a
        // row is first inflated. Recycled rows reuse the stored references.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.qy_list_expmsthree_group, null);
            qymsthreegholder = new QYMsthreeGroupviewHolder(convertView);
            convertView.setTag(qymsthreegholder);
        } else {
            qymsthreegholder = (QYMsthreeGroupviewHolder) convertView.getTag();
        }

        qymsthreegholder.qymsthreei_name.setText(listTitle);
        // The literal is the receiver of equals, so a null getYuedu_time simply hides the dot
        // instead of throwing. Only the exact string "0" shows it.
        if ("0".equals(this.expandableListTitle.get(groupPosition).getYuedu_time())) {
            qymsthreegholder.qymsthreei_dot.setVisibility(View.VISIBLE);
        } else {
            qymsthreegholder.qymsthreei_dot.setVisibility(View.GONE);
        }
        // When expanded, the arrow turns 180 degrees. With 4 groups, qyrztzqxmsg appears only
        // under group 3 while it is collapsed. Once group 3 is expanded, the child row built in
        // getChildView shows qyrztzqxmsg1 in its place.
        if (isExpanded == true) {
            qymsthreegholder.qymsthreei_im.setRotation(180.0f);
            qymsthreegholder.qyrztzqxmsg.setVisibility(View.GONE);
        } else {
            qymsthreegholder.qymsthreei_im.setRotation(0.0f);
            if (groupPosition == this.expandableListTitle.size() - 1) {
                qymsthreegholder.qyrztzqxmsg.setVisibility(View.VISIBLE);
            } else {
                qymsthreegholder.qyrztzqxmsg.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        QYMsthreeChildviewHolder qymsthreecholder = null;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.qy_list_expmsthree_item, null);
            qymsthreecholder = new QYMsthreeChildviewHolder(convertView);
            convertView.setTag(qymsthreecholder);
        } else {
            qymsthreecholder = (QYMsthreeChildviewHolder) convertView.getTag();
        }
        // A new listener is built on every bind, so a recycled row always carries the positions of
        // the item it currently shows, not those of its previous item.
        ItemListener itemListener = new ItemListener(groupPosition, childPosition);
        qymsthreecholder.qyrztzthreerlyt.setOnClickListener(itemListener);
        // Same unread rule as the group row: only the string "0" from getYuedu_time shows the dot.
        if ("0".equals(this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getYuedu_time())) {
            qymsthreecholder.qyrztzdot.setVisibility(View.VISIBLE);
        } else {
            qymsthreecholder.qyrztzdot.setVisibility(View.GONE);
        }
        String txstr = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id()).get(childPosition).getTou_xiang();
        // Both Glide caches are turned off, so the avatar is loaded again on every bind. A failed
        // or null URL falls back to R.drawable.tab5.
        Glide.with(mcontext).load(txstr).error(R.drawable.tab5).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(qymsthreecholder.qyrztztouim);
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
        String jystr = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getGongzuo_jingyan();
        // For example, values name, 男, 25, 170, 本科 and 3 render as name/男/25岁/170cm/本科/3年工作经验.
        qymsthreecholder.qyrztzstr.setText(xmstr + "/" + xbstr + "/" + nlstr
                + "岁/" + sgstr + "cm/" + xlistr + "/" + jystr + "年工作经验");
        // getQiye_tongyi is checked first. "-2" gives the red 申请取消 and "1" gives the green 同意入职.
        // Only when it is "0" does getGeren_tongyi decide: "0" clears the label in grey, "1" gives
        // the green 对方同意, and "-1" gives the red 对方拒绝.
        if ("-2".equals(this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getQiye_tongyi())) {
            qymsthreecholder.qyrztznumtxt.setText("申请取消");
            qymsthreecholder.qyrztznumtxt.setTextColor(mcontext.getResources()
                    .getColor(R.color.red));
        } else if ("1".equals(this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getQiye_tongyi())) {
            qymsthreecholder.qyrztznumtxt.setText("同意入职");
            qymsthreecholder.qyrztznumtxt.setTextColor(mcontext.getResources()
                    .getColor(R.color.green));
        } else if ("0".equals(this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                .get(childPosition).getQiye_tongyi())) {
            if ("0".equals(this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                    .get(childPosition).getGeren_tongyi())) {
                qymsthreecholder.qyrztznumtxt.setText("");
                qymsthreecholder.qyrztznumtxt.setTextColor(mcontext.getResources()
                        .getColor(R.color.colorgrey));
            } else if ("1".equals(this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                    .get(childPosition).getGeren_tongyi())) {
                qymsthreecholder.qyrztznumtxt.setText("对方同意");
                qymsthreecholder.qyrztznumtxt.setTextColor(mcontext.getResources()
                        .getColor(R.color.green));
            } else if ("-1".equals(this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id())
                    .get(childPosition).getGeren_tongyi())) {
                qymsthreecholder.qyrztznumtxt.setText("对方拒绝");
                qymsthreecholder.qyrztznumtxt.setTextColor(mcontext.getResources()
                        .getColor(R.color.red));
            }
        }
        // qyrztzqxmsg1 shows only on the last child of the last group. For example, if the last
        // group has 2 children, only childPosition 1 there shows it. It stands in for the
        // group-level hint that getGroupView hides while that group is expanded.
        if ((groupPosition == this.expandableListTitle.size() - 1) &&
                (childPosition == this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id()).size() - 1)) {
            qymsthreecholder.qyrztzqxmsg1.setVisibility(View.VISIBLE);
        } else {
            qymsthreecholder.qyrztzqxmsg1.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps only the two positions. The child itself is looked up again when the click happens, so
     * it reflects the lists as they are at that moment.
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
                // The listener is attached only to qyrztzthreerlyt, so this is the only id
                // handled.
                case R.id.qyrztzthreerlyt:
                    Intent intent = new Intent(mcontext, QYRuzhiTzWc.class);
                    // Passes the child's getId under the key "rzid". The raw List cast and the
                    // explicit casts repeat the typed lookup used in getChild.
                    intent.putExtra("rzid", ((QYRztzRslt2) ((List) expandableListDetail.get(((QYRztzRslt1) expandableListTitle.get(gm_position)).getZhiwei_id())).get(cm_position)).getId());
                    mcontext.startActivity(intent);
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
     * Keeps a single group open. Starting from 0, expanding group 2 collapses group 0 and records
     * 2. Expanding group 4 next collapses group 2. Re-expanding the recorded group collapses
     * nothing.
     */
    public void onGroupExpanded(int groupPosition) {
        if (groupPosition != lastExpandedGroupPosition) {
            qymsthreelv.collapseGroup(lastExpandedGroupPosition);
        }
        lastExpandedGroupPosition = groupPosition;

    }

    public void onGroupCollapsed(int groupPosition) {
    }

    /**
     * Caches the group row's child views, found once when the row is inflated in getGroupView.
     */
    class QYMsthreeGroupviewHolder {
        private TextView qymsthreei_name;
        private ImageView qymsthreei_im;
        private TextView qyrztzqxmsg;
        private ImageView qymsthreei_dot;

        public QYMsthreeGroupviewHolder(View v) {
            qymsthreei_name = v.findViewById(R.id.qymsthreei_name);
            qymsthreei_im = v.findViewById(R.id.qymsthreei_im);
            qyrztzqxmsg = v.findViewById(R.id.qyrztzqxmsg);
            qymsthreei_dot = v.findViewById(R.id.qymsthreei_dot);
        }
    }

    /**
     * Caches the child row's views. qyrztzthreerlyt is the click target that ItemListener matches
     * by id.
     */
    class QYMsthreeChildviewHolder {
        private RelativeLayout qyrztzthreerlyt;
        private ImageView qyrztztouim;
        private TextView qyrztzstr;
        private ImageView qyrztzdot;
        private TextView qyrztznumtxt;
        private TextView qyrztzqxmsg1;

        public QYMsthreeChildviewHolder(View v) {
            qyrztzthreerlyt = v.findViewById(R.id.qyrztzthreerlyt);
            qyrztztouim = v.findViewById(R.id.qyrztztouim);
            qyrztzstr = v.findViewById(R.id.qyrztzstr);
            qyrztzdot = v.findViewById(R.id.qyrztzdot);
            qyrztznumtxt = v.findViewById(R.id.qyrztznumtxt);
            qyrztzqxmsg1 = v.findViewById(R.id.qyrztzqxmsg1);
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
