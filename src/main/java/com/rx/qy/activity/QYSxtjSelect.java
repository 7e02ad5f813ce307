package com.rx.qy.activity;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.activity.ProvinceSelect;
import com.rx.activity.SelectLvAct;
import com.rx.activity.SelectLvXzAct;
import com.rx.activity.SelectZwmcAct;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.qy.fragment.QYFirstViewFragment;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

public class QYSxtjSelect extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	/**
	 * Assigned in onCreate and not cleared anywhere in this class, so it refers to the most
	 * recently created instance.
	 */
	public static QYSxtjSelect qysxtjcon;
	private CustomProgressDialog dialogxgxm;
	private RelativeLayout qysxtjdzrlyt;
	private TextView qysxtjqxText;
	public static TextView qysxydzmc;
	/**
	 * Public and only initialized empty in this class; at search time an empty value makes the
	 * fragment's city label come from the qydwcity extra instead of qysxydzmc.
	 */
	public String jldzstr = ""; //记录地址
	/**
	 * Each holds the id or value its picker returned; an empty string means nothing was chosen,
	 * and the ids are passed to QYSearchsx unchanged.
	 */
	private String jlzwmcid = "", jlxziid = "", jlxliid = "", jlnl1 = "", jlnl2 = ""; //记录职务名称,月薪,学历,年龄
	/**
	 * The defaults match the getIntExtra fallbacks in onActivityResult: 0 for jlxb and -1 for
	 * jlglid when the picker omits them.
	 */
	private int jlxb = 0, jlglid = -1;//记录性别,GL
	private String jlgzxzid = "";//记录工作性质
	private RelativeLayout qyhylb_rlyt, qyzwlb_rlyt, qyxzfw_rlyt, qyfldy_rlyt, qygsjl_rlyt, qyxbgl_rlyt, qyxzxl_rlyt, qyxzzy_rlyt, qygzxz_rlyt;
	private EditText qysskeywords;
	private String qzyx_hyname, qzyx_hyid;
	private TextView qyhylb_hy_et, qyzwlb_zw_et, qyxzfw_xz_et, qyfldy_fl_et, qygsjl_jl_et, qyxbgl_gl_et, qyxzxl_xl_et, qyxzzy_zy_et, qygzxz_xz_et;
	/**
	 * onActivityResult dispatches on these request codes, so each picker needs its own distinct
	 * value.
	 */
	private static final int QYHYLB_ACT = 1, QYZWLB_ACT = 2, QYXZFW_ACT = 3, QYFLDY_ACT = 4, QYGSJL_ACT = 5, QYXBGL_ACT = 6, QYXZXL_ACT = 7, QYXZZY_ACT = 8, QYGZXZ_ACT = 9;
	private RelativeLayout qyssanniurlyt;
	private SharePreferenceUtil spf;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The translucent status and navigation flags exist only from KitKat (API 19) on, so older
		// devices keep opaque bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.qy_main_sxtj);
		// Set before initObject, so the static is valid by the time any click handler or outside
		// caller can run.
		qysxtjcon = this;
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// Created once per instance; in this class only onError touches it, by dismissing it.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject();
	}

	private void initObject() {
		qysxtjdzrlyt = (RelativeLayout) findViewById(R.id.qysxtjdzrlyt);
		qysxtjdzrlyt.setOnClickListener(this);
		qysxydzmc = (TextView) findViewById(R.id.qysxydzmc);
		qysxydzmc.setText(getIntent().getStringExtra("qydwcity"));
		qysxtjqxText = (TextView) findViewById(R.id.qysxtjqxText);
		qysxtjqxText.setOnClickListener(this);

		qyhylb_rlyt = (RelativeLayout) findViewById(R.id.qyhylb_rlyt);
		qyhylb_rlyt.setOnClickListener(this);
		qyzwlb_rlyt = (RelativeLayout) findViewById(R.id.qyzwlb_rlyt);
		qyzwlb_rlyt.setOnClickListener(this);
		qyxzfw_rlyt = (RelativeLayout) findViewById(R.id.qyxzfw_rlyt);
		qyxzfw_rlyt.setOnClickListener(this);
		qyfldy_rlyt = (RelativeLayout) findViewById(R.id.qyfldy_rlyt);
		qyfldy_rlyt.setOnClickListener(this);
		qygsjl_rlyt = (RelativeLayout) findViewById(R.id.qygsjl_rlyt);
		qygsjl_rlyt.setOnClickListener(this);
		qyxbgl_rlyt = (RelativeLayout) findViewById(R.id.qyxbgl_rlyt);
		qyxbgl_rlyt.setOnClickListener(this);
		qyxzxl_rlyt = (RelativeLayout) findViewById(R.id.qyxzxl_rlyt);
		qyxzxl_rlyt.setOnClickListener(this);
		qyxzzy_rlyt = (RelativeLayout) findViewById(R.id.qyxzzy_rlyt);
		qyxzzy_rlyt.setOnClickListener(this);
		qygzxz_rlyt = (RelativeLayout) findViewById(R.id.qygzxz_rlyt);
		qygzxz_rlyt.setOnClickListener(this);
		qysskeywords = (EditText) findViewById(R.id.qysskeywords);

		// Starting both empty makes the first industry-picker launch use the default extras in
		// onClick.
		qzyx_hyname = "";
		qzyx_hyid = "";
		qyhylb_hy_et = (TextView) findViewById(R.id.qyhylb_hy_et);
		qyzwlb_zw_et = (TextView) findViewById(R.id.qyzwlb_zw_et);
		qyxzfw_xz_et = (TextView) findViewById(R.id.qyxzfw_xz_et);
		qyfldy_fl_et = (TextView) findViewById(R.id.qyfldy_fl_et);
		qygsjl_jl_et = (TextView) findViewById(R.id.qygsjl_jl_et);
		qyxbgl_gl_et = (TextView) findViewById(R.id.qyxbgl_gl_et);
		qyxzxl_xl_et = (TextView) findViewById(R.id.qyxzxl_xl_et);
		qyxzzy_zy_et = (TextView) findViewById(R.id.qyxzzy_zy_et);
		qygzxz_xz_et = (TextView) findViewById(R.id.qygzxz_xz_et);

		qyssanniurlyt = (RelativeLayout) findViewById(R.id.qyssanniurlyt);
		qyssanniurlyt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qysxtjdzrlyt:
			Intent intentcity = new Intent(QYSxtjSelect.this, ProvinceSelect.class);
			// Started without a request code, so no result arrives in onActivityResult; this class
			// does not update qysxydzmc after initObject.
			intentcity.putExtra("tz", 1);
			startActivity(intentcity);
			break;
		case R.id.qysxtjqxText:
			finish();
			break;
		case R.id.qyhylb_rlyt:
			Intent intenthy = new Intent(QYSxtjSelect.this, SelectLvAct.class);
			// First open sends hyid "123" and hyname 不限 as given; after a pick, for example id
			// "5", the picker receives the stored id and name instead.
			if (TextUtils.isEmpty(qzyx_hyid)) {
				intenthy.putExtra("hyid", "123");
				intenthy.putExtra("hyname", "不限");
			} else {
				intenthy.putExtra("hyid", qzyx_hyid);
				intenthy.putExtra("hyname", qzyx_hyname);
			}
			startActivityForResult(intenthy, QYHYLB_ACT);
			break;
		case R.id.qyzwlb_rlyt:
			Intent intentzw = new Intent(QYSxtjSelect.this, SelectZwmcAct.class);
			startActivityForResult(intentzw, QYZWLB_ACT);
			break;
		case R.id.qyxzfw_rlyt:
			Intent intentxz = new Intent(QYSxtjSelect.this, SelectLvXzAct.class);
			startActivityForResult(intentxz, QYXZFW_ACT);
			break;
		case R.id.qyfldy_rlyt:
			Intent intentfl = new Intent(QYSxtjSelect.this, QYFldyAct.class);
			startActivityForResult(intentfl, QYFLDY_ACT);
			break;
		case R.id.qygsjl_rlyt:
			Intent intentjl = new Intent(QYSxtjSelect.this, QYGsjlAct.class);
			startActivityForResult(intentjl, QYGSJL_ACT);
			break;
		case R.id.qyxbgl_rlyt:
			// Passes the current age range, gender, GL id and the row's visible label so the
			// picker opens on the previous choice.
			Intent intentxb = new Intent(QYSxtjSelect.this, QYXbglAct.class);
			intentxb.putExtra("nlx", jlnl1);
			intentxb.putExtra("nld", jlnl2);
			intentxb.putExtra("xb", jlxb);
			intentxb.putExtra("gl", jlglid);
			intentxb.putExtra("glname", qyxbgl_gl_et.getText().toString());
			startActivityForResult(intentxb, QYXBGL_ACT);
			break;
		case R.id.qyxzxl_rlyt:
			Intent intentxl = new Intent(QYSxtjSelect.this, QYXzxlAct.class);
			intentxl.putExtra("xliid", jlxliid);
			startActivityForResult(intentxl, QYXZXL_ACT);
			break;
		case R.id.qyxzzy_rlyt:
			Intent intentzy = new Intent(QYSxtjSelect.this, QYXzzyAct.class);
			startActivityForResult(intentzy, QYXZZY_ACT);
			break;
		case R.id.qygzxz_rlyt:
			Intent intentgzxz = new Intent(QYSxtjSelect.this, QYGzxzAct.class);
			intentgzxz.putExtra("gzxzid", jlgzxzid);
			startActivityForResult(intentgzxz, QYGZXZ_ACT);
			break;
		case R.id.qyssanniurlyt:
			// When offline only a toast is shown and the screen stays open with its selections.
			if (Utils.isNetworkAvailable(QYSxtjSelect.this)) {
				String keywords = qysskeywords.getText().toString().trim();
				if (!TextUtils.isEmpty(jldzstr)) {
					QYFirstViewFragment.qyfirstcon.qysydzmc.setText(qysxydzmc.getText().toString());
				} else {
					QYFirstViewFragment.qyfirstcon.qysydzmc.setText(getIntent().getStringExtra("qydwcity"));
				}
				// Only the keywords, industry name, and the position, salary, education and
				// gender/GL labels form the summary; for example keywords "java" with industry
				// "IT" and the rest empty gives "javaIT".
				String qyssnrstr = "" + keywords + qzyx_hyname + qyzwlb_zw_et.getText().toString() + qyxzfw_xz_et.getText().toString() + qyxzxl_xl_et.getText().toString() + qyxbgl_gl_et.getText().toString();
				// An empty summary clears the fragment's text and hides its close control.
				if (!TextUtils.isEmpty(qyssnrstr)) {
					QYFirstViewFragment.qyfirstcon.qyssneirong.setText(qyssnrstr);
					QYFirstViewFragment.qyfirstcon.qyssclose.setVisibility(TextView.VISIBLE);
				} else {
					QYFirstViewFragment.qyfirstcon.qyssneirong.setText("");
					QYFirstViewFragment.qyfirstcon.qyssclose.setVisibility(TextView.GONE);
				}
				// jlxb is turned into a String here while jlglid is passed as an int; the
				// benefits, experience and major selections are only displayed and never sent.
				QYFirstViewFragment.qyfirstcon.QYSearchsx(qzyx_hyid, jlzwmcid, jlxziid, jldzstr, jlxliid, jlgzxzid, keywords, jlxb + "", jlglid);
				// Finishing after the fragment is updated returns the user to it with the new
				// search applied.
				finish();
			} else {
				//请检查网络
				Toast.makeText(QYSxtjSelect.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked; a case is skipped only when data is null, so a picker that
		// returns data with any result code still overwrites the stored choice.
		switch (requestCode) {
		case QYHYLB_ACT:
			if (null != data) {
				qzyx_hyid = data.getStringExtra("idstr");
				qzyx_hyname = data.getStringExtra("namestr");
				// An empty name shows 不限 on the row, but qzyx_hyname keeps the returned value, so
				// the search summary leaves the industry out.
				if (TextUtils.isEmpty(data.getStringExtra("namestr"))) {
					qyhylb_hy_et.setText("不限");
				} else {
					qyhylb_hy_et.setText(data.getStringExtra("namestr"));
				}
			}
			break;
		case QYZWLB_ACT:
			if (null != data) {
				jlzwmcid = data.getStringExtra("idstr");
				qyzwlb_zw_et.setText(data.getStringExtra("namestr"));
			}
			break;
		case QYXZFW_ACT:
			if (null != data) {
				jlxziid = data.getStringExtra("idstr");
				qyxzfw_xz_et.setText(data.getStringExtra("namestr"));
			}
			break;
		case QYFLDY_ACT:
			if (null != data) {
				qyfldy_fl_et.setText(data.getStringExtra("qyfldy"));
			}
			break;
		case QYGSJL_ACT:
			if (null != data) {
				qygsjl_jl_et.setText(data.getStringExtra("qyjli"));
			}
			break;
		case QYXBGL_ACT:
			if (null != data) {
				jlnl1 = data.getStringExtra("qyxbglnl1");
				jlnl2 = data.getStringExtra("qyxbglnl2");
				// A missing gender or GL extra resets jlxb to 0 and jlglid to -1, the same values
				// the fields start with.
				jlxb = data.getIntExtra("qyxbglxb", 0);
				jlglid = data.getIntExtra("qyxbglid", -1);// 记录GL
				qyxbgl_gl_et.setText(data.getStringExtra("qyxbgl"));
			}
			break;
		case QYXZXL_ACT:
			if (null != data) {
				jlxliid = data.getStringExtra("qyxzxlid");
				qyxzxl_xl_et.setText(data.getStringExtra("qyxzxl"));
			}
			break;
		case QYXZZY_ACT:
			if (null != data) {
				qyxzzy_zy_et.setText(data.getStringExtra("qyxzzy"));
			}
			break;
		case QYGZXZ_ACT:
			if (null != data) {
				jlgzxzid = data.getStringExtra("qygzxzid");
				qygzxz_xz_et.setText(data.getStringExtra("qygzxz"));
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 获取焦点所在位置(焦点非输入框)，键盘消失
	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches not consumed by child views arrive here; while any view holds focus the keyboard
		// is hidden and its return value is used, skipping the superclass handling.
		if (QYSxtjSelect.this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity explicitly, then still defers to the superclass, so other
		// keys keep their default behavior.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object object) {
		// The switch has no cases, so every success callback is ignored.
		switch (method) {
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Any error callback dismisses the loading dialog regardless of method or status code.
		dialogxgxm.dismiss();
	}

}
