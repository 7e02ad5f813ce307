/*
 * Lets the user add a new education-background entry or edit or delete an existing one. The intent
 * extra "isxg" chooses the mode: 0 adds and 1 edits. On start it asks HomeAPI for configuration
 * data. The success callback with method 4 builds the degree picker and the year-month picker from
 * that data, so tapping the time or degree fields does nothing until that callback has run. The
 * picker listeners fill the year, month and degree-id fields. The save handler checks those fields
 * before it sends an add or an update request. Callbacks 10, 11 and 12 close the screen with
 * RESULT_OK when they succeed, which the list screen uses to reload.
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
import com.sdwheel.view.OptionsPickerView;
import com.sdwheel.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 教育背景-编辑
 */
public class JybjAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private ImageView jybjback;
	private TextView jybjsaveText;
	private EditText jybj_xxmc_et, jybj_zymc_et;
	private TextView jybj_rxsj_et, jybj_bysj_et, jybj_xlxw_et;
	private SharePreferenceUtil spf;

	private CustomProgressDialog dialogxgxm;
	private InputMethodManager immrjp;
	private RelativeLayout jybjnonet_rlyt, jybj_scbtn;

	/**
	 * Year and month parts of the start and graduation dates, kept as strings. They are set to ""
	 * in add mode so the empty checks in onClick reject saving until a picker fills them. They are
	 * later parsed with Integer.parseInt, so once set they must hold digits.
	 */
	private String jlrxyear, jlrxmonth, jlbyyear, jlbymonth;
	private String jluid, jlxxid;
	/**
	 * Degree id sent with the request; -1 means no degree is chosen yet and blocks saving.
	 */
	private int jlxliid = -1;
	
	// 时间控件
	private TimePickerView jybjpvTime;
	// 判断时间
	private int istime_m = 0;
	// 学历
	private OptionsPickerView pvOptions;
	/**
	 * Full degree list from the configuration response. Entry 0 is not offered in the picker, so
	 * picker rows are offset by one against this list.
	 */
	private List<PzxxResult1> jlxlimlist = new ArrayList<PzxxResult1>();
	// 学历名称
	private ArrayList<String> csxliitem = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_jybj);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// One progress dialog is reused for loading, saving and deleting; every callback dismisses
		// it.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(JybjAct.this);
			dialogxgxm.setMessage("加载中");
		}
		immrjp = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		initObject();
		// 加载中...
		if (Utils.isNetworkAvailable(JybjAct.this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			// The pickers are only built when this request succeeds. Without a network they stay
			// null and the no-network layout is shown instead.
			HomeAPI.getPzxx(getApplicationContext(), this);
		} else {
			Toast.makeText(JybjAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			jybjnonet_rlyt.setVisibility(View.VISIBLE);
		}
	}

	// 控件初始化
	private void initObject() {
		jybjback = (ImageView) findViewById(R.id.jybjback);
		jybjback.setOnClickListener(this);

		jybjsaveText = (TextView) findViewById(R.id.jybjsaveText);
		jybjsaveText.setOnClickListener(this);
		// 网络异常
		jybjnonet_rlyt = (RelativeLayout) findViewById(R.id.jybjnonet_rlyt);

		jybj_xxmc_et = (EditText) findViewById(R.id.jybj_xxmc_et);
		jybj_rxsj_et = (TextView) findViewById(R.id.jybj_rxsj_et);
		jybj_rxsj_et.setOnClickListener(this);
		jybj_bysj_et = (TextView) findViewById(R.id.jybj_bysj_et);
		jybj_bysj_et.setOnClickListener(this);
		jybj_zymc_et = (EditText) findViewById(R.id.jybj_zymc_et);
		jybj_xlxw_et = (TextView) findViewById(R.id.jybj_xlxw_et);
		jybj_xlxw_et.setOnClickListener(this);

		jybj_scbtn = (RelativeLayout) findViewById(R.id.jybj_scbtn);
		jybj_scbtn.setOnClickListener(this);
		// 0-新增，1-编辑
		if (getIntent().getIntExtra("isxg", 0) == 1) {
			// Edit mode: the delete button is shown and every field is filled from extras sent by
			// the list screen.
			jybj_scbtn.setVisibility(View.VISIBLE);
			jybj_xxmc_et.setText(getIntent().getStringExtra("xxstr"));
			jybj_rxsj_et.setText(Tools.getDatatoZiNY(getIntent().getStringExtra("rxtime")));
			jybj_bysj_et.setText(Tools.getDatatoZiNY(getIntent().getStringExtra("bytime")));
			jybj_zymc_et.setText(getIntent().getStringExtra("zystr"));
			jybj_xlxw_et.setText(getIntent().getStringExtra("xlistr"));

			// Index 0 of getDatatoNianYueS gives the year part and index 1 the month part of the
			// stored date string, so the save checks work on unchanged dates without any picker
			// use.
			jlrxyear = Tools.getDatatoNianYueS(getIntent().getStringExtra("rxtime"), 0);
			jlrxmonth = Tools.getDatatoNianYueS(getIntent().getStringExtra("rxtime"), 1);
			jlbyyear = Tools.getDatatoNianYueS(getIntent().getStringExtra("bytime"), 0);
			jlbymonth = Tools.getDatatoNianYueS(getIntent().getStringExtra("bytime"), 1);
			jluid = getIntent().getStringExtra("userid");
			jlxxid = getIntent().getStringExtra("xxid");
			// The degree id arrives as a string extra and must parse as an int, or parseInt throws
			// here during onCreate.
			jlxliid = Integer.parseInt(getIntent().getStringExtra("xliid"));
		} else {
			// Add mode starts with empty dates, so the user must choose both dates before saving.
			jlbymonth = "";
			jlbyyear = "";
			jlrxmonth = "";
			jlrxyear = "";
			jybj_scbtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jybjback:
			JybjAct.this.finish();
			break;
		case R.id.jybjsaveText:
			// 隐藏软键盘
			immrjp.hideSoftInputFromWindow(JybjAct.this.getCurrentFocus().getWindowToken(), 0);
			if (Utils.isNetworkAvailable(JybjAct.this)) {
				// Both text fields are trimmed, so input made only of spaces counts as empty.
				String xxmc_str = jybj_xxmc_et.getText().toString().trim();
				String zymc_str = jybj_zymc_et.getText().toString().trim();

				// Checks run in order and each failure shows one toast and breaks out of the
				// switch, so the user sees only the first missing field.
				if (TextUtils.isEmpty(xxmc_str)) {
					Toast.makeText(JybjAct.this, "请填写学校名称！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(jlrxyear) || TextUtils.isEmpty(jlrxmonth)) {
					Toast.makeText(JybjAct.this, "请选择入学时间！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(jlbyyear) || TextUtils.isEmpty(jlbymonth)) {
					Toast.makeText(JybjAct.this, "请选择毕业时间！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(zymc_str)) {
					Toast.makeText(JybjAct.this, "请填写专业名称！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (jlxliid == -1) {
					Toast.makeText(JybjAct.this, "请选择学历！", Toast.LENGTH_SHORT).show();
					break;
				}
				// Compares years first. A start year of 2016 with a graduation year of 2015 is
				// rejected here; equal years fall through to the month check below.
				if (Integer.parseInt(jlrxyear) > Integer.parseInt(jlbyyear)) {
					Toast.makeText(JybjAct.this, "入学与毕业时间不符！", Toast.LENGTH_SHORT).show();
					break;
				}
 
				boolean isqq = false;
			 
				// With equal years the start month must be strictly earlier. Start 2015-09 and end
				// 2015-06 fails because 9 >= 6, and 2015-06 to 2015-06 fails too; 2015-03 to
				// 2015-06 passes.
				if (Integer.parseInt(jlrxyear) == Integer.parseInt(jlbyyear)) {
					if (Integer.parseInt(jlrxmonth) >= Integer.parseInt(jlbymonth)) {
						isqq = true;
						Toast.makeText(JybjAct.this, "入学与毕业时间不符！", Toast.LENGTH_SHORT).show();
					}
				}				
				if (!isqq) {
					// 0-新增，1-编辑
					if (Utils.isNetworkAvailable(JybjAct.this)) { 
						dialogxgxm.setMessage("保存中...");
						dialogxgxm.show();
						// Add mode sends the current user id from preferences; edit mode sends the
						// user id and record id taken from the intent, with the record id parsed
						// as an int.
						if (getIntent().getIntExtra("isxg", 0) == 0) {
							HomeAPI.getJybjlv(getApplicationContext(), JybjAct.this, 1, spf.getUserId(), xxmc_str,
									jlrxyear, jlrxmonth, jlbyyear, jlbymonth, zymc_str, jlxliid);
						} else {
							if (Utils.isNetworkAvailable(JybjAct.this)) {
								HomeAPI.getOneJybj(getApplicationContext(), JybjAct.this, 1, jluid, xxmc_str,
										Integer.parseInt(jlxxid), jlrxyear, jlrxmonth, jlbyyear, jlbymonth, zymc_str,
										jlxliid);
							} else {
								dialogxgxm.dismiss();
								Toast.makeText(JybjAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						Toast.makeText(JybjAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
					} 
				}
			} else {
				Toast.makeText(JybjAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.jybj_rxsj_et:
			// 隐藏软键盘
			immrjp.hideSoftInputFromWindow(JybjAct.this.getCurrentFocus().getWindowToken(), 0);
			// 0-入学时间
			istime_m = 0;
			// The picker is null until the configuration callback has run, so the tap is ignored
			// until then.
			if (jybjpvTime != null) {
				jybjpvTime.show();
			}
			break;
		case R.id.jybj_bysj_et:
			// 隐藏软键盘
			immrjp.hideSoftInputFromWindow(JybjAct.this.getCurrentFocus().getWindowToken(), 0);
			// 1-毕业时间
			istime_m = 1;
			if (jybjpvTime != null) {
				jybjpvTime.show();
			}
			break;
		case R.id.jybj_xlxw_et:
			// 隐藏软键盘
			immrjp.hideSoftInputFromWindow(JybjAct.this.getCurrentFocus().getWindowToken(), 0);
			if (pvOptions != null) {
				pvOptions.show();
			}
			break;
		case R.id.jybj_scbtn:
			// Delete only acts in edit mode, where the record id "xxid" was passed in.
			if (getIntent().getIntExtra("isxg", 0) == 1) {
				if (Utils.isNetworkAvailable(JybjAct.this)) {
					dialogxgxm.setMessage("处理中...");
					dialogxgxm.show();
					HomeAPI.getDeleteJybj(getApplicationContext(), JybjAct.this, Integer.parseInt(jlxxid));
				} else {
					Toast.makeText(JybjAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		} 
	}

	/**
	 * 触摸事件处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When a view has focus, a touch on the activity hides the soft keyboard and returns
		// whether that worked; otherwise the default handling is used.
		boolean ismouse = false;
		// 隐藏软件盘
		if (JybjAct.this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) JybjAct.this
					.getSystemService(INPUT_METHOD_SERVICE);
			ismouse = mInputMethodManager.hideSoftInputFromWindow(JybjAct.this.getCurrentFocus().getWindowToken(), 0);
		} else { 
			// 解决程序不捕捉返回的触摸事件isMouseEvent为false，返回super.onTouchEvent(event)的值
			ismouse = super.onTouchEvent(event);
		}
		return ismouse;
	}

	/**
	 * 点击返回键的处理事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes without setting a result, so the list screen gets null data and does not
		// reload.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: 
			JybjAct.this.finish();
			break;
		}
		return super.onKeyDown(keyCode, event); 
	}

	/**
	 * 网络请求回调
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// 学历拼装
		case 4:
			// Configuration response: the degree list and year list are taken from the "xueli" and
			// "nian" keys of the message map.
			dialogxgxm.dismiss();
			PzxxResult pzxxrslt = (PzxxResult) obj;
			if (pzxxrslt.getErrcode() == 0) {
				jlxlimlist = pzxxrslt.getMsg().get("xueli");

				// The name of entry 1 and of the last entry of "nian" are parsed as years for the
				// time picker, so both must be numeric.
				int jlyear1 = Integer.parseInt(pzxxrslt.getMsg().get("nian").get(1).getName());
				int jlyear2 = Integer.parseInt(pzxxrslt.getMsg().get("nian").get(pzxxrslt.getMsg().get("nian").size() - 1).getName());

				// Starts at index 1, so list entry 0 never appears as a picker row.
				for (int i = 1; i < pzxxrslt.getMsg().get("xueli").size(); i++) {
					csxliitem.add(pzxxrslt.getMsg().get("xueli").get(i).getName());
				}
				pvOptions = new OptionsPickerView(JybjAct.this);
				pvOptions.setPicker(csxliitem);// 添加数据源
				pvOptions.setCyclic(false, false, false);// 是否循环
				// 设置默认选中的三级项目
				pvOptions.setSelectOptions(0, 0, 0);
				// 监听确定选择按钮
				pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2, int options3) {
						// Adds 1 to undo the skipped entry 0: picker row 0 maps to jlxlimlist
						// entry 1, row 2 to entry 3.
						jybj_xlxw_et.setText(jlxlimlist.get(options1 + 1).getName());
						jlxliid = jlxlimlist.get(options1 + 1).getId();
					}
				});
				// 时间
				// 控制时间范围
				jybjpvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH, 1, jlyear2, jlyear1);
				// 设置是否循环滚动
				jybjpvTime.setCyclic(false);
				// 设置是否可以取消
				jybjpvTime.setCancelable(true); 
				// 设置选择监听
				jybjpvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
					// One picker serves both date fields; istime_m, set by the tapped field,
					// decides which text and which year/month pair receive the chosen date.
					@Override
					public void onTimeSelect(Date date) {
						// 入学时间、毕业时间
						switch (istime_m) {
						case 0:
							jybj_rxsj_et.setText(Tools.getDatatoZiNY(Tools.getWheelTimeNY(date)));
							jlrxyear = Tools.getDatatoNianYueS(Tools.getWheelTimeNY(date), 0);
							jlrxmonth = Tools.getDatatoNianYueS(Tools.getWheelTimeNY(date), 1);
							break;
						case 1:
							jybj_bysj_et.setText(Tools.getDatatoZiNY(Tools.getWheelTimeNY(date)));
							jlbyyear = Tools.getDatatoNianYueS(Tools.getWheelTimeNY(date), 0);
							jlbymonth = Tools.getDatatoNianYueS(Tools.getWheelTimeNY(date), 1);
							break;
						}
					}
				});
			} else {
				dialogxgxm.dismiss();
			}
			break;
		// 保存教育背景
		case 10:
			// Add-save result: a HomeAPI.isCxJybjlv value of 2 means success and 3 shows obj as
			// the error text; any other value only closes the dialog.
			dialogxgxm.dismiss();
			// 保存成功
			if (HomeAPI.isCxJybjlv == 2) {
				Toast.makeText(getApplicationContext(), "保存成功！", Toast.LENGTH_SHORT).show();

				// An empty intent is still passed, because the list screen reloads only when the
				// returned data is not null.
				Intent intentjybj = new Intent();
				JybjAct.this.setResult(Activity.RESULT_OK, intentjybj);
				JybjAct.this.finish();
			} else if (HomeAPI.isCxJybjlv == 3) {
				Toast.makeText(getApplicationContext(), obj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		// 编辑教育背景
		case 11:
			// Edit-save result, read from HomeAPI.isCxJybj with the same 2 and 3 meanings as the
			// add case.
			dialogxgxm.dismiss();
			// 保存成功
			if (HomeAPI.isCxJybj == 2) {
				Toast.makeText(getApplicationContext(), "保存成功！", Toast.LENGTH_SHORT).show();

				Intent intentjybj = new Intent();
				JybjAct.this.setResult(Activity.RESULT_OK, intentjybj);
				JybjAct.this.finish();
			} else if (HomeAPI.isCxJybj == 3) {
				Toast.makeText(getApplicationContext(), obj.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		// 删除教育背景
		case 12:
			dialogxgxm.dismiss();
			// Delete result: errcode 0 closes the screen with RESULT_OK; otherwise the server
			// message is shown and the screen stays open.
			ErrorMsg scrslt = (ErrorMsg) obj;
			if (scrslt.getErrcode() == 0) {
				Toast.makeText(getApplicationContext(), "删除成功！", Toast.LENGTH_SHORT).show();

				Intent intentjybj = new Intent();
				JybjAct.this.setResult(Activity.RESULT_OK, intentjybj);
				JybjAct.this.finish();
			} else {
				Toast.makeText(getApplicationContext(), scrslt.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 网络异常请求
	 */
	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		// Status code 600 is reported as a timeout; every other error code gets the generic
		// failure message.
		if (statusCode == 600) {
			Toast.makeText(JybjAct.this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(JybjAct.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}
}
