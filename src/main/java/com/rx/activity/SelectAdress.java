/*
 * Shows a list through AdressxzAdapter backed by mListcs, with a back icon that closes the screen
 * and a text control that opens AdressManager on top of it. The list is filled once in initObject
 * and nothing shown here changes it afterwards.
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
import android.widget.TextView;

import com.rx.common.adapter.AdressxzAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

//收货地址选择列表
public class SelectAdress extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener{
	private SharePreferenceUtil spf;
	
	private ImageView adressxzback;
	private TextView adressxzglText;
	private ListView lv_adressxz;
	
	private AdressxzAdapter adressxzadp;
	private List<String> mListcs=new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags exist from API 19, so older devices keep opaque system bars.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_selectadress);
		spf=new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initObject();
	}
	
	private void initObject(){
		adressxzback=(ImageView) findViewById(R.id.adressxzback);
		adressxzback.setOnClickListener(this);
		adressxzglText=(TextView) findViewById(R.id.adressxzglText);
		adressxzglText.setOnClickListener(this);
		lv_adressxz=(ListView) findViewById(R.id.lv_adressxz);
		// The entries are added before the adapter is created, so the adapter receives all three
		// at construction.
		mListcs.add("aaa 0");
		mListcs.add("bbb 1");
		mListcs.add("ccc 2");
		
		adressxzadp=new AdressxzAdapter(SelectAdress.this, mListcs);
		lv_adressxz.setAdapter(adressxzadp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.adressxzback:
			finish();
			break;
		case R.id.adressxzglText://跳转到地址管理
			// This screen is not finished, so returning from AdressManager lands back here; the
			// list is not rebuilt then, because initObject runs only from onCreate.
			Intent intenttjdd=new Intent(SelectAdress.this, AdressManager.class);
			startActivity(intenttjdd);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 点击屏幕，消失输入法
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hides the keyboard while a view holds focus and returns the hide result, so in that case
		// the touch is not passed to super.
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen, and the key is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK){  
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch(method){
		
		default:
			break;
		}
		
	}

	@Override
	public void onError(int method, int statusCode) {
		
	}
	

}
