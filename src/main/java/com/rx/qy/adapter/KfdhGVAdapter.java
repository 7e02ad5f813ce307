/*
 * Shows a grid of GridItem titles and passes the tapped cell's position and title to a
 * Touchitemkfdh callback. getView inflates or reuses a cell, sets its text and binds an
 * ItemListener to that position. The cells carry no selection state. setGridData swaps the list
 * that every other method reads.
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

public class KfdhGVAdapter extends ArrayAdapter<GridItem> {
    private Context mContext;
    private Touchitemkfdh touchitemkfdh;
    /**
     * Starts as the same list passed to the superclass; getCount and getView read this field, not
     * the superclass's copy.
     */
    private ArrayList<GridItem> mGridData = new ArrayList<GridItem>();
    public KfdhGVAdapter(Context context, int layoutResourceId,
                         ArrayList<GridItem> gridItems) {
        super(context, layoutResourceId, gridItems);
        this.mContext = context;
        this.mGridData = gridItems;
    }
    /**
     * Updates grid data and refresh grid items.
     */
    public void setGridData(ArrayList<GridItem> mGridData) {
        // Changes the list read by getCount, getView and the click listener.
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
            // The Context given to the constructor must be an Activity, or this cast fails on the
            // first inflation.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(R.layout.qy_list_gridkfdh_item, parent, false);
            holder = new ViewHolder();
            holder.kfdhrlyt= (RelativeLayout) convertView.findViewById(R.id.kfdhrlyt);
            holder.kfdhhao = (TextView) convertView.findViewById(R.id.kfdhhao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.kfdhhao.setText(mGridData.get(position).getTitle());
        // A new listener is attached per bind, because a recycled cell may now stand for a
        // different position.
        holder.kfdhrlyt.setOnClickListener(new ItemListener(position));
        return convertView;
    }

    public void setTouchitemkfdh(Touchitemkfdh _touch){
        this.touchitemkfdh=_touch;
    }
    private class ItemListener implements View.OnClickListener {
        private int m_position;
        ItemListener(int pos) {
            m_position = pos;
        }
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.kfdhrlyt:
                    // setTouchitemkfdh must have been called before any tap, since the callback is
                    // invoked without a null check.
                    touchitemkfdh.sendKfdh(m_position,mGridData.get(m_position).getTitle());
                    break;
            }
        }
    }

    public interface Touchitemkfdh{
        public void sendKfdh(int position,String Title);
    }

    private class ViewHolder {
        RelativeLayout kfdhrlyt;
        TextView kfdhhao;
    }
}
