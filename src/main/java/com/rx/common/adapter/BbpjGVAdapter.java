/*
 * Shows a list of strings as clickable rows and reports the clicked row to a registered listener.
 * getView inflates or reuses a row, puts the string for that position into its text view and
 * attaches a click listener bound to that position. A click records the position, passes the
 * position and its string to the Touchitembbpj callback, then asks the list to redraw.
 */
package com.rx.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.rx.runxueapp.R;

import java.util.List;

public class BbpjGVAdapter extends CustomAdapter {

    private Context mContext;
    private LayoutInflater mInflater = null;
    private List<String> mList;
    private int jldjitem = 0;
    private Touchitembbpj touchitembbpj;


    /**
     * The context must be an Activity, because getView casts it to Activity to get the inflater it
     * uses.
     */
    public BbpjGVAdapter(Context context, List<String> _mList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mList = _mList;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the string; the string reaches callers through
        // the click callback instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clear() {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (null == convertView) {
            convertView = ((Activity) mContext).getLayoutInflater().inflate(
                    R.layout.list_gridbbpj_item, null);
            holder.pjismcrlyt = convertView.findViewById(R.id.pjismcrlyt);
            holder.pjismc = convertView.findViewById(R.id.pjismc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.pjismc.setText(mList.get(position));
        // A new listener is attached on every bind so a recycled row reports its current position,
        // not the position it was first created for.
        holder.pjismcrlyt.setOnClickListener(new ItemListener(position));


        return convertView;
    }

    private class ItemListener implements View.OnClickListener {
        private int m_position;

        ItemListener(int pos) {
            m_position = pos;
        }

        @Override
        public void onClick(View v) {
            // Only clicks on the row's layout reach the callback, since that is the only view this
            // listener is attached to.
            switch (v.getId()) {

                case R.id.pjismcrlyt:
                    jldjitem = m_position;
                    touchitembbpj.sendBbpj(m_position, mList.get(m_position));
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        }

    }

    private class ViewHolder {
        TextView pjismc;
        RelativeLayout pjismcrlyt;
    }

    /*********************
     * 点击按钮传回
     ************/
    public interface Touchitembbpj {
        void sendBbpj(int position, String bbpj);
    }

    /**
     * Set this before any row can be clicked, because onClick calls the stored callback directly.
     */
    public void setTouchitembbpj(Touchitembbpj itembbpj) {
        touchitembbpj = itembbpj;
    }
}
