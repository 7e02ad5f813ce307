/*
 * Binds QYfblvRslt1 records into qy_list_zwgl_item rows and caches the view lookups in a
 * ZwglviewHolder kept as the row's tag. Each bind fills the name, salary, company and a
 * slash-joined fu_li list. It then shows or hides an image by the shenhe flag and labels a toggle
 * button by the is_zanting flag. Four buttons in the row share one ItemListener bound to that
 * row's position. qyzwglbjbtn opens QYFbzw directly. The other three send a numeric code, the
 * position and the record id to the TouchesXgfb callback, which must be set through setTouchesXgfb
 * before those taps.
 */
package com.rx.qy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rx.qy.activity.QYFbzw;
import com.rx.qy.bean.QYfblvRslt1;
import com.rx.runxueapp.R;

import java.util.List;

public class QYZwglAdapter extends BaseAdapter{
    private LayoutInflater mInflater = null;
    private Context mContext;
    /**
     * The caller's list is held by reference, so clear() empties the caller's list as well.
     */
    private List<QYfblvRslt1> mList;
    TouchesXgfb touchesxgfb;
    private int mm_position;
    // 构造函数
    public QYZwglAdapter(Context context, List<QYfblvRslt1> _mlist) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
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

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    // get view
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ZwglviewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.qy_list_zwgl_item,
                    null);
            holder = new ZwglviewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ZwglviewHolder) convertView.getTag();
        }
        holder.qyzwglzwstr.setText(mList.get(position).getMing_cheng());
        // Value and type are joined with no separator, e.g. xin_zi "5000" and xinzi_leixing "元/月"
        // give "5000元/月".
        holder.qyzwglyxstr.setText(mList.get(position).getXin_zi()+mList.get(position).getXinzi_leixing());
        holder.qyzwglgsstr.setText(mList.get(position).getGongsi_name());
        // A null list shows "暂无". Otherwise a '/' goes only between items, so ["a","b","c"] gives
        // "a/b/c" and an empty list gives empty text.
        if(mList.get(position).getFu_li()!=null){
            StringBuffer bufstrfli=new StringBuffer("");
            for(int i=0;i<mList.get(position).getFu_li().size();i++){
                if(i!=0){
                    bufstrfli.append('/');
                }
                bufstrfli.append(mList.get(position).getFu_li().get(i));
            }
            holder.qyzwglflistr.setText(bufstrfli.toString());
        }else{
            holder.qyzwglflistr.setText("暂无");
        }
        // "0" shows the image and "1" hides it; any other value, null included, keeps whatever
        // visibility the recycled row had.
        if("0".equals(mList.get(position).getShenhe())){
            holder.qyzwglshim.setVisibility(View.VISIBLE);
        }else if("1".equals(mList.get(position).getShenhe())){
            holder.qyzwglshim.setVisibility(View.GONE);
        }
        // "0" labels the button 暂停 and "1" labels it 开启; other values keep the recycled row's
        // label.
        if("0".equals(mList.get(position).getIs_zanting())){
            holder.qyzwglztbtn.setText("暂停");
        }else if("1".equals(mList.get(position).getIs_zanting())){
            holder.qyzwglztbtn.setText("开启");
        }
        
        // One listener per bind, shared by all four buttons and told apart by view id, so recycled
        // rows act on the record they now show.
        ItemListener itemlistener = new ItemListener(position);
        holder.qyzwglbjbtn.setOnClickListener(itemlistener);
        holder.qyzwglgxbtn.setOnClickListener(itemlistener);
        holder.qyzwglztbtn.setOnClickListener(itemlistener);
        holder.qyzwglscbtn.setOnClickListener(itemlistener);
        return convertView;
    }
    
    private class ZwglviewHolder {
        private TextView qyzwglzwstr,qyzwglyxstr,qyzwglgsstr,qyzwglflistr;
        private ImageView qyzwglshim;
        private TextView qyzwglbjbtn,qyzwglgxbtn,qyzwglztbtn,qyzwglscbtn;
        public ZwglviewHolder(View v){
            qyzwglzwstr=(TextView) v.findViewById(R.id.qyzwglzwstr);
            qyzwglyxstr=(TextView) v.findViewById(R.id.qyzwglyxstr);
            qyzwglgsstr=(TextView) v.findViewById(R.id.qyzwglgsstr);
            qyzwglflistr=(TextView) v.findViewById(R.id.qyzwglflistr);
            qyzwglshim = (ImageView) v.findViewById(R.id.qyzwglshim);
            qyzwglbjbtn=(TextView) v.findViewById(R.id.qyzwglbjbtn);
            qyzwglgxbtn=(TextView) v.findViewById(R.id.qyzwglgxbtn);
            qyzwglztbtn=(TextView) v.findViewById(R.id.qyzwglztbtn);
            qyzwglscbtn=(TextView) v.findViewById(R.id.qyzwglscbtn);
        }
    }

    private class ItemListener implements View.OnClickListener {

        private int m_position;
        ItemListener(int pos) {
            m_position = pos;
        }
        @Override
        public void onClick(View v) {
            
            switch (v.getId()) {
            case R.id.qyzwglbjbtn:
                Intent intentbj   = new Intent(mContext,
                        QYFbzw.class);
                // Extras sent are istz 1, the record's user id and its id as zwid.
                intentbj.putExtra("istz", 1);
                intentbj.putExtra("userid", mList.get(m_position).getUser_id());
                intentbj.putExtra("zwid", mList.get(m_position).getId());
                mContext.startActivity(intentbj);
                break;
            case R.id.qyzwglgxbtn:
                // Code 1 stands for a tap on qyzwglgxbtn; touchesxgfb must already be set.
                touchesxgfb.sendfbnum(1,m_position,mList.get(m_position).getId());
                break;
            case R.id.qyzwglztbtn:
                // The flag is read at tap time: "1" sends 4, and any other value, null included,
                // sends 2. For "0" and "1" this matches the label set in getView.
                if("1".equals(mList.get(m_position).getIs_zanting())){
                    touchesxgfb.sendfbnum(4,m_position,mList.get(m_position).getId());
                }else{
                    touchesxgfb.sendfbnum(2,m_position,mList.get(m_position).getId());
                }
                break;
            case R.id.qyzwglscbtn:
                // Code 3 stands for a tap on qyzwglscbtn.
                touchesxgfb.sendfbnum(3,m_position,mList.get(m_position).getId());
                break;
            default:
                break;
            }
        }
    }
    
    public void setTouchesXgfb(TouchesXgfb _touchesxgfb){
        this.touchesxgfb=_touchesxgfb;
    }
    /**
     * huog receives the code 1 to 4 chosen in ItemListener, _message the row position and _zwid
     * the record id.
     */
    public interface TouchesXgfb{
        void sendfbnum(int huog,int _message,String _zwid);
    }
    
    
}
