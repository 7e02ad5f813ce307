/*
 * Each PjItem becomes one row that holds a WrapLayout of images, one per URL in getQbpjlvurlim.
 * Each image uses the item_taobao layout and is loaded through Glide with both memory and disk
 * caching turned off, so every bind loads it again. Failed loads show the signin_local_gallry
 * drawable.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rx.entity.PjItem;
import com.rx.myviewlyt.WrapLayout;
import com.rx.runxueapp.R;

import java.util.List;

public class QbpjlvAdapter extends BaseAdapter  {
	private LayoutInflater mInflater = null;
	private int mm_position;
	private Context mcontext;
	/**
	 * The list is stored by reference, so clear() also empties the caller's list.
	 */
	private List<PjItem> mList;
	
	public QbpjlvAdapter(Context context,List<PjItem> _mlist){
		this.mInflater = LayoutInflater.from(context);
		this.mcontext = context;
		this.mList = _mlist;
	}
	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	public void clear() {
		mList.clear();
		this.notifyDataSetChanged();
	}
	
	public View getView(int position, View convertView, ViewGroup parent){
		ViewHolder holder = new ViewHolder();
		// The images are rebuilt from the current position on every call, replacing whatever
		// a recycled view held before.
		if(convertView==null){
			convertView = mInflater.inflate(R.layout.list_qbpjlv_item, null);
			holder.qbpjpicwlayout= (WrapLayout) convertView.findViewById(R.id.qbpjpicwlayout);
			// The inflater is kept in the holder so that recycled rows can inflate image cells
			// without looking it up again.
			holder.inflaterqbpjpic = LayoutInflater.from(mcontext);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		holder.qbpjpicwlayout.removeAllViews();
	        // An item with an empty URL list leaves the row with no images, since the layout was
	        // already emptied above.
	        for(int i=0;i<mList.get(position).getQbpjlvurlim().size();i++){
	        	// The cell is inflated against the WrapLayout so it gets that parent's layout
	        	// params. attachToRoot is false, so the cell is attached only once, by the addView
	        	// call below.
	        	LinearLayout ll = (LinearLayout)holder.inflaterqbpjpic
	    				.inflate(R.layout.item_taobao, holder.qbpjpicwlayout, false);
	        	// Overwritten on each pass, so after the loop this field holds only the last
	        	// image's view.
	        	holder.qbpjlvim = (ImageView) ll.findViewById(R.id.fbpjpic);
	        	 Glide.with(mcontext)
	    		  .load(mList.get(position).getQbpjlvurlim().get(i))
	              .error(R.drawable.signin_local_gallry)
	              .skipMemoryCache(true)
	              .diskCacheStrategy(DiskCacheStrategy.NONE)
	              .into(holder.qbpjlvim);
	        	 holder.qbpjpicwlayout.addView(ll);
	        }
		
		return convertView;
	}		
	private class ViewHolder {
		ImageView qbpjlvim;
		WrapLayout qbpjpicwlayout;
		LayoutInflater inflaterqbpjpic;
	}
}
