/*
 * Shows a grid of GridItem titles in which the last tapped cell is highlighted, and passes each
 * tap to a listener. getView inflates or reuses a cell, colours it by comparing its position with
 * jldjitem, and attaches an ItemListener bound to that position. A tap stores that position in
 * jldjitem, redraws the grid, then hands the position, title and area code to the Touchitemyqms
 * set through setTouchitemyqms. setGridData swaps the list that getCount, getView and the listener
 * all read.
 */
package com.rx.qy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.common.adapter.GridItem;
import com.rx.runxueapp.R;

import java.util.ArrayList;

public class GVYqmsAdapter extends ArrayAdapter<GridItem> {
    private Context mContext;
    private Touchitemyqms touchitemyqms;
    private ArrayList<GridItem> mGridData = new ArrayList<GridItem>();
    /**
     * Position of the highlighted cell; -1 means no cell is highlighted, because no position can
     * equal it.
     */
    private int jldjitem;
    public GVYqmsAdapter(Context context, int layoutResourceId,
                         ArrayList<GridItem> gridItems) {
        super(context, layoutResourceId, gridItems);
        this.mContext = context;
        // mGridData starts as the same list the superclass holds; getCount reads mGridData, so
        // after setGridData it follows the new list.
        this.mGridData = gridItems;
        jldjitem=-1;
    }

    /**
     * Updates grid data and refresh grid items.
     */
    public void setGridData(ArrayList<GridItem> mGridData) {
        this.mGridData = mGridData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGridData.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // The constructor's Context must be an Activity, or this cast throws
            // ClassCastException when the first cell is inflated.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(R.layout.list_grid_item, parent, false);
            holder = new ViewHolder();
            holder.yqmsrlyt= (RelativeLayout) convertView.findViewById(R.id.provincemcrlyt);
            holder.yqmsmc = (TextView) convertView.findViewById(R.id.provincemc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the state because a recycled cell keeps whatever it last showed. For
        // example, after a tap on position 2, cell 2 is selected with white text and every other
        // cell is unselected with green text.
        if(jldjitem==position){
            holder.yqmsrlyt.setSelected(true);
            holder.yqmsmc.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.yqmsrlyt.setSelected(false);
            holder.yqmsmc.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        holder.yqmsmc.setText(mGridData.get(position).getTitle());
        // A new listener is bound on every call so that its captured position matches the item
        // this possibly recycled cell now shows.
        holder.yqmsrlyt.setOnClickListener(new ItemListener(position));
        return convertView;
    }

    public void setTouchitemyqms(Touchitemyqms _touch){
        this.touchitemyqms=_touch;
    }
    private class ItemListener implements View.OnClickListener {
        private int m_position;
        ItemListener(int pos) {
            m_position = pos;
        }
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.provincemcrlyt:
                    // The highlight is updated and the grid refreshed before the callback runs.
                    jldjitem=m_position;
                    notifyDataSetChanged();
                    // setTouchitemyqms must have been called before any tap, since touchitemyqms
                    // is used without a null check.
                    touchitemyqms.sendYqms(m_position,mGridData.get(m_position).getTitle(),mGridData.get(m_position).getAreacode());
                    break;
                default:
                    break;
            }
        }
    }

    public interface Touchitemyqms{
        public void sendYqms(int position,String Title,String areacode);
    }

    private class ViewHolder {
        RelativeLayout yqmsrlyt;
        TextView yqmsmc;
    }
}
