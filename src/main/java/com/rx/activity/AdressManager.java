/*
 * Address list screen. It sets translucent system bars, fills a ListView through AdressAdapter
 * with fixed sample strings, and opens NewAdress from the new-address row. The back icon and the
 * back key finish it. A touch while a view has focus hides the soft keyboard. The API listener
 * callbacks take no action.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.rx.common.adapter.AdressAdapter;
import com.rx.net.ApiAsyncTask.ApiRequestListener;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class AdressManager extends Activity implements OnClickListener ,ApiRequestListener{
	/**
	 * Opened on the "saveUserMsg" preferences file in onCreate.
	 */
	private SharePreferenceUtil spf;
	private ListView lv_adress;
	private AdressAdapter adressadp;
	private RelativeLayout newadressrlyt;
	/**
	 * Backing list handed to AdressAdapter, so its entries are the rows shown.
	 */
	private List<String> mListcs = new ArrayList<String>();
	private ImageView adressback;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 透明状态栏
		if(Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			//透明导航栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_adress);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// Must run after setContentView, because findViewById searches the inflated layout and
		// returns null before it.
		initObject();
		
	}

	private void initObject() {
		adressback = (ImageView)findViewById(R.id.adressback);
		adressback.setOnClickListener(this);
		lv_adress = (ListView)findViewById(R.id.lv_adress);
		// Five fixed entries, three of them identical, fill the list before the adapter is built.
		mListcs.add("aaa 0"); 
		mListcs.add("bbb 1"); 
		mListcs.add("ccc 2");
		mListcs.add("ccc 2");
		mListcs.add("ccc 2");
		adressadp = new AdressAdapter(this,mListcs);
		lv_adress.setAdapter(adressadp);
		newadressrlyt = (RelativeLayout)findViewById(R.id.newadressrlyt);
		newadressrlyt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.adressback:{
			finish();
		}
			break;
		case R.id.newadressrlyt:{
			Intent intentnewdz = new Intent(AdressManager.this,NewAdress.class);
			startActivity(intentnewdz);
		}
		default:
			break;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result;
		// While a view has focus, the touch only hides the keyboard and returns whether it was
		// hidden. Otherwise the default handling applies.
		if (getCurrentFocus() != null) {
			// 使输入法自动隐藏
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			result = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
		} else {
			result = super.onTouchEvent(event);
		}
		return result;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The activity finishes, and the key is still passed to the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Request failures are ignored.
	 */
	@Override
	public void onError(int method, int statusCode) {
		
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		default:
			break;
		}
	}

	
}
