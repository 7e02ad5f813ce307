/*
 * Shows a fixed local list of industry names and returns the tapped one to the caller. initObject
 * fills mListcs with five entries and hands the list to HylbAdapter. The adapter's tap callback
 * puts the reported string into "qyhylb" and closes the page. The arrow and the back key close the
 * page without a result.
 */
package com.rx.qy.activity;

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
import android.widget.ListView;

import com.rx.common.adapter.HylbAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

//制作行业列表信息
public class QYHylbAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private ListView qyhylb_lv;
	private HylbAdapter qyhylbadp;
	private ImageView qyhylbback;
	private SharePreferenceUtil spf;
	/**
	 * Each entry is a single string; names joined by '|' form one choice, not several.
	 */
	private List<String> mListcs = new ArrayList<String>(); // 当前职位所属领域

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 透明状态栏和导航栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.qy_main_hylb);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initObject();
	}

	private void initObject() {
		qyhylbback = (ImageView) findViewById(R.id.qyhylbback);
		qyhylbback.setOnClickListener(this);

		qyhylb_lv = (ListView) findViewById(R.id.qyhylb_lv);
		// 本地的行业数据
		mListcs.add("IT|通信|电子|互联网");
		mListcs.add("金融业");
		mListcs.add("房地产|建筑业");
		mListcs.add("商业服务");
		mListcs.add("电气化设备|机械设备");

		qyhylbadp = new HylbAdapter(this, mListcs);
		qyhylbadp.setTouchhylbreturn(qyhylbreturn);
		qyhylb_lv.setAdapter(qyhylbadp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qyhylbback:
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
			// The back key sets no result, so the caller sees the page as cancelled.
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

	private HylbAdapter.Touchhylbreturn qyhylbreturn = new HylbAdapter.Touchhylbreturn() {

		@Override
		public void sendreturn(int pos, String num) {
			// The string the adapter passes as num goes back unchanged under "qyhylb" with
			// RESULT_OK; pos is not used.
			Intent intenthylb = new Intent();
			intenthylb.putExtra("qyhylb", num);
			QYHylbAct.this.setResult(RESULT_OK, intenthylb);
			QYHylbAct.this.finish();
		}
	};
}
