/*
 * Shows the "xueli" options from the config reply as a grid and returns the tapped option's id and
 * name to the caller. onCreate shows a loading dialog and requests the config. onSuccess builds
 * the grid items, marks the one whose id matches the caller's "xliid" extra, and attaches the
 * adapter together with the tap callback. sendXz sets the result and finishes. Until a successful
 * reply arrives, the grid has no adapter and nothing can be picked. Both callbacks close the
 * dialog.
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
import android.widget.Toast;

import com.rx.bean.PzxxResult;
import com.rx.bean.PzxxResult1;
import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.XzfwGVAdapter;
import com.rx.common.adapter.XzfwGVAdapter.Touchitemxzfw;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class QYXzxlAct extends Activity implements OnClickListener, ApiAsyncTask.ApiRequestListener {

    private ImageView qyxzxlback;
    private SharePreferenceUtil spf;

    private GridView qyxzxlGV;
    private XzfwGVAdapter qyxzxlgridadp;
    private CustomProgressDialog dialogxgxm; // 加载对话框

    /**
     * Null until a successful config reply arrives, then rebuilt from scratch each time one does.
     */
    private ArrayList<GridItem> qyxzxlmGridData = null;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        setContentView(R.layout.qy_main_xzxl);
        spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
        if (dialogxgxm == null) {
            dialogxgxm = CustomProgressDialog.createDialog(QYXzxlAct.this);
            dialogxgxm.setMessage("加载中...");
        }
        initObject();
        // Without a connection no request is made, so the grid never gets an adapter and stays
        // empty.
        if (Utils.isNetworkAvailable(QYXzxlAct.this)) {
            dialogxgxm.setMessage("加载中...");
            dialogxgxm.show();
            HomeAPI.getPzxx(getApplicationContext(), QYXzxlAct.this);
        } else {
            Toast.makeText(QYXzxlAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
        }

    }

    // 初始化控件
    private void initObject() {
        qyxzxlback = (ImageView) findViewById(R.id.qyxzxlback);
        qyxzxlback.setOnClickListener(this);

        qyxzxlGV = (GridView) findViewById(R.id.qyxzxlGV);
    }

    /**
     * Registered on the adapter inside onSuccess, so it can only fire after the grid has been
     * built.
     */
    private Touchitemxzfw touchitemxzfw = new Touchitemxzfw() {

        @Override
        public void sendXz(int position, String id, String name) {
            Intent intentqyxzxl = new Intent();
            // The id comes back as the string form built in onSuccess, together with the display
            // name.
            intentqyxzxl.putExtra("qyxzxlid", id);
            intentqyxzxl.putExtra("qyxzxl", name);
            setResult(RESULT_OK, intentqyxzxl);
            finish();

        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.qyxzxlback:
                finish();
                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b;
        if (QYXzxlAct.this.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            b = mInputMethodManager.hideSoftInputFromWindow(QYXzxlAct.this.getCurrentFocus().getWindowToken(), 0);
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

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int method, Object obj) {
        switch (method) {
            case 4: // 获取配置信息
                PzxxResult pzxxrslt = (PzxxResult) obj;
                if (pzxxrslt.getErrcode() == 0) {
                    qyxzxlmGridData = new ArrayList<GridItem>();

                    // The loop starts at 1, so the first element of "xueli" never appears.
                    // Example: a list with ids 0, 1, 2 and 3 yields three cells, for ids 1, 2 and
                    // 3.
                    for (int i = 1; i < ((List<PzxxResult1>) pzxxrslt.getMsg().get("xueli")).size(); i++) {
                        GridItem item = new GridItem();
                        item.setTitle(((List<PzxxResult1>) pzxxrslt.getMsg().get("xueli")).get(i).getName());
                        // The id is stored as a string through concatenation, which is the same
                        // form compared against "xliid" below.
                        item.setAreacode(((List<PzxxResult1>) pzxxrslt.getMsg().get("xueli")).get(i).getId() + "");
                        // The launching intent is expected to carry "xliid". The item whose id
                        // string equals it gets isdj 1 and all the others get 0, so at most one
                        // cell starts marked.
                        if (getIntent().getStringExtra("xliid").equals(((List<PzxxResult1>) pzxxrslt.getMsg().get("xueli")).get(i).getId() + "")) {
                            item.setIsdj(1);
                        } else {
                            item.setIsdj(0);
                        }

                        qyxzxlmGridData.add(item);
                    }

                    // A new adapter over the freshly built list replaces whatever the grid showed
                    // before.
                    qyxzxlgridadp = new XzfwGVAdapter(QYXzxlAct.this, 0, qyxzxlmGridData);
                    qyxzxlgridadp.setTouchitemxzfw(touchitemxzfw);
                    qyxzxlGV.setAdapter(qyxzxlgridadp);

                }
                // Dismissed whether or not errcode was 0. A nonzero code leaves the grid without
                // items and shows no message.
                dialogxgxm.dismiss();
                break;
        }
    }

    @Override
    public void onError(int method, int statusCode) {
        // The dialog is closed first. Status 600 is reported as a timeout, and any other status
        // gets the generic network-error toast.
        dialogxgxm.dismiss();
        if (statusCode == 600) {
            Toast.makeText(QYXzxlAct.this, "网络超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(QYXzxlAct.this, "网络异常！", Toast.LENGTH_SHORT).show();
        }
    }
}
