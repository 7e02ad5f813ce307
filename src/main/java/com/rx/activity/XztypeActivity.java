/*
 * Presents a chooser of nine pen bundles with a purchase-quantity stepper and a checkout area. The
 * window is sized to full width and content height. The items in cslist appear in a CustomListView
 * through TypeflAdapter. The adapter reports taps through touchitemxztype, which flips the tapped
 * item's Djnum between 0 and 1 and redraws the list; plain item clicks and long clicks are
 * absorbed. The minus and plus labels change jlgwcnum, floored at 0. The checkout area opens
 * ConfirmOrder and closes this screen.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.custom.vg.list.OnItemLongClickListener;
import com.rx.common.adapter.TypeflAdapter;
import com.rx.entity.XztypeItem;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择类型
 *
 */
public class XztypeActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener{

	//返回
	private ImageView xztypeback;
	//保存的用户id
    private SharePreferenceUtil spf;
    
    //分类的listview
    private CustomListView typefllv;
    /**
     * Items in display order; the callback's pos indexes into this list, and each item's Djnum
     * holds its toggle state.
     */
    private List<XztypeItem> cslist = new ArrayList<XztypeItem>();
    private TypeflAdapter typefladp;
    
    private TextView addkcnum;
    private TextView jianText;
    private TextView jiaText;
    /**
     * Purchase quantity shown in addkcnum. It starts at 0 and the label text is updated only on a
     * minus or plus click.
     */
    private int jlgwcnum = 0;
    
    //去买单
    private RelativeLayout flljgmbtnrlyt;
    
    //分类选择后的接口回调
    private TypeflAdapter.Touchitemxztype touchitemxztype = new TypeflAdapter.Touchitemxztype() {
		
		@Override
		public void sendXztypes(int pos, String name, int djzt) {
			// djzt is the state the adapter reports for the tapped row: 0 becomes 1 and any other
			// value becomes 0, so two taps go 0 to 1 to 0.
			if(djzt==0){
				cslist.get(pos).setDjnum(1);
			}else{
				cslist.get(pos).setDjnum(0);
			}
			//回调的时候 执行此函数
			typefladp.notifyDataSetChanged();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		  Window window = getWindow();
		  window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		  	window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_xztype);
		
		//自定义布局大小：宽度铺满，高度自适应
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		
		spf = new SharePreferenceUtil(this.getApplicationContext(), "saveUserMsg");
		
		//初始化对象
		initObject();
	}

	private void initObject() {

		xztypeback = (ImageView)findViewById(R.id.xztypeback);
		xztypeback.setOnClickListener(this);
		
		flljgmbtnrlyt = (RelativeLayout)findViewById(R.id.flljgmbtnrlyt);
		flljgmbtnrlyt.setOnClickListener(this);
		
		typefllv = (CustomListView)findViewById(R.id.sexangleView);
		// All nine items start with Djnum 0; their order here fixes the pos values the adapter
		// reports.
		XztypeItem xztypei1 = new XztypeItem();
		xztypei1.setTitle("12支红水笔");
		xztypei1.setDjnum(0);
		cslist.add(xztypei1);
		XztypeItem xztypei2 = new XztypeItem();
		xztypei2.setTitle("12支蓝水笔");
		xztypei2.setDjnum(0);
		cslist.add(xztypei2);
		XztypeItem xztypei3 = new XztypeItem();
		xztypei3.setTitle("12支黑色水笔");
		xztypei3.setDjnum(0);
		cslist.add(xztypei3);
		XztypeItem xztypei4 = new XztypeItem();
		xztypei4.setTitle("12支黑水笔+20支红笔芯");
		xztypei4.setDjnum(0);
		cslist.add(xztypei4);
		XztypeItem xztypei5 = new XztypeItem();
		xztypei5.setTitle("12支红笔+20支红色笔芯");
		xztypei5.setDjnum(0);
		cslist.add(xztypei5);
		XztypeItem xztypei6 = new XztypeItem();
		xztypei6.setTitle("12支蓝色笔+20支蓝色笔芯");
		xztypei6.setDjnum(0);
		cslist.add(xztypei6);
		XztypeItem xztypei7 = new XztypeItem();
		xztypei7.setTitle("12支黑色水笔+20支黑笔芯");
		xztypei7.setDjnum(0);
		cslist.add(xztypei7);
		XztypeItem xztypei8 = new XztypeItem();
		xztypei8.setTitle("12支黑水笔+20支蓝笔芯");
		xztypei8.setDjnum(0);
		cslist.add(xztypei8);
		XztypeItem xztypei9 = new XztypeItem();
		xztypei9.setTitle("十套以上！！！详情咨询在线客服");
		xztypei9.setDjnum(0);
		cslist.add(xztypei9);
		typefladp = new TypeflAdapter(this, cslist);
		typefladp.setTouchitemxztype(touchitemxztype);
		typefllv.setAdapter(typefladp);
		//设置自定义分列之间横向纵向间的距离
        typefllv.setDividerHeight(5);
        typefllv.setDividerWidth(5);
		// Plain item clicks do nothing; selection state changes only through touchitemxztype.
		typefllv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
			}
		});
		typefllv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Returning true consumes the long click so nothing else handles it.
				return true;
			}
		});
		
		jianText = (TextView)findViewById(R.id.jianText);
		jianText.setOnClickListener(this);
		jiaText = (TextView)findViewById(R.id.jiaText);
		jiaText.setOnClickListener(this);
		addkcnum = (TextView)findViewById(R.id.addkcnum);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回键
		case R.id.xztypeback:
			this.finish();
			// Called right after finish(), this gives the exit the push_bottom_out animation and
			// no enter animation.
			overridePendingTransition(0, R.anim.push_bottom_out);
			break;
		//购买数量-1
		case R.id.jianText:
			// The count never goes below zero: at 0 a minus click goes to -1, is reset to 0 and
			// "0" is shown.
			jlgwcnum--;
			if(jlgwcnum<0){
				jlgwcnum = 0;
			}
			addkcnum.setText(""+jlgwcnum);
			break;
		//购买数量+1
		case R.id.jiaText:
			// There is no upper limit on the count.
			jlgwcnum++;
			addkcnum.setText(""+jlgwcnum);
			break;
		//去买单
		case R.id.flljgmbtnrlyt:
			//跳到确认订单页面
			Intent intentqrdd = new Intent(this, ConfirmOrder.class);
			// Finishing after the start means back from ConfirmOrder does not return to this
			// chooser.
			this.startActivity(intentqrdd);
			this.finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    if (null != this.getCurrentFocus()) {
	        /**
	         * 点击空白位置 隐藏软键盘
	         */
	        InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
	        return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
	    }
	    return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			// The back key closes with the same slide-out animation as the back button, then
			// passes the event to the superclass.
			this.finish();
			overridePendingTransition(0, R.anim.push_bottom_out);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		
	}
}
