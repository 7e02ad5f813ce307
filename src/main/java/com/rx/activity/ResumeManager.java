/*
 * Lets the user fill in a resume form. Gender is chosen with two mutually exclusive icons, and
 * four date fields (study start and end, work start and end) are filled from one shared date
 * picker. Each date row sets zxt before showing the picker, and the picker's callback reads zxt to
 * decide which text view gets the formatted date, so the index must be set before show. A text
 * link opens YlResume, and the API listener methods handle no request ids.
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

import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.tools.Tools;
import com.rx.utils.SharePreferenceUtil;
import com.sdwheel.view.TimePickerView;

import java.util.Date;

public class ResumeManager extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView jlglback;
	private ImageView isxzimnan, isxzimnv;
	private TextView glyljltxt;
	private SharePreferenceUtil spf;
	private TextView zxsj_et, zxsj1_et, zzsj_et, zzsj1_et;
	private RelativeLayout zxsjrlyt, zzsjrlyt, zxsjrlyt1, zzsjrlyt1;
	private TextView addgzjy, addjybj;
	/**
	 * zxt is the index of the date field the picker writes to: 0 is study start, 1 study end, 2
	 * work start and 3 work end; any other value is ignored by the callback.
	 */
	private int zxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_jlgl);
		spf = new SharePreferenceUtil(this.getApplicationContext(),
				"saveUserMsg");
		initObject();
		// zxt is set after initObject, so the default target is the study start field.
		zxt = 0;
		initCalendar();
	}

	TimePickerView pvTime;

	/**
	 * A single picker is built once and shared by all four rows; it opens on the current date, its
	 * wheels do not wrap, and it is cancelable.
	 */
	private void initCalendar() {
		// 时间选择器
		pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, 0, 1990, 2100);
		pvTime.setTime(new Date());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		// 选择好时间
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				switch (zxt) {
				case 0:
					// Dates are formatted by Tools.getWheelTime before they are displayed.
					zxsj_et.setText(Tools.getWheelTime(date));
					break;
				case 1:
					zxsj1_et.setText(Tools.getWheelTime(date));
					break;
				case 2:
					zzsj_et.setText(Tools.getWheelTime(date));
					break;
				case 3:
					zzsj1_et.setText(Tools.getWheelTime(date));
					break;
				default:
					break;
				}
			}
		});
	}

	private void initObject() {
		jlglback = (ImageView) findViewById(R.id.jlglback);
		jlglback.setOnClickListener(this);

		isxzimnan = (ImageView) findViewById(R.id.isxzimnan);
		// The male icon starts selected and the female unselected, so exactly one is marked; both
		// click cases keep that pairing.
		isxzimnan.setSelected(true);
		isxzimnan.setOnClickListener(this);
		isxzimnv = (ImageView) findViewById(R.id.isxzimnv);
		isxzimnv.setSelected(false);
		isxzimnv.setOnClickListener(this);
		// 学习时间
		zxsjrlyt = (RelativeLayout) findViewById(R.id.zxsjrlyt);
		zxsjrlyt.setOnClickListener(this);
		zxsjrlyt1 = (RelativeLayout) findViewById(R.id.zxsjrlyt1);
		zxsjrlyt1.setOnClickListener(this);
		zxsj_et = (TextView) findViewById(R.id.zxsj_et);
		zxsj1_et = (TextView) findViewById(R.id.zxsj1_et);
		// 工作时间
		zzsjrlyt = (RelativeLayout) findViewById(R.id.zzsjrlyt);
		zzsjrlyt.setOnClickListener(this);
		zzsjrlyt1 = (RelativeLayout) findViewById(R.id.zzsjrlyt1);
		zzsjrlyt1.setOnClickListener(this);
		zzsj_et = (TextView) findViewById(R.id.zzsj_et);
		zzsj1_et = (TextView) findViewById(R.id.zzsj1_et);
		glyljltxt = (TextView) findViewById(R.id.glyljltxt);
		glyljltxt.setOnClickListener(this);
		// 添加
		addjybj = (TextView) findViewById(R.id.addjybj);
		addjybj.setOnClickListener(this);
		addgzjy = (TextView) findViewById(R.id.addgzjy);
		addgzjy.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jlglback:
			finish();
			break;
		case R.id.glyljltxt:
			Intent intentyljl = new Intent(this, YlResume.class);
			startActivity(intentyljl);
			break;
		case R.id.isxzimnan:
			isxzimnan.setSelected(true);
			isxzimnv.setSelected(false);
			break;
		case R.id.isxzimnv:
			isxzimnan.setSelected(false);
			isxzimnv.setSelected(true);
			break;
		case R.id.zxsjrlyt:
			// 从学习时间开始
			zxt = 0;
			pvTime.show();
			break;
		case R.id.zxsjrlyt1:
			// 到学习时间
			zxt = 1;
			pvTime.show();
			break;
		case R.id.zzsjrlyt:
			// 从工作时间
			zxt = 2;
			pvTime.show();
			break;
		case R.id.zzsjrlyt1:
			// 到工作时间结束
			zxt = 3;
			pvTime.show();
			break;
		default:
			break;
		}
	}

	/* 隐藏输入法 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When a view has focus, a touch only hides the keyboard and returns that result without
		// calling the superclass; otherwise default handling applies.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back with the picker open only closes it and returns false without calling the
			// superclass, so the activity stays; otherwise the activity finishes and the event is
			// passed on.
			if (pvTime.isShowing()) {
				pvTime.dismiss();
				return false;
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onError(int method, int statusCode) {
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// No request id is handled here, so every reply reaches the default branch.
		switch (method) {
		default:
			break;
		}

	}
}
