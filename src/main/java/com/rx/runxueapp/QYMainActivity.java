/*
 * Hosts a five-tab screen built on a custom ViewPager, keeps the chat session logged in, and polls
 * the server to learn whether the account was logged in on another device. onCreate prepares the
 * loading dialog, resets the static tab flags, opens the "saveUserMsg" preferences, then initView
 * wires the tabs and pager and starts the polling timer. Each timer tick sends a request with the
 * activity as its callback, and onSuccess handles results with method id 7. A nonzero errcode
 * there stops polling and shows a dialog that signs the user out. Most fields are static, so they
 * outlive one activity instance and other classes can reach them.
 */
package com.rx.runxueapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.rx.activity.GuideActivity;
import com.rx.fragmentadapter.QYFragmentAdapter;
import com.rx.hx.db.DemoDBManager;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.qy.fragment.QYSecondViewFragment;
import com.rx.utils.CustomViewPager;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "ResourceAsColor", "NewApi" }) public class QYMainActivity extends BaseActivity
		implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {

	// Static tab buttons, bound in initView; onClick recolors all five on every tap.
	public static RadioButton qy_main_tab_one, qy_main_tab_two,qy_main_tab_three,qy_main_tab_four,qy_main_tab_five;
	public static int qyischat =0;
	// Per-tab load flags. onCreate resets all five to 0, and in the shown code only QY_FRG_TWO is
	// set, to 1, after the second tab's first load.
	public static int QY_FRG_ONE=0;
	public static int QY_FRG_TWO=0;
	public static int QY_FRG_THREE=0;
	public static int QY_FRG_FOUR=0;
	public static int QY_FRG_FIVE=0;
	// -1 until a tab is tapped, then the QY_TAB_* index of the last tapped tab.
	public static int qyitem = -1;
	public static SharePreferenceUtil spf;
	// Set to null after every cancel, because a cancelled Timer cannot be scheduled again, and the
	// null checks below stop a second cancel.
	Timer timer = new Timer();
	// Tab indices double as ViewPager page positions, so tab one is page 0 and tab five is page 4.
	public static final int QY_TAB_ONE = 0;
	public static final int QY_TAB_TWO = 1;
	public static final int QY_TAB_THREE = 2;
	public static final int QY_TAB_FOUR = 3;
	public static final int QY_TAB_FIVE = 4;
	public static CustomViewPager qy_viewPager;
	// Shared loading dialog. The logout flow reuses it with an exit message and sets it to null
	// afterwards.
	public static CustomProgressDialog qydialogim;
	// Set true when login starts; the login onError callback reads it before dismissing its
	// dialog.
	private boolean qyprogressShow;
	Button messgenumbtn;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The translucent status and navigation flags exist from API 19 onward, so older devices
		// skip them.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.activity_qy_main);
		qydialogim = CustomProgressDialog.createDialog(QYMainActivity.this);
		qydialogim.setMessage("加载中...");

		// These statics survive a finished instance, so without this reset a new instance would
		// skip the second tab's first load.
		QY_FRG_FIVE=0;QY_FRG_FOUR=0;QY_FRG_THREE=0;QY_FRG_TWO=0;QY_FRG_ONE=0;
		// Must come before qyloghx, which reads the chat credentials from it, and before the timer
		// task, which reads user id, token and level.
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initView();
		// Logs in only when no chat session exists, so a recreated activity does not log in twice.
		if (!DemoHelper.getInstance().isLoggedIn()) {
			qyloghx();
		}
	}
/** 初始化控件 */
	private void initView() {
		qy_viewPager = (CustomViewPager) findViewById(R.id.qy_viewpager);
		qy_viewPager.setOffscreenPageLimit(5);// 设置viewpager初始化5个页面，超过要重新加载
		qy_main_tab_one = (RadioButton) findViewById(R.id.qy_main_tab_one);
		qy_main_tab_two = (RadioButton) findViewById(R.id.qy_main_tab_two);
		qy_main_tab_three = (RadioButton) findViewById(R.id.qy_main_tab_three);
		qy_main_tab_four = (RadioButton) findViewById(R.id.qy_main_tab_four);
		qy_main_tab_five = (RadioButton) findViewById(R.id.qy_main_tab_five);
		qy_main_tab_one.setOnClickListener(this);
		qy_main_tab_two.setOnClickListener(this);
		qy_main_tab_three.setOnClickListener(this);
		qy_main_tab_four.setOnClickListener(this);
		qy_main_tab_five.setOnClickListener(this);
		QYFragmentAdapter adapter =new QYFragmentAdapter(getSupportFragmentManager());
		qy_viewPager.setAdapter(adapter);//给viewpager绑定适配器
		initTask();
	}
	/**
	 * 采用定时器进行查询当前用户是否账号在其它终端泡被挤下线
	 * 第一个参数代表延迟多长时间后执行一次定时任务（间隔多长时间后第一次执行run方法）
	 * 第二个就是多长时间后反复执行一次定时任务（执行完一次run方法后，间隔该时间继续执行一次run()方法）
	 */
	TimerTask task = new TimerTask() {

		@Override
		public void run() {
			// Runs on the Timer's background thread. When offline the tick is skipped silently,
			// and the next one comes 10 s later.
			if(Utils.isNetworkAvailable(QYMainActivity.this)){
				HomeAPI.getOtherLogin(QYMainActivity.this, QYMainActivity.this,
						QYMainActivity.spf.getUserId(),
						QYMainActivity.spf.getToken(),
						QYMainActivity.spf.getJibie());
			}
			}
	};

	private void initTask() {
		// The first run comes 5000 ms after scheduling, then one every 10000 ms, so roughly at 5
		// s, 15 s, 25 s and so on.
		timer.schedule(task, 5000, 10000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A forced logout may already have cancelled and nulled both, hence the checks.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		// Each case colors its own tab colortab1 and the other four colortab, records qyitem and
		// moves the pager to the matching page.
		switch (v.getId()) {
		case R.id.qy_main_tab_one:
			qyitem = QY_TAB_ONE;
			qy_main_tab_one.setTextColor(getResources().getColor(
					R.color.colortab1));
			qy_main_tab_two.setTextColor(getResources()
					.getColor(R.color.colortab));
			qy_main_tab_three.setTextColor(getResources()
					.getColor(R.color.colortab));
			qy_main_tab_four.setTextColor(getResources()
					.getColor(R.color.colortab));
			qy_main_tab_five.setTextColor(getResources()
					.getColor(R.color.colortab));
			// Only the first tab follows the user's rotation setting; every other tab locks
			// portrait.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
			qy_viewPager.setCurrentItem(QY_TAB_ONE);
			break;
		case R.id.qy_main_tab_two:
			qyitem = QY_TAB_TWO;
			qy_main_tab_one.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_two.setTextColor(getResources().getColor(
					R.color.colortab1));
			qy_main_tab_three.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_four.setTextColor(getResources()
					.getColor(R.color.colortab));
			qy_main_tab_five.setTextColor(getResources()
					.getColor(R.color.colortab));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			qy_viewPager.setCurrentItem(QY_TAB_TWO);
			// The flag is set only when the load runs with network. An offline tap leaves it 0, so
			// the next tap tries again. The call goes through the static qysecondcon field of
			// QYSecondViewFragment.
			if(Utils.isNetworkAvailable(QYMainActivity.this)&&QY_FRG_TWO==0){
				QYSecondViewFragment.qysecondcon.qyinitTwoFrg();
				QY_FRG_TWO = 1;
			}

			break;
		case R.id.qy_main_tab_three:
			qyitem = QY_TAB_THREE;
			qy_main_tab_one.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_two.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_three.setTextColor(getResources().getColor(
					R.color.colortab1));
			qy_main_tab_four.setTextColor(getResources()
					.getColor(R.color.colortab));
			qy_main_tab_five.setTextColor(getResources()
					.getColor(R.color.colortab));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			qy_viewPager.setCurrentItem(QY_TAB_THREE);
			break;
		case R.id.qy_main_tab_four:
			qyitem = QY_TAB_FOUR;
			qy_main_tab_one.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_two.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_three.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_four.setTextColor(getResources().getColor(
					R.color.colortab1));
			qy_main_tab_five.setTextColor(getResources()
					.getColor(R.color.colortab));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			qy_viewPager.setCurrentItem(QY_TAB_FOUR);
			break;
		case R.id.qy_main_tab_five:
			qyitem = QY_TAB_FIVE;
			qy_main_tab_one.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_two.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_three.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_four.setTextColor(getResources().getColor(
					R.color.colortab));
			qy_main_tab_five.setTextColor(getResources().getColor(
					R.color.colortab1));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			qy_viewPager.setCurrentItem(QY_TAB_FIVE);
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Only method id 7 is handled; every other result is ignored.
		case 7:
			JSONObject object = (JSONObject) obj;
			try {
				// A reply without "errcode" throws JSONException, which is only printed, and
				// polling goes on.
				int errorcode = object.getInt("errcode");
				// Checking timer != null makes this fire once. The first nonzero errcode nulls the
				// timer, so replies to requests already sent do not stack more dialogs.
				if (errorcode != 0 && timer != null) {
					timer.cancel();
					timer = null;
					// Not cancelable, so Back cannot close it, and the key listener swallows the
					// search key. Only the button closes it.
					new AlertDialog.Builder(QYMainActivity.this,3)
							.setCancelable(false)
							.setOnKeyListener(
									new DialogInterface.OnKeyListener() {

										@Override
										public boolean onKey(DialogInterface dialog,
												int keyCode, KeyEvent event) {
											if (keyCode == KeyEvent.KEYCODE_SEARCH) {
												return true;
											} else {
												return false; //默认返回 false
											}
										}
									})
							.setTitle("提示")
							.setMessage("您的帐号已在其它终端登陆,您被迫下线")
							.setNegativeButton("知道了",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int id) {
											dialog.cancel();
											// Online, the chat logout runs first and its success
											// leads to MainActivity. Offline, local state is
											// cleared at once and the user goes to GuideActivity.
											if (Utils.isNetworkAvailable(QYMainActivity.this)) {
												qydialogim.setMessage("正在退出...");
												qydialogim.show();
												QYExitHxApp();
											} else {
												qydialogim.cancel();
												qydialogim=null;
												if (timer != null) {
													timer.cancel();
													timer = null;
												}
												if (task != null) {
													task.cancel();
													task = null;
												}
												// Clears the same stored login fields as the online
												// logout path, so the next start finds no saved
												// session.
												spf.setIslogin("");
												spf.setJibie(0);
												spf.setPhone("");
												spf.setUserId("");
												spf.setToken("");
												spf.setXingming("");
												Intent intenttc = new Intent(QYMainActivity.this, GuideActivity.class);
												QYMainActivity.this.startActivity(intenttc);
												QYMainActivity.this.finish();
											}
										}
									}).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {

	}
/**
 * 处理登录环信事务
 */
	public void qyloghx() {
		// Without network it shows a toast and returns before any user name or login state is set.
		if (!EaseCommonUtils.isNetWorkConnected(this)) {
			Toast.makeText(this, R.string.network_isnot_available,
					Toast.LENGTH_SHORT).show();
			return;
		}
		final String currentUsername = spf.getHXUserId();
		final String currentPassword =spf.getHXPwd();

		final long loginBegin = System.currentTimeMillis();
		qyprogressShow = true;
		final ProgressDialog pd = new ProgressDialog(QYMainActivity.this);

		// 关闭数据库
		DemoDBManager.getInstance().closeDB();
		// 设置当前用户id
		DemoHelper.getInstance().setCurrentUserName(currentUsername);

		// 调用sdk登陆方法登陆聊天服务器
		EMClient.getInstance().login(currentUsername, currentPassword,
				new EMCallBack() {

					@Override
					public void onSuccess() {

						// 登陆成功，设置昵称并加载群组和会话
						DemoApplication.currentUserNick = spf.getXingming();
						EMClient.getInstance().groupManager().loadAllGroups();
						EMClient.getInstance().chatManager()
								.loadAllConversations();
						EMClient.getInstance().updateCurrentUserNick(
								DemoApplication.currentUserNick.trim());
						// Skips the dismiss if the activity is finishing, since the dialog's
						// window may be gone.
						if (!QYMainActivity.this.isFinishing() && pd.isShowing()) {
							pd.dismiss();
						}
						// 获取当前用户信息
						DemoHelper.getInstance().getUserProfileManager()
								.asyncGetCurrentUserInfo();

					}

					@Override
					public void onProgress(int progress, String status) {

					}

					@Override
					public void onError(final int code, final String message) {
						// Dismissal is posted with runOnUiThread, because the dialog may only be
						// touched from the UI thread.
						if (qyprogressShow) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (pd.isShowing()) {
										pd.dismiss();
									}
								}
							});
						}
					}
				});

	}

	/**
	 * 退出环信，失败时重试
	 */
	private void QYExitHxApp() {
		// On failure, onError calls this method again from the UI thread, so each failed logout
		// starts a new attempt until one succeeds.
		DemoHelper.getInstance().logout(false, new EMCallBack() {

			@Override
			public void onSuccess() {
								runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Success tears down in order: closes the dialog, stops the timer and task
						// so no poll runs after logout, clears stored login fields, then leaves
						// for MainActivity.
						qydialogim.cancel();
						qydialogim=null;
						if (timer != null) {
							timer.cancel();
							timer = null;
						}
						if (task != null) {
							task.cancel();
							task = null;
						}
						spf.setIslogin("");
						spf.setJibie(0);
						spf.setPhone("");
						spf.setUserId("");
						spf.setToken("");
						spf.setXingming("");
						Intent intenttc = new Intent(QYMainActivity.this,
								MainActivity.class);
						// finish() only marks the activity to close, so the intent can still be
						// started from it on the next lines.
						QYMainActivity.this.finish();
						intenttc.putExtra("isdl", 0);
						QYMainActivity.this.startActivity(intenttc);
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						QYExitHxApp();
					}
				});
			}
		});
	}
}
