/*
 * Shows a fixed grid of five salary ranges. Tapping a cell returns that cell's title to the caller
 * and closes the screen. The options are built in initObject without any network request. The
 * adapter reports taps through the Touchitemxzfw callback, and sendXz sets the activity result.
 * The back button and the back key only close the screen.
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.XzfwGVAdapter;
import com.rx.common.adapter.XzfwGVAdapter.Touchitemxzfw;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;

public class QYXzfwAct extends Activity implements OnClickListener, ApiAsyncTask.ApiRequestListener {

    private ImageView qyxzfwback;
    private TextView qyxzfwsaveText;
    private SharePreferenceUtil spf;

    private GridView qyxzfwgv;

    private XzfwGVAdapter qyxzfwgridadp;
    private ArrayList<GridItem> qyxzfwmGridData = null;

    /**
     * Holds the tapped cell's name just before it is sent back.
     */
    private String qyjlxzis; // 记录选择项

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        setContentView(R.layout.qy_main_xzfw);
        spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
        initObject();

    }

    // 初始化控件
    private void initObject() {
        qyxzfwback = (ImageView) findViewById(R.id.qyxzfwback);
        qyxzfwback.setOnClickListener(this);

        qyxzfwsaveText = (TextView) findViewById(R.id.qyxzfwsaveText);
        qyxzfwsaveText.setOnClickListener(this);

        qyxzfwgv = (GridView) findViewById(R.id.qyxzfwGV);
        qyxzfwmGridData = new ArrayList<GridItem>();

        // The five cells are built locally with no request. Index 0 is "不限", indexes 1 to 4 are
        // the fixed ranges.
        for (int i = 0; i < 5; i++) {
            GridItem item = new GridItem();

            // Only the title is set on each item, and the title is also the value returned to the
            // caller.
            if (i == 0) {
                item.setTitle("不限");
            } else if (i == 1) {
                item.setTitle("5000以下");
            } else if (i == 2) {
                item.setTitle("5000-6000");
            } else if (i == 3) {
                item.setTitle("6000-8000");
            } else {
                item.setTitle("8000以上");
            }

            qyxzfwmGridData.add(item);
        }

        // Giving the callback to the adapter is what routes a tap on a cell to sendXz.
        qyxzfwgridadp = new XzfwGVAdapter(QYXzfwAct.this, 0, qyxzfwmGridData);
        qyxzfwgridadp.setTouchitemxzfw(touchitemxzfw);
        qyxzfwgv.setAdapter(qyxzfwgridadp);
    }

    private Touchitemxzfw touchitemxzfw = new Touchitemxzfw() {

        @Override
        public void sendXz(int position, String id, String name) {
            // Position and id are ignored, so the caller receives only the display text, for
            // example "5000-6000" for the third cell. Tapping any cell ends the screen
            // immediately.
            qyjlxzis = name;
            Intent intentqyxzfw = new Intent();
            intentqyxzfw.putExtra("qyxzfw", qyjlxzis);
            setResult(RESULT_OK, intentqyxzfw);
            finish();

        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.qyxzfwback:
                finish();
                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b;
        // While any view has focus, a touch that reaches the activity hides the keyboard and
        // returns the hide result instead of passing the touch to super.
        if (QYXzfwAct.this.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            b = mInputMethodManager.hideSoftInputFromWindow(QYXzfwAct.this.getCurrentFocus().getWindowToken(), 0);
        } else {
            b = super.onTouchEvent(event);
        }
        return b;
    }

    /** 重写退出按钮 **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(int method, Object obj) {
        switch (method) {

        }
    }

    @Override
    public void onError(int method, int statusCode) {

    }
}
