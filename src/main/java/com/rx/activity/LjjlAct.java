/*
 * Lets the user type a distance and returns it to the calling activity as a result. Tapping
 * confirm builds the text, puts it under the "jli" extra with RESULT_OK and finishes. The back
 * button and the back key finish without setting a result.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

/**
 * 行驶里程设置界面
 *
 */
public class LjjlAct extends Activity implements View.OnClickListener,
        ApiAsyncTask.ApiRequestListener {
    private ImageView ljjlback;// 返回按钮
    private EditText ljmi_et;// 键盘输入行驶公里控件
    private TextView ljmiqdbtn;// 确定按钮控件
    /**
     * Result text: the trimmed input followed by the within-kilometres suffix, or an empty string
     * when the field is blank.
     */
    private String minum;// 行驶公里数
    private SharePreferenceUtil spf;// 保存数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 版本号19才有这个样式
            // 创建透明的沉浸式，4.4以上有效
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 状态栏透明(白色)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 虚拟栏透明(黑色)
        }
        setContentView(R.layout.main_ljjl);
        spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");// 保存的内容
        initObject();

    }

    private void initObject() {
        // 返回按钮
        ljjlback = (ImageView) findViewById(R.id.ljjlback);
        ljjlback.setOnClickListener(this);
        // 键盘输入行驶公里控件
        ljmi_et = (EditText) findViewById(R.id.ljmi_et);
        // 确定按钮控件
        ljmiqdbtn =(TextView) findViewById(R.id.ljmiqdbtn);
        ljmiqdbtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ljjlback://被返回按钮被点击
                finish();
                break;
            case R.id.ljmiqdbtn://被确定按钮被点击
                // The text is trimmed before the emptiness check, so input of only spaces counts
                // as blank. Example: " 50 " becomes "50" and is returned as "50公里以内".
                if (!TextUtils.isEmpty(ljmi_et.getText().toString().trim())) {
                    minum = ljmi_et.getText().toString().trim() + "公里以内";
                } else {
                    minum = "";
                }
                Intent intentsx = new Intent();
                // The caller reads the value under key "jli"; RESULT_OK is sent even when the
                // string is empty.
                intentsx.putExtra("jli", minum);
                setResult(RESULT_OK, intentsx);
                finish();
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
        // Tapping outside a focused field hides the keyboard and consumes the touch; otherwise the
        // default handler runs.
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
        // Finishing without setResult means the caller receives the default cancelled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(int method, Object obj) {
        // Neither listener method acts, and no request is started from this screen.
        switch (method) {
            default:
                break;
        }
    }

    @Override
    public void onError(int method, int statusCode) {

    }

}
