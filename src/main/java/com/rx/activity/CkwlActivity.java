/*
 * Shows a list of seven fixed strings, "1" followed by six "2" entries, in a ListView through
 * CkwlAdapter. Leaving the screen, by the back icon or the back key, is the only interaction. The
 * API listener callbacks have empty bodies.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.rx.common.adapter.CkwlAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class CkwlActivity extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private SharePreferenceUtil spf;
	private ImageView ckwlback;
	private ListView lv_wuliu;
	private CkwlAdapter ckwladp;
	private List<String> clwlcslist = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_ckwl);
		spf = new SharePreferenceUtil(this.getApplicationContext(),
				"saveUserMsg");
		initObject();
	}

	private void initObject() {
		ckwlback = (ImageView) findViewById(R.id.ckwlback);
		ckwlback.setOnClickListener(this);
		lv_wuliu = (ListView) findViewById(R.id.lv_wuliu);
		// The adapter receives this list as built here. No request changes it, so the row count is
		// always seven.
		clwlcslist.add("1");
		clwlcslist.add("2");
		clwlcslist.add("2");
		clwlcslist.add("2");
		clwlcslist.add("2");
		clwlcslist.add("2");
		clwlcslist.add("2");
		ckwladp = new CkwlAdapter(this, clwlcslist);
		lv_wuliu.setAdapter(ckwladp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ckwlback:
				this.finish();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While any view has focus, a touch only hides the soft keyboard and returns that result
		// instead of calling the superclass.
		if (CkwlActivity.this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					CkwlActivity.this.getCurrentFocus().getWindowToken(),
					0);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The back key finishes the activity and still passes the event on to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int code, Object obj) {
		switch (code) {

		}
	}

	@Override
	public void onError(int code, int statusCode) {

	}

}
