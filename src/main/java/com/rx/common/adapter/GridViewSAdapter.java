/*
 * Binds a list of GridItem titles into grid cells and keeps at most one cell highlighted. getView
 * inflates or reuses a cell, sets its selected state and text color from jldjitem, and attaches a
 * listener that knows the cell's position. A click stores that position in jldjitem, asks the view
 * to rebind so the highlight moves, then reports position, title and area code through Touchitem.
 * setTouchitem must be called before the first click, because onClick calls touchitem directly.
 */
package com.rx.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.runxueapp.R;

import java.util.ArrayList;

public class GridViewSAdapter extends ArrayAdapter<GridItem> {
    private Context mContext;
    private ArrayList<GridItem> mGridData = new ArrayList<GridItem>();
    /**
     * Position of the highlighted cell; -1 matches no position, so no cell starts highlighted.
     */
    private int jldjitem;
    public GridViewSAdapter(Context mContext, int layoutResId, ArrayList<GridItem> mGridData) {
        super(mContext, layoutResId, mGridData);
        this.mContext = mContext;
        // The same list object goes to the ArrayAdapter superclass and to this field; getCount and
        // getItem read the field.
        this.mGridData = mGridData;
        jldjitem=-1;

    }
    /**
     * Only the field is replaced; getCount and getItem read this field, so they follow the new
     * list.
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
    public GridItem getItem(int position) {
        return mGridData.get(position);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null)
        {
            // The cast requires mContext to be an Activity; any other Context throws
            // ClassCastException here.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(R.layout.list_grid_item, parent, false);
            holder = new ViewHolder();
            holder.provincemcrlyt=(RelativeLayout)row.findViewById(R.id.provincemcrlyt);
            holder.shengmc = (TextView) row.findViewById(R.id.provincemc);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // Rows are recycled, so both branches set selection and color; otherwise a reused cell
        // would keep the previous cell's highlight.
        if(jldjitem==position){
            holder.provincemcrlyt.setSelected(true);
            holder.shengmc.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.provincemcrlyt.setSelected(false);
            holder.shengmc.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        holder.shengmc.setText(mGridData.get(position).getTitle());
        // A new listener is attached on each bind so it carries the position the recycled view now
        // shows.
        holder.provincemcrlyt.setOnClickListener(new ItemListener(position));
        return row;
    }


    private Touchitem touchitem;
    public interface Touchitem{
        public void sendDzmc(int position,String name,String areacode);
    }
    public void setTouchitem(Touchitem touchitem) {
        this.touchitem = touchitem;
    }
    private class ItemListener implements View.OnClickListener{
        private int m_position;
        ItemListener(int pos){
            m_position = pos;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.provincemcrlyt:
                    // Storing the position before notifyDataSetChanged makes the rebind highlight
                    // this cell and clear the old one; clicking cell 3 after cell 1 turns cell 1's
                    // text green and cell 3's white.
                    jldjitem=m_position;
                    notifyDataSetChanged();
                    touchitem.sendDzmc(m_position,mGridData.get(m_position).getTitle(),mGridData.get(m_position).getAreacode());
                    break;
            }
        }
    }
    private class ViewHolder{
        RelativeLayout provincemcrlyt;
        TextView shengmc;
    }
}
