/*
 * Lets the user change their password: reads the old password, the new one and its confirmation,
 * validates them in order, then sends the change through HomeAPI.changePassword. The shared
 * progress dialog is shown before the request and dismissed in onSuccess or onError. A result with
 * errcode 0 closes the screen; otherwise the server message is shown and the user can retry.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.rx.bean.ErrorMsg;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

public class ChangePwd extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private EditText yuanpwd, newpwd, newqrpwd;
	private Button xgpwdbtn;
	private String ymmStr, xmmStr, qrxmmStr;
	private CustomProgressDialog dialogxgxm;
	private SharePreferenceUtil spf;
	private ImageView xgpwdback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_change_pwd);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// The dialog is created once and reused for every submit; both callbacks dismiss this same
		// instance.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中");
		}
		initObject();
	}

	private void initObject() {
		xgpwdback = (ImageView) findViewById(R.id.pwdback);
		xgpwdback.setOnClickListener(this);
		yuanpwd = (EditText) findViewById(R.id.old_pwd);
		newpwd = (EditText) findViewById(R.id.new_pwd);
		newqrpwd = (EditText) findViewById(R.id.new_pwd1);
		xgpwdbtn = (Button) findViewById(R.id.commit_pwd);
		xgpwdbtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pwdback:
			finish();
			break;
		case R.id.commit_pwd:
			// Values are trimmed, so input made only of spaces counts as empty, and surrounding
			// spaces do not count toward the length rule.
			ymmStr = yuanpwd.getText().toString().trim();
			xmmStr = newpwd.getText().toString().trim();
			qrxmmStr = newqrpwd.getText().toString().trim();

			// Checks run in order and the first failure shows a toast and returns. For example, a
			// new password "abc" fails the length check; "abcdef" confirmed as "abcdeg" fails the
			// match check.
			if (ymmStr.equals("")) {
				Toast.makeText(ChangePwd.this, "请填写原密码!", Toast.LENGTH_SHORT).show();
				return;
			}
			if (xmmStr.equals("")) {
				Toast.makeText(ChangePwd.this, "请填写新密码!", Toast.LENGTH_SHORT).show();
				return;
			}
			// The minimum is 6 characters after trimming, so exactly 6 passes.
			if (xmmStr.length() < 6) {
				Toast.makeText(ChangePwd.this, "您的密码至少6位!", Toast.LENGTH_SHORT).show();
				return;
			}
			if (qrxmmStr.equals("")) {
				Toast.makeText(ChangePwd.this, "请确认新密码!", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!qrxmmStr.equals(xmmStr)) {
				Toast.makeText(ChangePwd.this, "密码不一致!", Toast.LENGTH_SHORT).show();
				return;
			}
			// Without a network connection only a toast is shown: no dialog and no request.
			boolean isping = Utils.isNetworkAvailable(ChangePwd.this);
			if (isping) {
				dialogxgxm.show();
				dialogxgxm.setMessage("处理中...");
				// This activity is passed as the listener, so the result comes back through
				// onSuccess or onError.
				HomeAPI.changePassword(getApplicationContext(), ChangePwd.this, spf.getUserId(), ymmStr, xmmStr, "signstr");
			} else {
				Toast.makeText(ChangePwd.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCurrentFocus() != null) {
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

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// 修改密码请求成功
		case 2:
			// The dialog is dismissed before errcode is checked, so it closes on both outcomes.
			dialogxgxm.dismiss();
			ErrorMsg cpr = (ErrorMsg) obj;
			if (cpr.getErrcode() == 0) {
				Toast.makeText(getApplicationContext(), "密码修改成功!", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(getApplicationContext(), cpr.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		// Responses with any other method code are ignored.
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Every failure, whatever statusCode is, dismisses the dialog and shows the same generic
		// toast, leaving the screen open for another try.
		dialogxgxm.dismiss();
		Toast.makeText(getApplicationContext(), "请求异常！", Toast.LENGTH_SHORT).show();
		
	}
}
