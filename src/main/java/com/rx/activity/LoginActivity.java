/*
 * Logs a user in with phone number and password, saves the returned profile in shared preferences,
 * then creates a chat account with the same credentials and opens the home screen for the user's
 * level. login validates the input and calls HomeAPI.login with this activity as listener. On
 * success, onSuccess saves the profile and starts networkTask_hxreg on a new thread. That runnable
 * calls EMClient.createAccount and posts navigation back to the UI thread. The progress dialog
 * shown in login stays up across both network steps; hxusername and hxpwd carry the credentials
 * from login to the worker thread.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.rx.bean.ErrorMsg;
import com.rx.bean.LoginRslt;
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

import java.util.ArrayList;

/**
 * 登录界面
 *
 */

public class LoginActivity extends Activity implements View.OnClickListener,
        ApiAsyncTask.ApiRequestListener {

    /**
     * Static registry of login screens; onCreate adds each new instance to it.
     */
    public static ArrayList<Activity> activityJL = new ArrayList<Activity>();
    private EditText edit_phone = null;// 手机号输入控件
    private EditText edit_password = null;// 密码输入空间

    private Button loginS;// 登录按钮
    private TextView login_regist_button, login_forget_button;

    private CustomProgressDialog dialog;// 加载中对话框

    private SharePreferenceUtil spf;// 保存的数据

    /**
     * Kept in a field because onSuccess saves it after the reply arrives, when the input box may
     * already hold different text.
     */
    private String phone;// 全局变量手机号码，用于后面的处理

    /**
     * Written in login before the request is sent and read later by networkTask_hxreg, so the chat
     * account gets the credentials that passed the server login.
     */
    private String hxusername, hxpwd;// 环信用户名和密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 版本号19才有这个样式
            // 创建透明的沉浸式，4.4以上有效
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 状态栏透明(白色)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 虚拟栏透明(黑色)
        }
        setContentView(R.layout.main_login);
        activityJL.add(this); // 将登录界面加入集合
        // 保存数据
        spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
        // 等待框
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(this);
            dialog.setMessage("加载中...");
        }
        // 点击注册，忘记密码到注册界面和忘记密码界面
        login_regist_button = (TextView) findViewById(R.id.login_regist_button);
        login_forget_button = (TextView) findViewById(R.id.login_forget_button);
        login_regist_button.setOnClickListener(this);
        login_forget_button.setOnClickListener(this);
        // 用户手机号输入空间
        edit_phone = (EditText) findViewById(R.id.loginedit_phone);
        // Pre-fills the phone number saved by an earlier successful login through setPhone in
        // onSuccess.
        if (!TextUtils.isEmpty(spf.getPhone())) {
            edit_phone.setText(spf.getPhone());
        }
        // 密码输入控件
        edit_password = (EditText) findViewById(R.id.loginedit_pwd);
        // 登录按钮
        loginS = (Button) findViewById(R.id.login_button);
        loginS.setOnClickListener(this);
    }

    /**
     * 各个点击事件处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:// 登录按钮被点击
                login();
                break;
            case R.id.login_regist_button:// 注册按钮被点击
                Intent myIntent = new Intent(this, RegisterActivity.class);
                startActivity(myIntent);
                break;
            case R.id.login_forget_button:// 忘记密码被点击
                Intent myIntent1 = new Intent(this, ForgetPwdActivity.class);
                startActivity(myIntent1);
                break;
            default:
                break;
        }
    }

    /**
     * 登录的方法
     */
    public void login() {

        // The checks run in order and stop at the first failure: phone format, then a non-empty
        // password, then network availability. A request is sent only when all three pass.
        phone = edit_phone.getText().toString();
        String password = edit_password.getText().toString();

        if (!Tools.isMobileNO1(phone)) { // 通过正则判断手机号码
            Toast.makeText(getApplicationContext(), "手机号码错误！",
                    Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) { // 密码不能为空
            Toast.makeText(getApplicationContext(), "请输入密码",
                    Toast.LENGTH_SHORT).show();
        } else if (Utils.isNetworkAvailable(this)) { // 检查网络
            // Shown here; on the success path it is dismissed only by the chat-account step, so it
            // covers both network calls.
            dialog.setMessage("登录中...");
            dialog.show();
            hxusername = phone;
            hxpwd = password;
            // The request uses the application context, and this activity is the listener whose
            // onSuccess or onError receives the reply.
            HomeAPI.login(this.getApplicationContext(), this, phone, password);
        } else {
            // 网络异常
            Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSuccess(int method, Object obj) {

        switch (method) {
            case 0:
                // HomeAPI.isLogin decides how obj is read. 0 means obj is a LoginRslt; any other
                // value means it is an ErrorMsg whose text is shown.
                if (HomeAPI.isLogin == 0) {
                    LoginRslt logrslt = (LoginRslt) obj;
                    // Even with a LoginRslt, only errorcode 0 counts as success; any other code
                    // shows a generic failure toast.
                    if (logrslt.getErrorcode() == 0) {
                        spf.setIslogin("logining"); // 判断登录的状态
                        // The level arrives as text and is parsed to an int; the stored value
                        // later chooses the home screen in networkTask_hxreg.
                        spf.setJibie(Integer.parseInt(logrslt.getMsg()
                                .getJibie()));// 等级
                        spf.setPhone(phone);// 手机号
                        spf.setUserId(logrslt.getMsg().getUser_id());// 用户ID
                        spf.setToken(logrslt.getMsg().getToken());
                        spf.setXingming(logrslt.getMsg().getXingming());
                        // Level 3 stores getYingye_zhizhao under the enterprise avatar key; every
                        // other level stores getTouxiang under the user avatar key.
                        if (spf.getJibie() == 3)// 企业用户
                        {
                            spf.setUserQyTx(logrslt.getMsg()
                                    .getYingye_zhizhao());// 获取企业的Logo
                        } else {
                            spf.setUserTx(logrslt.getMsg().getTouxiang());
                        }

                        // When MainActivity.isdl is 0, every activity recorded in
                        // MainActivity.activityJLend is finished before the chat step starts.
                        if (MainActivity.isdl == 0)
                        {// 关闭跳转过来的界面
                            for (Activity activity : MainActivity.activityJLend) {
                                activity.finish();
                            }
                        }
                        // The chat-account call runs on a new thread so the UI thread is not held
                        // while it works.
                        new Thread(networkTask_hxreg).start();// 开启线程请求环信注册接口

                    } else {
                        dialog.dismiss();
                        Toast.makeText(this, "登录失败！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialog.dismiss();
                    ErrorMsg ermsg = (ErrorMsg) obj;
                    Toast.makeText(this, ermsg.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                }
                break;
        }

    }

    @Override
    public void onError(int method, int statusCode) {
        // The dialog is dismissed before any message. Status 600 gets the timeout message, and any
        // other status gets the generic network message.
        dialog.dismiss();
        if (statusCode == 600) {
            Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点击返回键的事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Leaving by back resets MainActivity's shared static tab state to the first tab. It
            // removes this screen from activityJLend, sets item to 0, highlights only tab one's
            // colour and check state, and moves the pager to page 0.
            MainActivity.activityJLend.remove(this);
            MainActivity.item = 0;
            MainActivity.main_tab_one.setTextColor(getResources().getColor(
                    R.color.colortab1));
            MainActivity.main_tab_two.setTextColor(getResources().getColor(
                    R.color.colortab));
            MainActivity.main_tab_three.setTextColor(getResources().getColor(
                    R.color.colortab));
            MainActivity.main_tab_four.setTextColor(getResources().getColor(
                    R.color.colortab));
            MainActivity.main_tab_five.setTextColor(getResources().getColor(
                    R.color.colortab));
            MainActivity.main_tab_one.setChecked(true);
            MainActivity.main_tab_two.setChecked(false);
            MainActivity.main_tab_three.setChecked(false);
            MainActivity.main_tab_four.setChecked(false);
            MainActivity.main_tab_five.setChecked(false);
            MainActivity.viewPager.setCurrentItem(0);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 环信注册接口，以手机=环信用户ID
     */
    Runnable networkTask_hxreg = new Runnable() {

        @Override
        public void run() {
            // createAccount runs on this worker thread. Its outcome, success or
            // HyphenateException, is handled inside runOnUiThread because both paths touch views
            // and start activities.
            try {
                EMClient.getInstance().createAccount(hxusername, hxpwd);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // save current user
                        if (!LoginActivity.this.isFinishing()) {
                            // Both result paths skip all work once the activity is finishing, for
                            // example after the user pressed back during the call.
                            DemoHelper.getInstance().setCurrentUserName(
                                    hxusername);
                            spf.setHXUserId(hxusername); // 保存环信的ID
                            spf.setHXPwd(hxpwd);// 保存环信的密码
                            // The saved level picks the destination: 3 opens QYMainActivity, and 4
                            // opens MainActivity with isdl 1. Any other level only dismisses the
                            // dialog and stays on this screen.
                            switch (spf.getJibie()) {
                                case 3:
                                    Intent intentqy = new Intent(
                                            LoginActivity.this,
                                            QYMainActivity.class);
                                    startActivity(intentqy);
                                    finish();
                                    break;
                                case 4:
                                    Intent intent = new Intent(
                                            LoginActivity.this,
                                            MainActivity.class);
                                    intent.putExtra("isdl", 1);
                                    startActivity(intent);
                                    finish();
                                    break;
                            }
                            dialog.dismiss();
                        }
                    }
                });
            } catch (final HyphenateException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (!LoginActivity.this.isFinishing()) {
                            // Only NETWORK_ERROR produces a toast. Every exception still goes on
                            // to save the credentials and navigate exactly as on success.
                            int errorCode = e.getErrorCode();
                            if (errorCode == EMError.NETWORK_ERROR) {
                                Toast.makeText(
                                        getApplicationContext(),
                                        getResources().getString(
                                                R.string.network_anomalies),
                                        Toast.LENGTH_SHORT).show();
                            }

                            // save current user
                            DemoHelper.getInstance().setCurrentUserName(
                                    hxusername);
                            spf.setHXUserId(hxusername); // 保存环信的ID
                            spf.setHXPwd(hxpwd);// 保存环信的密码
                            switch (spf.getJibie()) {
                                case 3:
                                    Intent intentqy = new Intent(
                                            LoginActivity.this,
                                            QYMainActivity.class);
                                    startActivity(intentqy);
                                    finish();
                                    break;
                                case 4:
                                    Intent intent = new Intent(
                                            LoginActivity.this,
                                            MainActivity.class);
                                    intent.putExtra("isdl", 1);
                                    startActivity(intent);
                                    finish();
                                    break;
                            }
                            dialog.dismiss();

                        }

                    }

                });

            }
        }

    };
}
