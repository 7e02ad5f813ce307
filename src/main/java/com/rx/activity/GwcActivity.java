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

import com.rx.common.adapter.GwcAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: 每个店铺一行, 行内列出该店的商品 (模拟数据); 点"编辑"收起商品详情.
 */
public class GwcActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {

	private ImageView gwcback;
	private SharePreferenceUtil spf;
	private ListView gwclv;
	private GwcAdapter gwcadp;
	//模拟数据
	private List<String> mListcs = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_gwc);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initObject();
	}

	private void initObject() {
		gwcback = (ImageView) findViewById(R.id.gwcback);
		gwcback.setOnClickListener(this);
		gwclv = (ListView) findViewById(R.id.gwclv);

		mListcs.add("aaa " + 0);
		mListcs.add("bbb " + 1);

		gwcadp = new GwcAdapter(this, mListcs);
		gwcadp.setQrderTouches(gwcinterface);
		gwclv.setAdapter(gwcadp);
	}

	//listview中按钮点击事件
	private GwcAdapter.QrderTouches gwcinterface = new GwcAdapter.QrderTouches() {

		@Override
		public void sendnum(int posi, String oid) {
		}

		@Override
		public void sendqxdd(int posi, String oid) {
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gwcback:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
