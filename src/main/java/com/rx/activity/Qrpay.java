/*
 * Shows a payment panel with a back icon, a code-send button and a button row. Pressing the send
 * button shows a toast and starts a 60-second countdown; during the countdown the button is
 * relabelled every second and cannot be clicked, and it is re-enabled at the end. The back icon
 * and the back key both finish the screen with a slide-out animation. The API listener callbacks
 * are implemented as empty methods, and no request is sent from this screen.
 */
package com.rx.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

public class Qrpay extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	
	private ImageView qrpayback;
	private Button fkyzmsend;
	private RelativeLayout qrpaybtnrlyt;
	
	private SharePreferenceUtil spf;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_qrpay);
		// Width fills the screen while height wraps the layout, so the screen shows as a panel
		// sized to its content.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
		spf = new SharePreferenceUtil(getApplicationContext(),
				"saveUserMsg");
		initObject();
	}
	private void initObject() {
		qrpayback = (ImageView) findViewById(R.id.qrpayback);
		qrpayback.setOnClickListener(this);
		// Total of 60000 ms with a tick every 1000 ms; it is built here so that sendCode, which
		// only runs from a click, always finds it set.
		time = new TimeCount(60000, 1000);
		fkyzmsend = (Button)findViewById(R.id.fkyzmsend);
		fkyzmsend.setOnClickListener(this);
		qrpaybtnrlyt = (RelativeLayout) findViewById(R.id.qrpaybtnrlyt);
		qrpaybtnrlyt.setOnClickListener(this);
	}
	private void sendCode() {
		Toast.makeText(this, "正在获取验证码...", Toast.LENGTH_SHORT).show();
		// Once ticking starts, onTick keeps the button unclickable, so another start has to wait
		// until onFinish re-enables it.
		time.start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qrpayback:
			finish();
			this.overridePendingTransition(0, R.anim.push_bottom_out);
			break;
		case R.id.fkyzmsend:
			sendCode();
			break;

		default:
			break;
		}		
	}	
	//触屏隐藏键盘
	public boolean onTouchEvent(MotionEvent event) {
		// While a view has focus, the touch is used to hide the keyboard and the hide call's
		// result is returned; otherwise normal touch handling applies.
		if (Qrpay.this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					Qrpay.this.getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// The exit animation is set right after finish, and the key event is still passed to super
		// afterwards.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
			this.overridePendingTransition(0, R.anim.push_bottom_out);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Countdown bound to fkyzmsend; remaining seconds come from integer division, so 45600 ms left
	 * shows 45.
	 */
	private class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}
		@Override
		public void onFinish() {// 计时完毕时触发
			fkyzmsend.setText("重新验证");
			fkyzmsend.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			fkyzmsend.setClickable(false);
			fkyzmsend.setText("剩余" + millisUntilFinished / 1000 + "秒");
		}
	}
	private TimeCount time;
	@Override
	public void onSuccess(int method, Object rslt) {
		switch (method) {
		default:
			break;
		}
		
	}
	@Override
	public void onError(int method, int error) {
	}
}
