/*
 * Lets the user set age, gender and work-experience filters and sends them back to the calling
 * screen as a result. onCreate reads the current choices from the launching intent, prefills the
 * views in initObject, and requests the config data. onSuccess turns the config reply into a
 * single-wheel picker whose choice sets jlglid. onClick keeps the three gender icons in step with
 * jlxb and, on confirm, checks the inputs before returning both the raw values and a summary
 * string. The picker can only be opened after a successful config reply has built it.
 */
package com.rx.qy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.PzxxResult;
import com.rx.bean.PzxxResult1;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;
import com.sdwheel.view.OptionsPickerView;
import com.sdwheel.view.OptionsPickerView.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class QYXbglAct extends Activity implements OnClickListener, ApiAsyncTask.ApiRequestListener {

    private ImageView qyxbglback;
    private SharePreferenceUtil spf;

    private LinearLayout qyyearisxzlytbx, qyyearisxzlytnan, qyyearisxzlytnv;
    private TextView qyyeargl_et, qyxbglqdbtn;
    private EditText qynl_et, qynl1_et;

    private InputMethodManager immrjp;

    private ImageView qyyearisxzimbx, qyyearisxzimnan, qyyearisxzimnv;

    private int jlxb = 0; // 0为性别不限 1为性别不男 2为性别女

    private CustomProgressDialog dialogxgxm; // 加载对话框
    /**
     * Filled from the "gongling" entry of the config reply. It is built in the same order as
     * csglitem, so a picker index reads the matching element in both lists.
     */
    private List<PzxxResult1> jlglmlist = new ArrayList<PzxxResult1>();
    private ArrayList<String> csglitem = new ArrayList<String>();
    /**
     * Stays -1 until the caller passes "gl" or the user picks an option. The confirm button will
     * not return a result while it is -1.
     */
    private int jlglid = -1; // 记录的工龄ID

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent flags exist from API 19 on, so older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        setContentView(R.layout.qy_main_xbgl);

        immrjp = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

        if (dialogxgxm == null) {
            dialogxgxm = CustomProgressDialog.createDialog(QYXbglAct.this);
            dialogxgxm.setMessage("加载中...");
        }
        // Read before initObject, because initObject uses jlxb to decide which icon starts
        // selected. A missing "xb" extra defaults to 0.
        jlxb = getIntent().getIntExtra("xb", 0);
        jlglid = getIntent().getIntExtra("gl", -1);
        initObject();

        // The config request is the only source of picker options. When the device is offline the
        // request is never sent, so the picker is never built for this screen.
        if (Utils.isNetworkAvailable(QYXbglAct.this)) {
            dialogxgxm.setMessage("加载中...");
            dialogxgxm.show();
            HomeAPI.getPzxx(getApplicationContext(), QYXbglAct.this);
        } else {
            Toast.makeText(QYXbglAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    // 初始化控件
    private void initObject() {
        qyxbglback = (ImageView) findViewById(R.id.qyxbglback);
        qyxbglback.setOnClickListener(this);

        qynl_et = (EditText) findViewById(R.id.qynl_et);
        // The field is prefilled only when the caller passed a non-empty value; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("nlx"))) {
            qynl_et.setText(getIntent().getStringExtra("nlx"));
        }
        qynl1_et = (EditText) findViewById(R.id.qynl1_et);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("nld"))) {
            qynl1_et.setText(getIntent().getStringExtra("nld"));
        }

        qyyearisxzlytbx = (LinearLayout) findViewById(R.id.qyyearisxzlytbx);
        qyyearisxzlytnan = (LinearLayout) findViewById(R.id.qyyearisxzlytnan);
        qyyearisxzlytnv = (LinearLayout) findViewById(R.id.qyyearisxzlytnv);

        qyyearisxzlytbx.setOnClickListener(this);
        qyyearisxzlytnan.setOnClickListener(this);
        qyyearisxzlytnv.setOnClickListener(this);

        qyyearisxzimbx = (ImageView) findViewById(R.id.qyyearisxzimbx);
        qyyearisxzimnan = (ImageView) findViewById(R.id.qyyearisxzimnan);
        qyyearisxzimnv = (ImageView) findViewById(R.id.qyyearisxzimnv);

        // There is no default branch, so an "xb" value outside 0 to 2 leaves all three icons
        // unselected while jlxb keeps that value.
        switch (jlxb) {
            case 0:
                qyyearisxzimbx.setSelected(true);
                qyyearisxzimnan.setSelected(false);
                qyyearisxzimnv.setSelected(false);
                break;
            case 1:
                qyyearisxzimbx.setSelected(false);
                qyyearisxzimnan.setSelected(true);
                qyyearisxzimnv.setSelected(false);
                break;
            case 2:
                qyyearisxzimbx.setSelected(false);
                qyyearisxzimnan.setSelected(false);
                qyyearisxzimnv.setSelected(true);
                break;
        }
        qyyeargl_et = (TextView) findViewById(R.id.qyyeargl_et);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("glname"))) {
            qyyeargl_et.setText(getIntent().getStringExtra("glname"));
        }
        qyyeargl_et.setOnClickListener(this);

        qyxbglqdbtn = (TextView) findViewById(R.id.qyxbglqdbtn);
        qyxbglqdbtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.qyxbglback:
                finish();
                break;
            // Each gender option selects its own icon and clears the other two, so exactly one
            // icon matches jlxb after any tap.
            case R.id.qyyearisxzlytbx: // 性别不限
                qyyearisxzimbx.setSelected(true);
                qyyearisxzimnan.setSelected(false);
                qyyearisxzimnv.setSelected(false);
                jlxb = 0;
                break;
            case R.id.qyyearisxzlytnan: // 性别不男
                qyyearisxzimbx.setSelected(false);
                qyyearisxzimnan.setSelected(true);
                qyyearisxzimnv.setSelected(false);
                jlxb = 1;
                break;
            case R.id.qyyearisxzlytnv: // 性别女
                qyyearisxzimbx.setSelected(false);
                qyyearisxzimnan.setSelected(false);
                qyyearisxzimnv.setSelected(true);
                jlxb = 2;
                break;
            case R.id.qyyeargl_et: // 工龄
                // The keyboard opened by the age fields is dismissed before the picker pops up.
                if (getCurrentFocus() != null) {
                    immrjp.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                // Only connectivity is checked again here. No new request is sent; the picker
                // built in onSuccess is reused.
                if (Utils.isNetworkAvailable(QYXbglAct.this)) {
                    // 配置信息未加载成功时选择器尚未创建
                    if (glpvOptions != null) {
                        glpvOptions.show();
                    }
                } else {
                    Toast.makeText(QYXbglAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.qyxbglqdbtn: // 确定
                String nlx_str = qynl_et.getText().toString().trim();
                String nld_str = qynl1_et.getText().toString().trim();
                // Only emptiness after trimming is checked, in this order: minimum age, maximum
                // age, then a chosen option. The first failing check shows its toast and the
                // screen stays open.
                if (TextUtils.isEmpty(nlx_str)) {
                    Toast.makeText(QYXbglAct.this, "请填写最小年龄！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(nld_str)) {
                    Toast.makeText(QYXbglAct.this, "请填写最大年龄！", Toast.LENGTH_SHORT).show();
                } else if (jlglid == -1) {
                    Toast.makeText(QYXbglAct.this, "请选择工龄！", Toast.LENGTH_SHORT).show();
                } else {

                    Intent intentxb = new Intent();
                    intentxb.putExtra("qyxbglnl1", nlx_str);
                    intentxb.putExtra("qyxbglnl2", nld_str);
                    intentxb.putExtra("qyxbglxb", jlxb);
                    intentxb.putExtra("qyxbglid", jlglid);

                    // Turns jlxb back into its label for the summary. Any value other than 0, 1 or
                    // 2 leaves the label empty.
                    String xbstr = "";
                    if (jlxb == 0) {
                        xbstr = "性别不限";
                    } else if (jlxb == 1) {
                        xbstr = "性别不男";
                    } else if (jlxb == 2) {
                        xbstr = "性别女";
                    }
                    // Worked example: min "20", max "30", jlxb 2 and picker text "X" give the
                    // summary "20至30岁,性别女,X".
                    intentxb.putExtra("qyxbgl", nlx_str + "至" + nld_str + "岁" + "," + xbstr + "," + qyyeargl_et.getText().toString());
                    // The caller receives the raw values and the summary together. On the confirm
                    // path, finish happens only after every check has passed.
                    setResult(RESULT_OK, intentxb);
                    finish();
                }

                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b;
        // While any view has focus, a touch that reaches the activity hides the keyboard and
        // returns the hide result without calling super.
        if (QYXbglAct.this.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            b = mInputMethodManager.hideSoftInputFromWindow(QYXbglAct.this.getCurrentFocus().getWindowToken(), 0);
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

    /**
     * Built in onSuccess only when the config reply has errcode 0, and null otherwise. onClick
     * checks for that null before showing it.
     */
    private OptionsPickerView glpvOptions;

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int method, Object obj) {
        switch (method) {
            case 4: // 获取配置信息
                // The cast relies on method 4 delivering a PzxxResult from the request sent in
                // onCreate.
                PzxxResult pzxxrslt = (PzxxResult) obj;
                if (pzxxrslt.getErrcode() == 0) {
                    // Only the "gongling" entry of the reply's message map is used. Each element's
                    // name becomes one picker row, in list order.
                    jlglmlist = (List<PzxxResult1>) pzxxrslt.getMsg().get("gongling");
                    for (int i = 0; i < ((List<PzxxResult1>) pzxxrslt.getMsg().get("gongling")).size(); i++) {
                        csglitem.add(((List<PzxxResult1>) pzxxrslt.getMsg().get("gongling")).get(i).getName());
                    }
                    // A new picker is created for each successful reply. setSelectOptions(0, 0, 0)
                    // starts it on the first row.
                    glpvOptions = new OptionsPickerView(QYXbglAct.this);
                    glpvOptions.setPicker(csglitem);
                    // 不循环滚动
                    glpvOptions.setCyclic(false, false, false);

                    glpvOptions.setSelectOptions(0, 0, 0);
                    glpvOptions.setOnoptionsSelectListener(new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // options1 indexes csglitem, which was built from jlglmlist in the
                            // same order, so the same index gives the chosen element's name and
                            // id. Only the first wheel matters, because setPicker received a
                            // single list.
                            qyyeargl_et.setText(jlglmlist.get(options1).getName());
                            jlglid = jlglmlist.get(options1).getId();
                        }
                    });
                }
                // The dialog is dismissed whether or not errcode was 0. A nonzero code leaves the
                // picker unbuilt and shows no message.
                dialogxgxm.dismiss();
                break;
        }

    }

    @Override
    public void onError(int method, int statusCode) {
        dialogxgxm.dismiss();
        // Status 600 is reported as a timeout; every other status gets the generic network-error
        // toast.
        if (statusCode == 600) {
            Toast.makeText(QYXbglAct.this, "网络超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(QYXbglAct.this, "网络异常！", Toast.LENGTH_SHORT).show();
        }

    }
}
