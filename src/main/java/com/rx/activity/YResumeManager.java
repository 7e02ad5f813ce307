/*
 * Shows the résumé hub: one row per section (base info, job intention, education, work experience,
 * self-evaluation) plus a preview link, with each row's status label filled from the server.
 * onCreate wires the views and then, if the network is up, shows the progress dialog and calls
 * HomeAPI.getYljlWszt with the stored user id. onSuccess writes the five labels and dismisses the
 * dialog; onError dismisses it and shows a toast. onClick uses the base-info label as a gate:
 * every row except base info opens its editor only when that label reads "编辑". The instance
 * publishes itself in yjlcon so editor screens can rewrite labels after saving.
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
import android.widget.Toast;

import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的简历-个人
 * 
 */
public class YResumeManager extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private ImageView yjlglback;
	private RelativeLayout yjbxxrlyt, yqzyxrlyt, yjybjrlyt, ygzjyrlyt,
			yzwpjrlyt;
	private TextView yglyljltxt;
	/**
	 * These are public so other screens can reach them through yjlcon; the text of yjbxx_et also
	 * decides whether the other sections can be opened.
	 */
	public TextView yjbxx_et,yqzyx_et,yjybj_et,ygzjy_et,yzwpj_et;
	private CustomProgressDialog dialogxgxm;
	private SharePreferenceUtil spf;
	// 修改完成后要回传刷新修改名称
	public static YResumeManager yjlcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 透明状态栏和导航栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_yjlgl);
		// This is set on every creation, so yjlcon points at the latest instance; editors such as
		// ZwpjAct dereference it after saving, which requires this screen to have been created
		// first.
		yjlcon = this;
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		// Must run before the request, since onSuccess writes into the TextViews found here.
		initObject();
		// 网络时再请求
		if (Utils.isNetworkAvailable(this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();

			HomeAPI.getYljlWszt(getApplicationContext(), this,
					spf.getUserId());
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	private void initObject() {
		yjlglback = (ImageView) findViewById(R.id.yjlglback);
		yjlglback.setOnClickListener(this);
		yjbxxrlyt = (RelativeLayout) findViewById(R.id.yjbxxrlyt);
		yjbxxrlyt.setOnClickListener(this);
		yqzyxrlyt = (RelativeLayout) findViewById(R.id.yqzyxrlyt);
		yqzyxrlyt.setOnClickListener(this);
		yjybjrlyt = (RelativeLayout) findViewById(R.id.yjybjrlyt);
		yjybjrlyt.setOnClickListener(this);
		ygzjyrlyt = (RelativeLayout) findViewById(R.id.ygzjyrlyt);
		ygzjyrlyt.setOnClickListener(this);
		yzwpjrlyt = (RelativeLayout) findViewById(R.id.yzwpjrlyt);
		yzwpjrlyt.setOnClickListener(this);
		yglyljltxt = (TextView) findViewById(R.id.yglyljltxt);
		yglyljltxt.setOnClickListener(this);
		yjbxx_et = (TextView) findViewById(R.id.yjbxx_et);
		yqzyx_et = (TextView) findViewById(R.id.yqzyx_et);
		yjybj_et = (TextView) findViewById(R.id.yjybj_et);
		ygzjy_et = (TextView) findViewById(R.id.ygzjy_et);
		yzwpj_et = (TextView) findViewById(R.id.yzwpj_et);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yjlglback:
			finish();
			break;
		// Base info is the only section that can be opened without the gate used below.
		case R.id.yjbxxrlyt:// 完善基本信息
			Intent intentjbxx = new Intent(YResumeManager.this,
					BaseMessage.class);
			startActivity(intentjbxx);
			break;
		case R.id.yqzyxrlyt:// 期望就业意向
			// The label comes from the server's jianli_base field in onSuccess; until a reply sets
			// it to "编辑" (for example offline, or when errcode is non-zero), every gated row only
			// shows the toast.
			if ("编辑".equals(yjbxx_et.getText().toString())) {
				Intent intentqzyx = new Intent(YResumeManager.this,
						QzyxAct.class);
				startActivity(intentqzyx);
			} else {
				Toast.makeText(YResumeManager.this, "请先完善基本信息！",
						Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.yjybjrlyt:// 教育背景
			if ("编辑".equals(yjbxx_et.getText().toString())) {
				Intent intentjybj = new Intent(YResumeManager.this,
						JybjLvAct.class);
				startActivity(intentjybj);
			} else {
				Toast.makeText(YResumeManager.this, "请先完善基本信息！",
						Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.ygzjyrlyt:// 工作经历
			if ("编辑".equals(yjbxx_et.getText().toString())) {
				Intent intentgzjl = new Intent(YResumeManager.this,
						GzjyLvAct.class);
				startActivity(intentgzjl);
			} else {
				Toast.makeText(YResumeManager.this, "请先完善基本信息！",
						Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.yzwpjrlyt:// 自我评价
			if ("编辑".equals(yjbxx_et.getText().toString())) {
				Intent intentzwpj = new Intent(YResumeManager.this,
						ZwpjAct.class);
				startActivity(intentzwpj);
			} else {
				Toast.makeText(YResumeManager.this, "请先完善基本信息！",
						Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.yglyljltxt:// 预览我的个人简历
			if ("编辑".equals(yjbxx_et.getText().toString())) {
				Intent intentyljl = new Intent(YResumeManager.this,
						YlResume.class);
				// The preview screen receives istz 0 and jianliid "0" as extras.
				intentyljl.putExtra("istz", 0);
				intentyljl.putExtra("jianliid", "0");
				startActivity(intentyljl);
			} else {
				Toast.makeText(YResumeManager.this, "请先完善基本信息！",
						Toast.LENGTH_SHORT).show();
			}
			
			break;
		default:
			break;
		}
	}

	// 点击界面隐藏软键盘方法
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag;
		// When a view holds focus, the touch is consumed to hide the keyboard and the result of
		// hideSoftInputFromWindow is returned; super.onTouchEvent runs only when nothing has
		// focus.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			flag = mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		} else {
			flag = super.onTouchEvent(event);
		}
		return flag;
	}

	// 检测返回按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
			// finish() is called here, and the event still goes on to super.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object result) {
		switch (method) {
			// Only result 21 is handled; any other method value is ignored and leaves the dialog
			// showing.
			case 21:
				JSONObject yljlwsztrslt = (JSONObject) result;
				try {
					int errorcode = yljlwsztrslt.getInt("errcode");
					// On a non-zero errcode the labels keep their layout text.
					if (errorcode == 0) {
						JSONObject jsmsg = yljlwsztrslt.getJSONObject("msg");
						yjbxx_et.setText(jsmsg.getString("jianli_base"));
						yqzyx_et.setText(jsmsg.getString("qiuzhiyx"));
						yjybj_et.setText(jsmsg.getString("jiaoyu"));
						ygzjy_et.setText(jsmsg.getString("gzjy"));
						yzwpj_et.setText(jsmsg.getString("ziwopj"));
					} 
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This sits outside the try, so the dialog closes even when a key is missing and
				// JSONException is caught.
				dialogxgxm.dismiss();
				break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		// Status 600 gets the timeout message; any other status gets the generic one.
		if (statusCode == 600) {
			Toast.makeText(this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}

}
