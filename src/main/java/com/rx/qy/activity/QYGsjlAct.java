/*
 * Reads a distance typed in kilometres and returns it to the caller as text under "qyjli". The
 * confirm label adds the 公里以内 suffix to non-empty input and returns an empty string otherwise. The
 * arrow and the back key leave without setting a result.
 */
package com.rx.qy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

//填写工作距离，单位：公里
public class QYGsjlAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private ImageView qygsjlback;

	/**
	 * The result text, built only when confirm is clicked.
	 */
	private String qyminum;
	private TextView qyljmiqdbtn;
	private EditText qyljmi_et;

	private SharePreferenceUtil spf;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 透明状态栏和导航栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.qy_main_gsjl);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initObject();
	}

	private void initObject() {
		qygsjlback = (ImageView) findViewById(R.id.qygsjlback);
		qygsjlback.setOnClickListener(this);

		qyljmi_et = (EditText) findViewById(R.id.qyljmi_et);
		qyljmiqdbtn = (TextView) findViewById(R.id.qyljmiqdbtn);
		qyljmiqdbtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qygsjlback:
			// The arrow finishes without a result, so the caller sees the page as cancelled.
			finish();
			break;
		case R.id.qyljmiqdbtn:
			// The text is taken as typed, with no number check here. For example, "5" becomes
			// "5公里以内", while blank input gives "". Both are still sent with RESULT_OK, so the
			// caller can clear its value.
			if (!TextUtils.isEmpty(qyljmi_et.getText().toString().trim())) {
				qyminum = qyljmi_et.getText().toString().trim() + "公里以内";
			} else {
				qyminum = "";
			}
			Intent intentsx = new Intent();
			intentsx.putExtra("qyjli", qyminum);
			this.setResult(RESULT_OK, intentsx);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCurrentFocus() != null) {
			// 点击屏幕关闭键盘
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// While a view holds focus, the touch is used up by returning the hide call's result
			// instead of passing the event on.
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key sets no result, unlike the confirm label.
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

}
