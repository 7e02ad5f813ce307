/*
 * Backs an ExpandableListView whose groups are QYXXtzRslt1 entries and whose children are the
 * QYXXtzRslt2 lists stored in expandableListDetail under each group's getZhiwei_id. Observers
 * register with this class's own DataSetObservable, so the list only redraws after
 * notifyDataSetChanged here. onGroupExpanded collapses the previously expanded group through the
 * ListView given to the constructor, so one group stays open. Tapping a child opens YlResume with
 * that child's resume id and its group's id. The final row of the whole list shows an extra
 * message view: on the last group while it is collapsed, or on that group's last child once it is
 * expanded.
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
import com.rx.qy.bean.QYXXtzRslt1;
import com.rx.qy.bean.QYXXtzRslt2;
import com.rx.runxueapp.R;

import java.util.HashMap;
import java.util.List;

public class QYMsoneAdapter implements ExpandableListAdapter {
    private List<QYXXtzRslt1> expandableListTitle;
    /**
     * Keyed by each group's getZhiwei_id. Every group's id must be present, or get returns null
     * and the child lookups below throw NullPointerException.
     */
    private HashMap<String, List<QYXXtzRslt2>> expandableListDetail;
    private Context mcontext;
    /**
     * Starts at 0 as an int field default, so the first expansion of any other group calls
     * collapseGroup(0).
     */
    private int lastExpandedGroupPosition;
    private ExpandableListView qymsonelv;
    /**
     * registerDataSetObserver, unregisterDataSetObserver and notifyDataSetChanged all go through
     * this one instance.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    public onTouchchangetime changetime;

    public QYMsoneAdapter(Context context, List<QYXXtzRslt1> expandableListTitle,
                          HashMap<String, List<QYXXtzRslt2>> expandableListDetail, ExpandableListView _qymsonelv) {
        mcontext=context;
        this.expandableListDetail = expandableListDetail;
        this.expandableListTitle = expandableListTitle;
        qymsonelv=_qymsonelv;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Nothing calls this automatically; callers must call it after changing expandableListTitle or
     * expandableListDetail.
     */
    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Two lookups: the group's zhiwei id picks the child list from the map, and that list's
        // size is the child count.
        return this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.expandableListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.expandableListDetail.get(this.expandableListTitle.get(groupPosition).getZhiwei_id()).get(childPosition);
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
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        QYMsoneGroupviewHolder qymsonegholder;
        if(convertView == null){
            convertView=View.inflate(mcontext, R.layout.qy_list_expmsone_group, null);
            qymsonegholder=new QYMsoneGroupviewHolder(convertView);
            convertView.setTag(qymsonegholder);
        }else{
            qymsonegholder=(QYMsoneGroupviewHolder)convertView.getTag();
        }
        qymsonegholder.qymsonei_name.setText(expandableListTitle.get(groupPosition).getMing_cheng());
        // Only the exact string "0" shows the dot. Any other value, including null, hides it,
        // because "0".equals(null) is false.
        if("0".equals(expandableListTitle.get(groupPosition).getYuedu_time())){
            qymsonegholder.qymsonei_dot.setVisibility(View.VISIBLE);
        }else{
            qymsonegholder.qymsonei_dot.setVisibility(View.GONE);
        }
        // An expanded group turns its arrow by 180 degrees and hides the message. A collapsed
        // group shows the message only if it is the last one; with 3 groups, only group 2 shows
        // it.
        if (isExpanded) {
            qymsonegholder.qymsonei_im.setRotation(180);
            qymsonegholder.qyxxtzqxmsg.setVisibility(View.GONE);
        } else {
            qymsonegholder.qymsonei_im.setRotation(0);
            if(groupPosition==expandableListTitle.size()-1){
                qymsonegholder.qyxxtzqxmsg.setVisibility(View.VISIBLE);
            }else{
                qymsonegholder.qyxxtzqxmsg.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        QYMsoneChildviewHolder qymsonecholder;
        if(convertView == null){
            convertView=View.inflate(mcontext, R.layout.qy_list_expmsone_item, null);
            qymsonecholder=new QYMsoneChildviewHolder(convertView);
            convertView.setTag(qymsonecholder);
        }else{
            qymsonecholder=(QYMsoneChildviewHolder)convertView.getTag();
        }
        String txstr=expandableListDetail.get(expandableListTitle.get(groupPosition).getZhiwei_id()).get(childPosition).getTou_xiang();
        // The avatar is loaded on every bind with both the memory cache and the disk cache
        // skipped, so it is fetched again each time; tab5 is shown if the load fails.
        Glide.with(mcontext).load(txstr)
                .error(R.drawable.tab5)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(qymsonecholder.qyxxtztouim);
        String xmstr=expandableListDetail.get(expandableListTitle.get(groupPosition).getZhiwei_id()).get(childPosition).getXing_ming();
        String xbstr=expandableListDetail.get(expandableListTitle.get(groupPosition).getZhiwei_id()).get(childPosition).getXing_bie();
        String nlstr=expandableListDetail.get(expandableListTitle.get(groupPosition).getZhiwei_id()).get(childPosition).getNian_ling();
        String sgstr=expandableListDetail.get(expandableListTitle.get(groupPosition).getZhiwei_id()).get(childPosition).getShen_gao();
        String xlistr=expandableListDetail.get(expandableListTitle.get(groupPosition).getZhiwei_id()).get(childPosition).getXue_li();
        int jystr=expandableListDetail.get(expandableListTitle.get(groupPosition).getZhiwei_id()).get(childPosition).getGongzuo_jingyan();
        // For example, with values "X", "F", "25", "170", "B" and 3, the text reads
        // "X/F/25岁/170cm/B/3年工作经验".
        qymsonecholder.qyxxtzstr.setText(xmstr+"/"+xbstr+"/"+nlstr+"岁/"+sgstr+"cm/"+xlistr+"/"+jystr+"年工作经验");
        // The dot is shown on every child row, whatever the data.
        qymsonecholder.qyxxtzdot.setVisibility(View.VISIBLE);
        qymsonecholder.qyxxtzallrlyt.setOnClickListener(new ItemListener(groupPosition,childPosition));
        // Only the very last child of the very last group shows qyxxtzqxmsg1. With 3 groups where
        // group 2 has 4 children, that is child 3 of group 2.
        if(groupPosition==(expandableListTitle.size()-1)&&childPosition==(expandableListDetail.get(expandableListTitle.get(groupPosition).getZhiwei_id()).size()-1)){
            qymsonecholder.qyxxtzqxmsg1.setVisibility(View.VISIBLE);
        }else{
            qymsonecholder.qyxxtzqxmsg1.setVisibility(View.GONE);
        }
        return convertView;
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
        // If group 1 is open and group 3 is expanded, group 1 is collapsed and 3 is recorded.
        // Expanding the recorded group again skips the collapse. onGroupCollapsed does not reset
        // the record, so a later expansion may call collapseGroup on a group that is already
        // closed.
        if (groupPosition != lastExpandedGroupPosition) {
            qymsonelv.collapseGroup(lastExpandedGroupPosition);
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

    private class ItemListener implements View.OnClickListener {
        private int gm_position;
        private int cm_position;
        ItemListener(int gpos,int cpos) {
            gm_position=gpos;
            cm_position=cpos;
        }
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.qyxxtzallrlyt:
                    // The positions captured at bind time identify the child; its resume id and
                    // the group's zhiwei id are sent as extras along with istz set to 2.
                    Intent intentyljl=new Intent(mcontext, YlResume.class);
                    intentyljl.putExtra("istz",2);
                    intentyljl.putExtra("jianliid",expandableListDetail.get(expandableListTitle.get(gm_position).getZhiwei_id()).get(cm_position).getJianli_id());
                    intentyljl.putExtra("zhiweiid",expandableListTitle.get(gm_position).getZhiwei_id());
                    mcontext.startActivity(intentyljl);
                    break;
            }
        }
    }

    /**
     * Caches the group row's views, found once when the row is inflated.
     */
    class QYMsoneGroupviewHolder{
        private ImageView qymsonei_dot;
        private ImageView qymsonei_im;
        private TextView qyxxtzqxmsg;
        private TextView qymsonei_name;
        public QYMsoneGroupviewHolder(View v){
            qymsonei_name=(TextView)v.findViewById(R.id.qymsonei_name);
            qymsonei_im=(ImageView)v.findViewById(R.id.qymsonei_im);
            qyxxtzqxmsg=(TextView)v.findViewById(R.id.qyxxtzqxmsg);
            qymsonei_dot=(ImageView)v.findViewById(R.id.qymsonei_dot);
        }
    }

    /**
     * Caches the child row's views, found once per inflation and reused through the view's tag.
     */
    class QYMsoneChildviewHolder{
        private ImageView qyxxtzdot;
        private TextView qyxxtznumtxt;
        private ImageView qyxxtztouim;
        private TextView qyxxtzstr;
        private RelativeLayout qyxxtzallrlyt;
        private TextView qyxxtzqxmsg1;
        public QYMsoneChildviewHolder(View v){
            qyxxtzallrlyt=(RelativeLayout)v.findViewById(R.id.qyxxtzallrlyt);
            qyxxtztouim=(ImageView)v.findViewById(R.id.qyxxtztouim);
            qyxxtzstr=(TextView)v.findViewById(R.id.qyxxtzstr);
            qyxxtzdot=(ImageView)v.findViewById(R.id.qyxxtzdot);
            qyxxtznumtxt=(TextView)v.findViewById(R.id.qyxxtznumtxt);
            qyxxtzqxmsg1=(TextView)v.findViewById(R.id.qyxxtzqxmsg1);
        }
    }

    public void setonTouchchangetime(onTouchchangetime _changetime){
        this.changetime=_changetime;
    }

    public interface onTouchchangetime{
        public void sendChangetime(int position);
    }
}
