/*
 * Loads and saves the user's self-evaluation text. onCreate sends HomeAPI.getZwpj with mode 0 and
 * an empty string to fetch the current text, and the save button sends mode 1 with the trimmed
 * input. Both replies arrive as method 13 in onSuccess, which tells load from save by reading the
 * static HomeAPI.isZwpj. A value of 1 fills the editor, 2 marks the section "编辑" on the résumé hub
 * through YResumeManager.yjlcon and closes the screen, and 3 shows the result in a toast.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.ZwpjRsult;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

/**
 * 自我评价
 * 
 */
public class ZwpjAct extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private ImageView zwpjback;
	private TextView zwpjsaveText;
	private EditText zwpjnr_et;
	private CustomProgressDialog dialogxgxm;
	private SharePreferenceUtil spf;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 透明状态栏和导航栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_zwpj);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject();
		// 网络时再请求
		if (Utils.isNetworkAvailable(this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			// Mode 0 carries no text; when isZwpj is 1 the reply is read as a ZwpjRsult.
			HomeAPI.getZwpj(getApplicationContext(), this, 0,
					spf.getUserId(),"");
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	private void initObject() {
		zwpjback = (ImageView) findViewById(R.id.zwpjback);
		zwpjback.setOnClickListener(this);
		zwpjsaveText = (TextView) findViewById(R.id.zwpjsaveText);
		zwpjsaveText.setOnClickListener(this);
		zwpjnr_et = (EditText) findViewById(R.id.zwpjnr_et);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zwpjback:
			finish();
			break;
		case R.id.zwpjsaveText:
			if (Utils.isNetworkAvailable(this)) {
				// The input is trimmed, so text made only of spaces counts as empty and is not
				// sent.
				String zwpj_str = zwpjnr_et.getText().toString().trim();
				if (TextUtils.isEmpty(zwpj_str)) {
					Toast.makeText(ZwpjAct.this, "请填写自我评价！", Toast.LENGTH_SHORT)
							.show();
					// Leaves the switch without starting a request or showing the dialog.
					break;
				}
				// 网络时再请求
				if (Utils.isNetworkAvailable(this)) {
					dialogxgxm.setMessage("保存中...");
					dialogxgxm.show();
					HomeAPI.getZwpj(getApplicationContext(), this, 1,
							spf.getUserId(),zwpj_str);
				} else {
					Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(ZwpjAct.this, "请检查网络！", Toast.LENGTH_SHORT)
						.show();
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
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object result) {
		switch (method) {
			case 13:
				// Dismissed before branching, so the dialog closes whatever isZwpj holds; a value
				// of 0 or any unmatched value does nothing further.
				dialogxgxm.dismiss();
				if (HomeAPI.isZwpj != 0) {
					if (HomeAPI.isZwpj == 1) {
						ZwpjRsult pjrslt = (ZwpjRsult) result;
						zwpjnr_et.setText(pjrslt.getMsg().getZiwo_pingjia());
					} else if (HomeAPI.isZwpj == 2) {
						Toast.makeText(getApplicationContext(), "保存成功！",
								Toast.LENGTH_SHORT).show();
						// Requires YResumeManager to have been created so that yjlcon is set; the
						// hub then shows "编辑" on the self-evaluation row without reloading.
						YResumeManager.yjlcon.yzwpj_et.setText("编辑");
						finish();
					} else if (HomeAPI.isZwpj == 3) {
						// In this branch the result is only shown through toString() and is not
						// cast.
						Toast.makeText(getApplicationContext(),
								result.toString(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		// Status 600 gets the timeout text; any other status gets the generic one.
		if (statusCode == 600) {
			Toast.makeText(this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}

}
