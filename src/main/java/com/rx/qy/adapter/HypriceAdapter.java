/*
 * Renders one read-only row per QYHypriceRslt: a name followed by four prices, per day, month,
 * quarter and year. Rows reuse views through a ViewHolder stored in the view's tag, and there is
 * no click handling. The list is the caller's own, so clear empties it for the caller too.
 */
package com.rx.qy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rx.qy.bean.QYHypriceRslt;
import com.rx.runxueapp.R;

import java.util.List;

public class HypriceAdapter extends BaseAdapter {
    private LayoutInflater mInflater= null;
    private Context mContext;
    private List<QYHypriceRslt> mList;
    public HypriceAdapter(Context context,List<QYHypriceRslt> _mlist) {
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
        // Returns the position itself rather than the QYHypriceRslt at that position.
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
        // The five TextViews are looked up only once per inflated row and are reused from the tag
        // afterwards.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_hyprice_item, null);
            holder.jgname= (TextView) convertView.findViewById(R.id.jgname);
            holder.jgtian= (TextView) convertView.findViewById(R.id.jgtian);
            holder.jgyue= (TextView) convertView.findViewById(R.id.jgyue);
            holder.jgji= (TextView) convertView.findViewById(R.id.jgji);
            holder.jgnian= (TextView) convertView.findViewById(R.id.jgnian);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Each value is joined to a currency sign and a unit suffix by string concatenation; for
        // example, getName "A" and getTian 10 display as "A:" and "￥10/天".
        holder.jgname.setText(mList.get(position).getName()+":");
        holder.jgtian.setText("￥"+mList.get(position).getTian()+"/天");
        holder.jgyue.setText("￥"+mList.get(position).getYue()+"/月");
        holder.jgji.setText("￥"+mList.get(position).getJi()+"/季");
        holder.jgnian.setText("￥"+mList.get(position).getNian()+"/年");
        return convertView;
    }

    private  class ViewHolder
    {
        TextView jgname;
        TextView jgtian;
        TextView jgyue;
        TextView jgji;
        TextView jgnian;
    }

}
