/*
 * Shows a fixed two-level list of major categories and majors in an expandable list and returns
 * the one the user taps to the calling screen. onCreate sets translucent system bars on KitKat and
 * later, inflates the layout, and then initObject fills the data and attaches the adapter. The
 * adapter reports a tap through the touchxzzy callback, which puts the chosen name in the result
 * Intent and finishes. The back button and back key only finish, so the caller gets no result data
 * then.
 */
package com.rx.qy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.rx.common.adapter.ZyExpAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类名: QYXzzyAct 
 * 功能描述: 选择专业名称Activity
 */
public class QYXzzyAct extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	private ImageView qyxzzyback;
	   /**
	    * Keyed by group title; the map itself keeps no order, while qyzymListcs holds the titles
	    * in insertion order.
	    */
	   final HashMap<String, List<String>> qyzyitemData=new HashMap<String, List<String>>();
	    private List<String> qyzymListcs=new ArrayList<String>();
	    private List<String> qyzymListcs1=new ArrayList<String>();
	    private ExpandableListView zyexplv;
	    private ZyExpAdapter zyexplvadp;
	    private SharePreferenceUtil spf;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
		setContentView(R.layout.qy_main_xzzy);
		spf=new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initObject();
	}
	private void initObject(){
		qyxzzyback=(ImageView)findViewById(R.id.qyxzzyback);
		qyxzzyback.setOnClickListener(this);
		zyexplv=(ExpandableListView)findViewById(R.id.zyexplv);
		// Passing null removes the default expand arrow from every group row.
		zyexplv.setGroupIndicator(null);
		qyzymListcs.add("电气信息类");
		qyzymListcs.add("电子信息科学类");
		qyzymListcs.add("金融类");
		qyzymListcs.add("建筑学类");
		qyzymListcs.add("法律类");
		qyzymListcs.add("航空电子信息类");
		qyzymListcs1.add("微电子学");
		qyzymListcs1.add("心理学");
		qyzymListcs1.add("考古历史学");
		// All six titles map to the same qyzymListcs1 instance, so every group shows the same
		// three majors and any change to that list shows under all of them.
		for(int i=0;i<qyzymListcs.size();i++){
			qyzyitemData.put(qyzymListcs.get(i), qyzymListcs1);
		}
		zyexplvadp=new ZyExpAdapter(this,qyzymListcs,qyzyitemData);
		zyexplvadp.setTouchxzzy(touchxzzy);
		zyexplv.setAdapter(zyexplvadp);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qyxzzyback:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * 点击空白处隐藏键盘的方法
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag;
		// When a view holds focus, the touch is used to hide the soft keyboard and the hide result
		// is returned in place of the default handling.
		if (getCurrentFocus() != null) {
	        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
	        flag = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	    } else {
	        flag = super.onTouchEvent(event);
	    }
	    return flag;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishing without setResult leaves the result as RESULT_CANCELED for the caller; the
		// event still goes on to the default handler.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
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
	
	/**
	 * 选择专业后的回调，把所选专业名称返回给上一个页面
	 */
	ZyExpAdapter.Touchxzzy touchxzzy=new ZyExpAdapter.Touchxzzy() {
		@Override
		public void sendZyis(int gpos,int cpos,String name) {
			// The caller has to read the extra "qyxzzy"; gpos and cpos are not used.
			Intent intentqyxzzy=new Intent();
				intentqyxzzy.putExtra("qyxzzy", name);
				setResult(RESULT_OK, intentqyxzzy);
				finish();
		}
		};
}
