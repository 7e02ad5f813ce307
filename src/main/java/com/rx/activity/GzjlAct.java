/*
 * Lets the user add, edit or delete one work-history entry and sends the result to the server
 * through HomeAPI. On creation it requests configuration data and, when that succeeds, builds a
 * year-month picker from the returned year list. Intent extras choose the mode: "isxg" equal to 1
 * prefills every field from the caller and shows the delete button. Industry, position and salary
 * are chosen in child activities whose results come back through onActivityResult. Replies arrive
 * in onSuccess or onError, keyed by method code, and a successful save or delete returns RESULT_OK
 * and finishes.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.ErrorMsg;
import com.rx.bean.PzxxResult;
import com.rx.bean.PzxxResult1;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.tools.Tools;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;
import com.sdwheel.view.TimePickerView;

import java.util.Date;
import java.util.List;

public class GzjlAct extends Activity implements View.OnClickListener,
        ApiAsyncTask.ApiRequestListener {
    private ImageView gzjlback;// 返回
    /**
     * Saving is triggered from this view's click, not from a menu item.
     */
    private TextView gzjlsaveText;// 保存

    private EditText gzjl_gsmc_et;// 公司名称
    private TextView gzjl_kssj_et;// 开始时间
    private TextView gzjl_jssj_et;// 结束时间
    private TextView gzjl_szhy_et;// 所在行业
    private TextView gzjl_gwmc_et;// 岗位名称
    /**
     * Shows the salary name only; the id that is sent lives in jlxziid.
     */
    private TextView gzjlzwxj_et;// 职位薪金
    private EditText gzjl_lzyy_et;// 离职原因
    private EditText gzjl_gzms_et;// 工作描述

    private CustomProgressDialog dialogxgxm;// 进度条

    /**
     * Stays null until the configuration request succeeds in onSuccess.
     */
    private TimePickerView gzjlpvTime;// 时间轴
    private SharePreferenceUtil spf;
    /**
     * 0 routes the next picker selection to the start date, 1 to the end date; set just before the
     * picker is shown.
     */
    private int istime_m = 0;// 选择类型

    /**
     * Shown only in edit mode, so delete requests are only reachable for an existing entry.
     */
    private RelativeLayout gzjl_scbtn;// 删除

    /**
     * These four strings are set to empty in add mode and filled by the picker callback; save
     * validation rejects an empty year or month.
     */
    private String jlrzyear;// 入职年份
    private String jlrzmonth;// 入职月份
    private String jllzyear;// 离职年份
    private String jllzmonth;// 离职月份

    private String jlzwmcid;// 职位名称id
    /**
     * Only set in edit mode; parsed to int for the update and delete requests, so it must hold a
     * decimal integer string.
     */
    private String jlgzid;// 工作id
    /**
     * Used as the user id for updates; new entries use spf.getUserId() instead.
     */
    private String jluid;// 用户id

    private InputMethodManager immrjp; // 输入法操作
    private static final int XZHYLB_ACT = 0;// 选择行业类别请求
    private static final int XZXZ_ACT = 1;// 选择薪资等级请求
    private static final int ZWMC_ACT = 2;// 选择职务名称请求

    private String gzjl_hyid;// 所在行业id
    private String gzjl_hyname;// 所在行业name
    /**
     * -1 means no salary level chosen yet; save validation checks for this value.
     */
    private int jlxziid = -1;// 薪资等级id

    private RelativeLayout gzjlnonet_rlyt;// 没网络的时候显示

    /**
     * Applies translucent system bars, loads the layout, creates the progress dialog, wires views,
     * then starts the configuration request whose reply builds the date picker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent flags are only applied on KitKat (API 19) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Translucent navigation bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.main_gzjl);
        // spf supplies the user id for new entries.
        spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
        if (dialogxgxm == null) {
            dialogxgxm = CustomProgressDialog.createDialog(this);
            dialogxgxm.setMessage("加载中...");
        }

        immrjp = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initObject();

        // Without a network the date picker is never built, so the date fields stay inert, and the
        // no-network layout is shown instead.
        if (Utils.isNetworkAvailable(this)) {
            dialogxgxm.setMessage("加载中...");
            dialogxgxm.show();
            // The reply comes back through onSuccess; the dialog shown above is dismissed there or
            // in onError.
            HomeAPI.getPzxx(getApplicationContext(), this);
        } else {
            Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
            gzjlnonet_rlyt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds views and click listeners, then fills the form either from the caller's extras (edit)
     * or with empty state (add).
     */
    private void initObject() {
        gzjlback = (ImageView) findViewById(R.id.gzjlback);
        gzjlback.setOnClickListener(this);// 设置监听事件
        gzjlsaveText = (TextView) findViewById(R.id.gzjlsaveText);
        gzjlsaveText.setOnClickListener(this);

        gzjlnonet_rlyt = (RelativeLayout) findViewById(R.id.gzjlnonet_rlyt);

        gzjl_gsmc_et = (EditText) findViewById(R.id.gzjl_gsmc_et);
        gzjl_lzyy_et = (EditText) findViewById(R.id.gzjl_lzyy_et);
        gzjl_gzms_et = (EditText) findViewById(R.id.gzjl_gzms_et);

        gzjl_kssj_et = (TextView) findViewById(R.id.gzjl_kssj_et);
        gzjl_kssj_et.setOnClickListener(this);
        gzjl_jssj_et = (TextView) findViewById(R.id.gzjl_jssj_et);
        gzjl_jssj_et.setOnClickListener(this);
        gzjl_szhy_et = (TextView) findViewById(R.id.gzjl_szhy_et);
        gzjl_szhy_et.setOnClickListener(this);
        gzjl_gwmc_et = (TextView) findViewById(R.id.gzjl_gwmc_et);
        gzjl_gwmc_et.setOnClickListener(this);
        gzjlzwxj_et = (TextView) findViewById(R.id.gzjlzwxj_et);
        gzjlzwxj_et.setOnClickListener(this);

        gzjl_scbtn = (RelativeLayout) findViewById(R.id.gzjl_scbtn);
        gzjl_scbtn.setOnClickListener(this);

        // Edit mode: each field and id is copied from a string extra supplied by the caller.
        if (getIntent().getIntExtra("isxg", 0) == 1) {// 修改
            gzjl_scbtn.setVisibility(View.VISIBLE);

            gzjl_gsmc_et.setText(getIntent().getStringExtra("gsistr"));
            gzjl_kssj_et.setText(Tools.getDatatoZiNY(getIntent().getStringExtra(
                    "rztime")));
            gzjl_jssj_et.setText(Tools.getDatatoZiNY(getIntent().getStringExtra(
                    "lztime")));
            // An empty industry name is shown as "不限", which also lets the industry check in save
            // pass.
            if (TextUtils.isEmpty(getIntent().getStringExtra("hystr"))) {
                gzjl_szhy_et.setText("不限");
            } else {
                gzjl_szhy_et.setText(getIntent().getStringExtra("hystr"));
            }
            gzjl_gwmc_et.setText(getIntent().getStringExtra("gwstr"));
            gzjl_hyid = getIntent().getStringExtra("hyid");
            gzjl_hyname = getIntent().getStringExtra("hystr");
            jlzwmcid = getIntent().getStringExtra("gwid");

            gzjl_lzyy_et.setText(getIntent().getStringExtra("lzstr"));
            gzjl_gzms_et.setText(getIntent().getStringExtra("gzmsstr"));

            // The stored start and end dates are split with index 0 for the year part and 1 for
            // the month part, the same split the picker callback uses.
            jlrzyear = Tools.getDatatoNianYueS(
                    getIntent().getStringExtra("rztime"), 0);
            jlrzmonth = Tools.getDatatoNianYueS(
                    getIntent().getStringExtra("rztime"), 1);
            jllzyear = Tools.getDatatoNianYueS(
                    getIntent().getStringExtra("lztime"), 0);
            jllzmonth = Tools.getDatatoNianYueS(
                    getIntent().getStringExtra("lztime"), 1);

            jluid = getIntent().getStringExtra("userid");
            jlgzid = getIntent().getStringExtra("gzid");
            // The salary id extra must be a decimal integer string, because it is parsed here.
            jlxziid = Integer.parseInt(getIntent().getStringExtra("gziid"));
            gzjlzwxj_et.setText(getIntent().getStringExtra("gzistr"));

        } else {// 新增
            // Add mode starts with empty ids and dates so the save checks catch anything not yet
            // chosen.
            jlzwmcid = "";
            gzjl_hyname = "";
            gzjl_hyid = "";
            jllzmonth = "";
            jllzyear = "";
            jlrzmonth = "";
            jlrzyear = "";
            gzjl_scbtn.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches clicks: back, save, the two date fields, the three selector fields and delete.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gzjlback:// 返回
                finish();
                break;
            case R.id.gzjlsaveText:// 保存
                // Hides the keyboard of the focused view before validating.
                immrjp.hideSoftInputFromWindow(this.getCurrentFocus()
                        .getWindowToken(), 0); // 隐藏键盘
                if (Utils.isNetworkAvailable(this)) {// 判断网络是否连接
                    String gsi_str = gzjl_gsmc_et.getText().toString().trim();
                    String lzyy_str = gzjl_lzyy_et.getText().toString().trim();
                    String gzms_str = gzjl_gzms_et.getText().toString().trim();
                    // Checks run in order and only the first failure shows a toast; for example,
                    // with a company name but no start date, only "请选择入职时间！" appears.
                    if (TextUtils.isEmpty(gsi_str)) {// 公司名称
                        Toast.makeText(this, "请填写公司名称！", Toast.LENGTH_SHORT)
                                .show();
                    } else if (TextUtils.isEmpty(jlrzyear)
                            || TextUtils.isEmpty(jlrzmonth)) {
                        Toast.makeText(this, "请选择入职时间！", Toast.LENGTH_SHORT)
                                .show();
                    } else if (TextUtils.isEmpty(jllzyear)
                            || TextUtils.isEmpty(jllzmonth)) {
                        Toast.makeText(this, "请选择离职时间！", Toast.LENGTH_SHORT)
                                .show();
                    } else if (TextUtils.isEmpty(gzjl_szhy_et.getText()
                            .toString())) {
                        Toast.makeText(this, "请选择行业类别！", Toast.LENGTH_SHORT)
                                .show();
                    } else if (TextUtils.isEmpty(gzjl_gwmc_et.getText()
                            .toString())) {
                        Toast.makeText(this, "请选择职位名称！", Toast.LENGTH_SHORT)
                                .show();
                    } else if (jlxziid == -1) {
                        // The salary is validated by its id sentinel rather than by the displayed
                        // text.
                        Toast.makeText(this, "请选择职位薪金！", Toast.LENGTH_SHORT)
                                .show();
                    } else if (TextUtils.isEmpty(lzyy_str)) {
                        Toast.makeText(this, "请填写离职原因！", Toast.LENGTH_SHORT)
                                .show();
                    } else if (TextUtils.isEmpty(gzms_str)) {
                        Toast.makeText(this, "请填写工作描述！", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        if (Utils.isNetworkAvailable(this)) {
                            dialogxgxm.setMessage("保存中...");
                            dialogxgxm.show();
                            // Add sends the string dates and the preference user id; edit parses
                            // the entry id and the four date strings to int and sends the intent's
                            // user id.
                            if (getIntent().getIntExtra("isxg", 0) == 0) {// 新增
                                // 网络请求接口
                                HomeAPI.getGzjllv(getApplicationContext(), this,
                                        1,
                                        spf.getUserId(), gsi_str, jlrzyear,
                                        jlrzmonth, jllzyear, jllzmonth,
                                        jlzwmcid, gzjl_hyid, lzyy_str, jlxziid,
                                        gzms_str);
                            } else {// 修改
                                HomeAPI.getOnlyGzjl(getApplicationContext(),
                                        this, 1,
                                        jluid, Integer.parseInt(jlgzid),
                                        gsi_str, Integer.parseInt(jlrzyear),
                                        Integer.parseInt(jlrzmonth), Integer
                                                .parseInt(jllzyear), Integer
                                                .parseInt(jllzmonth), jlzwmcid,
                                        gzjl_hyid, lzyy_str, jlxziid, gzms_str);
                            }
                        } else {
                            Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                } else {
                    Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.gzjl_kssj_et:// 开始时间
                immrjp.hideSoftInputFromWindow(this.getCurrentFocus()
                        .getWindowToken(), 0); // 隐藏键盘
                // The picker is shared by both date fields, so the mode flag must be set before
                // show().
                istime_m = 0;
                if (gzjlpvTime != null) {
                    gzjlpvTime.show();
                }
                break;
            case R.id.gzjl_jssj_et:// 结束时间
                immrjp.hideSoftInputFromWindow(this.getCurrentFocus()
                        .getWindowToken(), 0); // 隐藏键盘
                istime_m = 1;
                if (gzjlpvTime != null) {
                    gzjlpvTime.show();
                }
                break;
            case R.id.gzjl_szhy_et:// 所在行业
                Intent intentselect = new Intent(this, SelectLvAct.class);
                // With no industry chosen yet the selector receives a fixed placeholder id and the
                // label "不限"; otherwise it gets the current id and name so it can preselect them.
                if (TextUtils.isEmpty(gzjl_hyid)) {
                    intentselect.putExtra("hyid", "123");
                    intentselect.putExtra("hyname", "不限");
                } else {
                    intentselect.putExtra("hyid", gzjl_hyid);
                    intentselect.putExtra("hyname", gzjl_hyname);
                }
                startActivityForResult(intentselect, XZHYLB_ACT);
                break;
            case R.id.gzjl_gwmc_et:// 岗位名称
                Intent intentselect2 = new Intent(this,
                        SelectZwmcAct.class);
                startActivityForResult(intentselect2, ZWMC_ACT);
                break;
            case R.id.gzjlzwxj_et:// 职位薪金
                Intent intentselect1 = new Intent(this,
                        SelectLvXzAct.class);
                startActivityForResult(intentselect1, XZXZ_ACT);
                break;

            case R.id.gzjl_scbtn:// 删除
                // Delete is only sent in edit mode, where jlgzid came from the caller.
                if (getIntent().getIntExtra("isxg", 0) == 1) {
                    if (Utils.isNetworkAvailable(this)) {// 判断网络是否连接
                        dialogxgxm.setMessage("处理中...");
                        dialogxgxm.show();
                        HomeAPI.getDeleteGzjl(getApplicationContext(), this,
                                Integer.parseInt(jlgzid));
                    } else {
                        Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Applies the selection returned by the industry, salary or position screen; resultCode is not
     * checked, only whether data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case XZHYLB_ACT:// 行业类别
                // A cancelled child screen returns no data, leaving the previous choice unchanged.
                if (data != null) {
                    gzjl_hyid = data.getStringExtra("idstr");
                    gzjl_hyname = data.getStringExtra("namestr");
                    // The raw name is stored as is, but an empty one is displayed as "不限".
                    if (TextUtils.isEmpty(data.getStringExtra("namestr"))) {
                        gzjl_szhy_et.setText("不限");
                    } else {
                        gzjl_szhy_et.setText(data.getStringExtra("namestr"));
                    }
                }
                break;

            case XZXZ_ACT:// 薪资等级
                if (data != null) {
                    // The returned salary id must be a decimal integer string; it replaces the -1
                    // sentinel.
                    jlxziid = Integer.parseInt(data.getStringExtra("idstr"));
                    gzjlzwxj_et.setText(data.getStringExtra("namestr"));
                }
                break;

            case ZWMC_ACT:// 职位名称
                if (data != null) {
                    jlzwmcid = data.getStringExtra("idstr");
                    gzjl_gwmc_et.setText(data.getStringExtra("namestr"));
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * While a view has focus, a touch outside the inputs hides the keyboard and reports whether it
     * was hidden; otherwise default handling applies.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setting a result, so the caller sees no RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles replies by method code: configuration builds the picker, the two save codes and the
     * delete code close the screen with RESULT_OK on success.
     */
    @Override
    public void onSuccess(int method, Object obj) {
        switch (method) {
            case 4:// 拉取配置信息
                dialogxgxm.dismiss();
                PzxxResult pzxxrslt = (PzxxResult) obj;
                // The year bounds come from the "nian" list, element 1 and the last element;
                // element 0 is skipped. For names ["a","2000","2001","2002"], jlyear1 is 2000 and
                // jlyear2 is 2002.
                if (pzxxrslt.getErrcode() == 0) {
                    /** 时间轴数据 */
                    int jlyear1 = Integer.parseInt(((PzxxResult1) ((List) pzxxrslt
                            .getMsg().get("nian")).get(1)).getName());
                    int jlyear2 = Integer.parseInt(((PzxxResult1) ((List) pzxxrslt
                            .getMsg().get("nian")).get(((List) pzxxrslt.getMsg()
                            .get("nian")).size() - 1)).getName());

                    // The picker only exists after the config request succeeds; until then
                    // gzjlpvTime is null, so tapping either date field before this point, or after
                    // a failed or offline load, does not open it.
                    gzjlpvTime = new TimePickerView(
                            GzjlAct.this, TimePickerView.Type.YEAR_MONTH, 1,
                            jlyear2, jlyear1);
                    // 不循环滚动
                    gzjlpvTime.setCyclic(false);
                    // 是否点击屏幕外消失
                    gzjlpvTime.setCancelable(true);
                    // 时间选择后回调
                    gzjlpvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {// 选中事件回调
                            // The date is reformatted to display text, and the same reformatted
                            // string is split into year (index 0) and month (index 1).
                            switch (istime_m) {
                                case 0:// 入职时间
                                    gzjl_kssj_et.setText(Tools
                                            .getDatatoZiNY(Tools
                                                    .getWheelTimeNY(date)));
                                    jlrzyear = Tools.getDatatoNianYueS(
                                            Tools.getWheelTimeNY(date), 0);
                                    jlrzmonth = Tools.getDatatoNianYueS(
                                            Tools.getWheelTimeNY(date), 1);
                                    break;
                                case 1:// 离职时间
                                    gzjl_jssj_et.setText(Tools
                                            .getDatatoZiNY(Tools
                                                    .getWheelTimeNY(date)));
                                    jllzyear = Tools.getDatatoNianYueS(
                                            Tools.getWheelTimeNY(date), 0);
                                    jllzmonth = Tools.getDatatoNianYueS(
                                            Tools.getWheelTimeNY(date), 1);
                                    break;
                            }
                        }
                    });
                } else {
                    // On a configuration error code no picker is created, so the date fields do
                    // nothing when tapped.
                    dialogxgxm.dismiss();
                }
                break;

            case 14:// 多工作经历
                dialogxgxm.dismiss();
                // Success and failure are read from a static flag on HomeAPI rather than from obj;
                // on failure obj's text is shown, and any other flag value only dismisses the
                // dialog.
                if (HomeAPI.isCxGzjllv == 2) {// 添加成功
                    Toast.makeText(getApplicationContext(), "保存成功！",
                            Toast.LENGTH_SHORT).show();
                    Intent intentgzjl = new Intent();
                    setResult(RESULT_OK, intentgzjl);
                    finish();
                } else if (HomeAPI.isCxGzjllv == 3) {// 失败
                    Toast.makeText(getApplicationContext(), obj.toString(),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 17:// 单个工作经历
                dialogxgxm.dismiss();
                // Same pattern as the multi-entry save, but using the single-entry flag on
                // HomeAPI.
                if (HomeAPI.isCxGzjl == 2) {// 添加成功
                    Toast.makeText(getApplicationContext(), "保存成功！",
                            Toast.LENGTH_SHORT).show();
                    Intent intentgzjl = new Intent();
                    setResult(RESULT_OK, intentgzjl);
                    finish();
                } else if (HomeAPI.isCxGzjl == 3) {// 失败
                    Toast.makeText(getApplicationContext(), obj.toString(),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 18:// 删除工作经历
                dialogxgxm.dismiss();
                ErrorMsg scrslt = (ErrorMsg) obj;
                // Errcode 0 means deleted; the caller gets RESULT_OK and can refresh its list.
                if (scrslt.getErrcode() == 0) {
                    Toast.makeText(getApplicationContext(), "删除成功！",
                            Toast.LENGTH_SHORT).show();
                    Intent intentgzjl = new Intent();
                    setResult(RESULT_OK, intentgzjl);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), scrslt.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Dismisses the dialog for any failed request; 600 is reported as a timeout, every other code
     * as a generic error.
     */
    @Override
    public void onError(int method, int statusCode) {
        dialogxgxm.dismiss();
        if (statusCode == 600) {
            Toast.makeText(this, "请求超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "请求异常！", Toast.LENGTH_SHORT).show();
        }
    }
}
