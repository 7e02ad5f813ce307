/*
 * Shows a list of salary levels for the user to pick one and returns that choice to the calling
 * screen. onCreate builds the views and, when the network is available, shows a loading dialog and
 * requests configuration data. onSuccess takes the "gongzi" list from that result, wraps it in the
 * adapter and attaches the selection callback. When the adapter reports a tap, the callback puts
 * the chosen id and name into the result Intent with RESULT_OK and closes the screen. The back
 * arrow and the hardware back key close it without calling setResult here.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.PzxxResult;
import com.rx.common.adapter.SelectxzlvAdapter;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.List;

/**
 * 选择薪资界面
 */
public class SelectLvXzAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {

	private SelectxzlvAdapter selectxzlvadp; // 薪资级别列表适配器
	private ImageView selectxzlvback; // 返回按钮
	private TextView selectxzlvText; // 标题
	private ListView selectxz_lv; // 薪资级别列表
	private CustomProgressDialog dialogxgxm; // 加载数据提示框
	private SharePreferenceUtil spf; // sharepreference对象

	// 参数1：选中薪资级别位置
	// 参数2：选中薪资id字符串
	// 参数3：选中薪资名称字符串
	private SelectxzlvAdapter.TouchSelectxzlv touchselectxzlv = new SelectxzlvAdapter.TouchSelectxzlv() {

		// The adapter calls this on a tap. The position argument is ignored; only the id and the
		// name are returned, under the keys idstr and namestr.
		@Override
		public void sendselectxzlv(int obj, String objstr, String objstr2) {
			Intent intentgzjl = new Intent();
			intentgzjl.putExtra("idstr", objstr); // 选中薪资id
			intentgzjl.putExtra("namestr", objstr2); // 选中薪资名称
			setResult(RESULT_OK, intentgzjl);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent status and navigation bars are only requested from KitKat on, where those
		// window flags exist.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_selectxzlv);

		spf = new SharePreferenceUtil(this.getApplicationContext(), "saveUserMsg");
		// The dialog is created before initObject and the request are made, so that onSuccess and
		// onError always have a dialog to dismiss.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(SelectLvXzAct.this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject(); // 初始化对象
		// Without a network no request is sent, so the list stays empty, the dialog is not shown
		// and only a toast appears.
		if (Utils.isNetworkAvailable(SelectLvXzAct.this)) { // 判断网路
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getPzxx(getApplicationContext(), this); // 获取配置信息
		} else {
			Toast.makeText(SelectLvXzAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	private void initObject() {
		// 初始化返回按钮
		selectxzlvback = (ImageView) this.findViewById(R.id.selectxzlvback);
		selectxzlvback.setOnClickListener(this);
		// 初始化标题
		selectxzlvText = (TextView) this.findViewById(R.id.selectlvText);
		// 初始化选择薪资级别listview
		selectxz_lv = (ListView) this.findViewById(R.id.selectxz_lv);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.selectxzlvback:
			finish();
			break;
		default:
			break;
		}
	}

	/** 隐藏键盘的代码 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When some view has focus, a touch that no child view consumed hides the soft keyboard.
		// The keyboard call's return value is then reported as the result and super is skipped.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// 隐藏输入法，强制隐藏当前输入法
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} else {
			return super.onTouchEvent(event);
		}
	}

	// 响应手机back按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After finishing, the key event still goes on to the default handling in super.
		if (keyCode == event.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// 判断执行成功的请求
		switch (method) {
		// 获取配置信息
		case 4:
			// Method code 4 is the configuration request started in onCreate; any other code
			// passes through the switch untouched.
			dialogxgxm.dismiss();
			PzxxResult pzxxrslt = (PzxxResult) obj;
			// The list is built only when errcode is 0. The "gongzi" entry of the message map is
			// cast to a raw List, and the callback is set before setAdapter so the first taps
			// already reach it.
			if (pzxxrslt.getErrcode() == 0) {
				selectxzlvadp = new SelectxzlvAdapter(SelectLvXzAct.this, (List) pzxxrslt.getMsg().get("gongzi"));
				selectxzlvadp.setTouchSelectxzlv(touchselectxzlv);
				selectxz_lv.setAdapter(selectxzlvadp);
			} else {
				dialogxgxm.dismiss();
			}
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// The dialog is dismissed first on every failure. Status 600 gets the timeout toast and
		// any other status gets the generic error toast.
		dialogxgxm.dismiss();
		// 处理请求错误信息
		if (statusCode == 600) {
			Toast.makeText(SelectLvXzAct.this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(SelectLvXzAct.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}

	}

}
