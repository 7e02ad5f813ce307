/*
 * Shows a credit-detail list with pull-to-refresh and a back button. onCreate makes the status and
 * navigation bars translucent and loads the user preferences. initObject then styles the refresh
 * layout and shows the three strings in mListcs through ZhmxAdapter. A pull to refresh only clears
 * the spinner three seconds later, and the network callbacks handle no request code.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.rx.common.adapter.ZhmxAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学分明细
 *
 */
public class XfmxActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener{

	//学分明细 返回
	private ImageView xfmxback;
	//保存的用户id
    private SharePreferenceUtil spf;
    
    /**
     * Wraps the list and reports pull gestures to MyRefreshListener.
     */
    private SwipeRefreshLayout  swipeRefreshLayout;
    
    private ZhmxAdapter zhmxadp;
    private ListView zhmxlv;
    /**
     * Backing list handed to ZhmxAdapter; the ListView shows these entries in insertion order.
     */
    private List<String> mListcs = new ArrayList<String>();
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		  Window window = getWindow();
		  window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		  	window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_xfmx);
		
		spf = new SharePreferenceUtil(this.getApplicationContext(), "saveUserMsg");
		
		//初始化对象
		initObject();
	}

	private void initObject() {
		xfmxback = (ImageView)findViewById(R.id.xfmxback);
		xfmxback.setOnClickListener(this);
		
		swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipRefresh);
	    // Both spinner colours are red. A drag of 100 pixels starts a refresh, and the spinner
	    // settles 200 pixels down without scaling.
	    swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
	    swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
	    swipeRefreshLayout.setDistanceToTriggerSync(100);
	    swipeRefreshLayout.setProgressViewEndTarget(false, 200);
	    swipeRefreshLayout.setOnRefreshListener(new MyRefreshListener());
		
		zhmxlv = (ListView)findViewById(R.id.zhmxlv);
		// Each entry is a label, a space and its index, for example "aaa 0".
		mListcs.add("aaa" + " " + 0);
		mListcs.add("bbb" + " " + 1);
		mListcs.add("ccc" + " " + 2);
		zhmxadp = new ZhmxAdapter(this, mListcs);
		zhmxlv.setAdapter(zhmxadp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回键
		case R.id.xfmxback:
			this.finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // A touch is consumed only when a view has focus, so the keyboard is hidden on a tap
	    // outside it.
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
		// The back key finishes the activity and still passes the event to the superclass.
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// No request code is handled, so every result falls through to default.
		switch (method) {
		
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		
	}
	
	/**
	 * Refresh handling only stops the spinner; mListcs and the adapter are not changed.
	 */
	private class MyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh() {
			// onRefresh runs on the UI thread, so this Handler posts back there. After 3000 ms
			// handleMessage calls setRefreshing(false).
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					swipeRefreshLayout.setRefreshing(false);
				}
			}.sendEmptyMessageDelayed(0, 3000);
		}
	}
}
