/*
 * Resets a forgotten password by phone through a verification-code request, then a reset request,
 * then an automatic login and a chat-account step, before opening the main screen that matches the
 * stored user level. onClick starts the 60-second TimeCount and calls HomeAPI.sendCode, and
 * onSuccess sets isyzm from that reply. commint_reg sends the reset only when isyzm is 1. A
 * successful reset copies the phone and password into hxusername/hxpwd, logs in with them, saves
 * the login data to SharePreferenceUtil and runs networkTask_hxpwdlogin on a background thread,
 * whose success and failure paths both save the chat credentials and navigate.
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
import android.widget.Toast;

import com.hyphenate.EMError;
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

public class ForgetPwdActivity extends Activity implements ApiAsyncTask.ApiRequestListener,
		View.OnClickListener {
	private TimeCount time;
	private Button commit_pwd;
	private Button send;
	private EditText phone;  
	private EditText yanzhemgma;
	private EditText zhnew_pwd;
	private EditText zhqrnew_pwd;
	private ImageView back;
	/**
	 * Set to 1 only when the last code request's reply has errcode 0 and the exact message "操作成功".
	 * Here the typed code is only checked for being non-empty; it is then sent to the server with
	 * the reset.
	 */
	private int isyzm = 0;
	private String newYanzhengma;

	// 加载
	private CustomProgressDialog dialogxgxm;
	// 存储登录信息
	private SharePreferenceUtil spf;

	/**
	 * Set in commint_reg just before the reset request and read after the reset succeeds, to log
	 * in.
	 */
	private String jldlphone;
	private String jldlpwd;

	/**
	 * Copied from jldlphone/jldlpwd before login and read later by the background task on another
	 * thread.
	 */
	private String hxusername;
	private String hxpwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  
			  getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}  
		setContentView(R.layout.main_forget_pwd);
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		// 60000 ms in total with 1000 ms ticks, so the send button counts down from about 60 once
		// per second.
		time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
		commit_pwd = (Button) findViewById(R.id.wjmmcommit_pwd);
		send = (Button) findViewById(R.id.wjmmsend);
		phone = (EditText) findViewById(R.id.wjmmphone);
		yanzhemgma = (EditText) findViewById(R.id.wjmmyanzhemgma);
		zhnew_pwd = (EditText) findViewById(R.id.zhnew_pwd);
		zhqrnew_pwd = (EditText) findViewById(R.id.zhqrnew_pwd);

		back = (ImageView) findViewById(R.id.wjmmback);

		commit_pwd.setOnClickListener(this);
		send.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wjmmback:
			finish();
			break;
		case R.id.wjmmsend:
			// The timer starts before the request and whatever its outcome, so the button stays
			// locked for the full minute even if sending fails.
			if (Tools.isMobileNO1(phone.getText().toString().trim())) {
				time.start();
				HomeAPI.sendCode(getApplicationContext(), this, phone.getText()
						.toString().trim());
			} else {
				Toast.makeText(getApplicationContext(), "手机号码错误！", Toast.LENGTH_SHORT)
						.show();
			}

			break;
		case R.id.wjmmcommit_pwd:
			commint_reg();
			break;
		}
	}

	/* 重置密码 */
	private void commint_reg() {
		// All four fields are trimmed; the confirmation value is the one sent and stored.
		String astr = phone.getText().toString().trim();
		String bstr = yanzhemgma.getText().toString().trim();
		String newpwdstr = zhnew_pwd.getText().toString().trim();
		String qrnewpwdstr = zhqrnew_pwd.getText().toString().trim();

		if (TextUtils.isEmpty(astr)) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(bstr)) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(newpwdstr)) {
			Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
		} else if (newpwdstr.length() < 6) {
			Toast.makeText(this, "您的密码至少6位!", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(qrnewpwdstr)) {
			Toast.makeText(this, "请确认新密码", Toast.LENGTH_SHORT).show();
		} else if (!newpwdstr.equals(qrnewpwdstr)) {
			Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
		} else if (!newpwdstr.equals(qrnewpwdstr)) {
			Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
		} else {
			// Even with valid inputs, nothing is sent unless an earlier code request succeeded.
			if (isyzm == 1) {
				if (Utils.isNetworkAvailable(this)) {
					jldlphone = astr;
					jldlpwd = qrnewpwdstr;
					dialogxgxm.setMessage("处理中...");
					dialogxgxm.show();
					HomeAPI.getPwd_NewPwd(getApplicationContext(), this, astr,
							bstr, qrnewpwdstr);
				} else {
					Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "验证码错误！",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	// 创建环信账号
	Runnable networkTask_hxpwdlogin = new Runnable() {
		@Override
		public void run() {
			try {
				// createAccount blocks, which is why this runs on a separate Thread, with UI work
				// posted back through runOnUiThread.
				EMClient.getInstance().createAccount(hxusername, hxpwd);
				// 保存登录信息
				runOnUiThread(new Runnable() {
					public void run() {
						// Only the dismissal is guarded here; the saving and navigation below run
						// even if the activity is finishing.
						if (!ForgetPwdActivity.this.isFinishing()) {
							dialogxgxm.dismiss();
						}
						// 保存登录信息
						DemoHelper.getInstance().setCurrentUserName(
								hxusername);
						// 保存user_id
						spf.setHXUserId(hxusername);
						spf.setHXPwd(hxpwd);
						// Only levels 3 and 4 navigate; any other stored level leaves this screen
						// open with the dialog dismissed.
						switch (spf.getJibie()) { 
						case 3:// 企业
							// Every activity held in LoginActivity.activityJL is finished before
							// the main screen starts.
							for (Activity activity : LoginActivity.activityJL) {
								activity.finish();
							}
							Intent intentqy = new Intent(ForgetPwdActivity.this,
									QYMainActivity.class);
							startActivity(intentqy);
							finish();
							break;
						case 4:// 教练
							for (Activity activity : LoginActivity.activityJL) {
								activity.finish();
							}
							Intent intent = new Intent(ForgetPwdActivity.this,
									MainActivity.class);
							// Only the MainActivity route passes the isdl extra, set to 1.
							intent.putExtra("isdl", 1);
							startActivity(intent);
							finish();
							break;
						}
					}
				});
			}catch (HyphenateException e){
				runOnUiThread(new Runnable() {
					public void run() {
						if (!ForgetPwdActivity.this.isFinishing()) {
							dialogxgxm.dismiss();
							int errorCode = e.getErrorCode();
							if (errorCode == EMError.NETWORK_ERROR) {
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(R.string.network_anomalies),
										Toast.LENGTH_SHORT).show();
							}
							DemoHelper.getInstance().setCurrentUserName(
									hxusername);
							// 保存user_id
							spf.setHXUserId(hxusername);
							spf.setHXPwd(hxpwd);
							switch (spf.getJibie()) {
							case 3:// 企业
								for (Activity activity : LoginActivity.activityJL) {
									activity.finish();
								}
								Intent intentqy = new Intent(ForgetPwdActivity.this,
										QYMainActivity.class);
								startActivity(intentqy);
								finish();
								break;
							case 4:// 教练
								for (Activity activity : LoginActivity.activityJL) {
									activity.finish();
								}
								Intent intent = new Intent(ForgetPwdActivity.this,
										MainActivity.class);
								intent.putExtra("isdl", 1);
								startActivity(intent);
								finish();
								break;
							}
						}
					}
				});
			}
		}
	};

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 5:
			// A nonzero errcode shows the server message and leaves isyzm unchanged from any
			// earlier reply.
			YzCode yzcode = (YzCode) obj;
			if (yzcode.getErrcode() == 0) {// 调用成功
				if ("操作成功".equals(yzcode.getMsg())) {
					isyzm = 1;
					Toast.makeText(getApplicationContext(), "发送成功,请注意查收",
							Toast.LENGTH_SHORT).show();
				} else {
					isyzm = 0;
					Toast.makeText(getApplicationContext(), "发送失败,请重新获取",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), yzcode.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 8:
			// The dialog is dismissed here and shown again for the login when the network is
			// available.
			dialogxgxm.dismiss();
			ErrorMsg pwd = (ErrorMsg) obj;
			if (pwd.getErrcode() == 0) {
				Toast.makeText(getApplicationContext(), "重置密码成功!",
						Toast.LENGTH_SHORT).show();
			if (Utils.isNetworkAvailable(this)) {
				dialogxgxm.setMessage("正在登录...");
				dialogxgxm.show();
				// The chat account uses the same phone and password that the login uses.
				hxusername=jldlphone;
				hxpwd=jldlpwd;
				HomeAPI.login(getApplicationContext(), this, jldlphone,
						jldlpwd);
			} else {
				Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			} else {
				Toast.makeText(getApplicationContext(), pwd.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 0:
			// HomeAPI.isLogin decides how obj is read: as a LoginRslt when 0, otherwise as an
			// ErrorMsg whose message is shown.
			if (HomeAPI.isLogin == 0) {
				LoginRslt logrslt = (LoginRslt) obj;
				if (logrslt.getErrorcode() == 0) {
					spf.setIslogin("logining");
					// Integer.parseInt throws NumberFormatException if jibie is not a decimal
					// integer string.
					spf.setJibie(Integer.parseInt(logrslt.getMsg().getJibie()));
					spf.setPhone(jldlphone);
					spf.setUserId(logrslt.getMsg().getUser_id());
					spf.setToken(logrslt.getMsg().getToken());
					spf.setXingming(logrslt.getMsg().getXingming());
					
					// When MainActivity.isdl is 0, every activity in MainActivity.activityJLend is
					// finished before the chat step.
					if (MainActivity.isdl == 0) {
						for (Activity activity : MainActivity.activityJLend) {
							activity.finish();
						}
					}
					// The dialog stays visible until the background task posts back to the UI
					// thread.
					new Thread(networkTask_hxpwdlogin).start();
				} else {
					dialogxgxm.dismiss();
					Toast.makeText(this, "登录失败！", Toast.LENGTH_SHORT).show();
				}
			} else {
				dialogxgxm.dismiss();
				ErrorMsg ermsg = (ErrorMsg) obj;
				Toast.makeText(this, ermsg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the screen, and the key is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Re-enables the button once the full minute has elapsed.
			send.setText("重新验证");
			send.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Each tick keeps the button disabled and shows whole seconds left; for example, 59999
			// ms remaining displays 59.
			send.setClickable(false);
			send.setText("剩余" + millisUntilFinished / 1000 + "秒");
		}
	}
}
