/*
 * Shows a list of strings, one per qy_list_xzxz_item row, and reports which row was tapped. Each
 * bind sets the row text from the list and attaches a new XzxzItemListener that holds that
 * position. A tap on xzxz_rlyt passes the position and the string at it to the onTouchXzxzItem
 * callback. That callback must be set beforehand, either through setonTouchXzxzItem or by
 * assigning the public field directly.
 */
package com.rx.qy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.runxueapp.R;

import java.util.List;

public class XzxzAdapter extends BaseAdapter{
    private LayoutInflater mInflater = null;
    /**
     * The caller's list is held by reference, so clear() empties the caller's list too.
     */
    private List<String> mList;
    public onTouchXzxzItem xzxzitemlistener ;
    // 构造函数
    public XzxzAdapter(Context context, List<String> _mlist) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = _mlist;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the string at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    // get view
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        QYXzfwViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.qy_list_xzxz_item,
                    null);
            holder = new QYXzfwViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QYXzfwViewHolder) convertView.getTag();
        }
        holder.xzxznamestr.setText(mList.get(position));
        // A new listener is made on each bind so a recycled row reports its current position. The
        // string is read from the list at tap time, not at bind time.
        holder.xzxz_rlyt.setOnClickListener(new XzxzItemListener(position));
        return convertView;
    }
    
    private class QYXzfwViewHolder {
        private RelativeLayout xzxz_rlyt;
        private TextView xzxznamestr;
        public QYXzfwViewHolder(View v){
            xzxz_rlyt=(RelativeLayout) v.findViewById(R.id.xzxz_rlyt);
            xzxznamestr=(TextView) v.findViewById(R.id.xzxznamestr);
        }
    }

    private class XzxzItemListener implements View.OnClickListener {

        private int m_position;
        XzxzItemListener(int pos) {
            m_position = pos;
        }
        @Override
        public void onClick(View v) {
            
            switch (v.getId()) {
            case R.id.xzxz_rlyt:
                // xzxzitemlistener has to be set before any row is tapped.
                xzxzitemlistener.getonTouchXzxzItem(m_position,mList.get(m_position));
                break;
            default:
                break;
            }
        }
    }
    
    public void setonTouchXzxzItem (onTouchXzxzItem _xzxzitemlistener){
        this.xzxzitemlistener = _xzxzitemlistener;
    }
    public interface onTouchXzxzItem {
        /**
         * Gets the tapped row's position and the string stored at that position.
         */
        void getonTouchXzxzItem(int position,String str_item);
    }
}
