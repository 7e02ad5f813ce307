/*
 * Collects a company introduction as free text and returns it to the caller under "gsjjstr". The
 * back arrow returns the trimmed text even when it is empty. The save label requires non-empty
 * text and shows a toast otherwise. The back key leaves without setting any result.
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
import android.widget.Toast;

import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

public class QYGsjianjAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private ImageView qygsjianjback;
	/**
	 * Holds the last trimmed text read from gsjianj_et; initObject sets it to empty, and each
	 * click reads it again.
	 */
	private String jlstr;
	private SharePreferenceUtil spf;
	private TextView qygsjianjsaveText;
	private EditText gsjianj_et;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 透明状态栏和导航栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.qy_main_gsjianj);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initObject();
	}

	private void initObject() {
		qygsjianjback = (ImageView) findViewById(R.id.qygsjianjback);
		qygsjianjback.setOnClickListener(this);
		jlstr = "";

		qygsjianjsaveText = (TextView) findViewById(R.id.qygsjianjsaveText);
		qygsjianjsaveText.setOnClickListener(this);

		gsjianj_et = (EditText) findViewById(R.id.gsjianj_et);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qygsjianjback:
			// The arrow sends RESULT_OK even for empty text, so the caller can receive an empty
			// introduction this way.
			jlstr = gsjianj_et.getText().toString().trim();
			Intent intent = new Intent();
			intent.putExtra("gsjjstr", jlstr);
			this.setResult(RESULT_OK, intent);
			finish();
			break;

		case R.id.qygsjianjsaveText:
			jlstr = gsjianj_et.getText().toString().trim();
			// For example, input of only spaces trims to empty, so the page stays open and shows a
			// toast.
			if (!TextUtils.isEmpty(jlstr)) {
				Intent intent1 = new Intent();
				intent1.putExtra("gsjjstr", jlstr);
				this.setResult(RESULT_OK, intent1);
				finish();
			} else {
				Toast.makeText(QYGsjianjAct.this, "请填写公司简介！", Toast.LENGTH_SHORT).show();
			}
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
		// The back key finishes with no result set, so the caller gets RESULT_CANCELED and keeps
		// whatever text it had.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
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
