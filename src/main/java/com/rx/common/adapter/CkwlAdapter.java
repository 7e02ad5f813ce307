/*
 * Renders one row per entry of the given string list and highlights only the first row. Each row
 * holds two dot images and two text views. Position 0 shows the large dot with green text, and
 * every later row shows the small dot with grey text.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rx.runxueapp.R;

import java.util.List;

public class CkwlAdapter extends BaseAdapter {

    private Context mcontext;
    private LayoutInflater mInflater = null;
    private List<String> mList;
    private int mm_position;


    /**
     * The list is stored by reference, so the caller and this adapter share the same list object,
     * including the changes made by clear().
     */
    public CkwlAdapter(Context context, List<String> _mlist) {
        this.mInflater = LayoutInflater.from(context);
        this.mcontext = context;
        this.mList = _mlist;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Empties the list passed to the constructor, which the caller also holds, then redraws the
     * list with zero rows.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh holder is made on each call, but it is replaced by the one stored in the tag
        // when a row is reused.
        ViewHolder holder = new ViewHolder();
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.list_wuliulv_item, null);
            holder.dadotim = convertView.findViewById(R.id.dadotim);
            holder.xiaodotim = convertView.findViewById(R.id.xiaodotim);
            holder.wliuname = convertView.findViewById(R.id.wliuname);
            holder.wliutime = convertView.findViewById(R.id.wliutime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the visibility and colour of every view because a recycled row may
        // still show the first row's highlight.
        if (position == 0) {
            // first entry: large dot and highlighted text
            holder.dadotim.setVisibility(View.VISIBLE);
            holder.xiaodotim.setVisibility(View.GONE);
            holder.wliuname.setTextColor(mcontext.getResources().getColor(R.color.greenmo));
            holder.wliutime.setTextColor(mcontext.getResources().getColor(R.color.greenmo));
        } else {
            holder.dadotim.setVisibility(View.GONE);
            holder.xiaodotim.setVisibility(View.VISIBLE);
            holder.wliuname.setTextColor(mcontext.getResources().getColor(R.color.colorgrey));
            holder.wliutime.setTextColor(mcontext.getResources().getColor(R.color.colorgrey));
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView dadotim;
        ImageView xiaodotim;
        TextView wliuname;
        TextView wliutime;

    }


}
