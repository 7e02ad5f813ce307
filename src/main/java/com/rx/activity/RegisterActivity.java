/*
 * Drives sign-up by phone number. The user asks for an SMS code, picks a personal or enterprise
 * account type, enters a password twice, and submits. Server replies arrive through onSuccess and
 * onError, keyed by a method id, and each reply starts the next step: a successful registration
 * triggers a login. A successful login saves the user profile to preferences and starts
 * chat-account creation on a background thread. The phone and password accepted at submit are kept
 * in fields because later callbacks reuse them, and after the chat step the saved level chooses
 * the enterprise or personal home screen.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.rx.bean.ErrorMsg;
import com.rx.bean.LoginRslt;
import com.rx.bean.YzCode;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.DemoHelper;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.QYMainActivity;
import com.rx.runxueapp.R;
import com.rx.tools.Tools;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

public class RegisterActivity extends Activity implements ApiAsyncTask.ApiRequestListener ,
		View.OnClickListener {
	private EditText phone, yanzhengma;
	private EditText zcnew_pwd, zcqrnew_pwd;
	private SharePreferenceUtil spf;
	private ImageView registback;
	private ImageView isxzimgr, isxzimqy;
	/**
	 * jlphone and jlpwd hold the values accepted at submit; the register and login callbacks run
	 * later and read these fields instead of the edit texts.
	 */
	private String jlphone, jlpwd;
	/* 0：未验证 1：已验证 */
	private int isyzm = 0;
	/* 0:未选择 3:企业 4:个人 */
	private int isgrqy;
	/**
	 * A single progress dialog is reused for loading, registering and logging in; its message is
	 * swapped before each show, and the failure paths dismiss it.
	 */
	private CustomProgressDialog dialogxgxm;
	private Button send_code, com_register;
	private TimeCount time;
	private TextView zcpersonrk, zccompanyrk;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_regist);
		spf = new SharePreferenceUtil(this.getApplicationContext(),
				"saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		/* 初始化按钮倒计时 */
		time = new TimeCount(60000, 1000);
		send_code = (Button) findViewById(R.id.registsend);
		com_register = (Button) findViewById(R.id.registcommit);
		phone = (EditText) findViewById(R.id.registphone);
		yanzhengma = (EditText) findViewById(R.id.registyanzhemgma);
		zcnew_pwd = (EditText) findViewById(R.id.registnew_pwd);
		zcqrnew_pwd = (EditText) findViewById(R.id.registqrnew_pwd);
		registback = (ImageView) findViewById(R.id.registback);

		com_register.setOnClickListener(this);
		registback.setOnClickListener(this);
		send_code.setOnClickListener(this);

		// isgrqy starts at 0, so submit is refused until one of the two type labels has been
		// tapped.
		isgrqy = 0;
		zcpersonrk = (TextView) findViewById(R.id.zcpersonrk);
		zcpersonrk.setOnClickListener(this);
		zccompanyrk = (TextView) findViewById(R.id.zccompanyrk);
		zccompanyrk.setOnClickListener(this);
		isxzimgr = (ImageView) findViewById(R.id.isxzimgr);
		isxzimqy = (ImageView) findViewById(R.id.isxzimqy);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.registback:
			finish();
			break;
		case R.id.registsend:
			sendCode();
			break;
		case R.id.zcpersonrk:
			// The personal type stores 4; the label, its icon and its text color are all flipped
			// so that only one option looks selected.
			isgrqy = 4;
			zcpersonrk.setSelected(true);
			zccompanyrk.setSelected(false);
			isxzimgr.setSelected(true);
			isxzimqy.setSelected(false);
			zcpersonrk.setTextColor(getResources().getColor(R.color.green));
			zccompanyrk.setTextColor(getResources().getColor(R.color.colorgreys));
			break;
		case R.id.zccompanyrk:
			// The enterprise type stores 3, mirroring the personal branch.
			isgrqy = 3;
			zcpersonrk.setSelected(false);
			zccompanyrk.setSelected(true);
			isxzimgr.setSelected(false);
			isxzimqy.setSelected(true);
			zcpersonrk.setTextColor(getResources().getColor(R.color.colorgreys));
			zccompanyrk.setTextColor(getResources().getColor(R.color.green));
			break;
		case R.id.registcommit:
			commint_reg();
			break;
		default:
			break;
		}
	}

	/* 获取验证码 */
	private void sendCode() {
		// Only a non-empty number that passes Tools.isMobileNO1 starts the countdown and the
		// request; otherwise a toast explains the first problem found.
		String phone1 = phone.getText().toString().trim();
		if (TextUtils.isEmpty(phone1)) {
			Toast.makeText(getApplicationContext(), "手机号不能为空",
					Toast.LENGTH_SHORT).show();
		} else if (!Tools.isMobileNO1(phone1)) {
			Toast.makeText(getApplicationContext(), "手机号码不正确!",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(), "正在获取验证码...",
					Toast.LENGTH_SHORT).show();
			// The countdown starts as soon as the request is sent, not when the server confirms
			// it, so the button stays locked for the full period even if sending fails.
			time.start();
			HomeAPI.sendCode(this.getApplicationContext(), this, phone1);
		}
	}

	/* 提交注册信息 */
	private void commint_reg() {
		// Checks run top to bottom and only the first failure is reported: phone, code, password,
		// a length of at least 6 (so "abc12" is refused), confirmation, matching, then account
		// type. isyzm must be 1, which is set only by a successful code-send reply; the typed code
		// is not compared here but is sent to the server with the registration.
		String phone1, yanzhengma1, newpwd1, qrnewpwd1;
		phone1 = phone.getText().toString().trim();
		yanzhengma1 = yanzhengma.getText().toString().trim();
		newpwd1 = zcnew_pwd.getText().toString().trim();
		qrnewpwd1 = zcqrnew_pwd.getText().toString().trim();
		if (TextUtils.isEmpty(phone1)) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(yanzhengma1)) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(newpwd1)) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
		} else if (newpwd1.length() < 6) {
			Toast.makeText(this, "您的密码至少6位!", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(qrnewpwd1)) {
			Toast.makeText(this, "请确认密码", Toast.LENGTH_SHORT).show();
		} else if (!newpwd1.equals(qrnewpwd1)) {
			Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
		} else if (isgrqy == 0) {
			Toast.makeText(this, "请选择账号类型", Toast.LENGTH_SHORT).show();
		} else if (isyzm == 1) {
			if (Utils.isNetworkAvailable(this)) {
				dialogxgxm.setMessage("注册中...");
				dialogxgxm.show();
				// These are saved for the register callback, which logs in with the same phone and
				// password.
				jlphone = phone1;
				jlpwd = newpwd1;
				HomeAPI.register(this.getApplicationContext(), this, phone1,
						newpwd1, isgrqy, yanzhengma1);
			} else {
				Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(getApplicationContext(), "验证码错误！",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 0:/* 登录返回值 */
			// In the login reply, when HomeAPI.isLogin is 0 the payload is a LoginRslt; otherwise
			// it is an ErrorMsg whose text is shown.
			if (HomeAPI.isLogin == 0) {
				LoginRslt logrslt = (LoginRslt) obj;
				if (logrslt.getErrorcode() == 0) {
					spf.setIslogin("logining");
					/* 保存用户信息 */
					spf.setJibie(Integer.parseInt(logrslt.getMsg().getJibie()));
					spf.setPhone(jlphone);
					spf.setUserId(logrslt.getMsg().getUser_id());
					spf.setToken(logrslt.getMsg().getToken());
					spf.setXingming(logrslt.getMsg().getXingming());
					// When MainActivity.isdl is 0, every activity recorded in
					// MainActivity.activityJLend is closed before moving on.
					if (MainActivity.isdl == 0) {
						for (Activity activity : MainActivity.activityJLend) {
							activity.finish();
						}
					}
					// Chat-account creation runs on a new thread because the SDK's createAccount
					// call is synchronous; the dialog stays up until that thread posts back to the
					// UI thread.
					new Thread(networkTask_hxlogin).start();
				} else {
					dialogxgxm.dismiss();
					Toast.makeText(this, "登录失败！", Toast.LENGTH_SHORT).show();
				}
			} else {
				dialogxgxm.dismiss();
				ErrorMsg ermsg = (ErrorMsg) obj;
				Toast.makeText(this, ermsg.getMsg(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 1:/* 注册返回信息 */
			// In the registration reply the dialog is dismissed first, then shown again with a new
			// message if a login follows.
			dialogxgxm.dismiss();
			ErrorMsg rrslt = (ErrorMsg) obj;
			if (rrslt.getErrcode() == 0) {
				Toast.makeText(this.getApplicationContext(), "注册成功",
						Toast.LENGTH_SHORT).show();
				if (Utils.isNetworkAvailable(this)) {
					dialogxgxm.setMessage("正在登录...");
					dialogxgxm.show();
					// hxusername and hxpwd are copied here, before the login request, so the chat
					// runnable started after login uses the same credentials.
					hxusername = jlphone;
					hxpwd = jlpwd;
					HomeAPI.login(RegisterActivity.this.getApplicationContext(), 
							this, jlphone, jlpwd);
				} else {
					Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this.getApplicationContext(), rrslt.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 5:/* 验证码 */
			YzCode yzcode = (YzCode) obj;
			if (yzcode.getErrcode() == 0) {
				// isyzm becomes 1 only when errcode is 0 and the message equals the success text
				// exactly; any other text resets it to 0, which blocks submit.
				if ("操作成功".equals(yzcode.getMsg())) {
					isyzm = 1;
					Toast.makeText(this.getApplicationContext(), "发送成功,请注意查收",
							Toast.LENGTH_SHORT).show();
				} else {
					isyzm = 0;
					Toast.makeText(this.getApplicationContext(), "发送失败,请重新获取",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this.getApplicationContext(), yzcode.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Any failed request, whatever its method id, hides the dialog; status 600 gets the
		// timeout message and every other code the generic one.
		dialogxgxm.dismiss();
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

	// 重写返回事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the event is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * These are the chat credentials, written in the register callback and read by the runnable on
	 * its worker thread.
	 */
	private String hxusername, hxpwd;
	/* 环信登录 */
	Runnable networkTask_hxlogin = new Runnable() {

		@Override
		public void run() {
			// 填写好用户名和密码，开始注册
			try {
				// 调用sdk注册方法
				EMClient.getInstance().createAccount(hxusername, hxpwd);
				// 环信注册成功
				RegisterActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						// Dismissal is skipped if the activity is already finishing, but the rest
						// of this block still runs.
						if (!RegisterActivity.this.isFinishing())
							dialogxgxm.dismiss();
						// demo中处理注册成功事件
						DemoHelper.getInstance().setCurrentUserName(hxusername);
						// The chat credentials are stored in preferences next to the login
						// profile.
						spf.setHXUserId(hxusername);
						spf.setHXPwd(hxpwd);
						// Levels 3 and 4 both close every activity in LoginActivity.activityJL,
						// start the matching home screen and finish this one; any other level
						// leaves the user here with the dialog gone.
						switch (spf.getJibie()) {// 3:入驻企业 4:个人
						case 3:
							for (Activity activity : LoginActivity.activityJL) {
								activity.finish();
							}
							// 进入企业端
							Intent intentqy = new Intent(RegisterActivity.this,
									QYMainActivity.class);
							startActivity(intentqy);
							finish();
							break;
						case 4:
							for (Activity activity : LoginActivity.activityJL) {
								activity.finish();
							}
							Intent intent = new Intent(RegisterActivity.this,
									MainActivity.class);
							// 登录成功跳转，刷新界面
							intent.putExtra("isdl", 1);
							startActivity(intent);
							finish();
							break;
						default:
							break;
						}
					}
				});

			} catch (final HyphenateException e) {
				RegisterActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						if (!RegisterActivity.this.isFinishing()) {
							dialogxgxm.dismiss();
							// Only error code 2 produces a toast; whatever the code, the same
							// credential saving and navigation as on success follow, so the user
							// still reaches a home screen.
							int errorCode = e.getErrorCode();
							if (errorCode == 2) {
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.network_anomalies),
										Toast.LENGTH_SHORT).show();
							}
							// demo中处理注册失败事件
							DemoHelper.getInstance().setCurrentUserName(hxusername);
							spf.setHXUserId(hxusername);
							spf.setHXPwd(hxpwd);
							switch (spf.getJibie()) {// 3:入驻企业 4:个人
							case 3:
								for (Activity activity : LoginActivity.activityJL) {
									activity.finish();
								}
								// 进入企业端
								Intent intentqy = new Intent(RegisterActivity.this,
										QYMainActivity.class);
								startActivity(intentqy);
								finish();
								break;
							case 4:
								for (Activity activity : LoginActivity.activityJL) {
									activity.finish();
								}
								Intent intent = new Intent(RegisterActivity.this,
										MainActivity.class);
								// 登录成功跳转，刷新界面
								intent.putExtra("isdl", 1);
								startActivity(intent);
								finish();
								break;
							default:
								break;
							}
						}
					}
				});
			}
		}
	};

	/* 防止快速点击 */
	class TimeCount extends CountDownTimer {
		/**
		 * Both intervals are in milliseconds, so 60000 and 1000 give a 60-second lock with one
		 * tick per second.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() { // 计时完毕时触发
			// When time runs out, the button text changes and the button can be tapped again to
			// request another code.
			send_code.setText("重新验证");
			send_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) { // 计时过程显示
			// Clickability is turned off on each tick rather than at start; CountDownTimer
			// delivers the first tick right after start, so the button locks at once.
			send_code.setClickable(false);
			// Integer division floors the remaining time, so 42500 ms left shows as 42 seconds.
			send_code.setText("剩余" + millisUntilFinished / 1000 + "秒");
		}
	}
}
