/*
 * Binds GridItem titles into grid cells with one cell highlighted, starting with the first. A
 * click stores the cell's position, reports position and title through Touchitemhylbi, then
 * rebinds so the highlight moves to the clicked cell.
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

public class HylbGVAdapter extends ArrayAdapter<GridItem> {
    private Context mContext;
    private ArrayList<GridItem> mGridData = new ArrayList<GridItem>();
    /**
     * Starts at 0, so the first cell is highlighted before any click.
     */
    private int jldjitem=0;
    public HylbGVAdapter(Context mContext, int layoutResId, ArrayList<GridItem> mGridData) {
        super(mContext, layoutResId, mGridData);
        this.mContext = mContext;
        this.mGridData = mGridData;

    }
    /**
     * Only this field is replaced. getCount is not overridden here, so the cell count still comes
     * from the list the ArrayAdapter superclass received in the constructor.
     */
    public void setGridData(ArrayList<GridItem> mGridData) {
        this.mGridData = mGridData;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null)
        {
            // The cast requires mContext to be an Activity; any other Context throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(R.layout.list_gridhylb_item, parent, false);
            holder = new ViewHolder();
            holder.hyxzismcrlyt=(RelativeLayout)row.findViewById(R.id.hyxzismcrlyt);
            holder.hyxzismc = (TextView) row.findViewById(R.id.hyxzismc);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // The highlighted cell gets selected state and green text, every other cell grey. Both
        // branches run because recycled rows keep their earlier look.
        if(jldjitem==position){
            holder.hyxzismcrlyt.setSelected(true);
            holder.hyxzismc.setTextColor(mContext.getResources().getColor(R.color.green));
        }else{
            holder.hyxzismcrlyt.setSelected(false);
            holder.hyxzismc.setTextColor(mContext.getResources().getColor(R.color.colorgrey));
        }
        holder.hyxzismc.setText(mGridData.get(position).getTitle());
        holder.hyxzismcrlyt.setOnClickListener(new ItemListener(position));
        return row;
    }

    //回调
    private Touchitemhylbi touchitemhylbi;
    public interface Touchitemhylbi{
            public void sendHylb(int posi,String name);
    }
    public void setTouchitemhylbi(Touchitemhylbi touchitemhylbi) {
        this.touchitemhylbi = touchitemhylbi;
    }
    private class ItemListener implements View.OnClickListener{
        private int m_position;
        ItemListener(int pos){
            m_position = pos;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.hyxzismcrlyt:
                    // jldjitem is updated before the callback and the rebind follows it.
                    // touchitemhylbi must be set before a click; HylbAdapter sets it on each bind.
                    jldjitem=m_position;
                    touchitemhylbi.sendHylb(m_position,mGridData.get(m_position).getTitle());
                    notifyDataSetChanged();
                    break;
            }
        }
    }
    private class ViewHolder{
        RelativeLayout hyxzismcrlyt;
        TextView hyxzismc;
    }
}
