/*
 * Lets the user pick one range from a five-cell grid and returns it to the calling activity.
 * initObject builds GridItems titled "不限" and four numeric bands. It hands them to XzfwGVAdapter
 * and registers touchitemxzfw as the selection callback. When a cell is chosen, the callback puts
 * the cell's name under the extra key "xzfw", sets result code -1 (Activity.RESULT_OK) and
 * finishes. The back button or back key finishes with no result set, so the caller gets the
 * default RESULT_CANCELED.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.XzfwGVAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;

/**
 * 选择范围
 *
 */
public class XzfwAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	//返回
	private ImageView xzfwback;
	
	private TextView xzfwsaveText;
	//可选的范围
	private GridView xzfwgv;
    private XzfwGVAdapter xzfwgridadp;
    /**
     * Grid cells in display order: index 0 is "不限" and indexes 1 to 4 are the rising bands.
     */
    private ArrayList<GridItem> xzfwmGridData = null;
    //保存的用户id
    private SharePreferenceUtil spf;
    
    /**
     * The last chosen name, written only by the callback just before it is returned.
     */
    private String jlxzis;
    
    //选择后的接口回调
    private XzfwGVAdapter.Touchitemxzfw touchitemxzfw = new XzfwGVAdapter.Touchitemxzfw() {
		
		@Override
		public void sendXz(int pos, String id, String name) {
			// Only the name is returned; pos and id from the adapter are ignored.
			jlxzis = name;
			
			Intent intentxzfw = new Intent();
			intentxzfw.putExtra("xzfw", jlxzis);
			// -1 equals Activity.RESULT_OK, so the caller's onActivityResult receives the name
			// under "xzfw".
			setResult(-1, intentxzfw);
			XzfwAct.this.finish();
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
		setContentView(R.layout.main_xzfw);
		
		spf = new SharePreferenceUtil(this.getApplicationContext(), "saveUserMsg");
		
		//初始化所有数据
		initObject();
	}

	private void initObject() {

		xzfwback = (ImageView)findViewById(R.id.xzfwback);
		xzfwback.setOnClickListener(this);
		
		xzfwsaveText = (TextView)findViewById(R.id.xzfwsaveText);
		xzfwsaveText.setOnClickListener(this);
		
		xzfwgv = (GridView)findViewById(R.id.xzfwGV);
		xzfwmGridData = new ArrayList<GridItem>();
		// Five cells are built: "不限" and the four ranges.
		for(int i=0;i<5;i++){
			GridItem item = new GridItem();
			// Titles follow the index: 0 gives "不限", 1 to 3 give the first three bands, and the
			// else branch (i == 4) gives "3000-4000".
			if(i==0){
				item.setTitle("不限");
			}else if(i==1){
				item.setTitle("1000以下");
			}else if(i==2){
				item.setTitle("1000-2000");
			}else if(i==3){
				item.setTitle("2000-3000");
			}else{
				item.setTitle("3000-4000");
			}
			xzfwmGridData.add(item);
		}
		//为GridView设置适配器
		xzfwgridadp = new XzfwGVAdapter(this, 0, xzfwmGridData);
		xzfwgridadp.setTouchitemxzfw(touchitemxzfw);
		xzfwgv.setAdapter(xzfwgridadp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回键
		case R.id.xzfwback:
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
		// Same as the back button: finish with no result, then pass the event to the superclass.
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// No request code is handled here; every result falls through to default.
		switch (method) {
		
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		
	}
}
