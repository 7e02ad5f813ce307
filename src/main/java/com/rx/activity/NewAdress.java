/*
 * Screen with a back control and a default-address toggle. The toggle state is held in mr_m and
 * mirrored by the image's selected state. The back button and the back key both finish the
 * activity, and touches outside a focused field hide the keyboard.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

/**
 * 新增收货地址
 */
public class NewAdress extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
    private ImageView newdzback;// 返回控件
    private ImageView togge_mrim;// 默认地址开关
    /**
     * The click handler only ever stores 0 or 1; 0 goes with the toggle image being unselected.
     */
    private int mr_m = 0;// 默认地址开关状态
    private SharePreferenceUtil spf;// 保存的数据类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 版本号19才有这个样式
            // 创建透明的沉浸式，4.4以上有效
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 状态栏透明(白色)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 虚拟栏透明(黑色)
        }
        setContentView(R.layout.main_newdz);
        spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");// 保存内容的类
        initObject();
    }

    private void initObject() {
        // 返回按钮
        newdzback = (ImageView) findViewById(R.id.newdzback);
        newdzback.setOnClickListener(this);
        //默认地址开关
        togge_mrim = (ImageView) findViewById(R.id.togge_mrim);
        togge_mrim.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newdzback://返回按钮被按下
                finish();
                break;
            case R.id.togge_mrim://默认地址开关被按下
                // Each tap flips both values together. From 0 it selects the image and stores 1;
                // from 1 it clears the selection and stores 0. Any other value leaves both
                // unchanged.
                switch (mr_m) {
                    case 0:
                        togge_mrim.setSelected(true);
                        mr_m = 1;
                        break;
                    case 1:
                        togge_mrim.setSelected(false);
                        mr_m = 0;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;

        }
    }

    /**
     * 点击空白处收回键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, the touch is consumed by hiding the keyboard; otherwise it goes
        // to the default handler.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }

    /**
     * 点击返回键的事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen the same way as the back button, then passes the key on
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(int method, Object obj) {
        // No request codes are handled; every method value falls to the default branch.
        switch (method) {
            default:
                break;

        }
    }

    @Override
    public void onError(int method, int statusCode) {

    }

}
