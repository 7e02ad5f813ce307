/*
 * Shows an order screen whose list view, a Cofirmorderlytv, gets a single-entry list through
 * ConfirmdditemAdp. Tapping the qrddsptxt text or the qrddmrdzrlyt layout opens SelectAdress.
 * Tapping comfirmtjtjrlyt opens Qrpay. The back icon and the back key finish the screen, and the
 * API listener callbacks have empty bodies.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.common.adapter.ConfirmdditemAdp;
import com.rx.myviewlyt.Cofirmorderlytv;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrder extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private SharePreferenceUtil spf;
	private ImageView confirmback;
	private TextView qrddsptxt;
	private RelativeLayout qrddmrdzrlyt;
	private RelativeLayout comfirmtjtjrlyt;
	private Cofirmorderlytv cofirmddmylv;
	private ConfirmdditemAdp cofirmiadp;
	private List<String> qrddcslist = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_confirmorder);
		spf = new SharePreferenceUtil(this.getApplicationContext(),
				"saveUserMsg");
		initObject();
	}

	private void initObject() {
		confirmback = (ImageView) findViewById(R.id.confirmback);
		confirmback.setOnClickListener(this);
		qrddsptxt = (TextView) findViewById(R.id.qrddsptxt);
		qrddsptxt.setOnClickListener(this);
		qrddmrdzrlyt = (RelativeLayout) findViewById(R.id.qrddmrdzrlyt);
		qrddmrdzrlyt.setOnClickListener(this);
		comfirmtjtjrlyt = (RelativeLayout) findViewById(R.id.comfirmtjtjrlyt);
		comfirmtjtjrlyt.setOnClickListener(this);
		cofirmddmylv = (Cofirmorderlytv) findViewById(R.id.cofirmddmylv);
		// The list holds exactly one entry, so the adapter is given a single item.
		qrddcslist.add("1");
		cofirmiadp = new ConfirmdditemAdp(this, qrddcslist);
		// The adapter goes to the custom view through setConfirmdditemAdp rather than a standard
		// setAdapter call.
		cofirmddmylv.setConfirmdditemAdp(cofirmiadp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.confirmback:
				this.finish();
				break;
			// Both this case and the next open SelectAdress with no extras, so the two views
			// behave the same.
			case R.id.qrddsptxt:
				Intent intentxzdz = new Intent(this, SelectAdress.class);
				startActivity(intentxzdz);
				break;
			case R.id.qrddmrdzrlyt:
				Intent intentyxzdz = new Intent(this, SelectAdress.class);
				startActivity(intentyxzdz);
				break;
			case R.id.comfirmtjtjrlyt:
				// Qrpay starts without extras and with no result expected, and this screen stays
				// on the back stack under it.
				Intent intentfkxq = new Intent(this, Qrpay.class);
				startActivity(intentfkxq);
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While any view has focus, a touch only hides the soft keyboard and returns that result;
		// otherwise the event goes to the superclass.
		if (ConfirmOrder.this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					ConfirmOrder.this.getCurrentFocus().getWindowToken(),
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
