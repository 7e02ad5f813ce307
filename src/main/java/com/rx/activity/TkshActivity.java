/*
 * Refund list screen: a ListView backed by TkshAdapter over two fixed strings inside a
 * PullToRefreshLayout. The pull-down and pull-up gestures only log and then end the gesture after
 * 300 ms, so the list contents never change. Touches outside inputs hide the keyboard, and back or
 * the back icon finishes the activity.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.lv.refreshview.PullToRefreshLayout;
import com.rx.common.adapter.TkshAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TkshActivity extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener {
	
	private SharePreferenceUtil spf;
	
	private ImageView tkshback;
	
	private PullToRefreshLayout pullrelyt;
	private ListView tksh_lv;
	private TkshAdapter tkshadp;
	
	/**
	 * List handed to TkshAdapter; the adapter shows these entries, which are filled once in
	 * initObject.
	 */
	private List<String> mListcs = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_tksh);
		spf = new SharePreferenceUtil(getApplicationContext(),"saveUserMsg");
		initObject();
	}

	private void initObject() {
		tkshback = (ImageView)findViewById(R.id.tkshback);
		tkshback.setOnClickListener(this);
		
		pullrelyt = (PullToRefreshLayout)findViewById(R.id.refresh_tksh_view);
		// Must be set before the first pull, or the layout has no listener to tell when refresh or
		// load-more starts.
		pullrelyt.setOnRefreshListener(new TkshMyListener());
		
		tksh_lv = (ListView) findViewById(R.id.tksh_lv);
		// Entries are added before the adapter is built, so the first layout already shows both
		// rows.
		mListcs.add("aaa 0"); mListcs.add("bbb 1");
		tkshadp = new TkshAdapter(this, mListcs);
		tksh_lv.setAdapter(tkshadp);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tkshback:
				finish();
			break;
		}
	}
	
	/**
	 * Inner class, so it holds a reference to the activity; each callback ends its own gesture on
	 * the layout passed in.
	 */
	public class TkshMyListener implements PullToRefreshLayout.OnRefreshListener
	{
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			Log.e("下拉中", "1");
			// A new Handler on the calling thread delays completion by 300 ms; refreshFinish(0)
			// ends the pull-down without touching the list data.
			new Handler() {
	            @Override
	            public void handleMessage(Message msg) {
	            	pullToRefreshLayout.refreshFinish(0);
	            }
	        }.sendEmptyMessageDelayed(0, 300);
		}
		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			Log.e("上拉中", "2");
			// Same delayed completion for pull-up; loadmoreFinish(0) ends the gesture and adds no
			// rows.
			new Handler() {
	            @Override
	            public void handleMessage(Message msg) {
	            	pullToRefreshLayout.loadmoreFinish(0);
	            }
	        }.sendEmptyMessageDelayed(0, 300);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With a focused view, the touch only hides the soft keyboard and returns that call's
		// result.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, then the key event is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * No request is sent from this screen, so the empty switch handles no method codes.
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		}
	}

	@Override
	public void onError(int method, int statusCode) {
	}

}
