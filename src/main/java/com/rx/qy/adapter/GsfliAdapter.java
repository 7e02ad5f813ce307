/*
 * Lists XztypeItem titles through CustomAdapter, marking each item's icon selected when its djnum
 * is 1, and reports taps to a Touchitemgsfli callback. The adapter works on the caller's list
 * directly, so clear empties that same list. A tap does not change djnum here: the icon only
 * changes after the data changes and the view is redrawn.
 */
package com.rx.qy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.rx.entity.XztypeItem;
import com.rx.runxueapp.R;

import java.util.List;

public class GsfliAdapter extends CustomAdapter {
    private LayoutInflater mInflater= null;
    private Touchitemgsfli touchitemgsfli;
    private Context mContext;
    private List<XztypeItem> mList;
    public GsfliAdapter(Context context,List<XztypeItem> _mlist) {
        mInflater = LayoutInflater.from(context);
        mContext=context;
        mList=_mlist;
    }
    @Override
    public int getCount()
    {
        return mList.size();
    }
    @Override
    public Object getItem(int position)
    {
        // Returns the boxed position rather than the XztypeItem; callers that need the item must
        // read it from their own list.
        return position;
    }
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent){
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.qy_list_gsfl_item, null);
            holder.qyflimcrlyt= (RelativeLayout) convertView.findViewById(R.id.qyflimcrlyt);
            holder.qyfliim= (ImageView) convertView.findViewById(R.id.qyfliim);
            holder.qyflimctxt=(TextView)convertView.findViewById(R.id.qyflimctxt);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.qyflimctxt.setText(mList.get(position).getTitle());
        // A djnum of 1 selects the icon, and any other value (0, 2, ...) deselects it. Both
        // branches are needed because recycled views keep their old state.
        if(mList.get(position).getDjnum()==1){
            holder.qyfliim.setSelected(true);
        }else{
            holder.qyfliim.setSelected(false);
        }
        // A fresh listener is created per bind so that the position it holds matches the row being
        // shown.
        holder.qyflimcrlyt.setOnClickListener(new ItemListener(position));
        return convertView;
    }

    public void setTouchitemgsfli(Touchitemgsfli _touch){
        this.touchitemgsfli=_touch;
    }

    private  class ViewHolder
    {
        RelativeLayout qyflimcrlyt;
        TextView qyflimctxt;
        ImageView qyfliim;
    }

    private class ItemListener implements View.OnClickListener {
        private int m_position;
        ItemListener(int pos) {
            m_position = pos;
        }
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.qyflimcrlyt:
                    // The id becomes a String through concatenation with "", so an id of 15 is
                    // sent as "15". setTouchitemgsfli must be called first, because there is no
                    // null check. Clicks on any other view id fall through the switch and do
                    // nothing.
                    touchitemgsfli.sendGsfli(m_position,""+mList.get(m_position).getId(),mList.get(m_position).getTitle(),mList.get(m_position).getDjnum());
                    break;
            }
        }
    }

    public interface Touchitemgsfli{
        public void sendGsfli(int position,String id,String title,int djnum);
    }
}
