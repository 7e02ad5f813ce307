/*
 * Shows an onboarding-notice form where a company user enters salary, salary type, entry date,
 * address, contact person and phone, then sends the notice to the server. On start it requests a
 * configuration list, and the reply (case 4 in onSuccess) builds the salary-type picker. That same
 * reply triggers a second request whose JSON reply (case 46) fills in the candidate, company and
 * position and stores the receiving user id. Pressing send checks the fields in order and posts
 * them; reply 48 closes the screen on success. One progress dialog is shared by every request and
 * is dismissed in case 46, case 48 and onError.
 */
package com.rx.qy.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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

import org.json.JSONException;
import org.json.JSONObject;

public class QYRuzhiTz extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView qyrzhitzback;
	private TextView qyrzhitz_name, qyrzhitz2_timeet, qyrzhitz_gsmcstr,
			qyrzhitz_zwet, qyrzhitz_gstimestr,qyrztz_yxet;
	private EditText qyrzhitz2_yxet, qyrzhitz3_dzet, qyrzhitz_qtaet,
			qyrzhitz_rzlxrstr, qyrzhitz_rzlxdhstr;
	private RelativeLayout qyrzhitz2_timerlyt, qyrzhitz2_yxrlyt;
	private Button qyrzhitz_tzrzbtn;
	private CustomProgressDialog dialogxgxm;
	private SharePreferenceUtil spf;
	private String jlid, jlzwid, jluserid;
	private OptionsPickerView   xzdwpvOptions;
	private List<PzxxResult1> jlxzdwmlist;
	private ArrayList<String> csxzdwitem;
	private int jlxzdwid;
	private InputMethodManager immrjp;
	private String jltime, jlqta;
	TimePickerView pvTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		// -1 means no salary type has been chosen yet; the send check refuses to proceed while it
		// stays -1. Only the picker listener changes it.
		jlxzdwid = -1;
		jlxzdwmlist = new ArrayList<PzxxResult1>();
		csxzdwitem = new ArrayList<String>();
		// An empty string means no date has been picked; the send check tests it with
		// TextUtils.isEmpty.
		jltime = "";
		jlqta = "";
		setContentView(R.layout.qy_main_rztz);
		immrjp = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		spf = new SharePreferenceUtil(this.getApplicationContext(),
				"saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(QYRuzhiTz.this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject();
		// The dialog opened here stays up through both chained requests and closes only when case
		// 46 or onError runs.
		if (Utils.isNetworkAvailable(QYRuzhiTz.this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getPzxx(this.getApplicationContext(), QYRuzhiTz.this);
		} else {
			Toast.makeText(QYRuzhiTz.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	private void initObject() {
		jluserid = "";
		jlzwid = "";
		jlid = "";
		qyrzhitzback = (ImageView) findViewById(R.id.qyrzhitzback);
		qyrzhitzback.setOnClickListener(this);
		qyrzhitz_name = (TextView) findViewById(R.id.qyrzhitz_name);
		qyrzhitz2_yxet = (EditText) findViewById(R.id.qyrzhitz2_yxet);
		qyrzhitz2_yxrlyt = (RelativeLayout) findViewById(R.id.qyrzhitz2_yxrlyt);
		qyrzhitz2_yxrlyt.setOnClickListener(this);
		qyrztz_yxet = (TextView) findViewById(R.id.qyrztz_yxet);
		qyrzhitz2_timerlyt = (RelativeLayout) findViewById(R.id.qyrzhitz2_timerlyt);
		qyrzhitz2_timerlyt.setOnClickListener(this);
		qyrzhitz2_timeet = (TextView) findViewById(R.id.qyrzhitz2_timeet);
		qyrzhitz_gsmcstr = (TextView) findViewById(R.id.qyrzhitz_gsmcstr);
		qyrzhitz_gstimestr = (TextView) findViewById(R.id.qyrzhitz_gstimestr);
		// The picker opens on today's date and its wheels do not wrap around.
		pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, 0,1990,2100);
		pvTime.setTime(new Date());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				// The chosen date goes through both Tools helpers, is kept in jltime for the send
				// request, and is also shown in the date field.
				jltime = Tools.getDatatoZi(Tools.getWheelTime(date));
				qyrzhitz2_timeet.setText(jltime);
			}
		});
		qyrzhitz_tzrzbtn = (Button) findViewById(R.id.qyrzhitz_tzrzbtn);
		qyrzhitz_tzrzbtn.setOnClickListener(this);
		qyrzhitz_zwet = (TextView) findViewById(R.id.qyrzhitz_zwet);
		qyrzhitz3_dzet = (EditText) findViewById(R.id.qyrzhitz3_dzet);
		qyrzhitz_qtaet = (EditText) findViewById(R.id.qyrzhitz_qtaet);
		qyrzhitz_rzlxrstr = (EditText) findViewById(R.id.qyrzhitz_rzlxrstr);
		qyrzhitz_rzlxdhstr = (EditText) findViewById(R.id.qyrzhitz_rzlxdhstr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qyrzhitzback:
			finish();
			break;
		// The picker only exists after the configuration reply arrives, so tapping before then
		// does nothing beyond hiding the keyboard.
		case R.id.qyrzhitz2_yxrlyt:
			if (Utils.isNetworkAvailable(QYRuzhiTz.this)) {
				immrjp.hideSoftInputFromWindow(QYRuzhiTz.this.getCurrentFocus()
						.getWindowToken(), 0);
				if (xzdwpvOptions != null) {
					xzdwpvOptions.show();
				}
			} else {
				Toast.makeText(QYRuzhiTz.this, "请检查网络！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.qyrzhitz2_timerlyt:
			pvTime.show();
			break;
		case R.id.qyrzhitz_tzrzbtn:
			// Each value is trimmed, so a field holding only spaces counts as empty and fails its
			// check.
			String xzistr = qyrzhitz2_yxet.getText().toString().trim(),
			dzstr = qyrzhitz3_dzet.getText().toString().trim(),
			jlqta = qyrzhitz_qtaet.getText().toString().trim(),
			jllxr = qyrzhitz_rzlxrstr.getText().toString().trim(),
			jllxdh = qyrzhitz_rzlxdhstr.getText().toString().trim();
			// The checks run in form order and stop at the first failure, so only one toast is
			// shown per tap.
			if(TextUtils.isEmpty(xzistr)){
				Toast.makeText(QYRuzhiTz.this, "请填薪资！", Toast.LENGTH_SHORT).show();
				break;
			}
			if(jlxzdwid ==-1){
				Toast.makeText(QYRuzhiTz.this, "请选择薪资类型！", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(jltime)){
				Toast.makeText(QYRuzhiTz.this, "请选择日期！", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(dzstr)){
				Toast.makeText(QYRuzhiTz.this, "请填写地址！", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(jllxr)){
				Toast.makeText(QYRuzhiTz.this, "请填写入职联系人！", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(jllxdh)){
				Toast.makeText(QYRuzhiTz.this, "请填写联系电话！", Toast.LENGTH_SHORT).show();
				break;
			}
			if (Utils.isNetworkAvailable(QYRuzhiTz.this)) {
				dialogxgxm.setMessage("发送中...");
				dialogxgxm.show();
				// The résumé and position ids come from the launching intent's extras. jluserid is
				// still empty if the details reply (case 46) has not set it yet.
				HomeAPI.getQYSendTz(this.getApplicationContext(),
						QYRuzhiTz.this, spf.getUserId(),
						getIntent().getStringExtra("jianli_id"),xzistr, jlxzdwid,jltime,
						jllxr,jllxdh,jluserid,dzstr,
						getIntent().getStringExtra("zhiwei_id"),jlqta);
			} else {
				Toast.makeText(QYRuzhiTz.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When a view has focus, the touch only hides the keyboard and returns whether it was
		// hidden, without passing the event to the superclass.
		boolean flag = false;
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			flag = mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		} else {
			flag = super.onTouchEvent(event);
		}
		return flag;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open date picker and only leaves the screen when no picker is
		// showing.
		if (pvTime.isShowing()) {
			pvTime.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 4:// 薪资类型配置, then load the notice details
			PzxxResult pzxxrslt = (PzxxResult) obj;
			if (pzxxrslt.getErrcode() == 0) {
				// The list's first entry is shown as the default label, but it is left out of the
				// picker items. It never sets jlxzdwid, so the user must still pick a type.
				jlxzdwmlist = (List) pzxxrslt.getMsg().get("gongzi_leixing");
				// The loop starts at 1, so a list of four types gives three picker items taken
				// from indexes 1 to 3.
				for (int i = 1; i < ((List) pzxxrslt.getMsg().get("gongzi_leixing"))
						.size(); i++) {
					csxzdwitem.add(((PzxxResult1) ((List) pzxxrslt.getMsg().get("gongzi_leixing"))
							.get(i)).getName());
				}
				qyrztz_yxet.setText(jlxzdwmlist.get(0).getName());
				xzdwpvOptions = new OptionsPickerView<Object>(QYRuzhiTz.this);
				xzdwpvOptions.setPicker(csxzdwitem);
				xzdwpvOptions.setCyclic(false, false, false);
				xzdwpvOptions.setSelectOptions(0, 0, 0);
				xzdwpvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2,
							int options3) {
						// picker items skip the list's first entry
						qyrztz_yxet.setText(jlxzdwmlist
								.get(options1 + 1).getName());
						jlxzdwid = jlxzdwmlist
								.get(options1 + 1).getId();
					}
				});
			}
			// The details request is made whether or not the configuration reply had errcode 0, so
			// the form is filled even if the picker was never built.
			if (Utils.isNetworkAvailable(QYRuzhiTz.this)) {
				HomeAPI.getQYRzmsg(QYRuzhiTz.this, QYRuzhiTz.this,
						spf.getUserId(),
						getIntent().getStringExtra("jianli_id"),
						getIntent().getStringExtra("zhiwei_id"));
			} else {
				Toast.makeText(QYRuzhiTz.this, "请检查网络！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 46:
			// The reply is a raw JSON object. Any missing key throws JSONException, which stops
			// the remaining setText calls and is only logged.
			JSONObject rztzmsgrslt1 = (JSONObject) obj;
			try {
				int errorcode = rztzmsgrslt1.getInt("errcode");
				if (errorcode == 0) {
					JSONObject jsmsg = rztzmsgrslt1.getJSONObject("msg");
					qyrzhitz_name.setText(jsmsg.getString("toudi_name"));
					qyrzhitz_gsmcstr.setText(jsmsg.getString("jieshou_name"));
					qyrzhitz_zwet.setText(jsmsg.getString("zhiwei_name"));
					jlid = jsmsg.getString("jianli_id");
					jlzwid = jsmsg.getString("zhiwei_id");
					// jieshou_user is sent later as the receiving user in the send request.
					// jianli_id and zhiwei_id are stored here, but the send request reads them
					// from the intent instead.
					jluserid = jsmsg.getString("jieshou_user");
					qyrzhitz_gstimestr.setText(Tools.getDatatoZi(jsmsg
							.getString("time")));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Dismissed outside the errcode and try blocks, so the dialog also closes on a nonzero
			// errcode or bad JSON.
			dialogxgxm.dismiss();
			break;
		case 48:// 发送入职
			ErrorMsg fsjg = (ErrorMsg) obj;
			// Both outcomes show the server's message, but only errcode 0 closes the screen. On
			// failure the form stays filled so the user can retry.
			if (fsjg.getErrcode() == 0) {
				Toast.makeText(QYRuzhiTz.this, fsjg.getMsg(), Toast.LENGTH_SHORT).show();
				finish();
			}else{
				Toast.makeText(QYRuzhiTz.this, fsjg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			dialogxgxm.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		// Status 600 gets a timeout message; every other status gets a generic request-error
		// message. The dialog is closed first either way.
		if (statusCode == 600) {
			Toast.makeText(QYRuzhiTz.this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(QYRuzhiTz.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}
}
