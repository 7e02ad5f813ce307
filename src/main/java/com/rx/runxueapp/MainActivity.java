/*
 * Hosts the five-tab personal main screen: a ViewPager of fragments switched by five radio
 * buttons, where tabs two to five send a guest to LoginActivity. When started with isdl 1, it logs
 * into chat if not connected and polls HomeAPI.getOtherLogin on a timer. A non-zero errcode in
 * that reply stops the poll and shows a blocking dialog. The dialog clears the saved user data and
 * then either logs out of chat and restarts this screen as a guest, or, when offline, goes to
 * GuideActivity.
 */
package com.rx.runxueapp;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.rx.activity.GuideActivity;
import com.rx.activity.LoginActivity;
import com.rx.fragment.SecondViewFragment;
import com.rx.fragment.ThirdViewFragment;
import com.rx.fragmentadapter.FragmentAdapter;
import com.rx.hx.db.DemoDBManager;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.utils.CustomViewPager;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人版主界面，五个导航页
 */
@SuppressLint({ "ResourceAsColor", "NewApi" }) public class MainActivity extends BaseActivity
		implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {

	// Set in onCreate to the newest instance, so other classes can reach it statically.
	public static MainActivity mainactivitycon;
	// 未登录时跳转到登录前打开的界面，登录成功后一起关闭
	public static ArrayList<Activity> activityJLend = new ArrayList<Activity>();
	public static RadioButton main_tab_one, main_tab_two,main_tab_three,main_tab_four,main_tab_five;
	// 是否登录：1已登录，0未登录
	public static int isdl = 0;
	public static int ischat =0;
	// Each flag is set to 1 once its tab's fragment has been initialised, and both are reset to 0
	// in every onCreate.
	public static int FRG_TWO=0;
	public static int FRG_THREE=0;
	public static int item = -1;
	public static SharePreferenceUtil spf;
	// One Timer per instance. It is cancelled and nulled in onDestroy and when the forced-offline
	// reply arrives, and a cancelled Timer cannot be scheduled again.
	Timer timer = new Timer();
	public static final int TAB_ONE = 0;
	public static final int TAB_TWO = 1;
	public static final int TAB_THREE = 2;
	public static final int TAB_FOUR = 3;
	public static final int TAB_FIVE = 4;
	public static CustomViewPager viewPager;
	// Shared progress dialog, created in onCreate and shown during the forced-offline exit.
	public static CustomProgressDialog dialogim;
	// Set true when chat login starts. The login error callback touches the ProgressDialog only
	// while it is true.
	private boolean progressShow;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.activity_main);
		mainactivitycon = this;
		activityJLend.add(this); // 将主界面加入集合
		// Login state comes only from the starting Intent and defaults to 0, not logged in.
		isdl = getIntent().getIntExtra("isdl", 0);
		dialogim = CustomProgressDialog.createDialog(MainActivity.this);
		dialogim.setMessage("加载中...");

		// Reset so the second and third tabs run their one-time load again for this instance.
		FRG_THREE=0;FRG_TWO=0;
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initView();
		// 已登录时才登录环信，并查询是否在其它终端登录
		if (isdl == 1) {
			if (!DemoHelper.getInstance().isLoggedIn()) {
				loghx();
			}
			// The poll starts only for a logged-in user, so a guest never calls getOtherLogin.
			initTask();
		}
	}
/** 初始化控件 */
	private void initView() {
		viewPager = (CustomViewPager) findViewById(R.id.viewpager);
		// With a limit of 5 and five pages, every page stays alive, so data a tab loaded once
		// through its handler is kept while paging.
		viewPager.setOffscreenPageLimit(5);// 设置viewpager初始化5个页面，超过要重新加载
		main_tab_one = (RadioButton) findViewById(R.id.main_tab_one);
		main_tab_two = (RadioButton) findViewById(R.id.main_tab_two);
		main_tab_three = (RadioButton) findViewById(R.id.main_tab_three);
		main_tab_four = (RadioButton) findViewById(R.id.main_tab_four);
		main_tab_five = (RadioButton) findViewById(R.id.main_tab_five);
		main_tab_one.setOnClickListener(this);
		main_tab_two.setOnClickListener(this);
		main_tab_three.setOnClickListener(this);
		main_tab_four.setOnClickListener(this);
		main_tab_five.setOnClickListener(this);
		FragmentAdapter adapter =new FragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);//给viewpager绑定适配器
	}
	/**
	 * 采用定时器进行查询当前用户是否账号在其它终端泡被挤下线
	 */
	TimerTask task = new TimerTask() {

		@Override
		public void run() {
			// Runs on the Timer's own thread and reads the user id, token and level from the
			// static spf. The reply is handled in onSuccess under method 7.
			if(Utils.isNetworkAvailable(MainActivity.this)){
				HomeAPI.getOtherLogin(MainActivity.this, MainActivity.this,
						MainActivity.spf.getUserId(),
						MainActivity.spf.getToken(),
						MainActivity.spf.getJibie());
			}
			}
	};

	private void initTask() {
		// The first check runs 5000 ms after start, then one every 10000 ms until cancelled.
		timer.schedule(task, 5000, 10000);

	}

	/**
	 * 去登录
	 */
	public void Qudenglu() {
		Intent intent = new Intent(MainActivity.this, LoginActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Both the timer and the task are cancelled and nulled so no poll outlives the activity.
		// The null checks cover the case where the forced-offline path already did this.
		super.onDestroy();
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
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		// Each tab colours its own button colortab1 and the rest colortab, sets the orientation
		// and switches the page. Only the first tab allows the user's orientation; the others lock
		// portrait.
		switch (v.getId()) {
		case R.id.main_tab_one:
			item = TAB_ONE;
			main_tab_one.setTextColor(getResources().getColor(
					R.color.colortab1));
			main_tab_two.setTextColor(getResources()
					.getColor(R.color.colortab));
			main_tab_three.setTextColor(getResources()
					.getColor(R.color.colortab));
			main_tab_four.setTextColor(getResources()
					.getColor(R.color.colortab));
			main_tab_five.setTextColor(getResources()
					.getColor(R.color.colortab));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
			viewPager.setCurrentItem(TAB_ONE);
			break;
		case R.id.main_tab_two:
			item = TAB_TWO;
			main_tab_one.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_two.setTextColor(getResources().getColor(
					R.color.colortab1));
			main_tab_three.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_four.setTextColor(getResources()
					.getColor(R.color.colortab));
			main_tab_five.setTextColor(getResources()
					.getColor(R.color.colortab));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_TWO);
			// A guest is sent to LoginActivity after the pager has already moved to this tab.
			if (isdl == 1) {
				// 第二页只在第一次进入且有网络时加载
				if(Utils.isNetworkAvailable(MainActivity.this)&&FRG_TWO==0){
					SecondViewFragment.secondcon.initTwoFrg();
					// Set only after the init has run, so a tap without a network retries the load
					// on the next visit.
					FRG_TWO = 1;
				}
			} else {
				Qudenglu();
			}
			break;
		case R.id.main_tab_three:
			item = TAB_THREE;
			main_tab_one.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_two.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_three.setTextColor(getResources().getColor(
					R.color.colortab1));
			main_tab_four.setTextColor(getResources()
					.getColor(R.color.colortab));
			main_tab_five.setTextColor(getResources()
					.getColor(R.color.colortab));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_THREE);
			if (isdl == 1) {
				// 第三页只在第一次进入时加载
				if(FRG_THREE==0){
					// Unlike tab two, this runs without a network check, so FRG_THREE is set on
					// the first visit either way.
					ThirdViewFragment.thirdcon.initThreeFrg();
					FRG_THREE = 1;
				}
			} else {
				Qudenglu();
			}
			break;
		case R.id.main_tab_four:
			item = TAB_FOUR;
			main_tab_one.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_two.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_three.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_four.setTextColor(getResources().getColor(
					R.color.colortab1));
			main_tab_five.setTextColor(getResources()
					.getColor(R.color.colortab));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_FOUR);
			if (isdl == 0) {
				Qudenglu();
			}
			break;
		case R.id.main_tab_five:
			item = TAB_FIVE;
			main_tab_one.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_two.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_three.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_four.setTextColor(getResources().getColor(
					R.color.colortab));
			main_tab_five.setTextColor(getResources().getColor(
					R.color.colortab1));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			viewPager.setCurrentItem(TAB_FIVE);
			if (isdl == 0) {
				Qudenglu();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// 查询是否在其它终端登录
		case 7:
			// For method 7, obj is cast to JSONObject. A missing errcode key throws JSONException,
			// which is caught below and only printed.
			JSONObject object = (JSONObject) obj;
			try {
				int errorcode = object.getInt("errcode");
				// Any non-zero errcode is taken as being signed in elsewhere. The timer != null
				// test shows the dialog only once, because the timer is nulled right after.
				if (errorcode != 0 && timer != null) {
					timer.cancel();
					timer = null;
					new AlertDialog.Builder(MainActivity.this,3)
							.setCancelable(false)
							.setOnKeyListener(
									new DialogInterface.OnKeyListener() {

										@Override
										public boolean onKey(DialogInterface dialog,
												int keyCode, KeyEvent event) {
											// The search key is consumed so it cannot close the
											// non-cancelable dialog; other keys fall through.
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
											// Online, ExitHxApp logs out of chat first and then
											// clears the data and restarts this screen. Offline,
											// the same data is cleared here at once and the user
											// goes to GuideActivity instead.
											if (Utils.isNetworkAvailable(MainActivity.this)) {
												dialogim.setMessage("正在退出...");
												dialogim.show();
												ExitHxApp();
											} else {
												dialogim.cancel();
												dialogim=null;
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
												Intent intenttc = new Intent(MainActivity.this, GuideActivity.class);
												MainActivity.this.startActivity(intenttc);
												MainActivity.this.finish();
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
	public void loghx() {
		if (!EaseCommonUtils.isNetWorkConnected(this)) {
			Toast.makeText(this, R.string.network_isnot_available,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Chat credentials come from their own saved preference keys, separate from the app's user
		// id and token.
		final String currentUsername = spf.getHXUserId();
		final String currentPassword =spf.getHXPwd();

		progressShow = true;
		final ProgressDialog pd = new ProgressDialog(MainActivity.this);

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
						// The nickname is the saved xingming, trimmed before it is sent to the
						// chat server.
						EMClient.getInstance().updateCurrentUserNick(
								DemoApplication.currentUserNick.trim());
						if (!MainActivity.this.isFinishing() && pd.isShowing()) {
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
						if (progressShow) {
							// The dialog is touched through runOnUiThread because this callback
							// may not arrive on the UI thread.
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
	private void ExitHxApp() {
		// Logs out without unbinding the device token. onSuccess clears the session and relaunches
		// MainActivity with isdl 0. onError calls ExitHxApp again on the UI thread, so it keeps
		// retrying until a logout succeeds.
		DemoHelper.getInstance().logout(false, new EMCallBack() {

			@Override
			public void onSuccess() {
								runOnUiThread(new Runnable() {

					@Override
					public void run() {
						dialogim.cancel();
						dialogim=null;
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
						Intent intenttc = new Intent(MainActivity.this,
								MainActivity.class);
						// finish() is called before the new MainActivity starts. The new instance
						// reads isdl 0 from the extra, so it skips chat login and the poll.
						MainActivity.this.finish();
						intenttc.putExtra("isdl", 0);
						MainActivity.this.startActivity(intenttc);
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
						ExitHxApp();
					}
				});
			}
		});
	}
}
