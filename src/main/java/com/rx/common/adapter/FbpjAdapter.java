/*
 * Binds a list of PjItem rating entries into rows. Each row has three five-star scales, a wrap of
 * picture thumbnails ending in an add-photo tile, and a placeholder text shown only when the item
 * has no pictures. getView draws the stars from each item's star counts and attaches a fresh
 * ItemListener, carrying the row position, to every star and to the photo tile. Taps never change
 * the data here: ItemListener reads the tapped star's state from the item and reports a new state
 * and count through PjimTouches, so the host must update the PjItem and refresh the list.
 * setPjimTouches must be called before any row is tapped.
 */
package com.rx.common.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rx.entity.PjItem;
import com.rx.myviewlyt.WrapLayout;
import com.rx.runxueapp.R;

import java.util.List;

public class FbpjAdapter extends BaseAdapter {
    private Context mcontext;
    /**
     * Holds the caller's list by reference rather than a copy, so clear() empties the caller's own
     * list, and changes the caller makes to it appear after a refresh.
     */
    private List<PjItem> mList;
    private LayoutInflater mInflater = null;
    private int mm_position;
    public FbpjAdapter(Context context, List<PjItem> _mlist){
        mInflater = LayoutInflater.from(context);
        mcontext = context;
        mList = _mlist;
    }
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position itself, not the PjItem, so a caller that wants the item must index the
     * list it passed in.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    /**
     * Empties the shared list and redraws, leaving zero rows.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
    /**
     * Swaps in a new list without calling notifyDataSetChanged, so the caller must refresh the
     * list view for the change to show.
     */
    public void setPjData(List<PjItem> _pjmlist){
        mList = _pjmlist;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The new holder is kept only for a freshly inflated row; a recycled row replaces it with
        // the holder stored in its tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {

            // Inflated with no parent, so the row root's layout attributes are not resolved
            // against the list.
            convertView = mInflater.inflate(R.layout.list_fbpji_item, null);
            holder.msxfstar1 = (ImageView) convertView.findViewById(R.id.msxfstar1);
            holder.msxfstar2 = (ImageView) convertView.findViewById(R.id.msxfstar2);
            holder.msxfstar3 = (ImageView) convertView.findViewById(R.id.msxfstar3);
            holder.msxfstar4 = (ImageView) convertView.findViewById(R.id.msxfstar4);
            holder.msxfstar5 = (ImageView) convertView.findViewById(R.id.msxfstar5);
            holder.wlfwstar1 = (ImageView) convertView.findViewById(R.id.wlfwstar1);
            holder.wlfwstar2 = (ImageView) convertView.findViewById(R.id.wlfwstar2);
            holder.wlfwstar3 = (ImageView) convertView.findViewById(R.id.wlfwstar3);
            holder.wlfwstar4 = (ImageView) convertView.findViewById(R.id.wlfwstar4);
            holder.wlfwstar5 = (ImageView) convertView.findViewById(R.id.wlfwstar5);
            holder.fwtdstar1 = (ImageView) convertView.findViewById(R.id.fwtdstar1);
            holder.fwtdstar2 = (ImageView) convertView.findViewById(R.id.fwtdstar2);
            holder.fwtdstar3 = (ImageView) convertView.findViewById(R.id.fwtdstar3);
            holder.fwtdstar4 = (ImageView) convertView.findViewById(R.id.fwtdstar4);
            holder.fwtdstar5 = (ImageView) convertView.findViewById(R.id.fwtdstar5);
            holder.wlayout = (WrapLayout) convertView.findViewById(R.id.wlayout);
            // This inflater builds the thumbnail tiles and the add-photo tile on every bind.
            holder.inflaterpic =LayoutInflater.from(mcontext);
            holder.fzpwzi = (TextView) convertView.findViewById(R.id.fzpwzi);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

            Log.e("长度2wlayout","= "+mList.get(position).getPiclv().size());
        // Each bind clears the wrap layout, then redraws this item's thumbnails and one add-photo
        // tile.
        holder.wlayout.removeAllViews();
        // The placeholder text is hidden whenever the item has at least one picture and shown when
        // it has none.
        if(mList.get(position).getPiclv().size()!=0){
            holder.fzpwzi.setVisibility(View.GONE);
        }else{
            holder.fzpwzi.setVisibility(View.VISIBLE);
        }
        if(mList.get(position).getPiclv().size()>0){

            // Every picture of this item gets a thumbnail on each bind, and getPjpicnum is set
            // to the number of pictures drawn.
            //添加自定义view
            Log.v("添加", "=" + mList.get(position).getPjpicnum());
            for (int i = 0; i < mList.get(position).getPiclv().size(); i++) {
                // attachToRoot is false, so the tile gets the wrap layout's params but is added
                // only once, by the addView below.
                LinearLayout item = (LinearLayout) holder.inflaterpic.inflate(R.layout.item_taobao, holder.wlayout, false);//添加布局文件
                // fbpjpic is overwritten for each picture, so after the loop the holder refers
                // only to the last thumbnail.
                holder.fbpjpic = (ImageView) item.findViewById(R.id.fbpjpic);
                // Glide loads each picture with both memory and disk caching off, so every bind
                // fetches it again; the same drawable shows while loading and on failure.
                Glide.with(mcontext).load(mList.get(position).getPiclv().get(i))
                        .error(R.drawable.zwtpicon).placeholder(R.drawable.zwtpicon).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.fbpjpic);//不保存硬盘缓存
                holder.wlayout.addView(item);
            }
            mList.get(position).setPjpicnum(mList.get(position).getPiclv().size());
        }
        //添加拍照+view
        holder.itemcamera = (LinearLayout) holder.inflaterpic.inflate(R.layout.item_addcamera, holder.wlayout, false);//添加布局文件
        holder.fbpjicamera1 = (RelativeLayout) holder.itemcamera.findViewById(R.id.fbpjicamera1);
        holder.wlayout.addView(holder.itemcamera);

        // The tile gets a new listener on each bind, so a recycled row reports its current
        // position, not the one it was first built for.
        holder.fbpjicamera1.setOnClickListener(new ItemListener(position));
        //设置星星选中状态
        switch (mList.get(position).getMsxfstarnum()) {
            case 0:

                holder.msxfstar1.setSelected(false);
                holder.msxfstar2.setSelected(false);
                holder.msxfstar3.setSelected(false);
                holder.msxfstar4.setSelected(false);
                holder.msxfstar5.setSelected(false);
                break;
            case 1:
                holder.msxfstar1.setSelected(true);
                holder.msxfstar2.setSelected(false);
                holder.msxfstar3.setSelected(false);
                holder.msxfstar4.setSelected(false);
                holder.msxfstar5.setSelected(false);
                break;
            case 2:
                holder.msxfstar1.setSelected(true);
                holder.msxfstar2.setSelected(true);
                holder.msxfstar3.setSelected(false);
                holder.msxfstar4.setSelected(false);
                holder.msxfstar5.setSelected(false);
                break;
            case 3:
                holder.msxfstar1.setSelected(true);
                holder.msxfstar2.setSelected(true);
                holder.msxfstar3.setSelected(true);
                holder.msxfstar4.setSelected(false);
                holder.msxfstar5.setSelected(false);
                break;
            case 4:
                holder.msxfstar1.setSelected(true);
                holder.msxfstar2.setSelected(true);
                holder.msxfstar3.setSelected(true);
                holder.msxfstar4.setSelected(true);
                holder.msxfstar5.setSelected(false);
                break;
            case 5:
                holder.msxfstar1.setSelected(true);
                holder.msxfstar2.setSelected(true);
                holder.msxfstar3.setSelected(true);
                holder.msxfstar4.setSelected(true);
                holder.msxfstar5.setSelected(true);
                break;
        }
        // Same mapping for the second scale, driven by getWlfwstarnum.
        switch (mList.get(position).getWlfwstarnum()) {
            case 0:
                holder.wlfwstar1.setSelected(false);
                holder.wlfwstar2.setSelected(false);
                holder.wlfwstar3.setSelected(false);
                holder.wlfwstar4.setSelected(false);
                holder.wlfwstar5.setSelected(false);
                break;
            case 1:
                holder.wlfwstar1.setSelected(true);
                holder.wlfwstar2.setSelected(false);
                holder.wlfwstar3.setSelected(false);
                holder.wlfwstar4.setSelected(false);
                holder.wlfwstar5.setSelected(false);
                break;
            case 2:
                holder.wlfwstar1.setSelected(true);
                holder.wlfwstar2.setSelected(true);
                holder.wlfwstar3.setSelected(false);
                holder.wlfwstar4.setSelected(false);
                holder.wlfwstar5.setSelected(false);
                break;
            case 3:
                holder.wlfwstar1.setSelected(true);
                holder.wlfwstar2.setSelected(true);
                holder.wlfwstar3.setSelected(true);
                holder.wlfwstar4.setSelected(false);
                holder.wlfwstar5.setSelected(false);
                break;
            case 4:
                holder.wlfwstar1.setSelected(true);
                holder.wlfwstar2.setSelected(true);
                holder.wlfwstar3.setSelected(true);
                holder.wlfwstar4.setSelected(true);
                holder.wlfwstar5.setSelected(false);
                break;
            case 5:
                holder.wlfwstar1.setSelected(true);
                holder.wlfwstar2.setSelected(true);
                holder.wlfwstar3.setSelected(true);
                holder.wlfwstar4.setSelected(true);
                holder.wlfwstar5.setSelected(true);
                break;
        }
        // Same mapping for the third scale, driven by getFwtdstarnum.
        switch (mList.get(position).getFwtdstarnum()) {
            case 0:
                holder.fwtdstar1.setSelected(false);
                holder.fwtdstar2.setSelected(false);
                holder.fwtdstar3.setSelected(false);
                holder.fwtdstar4.setSelected(false);
                holder.fwtdstar5.setSelected(false);
                break;
            case 1:
                holder.fwtdstar1.setSelected(true);
                holder.fwtdstar2.setSelected(false);
                holder.fwtdstar3.setSelected(false);
                holder.fwtdstar4.setSelected(false);
                holder.fwtdstar5.setSelected(false);
                break;
            case 2:
                holder.fwtdstar1.setSelected(true);
                holder.fwtdstar2.setSelected(true);
                holder.fwtdstar3.setSelected(false);
                holder.fwtdstar4.setSelected(false);
                holder.fwtdstar5.setSelected(false);
                break;
            case 3:
                holder.fwtdstar1.setSelected(true);
                holder.fwtdstar2.setSelected(true);
                holder.fwtdstar3.setSelected(true);
                holder.fwtdstar4.setSelected(false);
                holder.fwtdstar5.setSelected(false);
                break;
            case 4:
                holder.fwtdstar1.setSelected(true);
                holder.fwtdstar2.setSelected(true);
                holder.fwtdstar3.setSelected(true);
                holder.fwtdstar4.setSelected(true);
                holder.fwtdstar5.setSelected(false);
                break;
            case 5:
                holder.fwtdstar1.setSelected(true);
                holder.fwtdstar2.setSelected(true);
                holder.fwtdstar3.setSelected(true);
                holder.fwtdstar4.setSelected(true);
                holder.fwtdstar5.setSelected(true);
                break;
        }


        // Each star gets its own listener bound to this position; the listener tells the fifteen
        // stars apart by view id.
        holder.msxfstar1.setOnClickListener(new ItemListener(position));
        holder.msxfstar2.setOnClickListener(new ItemListener(position));
        holder.msxfstar3.setOnClickListener(new ItemListener(position));
        holder.msxfstar4.setOnClickListener(new ItemListener(position));
        holder.msxfstar5.setOnClickListener(new ItemListener(position));
        holder.wlfwstar1.setOnClickListener(new ItemListener(position));
        holder.wlfwstar2.setOnClickListener(new ItemListener(position));
        holder.wlfwstar3.setOnClickListener(new ItemListener(position));
        holder.wlfwstar4.setOnClickListener(new ItemListener(position));
        holder.wlfwstar5.setOnClickListener(new ItemListener(position));
        holder.fwtdstar1.setOnClickListener(new ItemListener(position));
        holder.fwtdstar2.setOnClickListener(new ItemListener(position));
        holder.fwtdstar3.setOnClickListener(new ItemListener(position));
        holder.fwtdstar4.setOnClickListener(new ItemListener(position));
        holder.fwtdstar5.setOnClickListener(new ItemListener(position));

        return convertView;
    }
    /**
     * Receives every tap from every row; it stays null until setPjimTouches is called.
     */
    private PjimTouches pjiminterface;
    /**
     * Reports taps to the host. In the three star methods, i is the row, the second argument is
     * the tapped star's new state (1 when it read 0, 0 when it read 1), and the third is the star
     * count to store.
     */
    public interface PjimTouches{
        void sendnum(int i, int msxfimdj, int msxfstarnum);
        void sendwlfw(int i, int wlfwimdj, int wlfwstarnum);
        void sendfwtd(int i,int fwtdimdj, int fwtdstarnum);
        /*
        点击拍照时
        把条目位置和已有图片数传给主界面
         */
        void sendDtphoto(int imdposition,int numberpic);
    }
    /**
     * Replaces any earlier callback, so a single host receives the taps of all rows.
     */
    public void setPjimTouches(PjimTouches pjiminterface) {
        this.pjiminterface=pjiminterface;
    }

    /**
     * Captures the row position at bind time and turns a tap into one PjimTouches call. It reads
     * the PjItem only to learn the tapped star's current state or the picture count.
     */
    private  class  ItemListener implements View.OnClickListener{
        private int m_position;

        ItemListener(int pos) {
            m_position = pos;
        }

        @Override
        public void onClick(View v) {
            // The tapped view's id picks the case; any id not listed does nothing.
            switch (v.getId()){
                case R.id.fbpjicamera1://拍照
                    // Passes the row and its current picture count, taken from getPiclv, to the
                    // host.
                    pjiminterface.sendDtphoto(m_position,mList.get(m_position).getPiclv().size());
                    Log.v("zp= ", "="+mList.get(m_position).getPiclv().size());
                    break;
                case R.id.msxfstar1://描述相符的星星点击
                    // When star k's state reads 0, this sends state 1 and count k; when it reads
                    // 1, it sends state 0 and count k-1. For example, star 3 reading 1 sends
                    // (position, 0, 2), and star 5 reading 0 sends (position, 1, 5). A state other
                    // than 0 or 1 sends nothing.
                    switch (mList.get(m_position).getMsxfimdj1()) {
                        case 0://选中状态
                            pjiminterface.sendnum(m_position,1,1);
                            break;
                        case 1://非选中状态
                            pjiminterface.sendnum(m_position,0,0);
                            break;
                    }
                    break;
                case R.id.msxfstar2:
                    switch (mList.get(m_position).getMsxfimdj2()) {
                        case 0:
                            pjiminterface.sendnum(m_position,1,2);
                            break;
                        case 1:
                            pjiminterface.sendnum(m_position,0,1);
                            break;
                    }
                    break;
                case R.id.msxfstar3:
                    switch (mList.get(m_position).getMsxfimdj3()) {
                        case 0:
                            pjiminterface.sendnum(m_position,1,3);
                            break;
                        case 1:
                            pjiminterface.sendnum(m_position,0,2);
                            break;
                    }
                    break;
                case R.id.msxfstar4:
                    switch (mList.get(m_position).getMsxfimdj4()) {
                        case 0:
                            pjiminterface.sendnum(m_position,1,4);
                            break;
                        case 1:
                            pjiminterface.sendnum(m_position,0,3);
                            break;
                    }
                    break;
                case R.id.msxfstar5:
                    switch (mList.get(m_position).getMsxfimdj5()) {
                        case 0:
                            pjiminterface.sendnum(m_position,1,5);
                            break;
                        case 1:
                            pjiminterface.sendnum(m_position,0,4);
                            break;
                    }

                    break;
                // The second scale follows the same rule through sendwlfw, with states read from
                // getWlfwimdj1 to getWlfwimdj5.
                case R.id.wlfwstar1://物流服务
                    switch (mList.get(m_position).getWlfwimdj1()) {
                        case 0:
                            pjiminterface.sendwlfw(m_position,1,1);
                            break;
                        case 1:
                            pjiminterface.sendwlfw(m_position,0,0);
                            break;
                    }
                    break;
                case R.id.wlfwstar2:
                    switch (mList.get(m_position).getWlfwimdj2()) {
                        case 0:
                            pjiminterface.sendwlfw(m_position,1,2);
                            break;
                        case 1:
                            pjiminterface.sendwlfw(m_position,0,1);
                            break;
                    }
                    break;
                case R.id.wlfwstar3:
                    switch (mList.get(m_position).getWlfwimdj3()) {
                        case 0:
                            pjiminterface.sendwlfw(m_position,1,3);
                            break;
                        case 1:
                            pjiminterface.sendwlfw(m_position,0,2);
                            break;
                    }
                    break;
                case R.id.wlfwstar4:
                    switch (mList.get(m_position).getWlfwimdj4()) {
                        case 0:
                            pjiminterface.sendwlfw(m_position,1,4);
                            break;
                        case 1:
                            pjiminterface.sendwlfw(m_position,0,3);
                            break;
                    }
                    break;
                case R.id.wlfwstar5:
                    switch (mList.get(m_position).getWlfwimdj5()) {
                        case 0:
                            pjiminterface.sendwlfw(m_position,1,5);
                            break;
                        case 1:
                            pjiminterface.sendwlfw(m_position,0,4);
                            break;
                    }
                    break;
                // The third scale follows the same rule through sendfwtd, with states read from
                // getFwtdimdj1 to getFwtdimdj5.
                case R.id.fwtdstar1://服务态度
                    switch (mList.get(m_position).getFwtdimdj1()) {
                        case 0:
                            pjiminterface.sendfwtd(m_position,1,1);
                            break;
                        case 1:
                            pjiminterface.sendfwtd(m_position,0,0);
                            break;
                    }
                    break;
                case R.id.fwtdstar2:
                    switch (mList.get(m_position).getFwtdimdj2()) {
                        case 0:
                            pjiminterface.sendfwtd(m_position,1,2);
                            break;
                        case 1:
                            pjiminterface.sendfwtd(m_position,0,1);
                            break;
                    }
                    break;
                case R.id.fwtdstar3:
                    switch (mList.get(m_position).getFwtdimdj3()) {
                        case 0:
                            pjiminterface.sendfwtd(m_position,1,3);
                            break;
                        case 1:
                            pjiminterface.sendfwtd(m_position,0,2);
                            break;
                    }
                    break;
                case R.id.fwtdstar4:
                    switch (mList.get(m_position).getFwtdimdj4()) {
                        case 0:
                            pjiminterface.sendfwtd(m_position,1,4);
                            break;
                        case 1:
                            pjiminterface.sendfwtd(m_position,0,3);
                            break;
                    }
                    break;
                case R.id.fwtdstar5:
                    switch (mList.get(m_position).getFwtdimdj5()) {
                        case 0:
                            pjiminterface.sendfwtd(m_position,1,5);
                            break;
                        case 1:
                            pjiminterface.sendfwtd(m_position,0,4);
                            break;
                    }
                    break;
            }
        }
    }
    /**
     * Caches a row's views in its tag so recycled rows skip the findViewById lookups. itemcamera
     * and fbpjicamera1 are replaced on every bind because the wrap layout is rebuilt.
     */
    private class ViewHolder {
        ImageView msxfstar1;
        ImageView msxfstar2;
        ImageView msxfstar3;
        ImageView msxfstar4;
        ImageView msxfstar5;
        ImageView wlfwstar1;
        ImageView wlfwstar2;
        ImageView wlfwstar3;
        ImageView wlfwstar4;
        ImageView wlfwstar5;
        ImageView fwtdstar1;
        ImageView fwtdstar2;
        ImageView fwtdstar3;
        ImageView fwtdstar4;
        ImageView fwtdstar5;
        WrapLayout wlayout;
//        拍照
        RelativeLayout fbpjicamera1;
        ImageView fbpjpic;
        LayoutInflater inflaterpic;
        LinearLayout itemcamera;
        TextView fzpwzi;//占位文字

    }
}
