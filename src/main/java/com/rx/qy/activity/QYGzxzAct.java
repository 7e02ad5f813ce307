/*
 * Loads job-type options from the server, lets the user pick one and returns that choice to the
 * caller. When a network is present, onCreate shows the progress dialog and calls HomeAPI.getPzxx.
 * onSuccess then builds a grid from the "gongzuo_xingzhi" list and highlights the entry whose id
 * matches the caller's "gzxzid" extra. A tap on any entry returns its id and name at once. Both
 * branches of method 4 in onSuccess dismiss the dialog, and so does onError.
 */
package com.rx.qy.activity;

import android.annotation.SuppressLint;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.rx.bean.PzxxResult;
import com.rx.bean.PzxxResult1;
import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.XzfwGVAdapter;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//拉取工作性质信息
public class QYGzxzAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private GridView qygzxzGV;
	private ImageView qygzxzback;
	private ArrayList<GridItem> qygzxzmGridData = null;
	private XzfwGVAdapter qygzxzgridadp;
	/**
	 * The dialog is built once in onCreate, shown before the request and dismissed by the response
	 * callbacks.
	 */
	private CustomProgressDialog dialogxgxm; // 转菊花
	private SharePreferenceUtil spf;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 透明状态栏和导航栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.qy_main_gzxz);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject();

		// Without a network only a toast appears; no request is made and the grid stays empty.
		if (Utils.isNetworkAvailable(this)) { // 有网络
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getPzxx(getApplicationContext(), this);
		} else {
			Toast.makeText(QYGzxzAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}

	}

	private void initObject() {
		qygzxzback = (ImageView) findViewById(R.id.qygzxzback);
		qygzxzback.setOnClickListener(this);

		qygzxzGV = (GridView) findViewById(R.id.qygzxzGV);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qygzxzback:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCurrentFocus() != null) {
			// 点击屏幕关闭键盘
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

	// 请求完毕后的回调
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Only method id 4 is handled here.
		case 4: // 拉取该筛选类别里面的配置信息
			PzxxResult pzxxrslt = (PzxxResult) obj;
			// A nonzero errcode leaves the grid without an adapter; the dialog is still dismissed
			// below.
			if (pzxxrslt.getErrcode() == 0) { // 根据errcode来判断当前请求是否有错
				// 成功
				qygzxzmGridData = new ArrayList<GridItem>();
				// The loop starts at index 1, so the list's first entry never becomes a grid item;
				// for example, five entries give four items.
				for (int i = 1; i < ((List) pzxxrslt.getMsg().get("gongzuo_xingzhi")).size(); i++) {
					GridItem item = new GridItem();
					item.setTitle(((PzxxResult1) ((List) pzxxrslt.getMsg().get("gongzuo_xingzhi")).get(i)).getName());
					// The server id is stored as text in the areacode field.
					item.setAreacode(((PzxxResult1) ((List) pzxxrslt.getMsg().get("gongzuo_xingzhi")).get(i)).getId() + "");
					// This relies on the launching intent carrying a "gzxzid" extra. The matching
					// entry starts highlighted; for example, gzxzid "3" highlights the entry with
					// id 3.
					if (getIntent().getStringExtra("gzxzid").equals(
							((PzxxResult1) ((List) pzxxrslt.getMsg().get("gongzuo_xingzhi")).get(i)).getId() + "")) {
						item.setIsdj(1);
					} else {
						item.setIsdj(0);
					}
					qygzxzmGridData.add(item);
				}
				// The adapter is built only after the whole list is filled, and it gets the tap
				// callback before it is attached to the grid.
				qygzxzgridadp = new XzfwGVAdapter(this, 0, qygzxzmGridData);
				qygzxzgridadp.setTouchitemxzfw(touchitemxzfw);
				qygzxzGV.setAdapter(qygzxzgridadp);
			}
			dialogxgxm.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// The dialog is dismissed first, so it never stays up after a failure.
		dialogxgxm.dismiss();
		// Status 600 gets the timeout message; any other status gets the general network-error
		// message.
		if (statusCode == 600) {
			Toast.makeText(QYGzxzAct.this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(QYGzxzAct.this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

	private XzfwGVAdapter.Touchitemxzfw touchitemxzfw = new XzfwGVAdapter.Touchitemxzfw() {

		@Override
		public void sendXz(int pos, String id, String name) {
			Intent intentqygzxz = new Intent();
			intentqygzxz.putExtra("qygzxzid", id);
			intentqygzxz.putExtra("qygzxz", name);
			QYGzxzAct.this.setResult(RESULT_OK, intentqygzxz);
			QYGzxzAct.this.finish();
		}
	};
}
