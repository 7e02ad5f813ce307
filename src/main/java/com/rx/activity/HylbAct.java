/*
 * Lists a fixed set of industry names and returns the tapped one to the screen that started it.
 * initObject fills five labels and hands them to a HylbAdapter, which reports taps through
 * hylbreturn. That callback puts the chosen text in the result Intent under the key hylb with
 * RESULT_OK, then closes the screen. No network request is made, so the listener methods do
 * nothing.
 */
package com.rx.activity;

import android.app.Activity;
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

//行业选择
public class HylbAct extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	private ImageView hylbback;
	private SharePreferenceUtil spf;
	/**
	 * Filled only in initObject, which runs once per onCreate, so the list always holds the same
	 * five entries in this order.
	 */
	private List<String> mListcs = new ArrayList<String>();
	private ListView hylb_lv;
	private HylbAdapter hylbadp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//透明状态栏
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		setContentView(R.layout.main_hylb);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initObject();
	}

	private void initObject() {
		hylbback = (ImageView) findViewById(R.id.hylbback);
		hylbback.setOnClickListener(this);

		hylb_lv = (ListView) findViewById(R.id.hylb_lv);
		//行业数据
		mListcs.add("IT|通信|电子|互联网");
		mListcs.add("金融业");
		mListcs.add("房地产|建筑业");
		mListcs.add("商业服务");
		mListcs.add("电气化设备|机械设备");
		
		// The callback must be set on the adapter before the list is shown so that a tap can reach
		// hylbreturn.
		hylbadp = new HylbAdapter(this, mListcs);
		hylbadp.setTouchhylbreturn(hylbreturn);
		hylb_lv.setAdapter(hylbadp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hylbback:
			finish();
			break;
		}
	}

	/**
	 * Only the tapped value is returned; the index is ignored. The caller reads it back under the
	 * key hylb.
	 */
	private HylbAdapter.Touchhylbreturn hylbreturn = new HylbAdapter.Touchhylbreturn() {
		@Override
		public void sendreturn(int index,String value) {
			Intent intenthylb = new Intent(); //创建Intent对象，
			intenthylb.putExtra("hylb", value); //将选中的行业存放到键hylb
			setResult(RESULT_OK, intenthylb); //向上一个界面返回已有数据
			finish(); //结束当前界面
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch while a view holds focus only hides the soft keyboard, and the event goes no
		// further.
		if(getCurrentFocus() != null) {     
			InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);     
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);}
		return super.onTouchEvent(event);  
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Required by ApiAsyncTask.ApiRequestListener. No request starts here, so no method code is
	 * handled.
	 */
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
