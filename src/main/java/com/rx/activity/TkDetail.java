/*
 * Refund-detail screen that picks its icon, status text and time label from the integer "istkzt"
 * extra. State 0 shows a clickable text view that opens SqTkActivity; states 1 and 2 hide it, and
 * any other value leaves the layout unchanged. The time text is a fixed string, and the
 * ApiRequestListener callbacks do nothing.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

@SuppressLint("NewApi")
public class TkDetail extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener {
	
	private SharePreferenceUtil spf;

	private ImageView tkxqback,tkzicon;
	private TextView tkztxt,tkbiaotxt,tktimetxt,tkgbtimetxt;
	
	/**
	 * Refund state from the intent, 0 when the extra is absent, so a screen opened without it
	 * shows the in-progress state.
	 */
	private int tkzt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_tkdetail);
		spf = new SharePreferenceUtil(getApplicationContext(),"saveUserMsg");
		tkzt = getIntent().getIntExtra("istkzt", 0);
		initObject();
	}

	private void initObject() {
		tkxqback = (ImageView)findViewById(R.id.tkxqback);
		tkxqback.setOnClickListener(this);
		
		tkzicon = (ImageView)findViewById(R.id.tkzicon);
		tkztxt = (TextView)findViewById(R.id.tkztxt);
		tkbiaotxt = (TextView)findViewById(R.id.tkbiaotxt);
		tktimetxt = (TextView)findViewById(R.id.tktimetxt);
		
		tkgbtimetxt = (TextView)findViewById(R.id.tkgbtimetxt);
		tkgbtimetxt.setOnClickListener(this);
		
		// Must run after all the views above are found, because every branch writes to them.
		switch (tkzt) {
		// In progress: label "提交时间" (submission time), and the view that opens SqTkActivity stays
		// visible.
		case 0:
			tkzicon.setBackgroundResource(R.drawable.tkzim);
			tkztxt.setText("退款中");
			tkbiaotxt.setText("提交时间");
			tktimetxt.setText("2016-10-01 10:10");
			
			tkgbtimetxt.setVisibility(View.VISIBLE);
			break;
			
		// Success: label "退款时间" (refund time); the SqTkActivity entry is hidden.
		case 1:
			tkzicon.setBackgroundResource(R.drawable.tkcgim);
			tkztxt.setText("退款成功");
			tkbiaotxt.setText("退款时间");
			tktimetxt.setText("2016-10-01 10:10");
			
			tkgbtimetxt.setVisibility(View.GONE);
			break;
			
		// Closed: label "关闭时间" (close time); the SqTkActivity entry is hidden.
		case 2:
			tkzicon.setBackgroundResource(R.drawable.tkgbim);
			tkztxt.setText("退款关闭");
			tkbiaotxt.setText("关闭时间");
			tktimetxt.setText("2016-10-01 10:10");
			
			tkgbtimetxt.setVisibility(View.GONE);
			break;
			
		// Other values keep whatever the layout defines for icon, texts and visibility.
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tkxqback:
				finish();
			break;
			
			// Only reachable in state 0, since the other states hide this view.
			case R.id.tkgbtimetxt:
				Intent intentsqtk = new Intent(this,SqTkActivity.class);
				startActivity(intentsqtk);
			break;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While a view has focus, a touch that reaches the activity hides the keyboard and is
		// reported with the hide result instead of going to super.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen, then the event still goes to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		}
	}

	@Override
	public void onError(int method, int statusCode) {
	}

}
