/*
 * Shows GridItem titles as a grid of selectable cells. A cell whose isdj is 1 gets a selected
 * background and green text; any other cell gets grey text. A tap passes the cell's position, area
 * code, title and current isdj to the Touchitemfldy callback, then redraws the grid. The adapter
 * never changes isdj itself, so the host must update the items for the highlight to move, and
 * setTouchitemfldy must be called before any cell is tapped.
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

public class FldyGVAdapter extends ArrayAdapter<GridItem> {
    /**
     * Held by reference; getCount and getView read this list.
     */
    private ArrayList<GridItem> mGridData = new ArrayList<GridItem>();
    private Context mContext;
    private int jldjitem=0;
    public FldyGVAdapter(Context context, int textViewResourceId, ArrayList<GridItem> objects) {
        super(context, textViewResourceId, objects);
        mContext= context;
        mGridData = objects;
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

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // The context must be an Activity, since it is cast to one to get the inflater.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(R.layout.list_gridfldy_item, parent, false);
            holder.xzismcrlyt = (RelativeLayout) convertView.findViewById(R.id.flxzismcrlyt);
            holder.xzismc = (TextView) convertView.findViewById(R.id.flxzismc);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An isdj of 1 marks the selected cell; any other value draws it unselected.
        if (mGridData.get(position).getIsdj()==1) {
            holder.xzismcrlyt.setSelected(true);
            holder.xzismc.setTextColor(mContext.getResources().getColor(R.color.green));
        }else{
            holder.xzismcrlyt.setSelected(false);
            holder.xzismc.setTextColor(mContext.getResources().getColor(R.color.colorgrey));
        }
        holder.xzismc.setText(mGridData.get(position).getTitle());
        // A new listener on each bind, so a recycled cell reports its current position.
        holder.xzismcrlyt.setOnClickListener(new ItemListener(position));
        return convertView;
    }
    private  class  ItemListener implements View.OnClickListener{
        private int m_position;

        ItemListener(int pos) {
            m_position = pos;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.flxzismcrlyt://点击条目
                    jldjitem=m_position;
                    // Sends isdj as it stands before the tap, leaving the new value to the host;
                    // notifyDataSetChanged then redraws with whatever the host stored.
                    touchitemfldy.sendFldy(m_position, mGridData.get(m_position).getAreacode(),mGridData.get(m_position).getTitle(),mGridData.get(m_position).getIsdj());
                    notifyDataSetChanged();
                    break;
            }
        }
    }
    private Touchitemfldy touchitemfldy;
    public interface Touchitemfldy{
        void sendFldy(int i, String areacode, String title,int isdj);
    }
    public void setTouchitemfldy(Touchitemfldy touchitemfldy) {
        this.touchitemfldy=touchitemfldy;
    }

    private class ViewHolder {
        TextView xzismc;
        RelativeLayout xzismcrlyt;

    }
}
