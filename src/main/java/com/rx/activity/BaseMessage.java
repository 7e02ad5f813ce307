/*
 * Runs an Android form where the user enters and saves basic résumé details. onCreate builds the
 * form and, when online, requests configuration data. onSuccess with method 4 builds the sex,
 * marital, education, ethnicity and work-start pickers from that data, then fetches the saved
 * record; method 9 either fills the form or, after a save, updates other screens and closes. The
 * save button checks every field in a fixed order and sends the values through HomeAPI.getJljbxx.
 * Selections live in the int and String fields that the pickers set and the save check reads; 0,
 * -1 or an empty string means nothing chosen yet.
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

import com.rx.bean.JbxxRslt;
import com.rx.bean.PzxxResult;
import com.rx.bean.PzxxResult1;
import com.rx.fragment.FiveViewFragment;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.popview.XbxzPop;
import com.rx.runxueapp.R;
import com.rx.tools.Tools;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;
import com.sdwheel.view.OptionsPickerView;
import com.sdwheel.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseMessage extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	/** 创建全局变量 */
	public static BaseMessage basemsgcon;
	private RelativeLayout nonet_rlyt; // 无网
	private RelativeLayout yxbrlyt; // 性别
	private TextView yxli_et; // 学历
	private TextView hyzk_et;
	private TextView cjgzsj_et; // 参加工作时间
	private TextView mz_et; // 民族
	private ImageView basemsgback;
	private TextView ysaveText; // 保存
	private EditText xm_et; // 姓名
	private EditText nl_et; // 年龄
	private EditText sg_et; // 身高
	private EditText tz_et; // 体重
	private EditText zzmm_et; // 政治面貌
	private TextView xbnan_et; // 性别
	public TextView hjszd_et; // 户籍
	private EditText xzz_et; // 住址
	private EditText jkzk_et; // 健康状况
	private EditText sjhm_et; // 手机
	private XbxzPop xbpop;
	private RelativeLayout grbgk_lxdgrlyt;
	private ImageView grbgk_lxdh;

	private String xm_str; // 姓名
	private InputMethodManager immrjp;
	/**
	 * Set together with jlcjgzmonth by the time picker or the loaded record; save refuses while
	 * either one is still 0.
	 */
	private int jlcjgzyear; // 参加工作时间(年)
	private int jlcjgzmonth; // 参加工作时间(月)
	/**
	 * -1 means not chosen; holds the id field of a jlxlimlist entry, not the picker row.
	 */
	private int jlxliid; // 学历 id
	private OptionsPickerView pvOptions; // 选择学历弹出窗
	private ArrayList<String> csxliitem = new ArrayList<String>(); // 弹出窗
																	// 数据源
	private int jlhyzknum = 0; // 婚姻状况
	private OptionsPickerView hyzkpvOptions; // 选择婚姻状况弹出窗
	private ArrayList<String> cshyzkitem = new ArrayList<String>(); // 弹出窗
																	// 数据源

	private OptionsPickerView mzpvOptions; // 民族
	/**
	 * 0 means not chosen; holds the id of the picked jlmzmlist entry.
	 */
	private int jlmzid; // 民族 id
	/**
	 * Empty means not chosen; save needs all three household ids to be non-empty. They are public
	 * so code outside this class can fill them.
	 */
	public String jlshengid; // 户籍所在地 省
	public String jlshiid; // 户籍所在地 市
	public String jlxianid; // 户籍所在地 县
	private ArrayList<String> csmzitem = new ArrayList<String>(); // 弹出窗
																	// 数据源
	private List<PzxxResult1> jlmzmlist = new ArrayList<PzxxResult1>(); // 民族
																		// 数据
	TimePickerView pvTime; // 参加工作时间选择器
	private List<PzxxResult1> jlxlimlist = new ArrayList<PzxxResult1>(); // 学历
																			// 数据
	private int jlxbnum; // 性别选择排序
	private OptionsPickerView xbpvOptions; // 选择性别弹出窗
	private ArrayList<String> csxbitem = new ArrayList<String>(); // 弹出窗 数据源
	private CustomProgressDialog dialogxgxm;
	private SharePreferenceUtil spf;
	/**
	 * Sent as the last save argument; 1 marks the phone as hidden and 0 as shown, toggled by
	 * grbgk_lxdgrlyt.
	 */
	private int grlxdh_m = 0;// 个人联系电话隐藏

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent system bars are requested only on KitKat and later, where the flags exist.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_baseresume);
		// Published before any network call, so the static reference is ready as soon as the
		// screen starts.
		basemsgcon = this;

		/** 初始化全局变量 */
		jlxianid = "";
		jlshiid = "";
		jlshengid = "";
		jlxliid = -1; // 学历
		jlmzid = 0; // 民族
		jlcjgzmonth = 0; // 参加工作时间(月)
		jlcjgzyear = 0; // 参加工作时间(年)
		jlhyzknum = 0; // 婚姻
		jlxbnum = 0; // 性别

		// Supplies the user id for every request and stores the saved name after a successful
		// save.
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		// The loading dialog is created once and reused, with its message changed for loading and
		// saving.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中");
		}
		/** 软键盘管理类 */
		immrjp = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		/** 初始化控件 */
		initObject();

		/** 有网络时加载配置信息 */
		if (Utils.isNetworkAvailable(this)) {
			// The pickers are built only when this config request succeeds, so until then their
			// click cases do nothing.
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getPzxx(getApplicationContext(), this); // 获取配置信息
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
			// Without a network the no-network banner, hidden in initObject, is shown again and no
			// request is made.
			nonet_rlyt.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Finds every form view and registers this activity as the click listener for the back button,
	 * save text and each picker or toggle row.
	 */
	private void initObject() {
		basemsgback = (ImageView) findViewById(R.id.basemsgback);
		basemsgback.setOnClickListener(this);
		ysaveText = (TextView) findViewById(R.id.ysaveText);
		ysaveText.setOnClickListener(this);

		nonet_rlyt = (RelativeLayout) findViewById(R.id.nonet_rlyt);
		nonet_rlyt.setVisibility(View.GONE);

		yxli_et = (TextView) findViewById(R.id.yxli_et);
		yxli_et.setOnClickListener(this);

		xm_et = (EditText) findViewById(R.id.xm_et);
		nl_et = (EditText) findViewById(R.id.nl_et);
		sg_et = (EditText) findViewById(R.id.sg_et);
		tz_et = (EditText) findViewById(R.id.tz_et);
		zzmm_et = (EditText) findViewById(R.id.zzmm_et);
		jkzk_et = (EditText) findViewById(R.id.jkzk_et);
		sjhm_et = (EditText) findViewById(R.id.sjhm_et);
		cjgzsj_et = (TextView) findViewById(R.id.cjgzsj_et);
		cjgzsj_et.setOnClickListener(this);

		mz_et = (TextView) findViewById(R.id.mz_et);
		mz_et.setOnClickListener(this);

		hyzk_et = (TextView) findViewById(R.id.hyzk_et);
		hyzk_et.setOnClickListener(this);
		yxbrlyt = (RelativeLayout) findViewById(R.id.yxbrlyt);
		yxbrlyt.setOnClickListener(this);
		xbnan_et = (TextView) findViewById(R.id.xbnan_et);

		hjszd_et = (TextView) findViewById(R.id.hjszd_et);
		hjszd_et.setOnClickListener(this);

		xzz_et = (EditText) findViewById(R.id.xzz_et);

		grbgk_lxdgrlyt = (RelativeLayout) findViewById(R.id.grbgk_lxdgrlyt);
		grbgk_lxdgrlyt.setOnClickListener(this);
		grbgk_lxdh = (ImageView) findViewById(R.id.grbgk_lxdh);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.basemsgback:
			finish();
			break;

		// Each field is checked in order, and the first failure shows a toast and leaves the
		// switch with break. Example: name filled but sex never picked gives "请选择性别！" and no
		// request is sent.
		case R.id.ysaveText: // 保存信息
			if (Utils.isNetworkAvailable(this)) {
				xm_str = xm_et.getText().toString().trim();
				String nl_str = nl_et.getText().toString().trim();
				String sg_str = sg_et.getText().toString().trim();
				String tz_str = tz_et.getText().toString().trim();
				String zzmm_str = zzmm_et.getText().toString().trim();
				String xzz_str = xzz_et.getText().toString().trim();
				String jkzk_str = jkzk_et.getText().toString().trim();
				String sjhm_str = sjhm_et.getText().toString().trim();
				if (TextUtils.isEmpty(xm_str)) {
					Toast.makeText(this, "请填写姓名！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (jlxbnum == 0) {
					Toast.makeText(this, "请选择性别！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (jlxliid == -1) {
					Toast.makeText(this, "请选择学历！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(nl_str)) {
					Toast.makeText(this, "请填写年龄！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(sg_str)) {
					Toast.makeText(this, "请填写身高！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(tz_str)) {
					Toast.makeText(this, "请填写体重！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (jlcjgzyear == 0 || jlcjgzmonth == 0) {
					Toast.makeText(this, "请选择参加工作时间！", Toast.LENGTH_SHORT)
							.show();
					break;
				}
				if (jlmzid == 0) {
					Toast.makeText(this, "请选择民族！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(zzmm_str)) {
					Toast.makeText(this, "请填写政治面貌！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(jlshengid) || TextUtils.isEmpty(jlshiid)
						|| TextUtils.isEmpty(jlxianid)) {
					Toast.makeText(this, "请选择户籍所在地！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(xzz_str)) {
					Toast.makeText(this, "请填写现住址！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (jlhyzknum == 0) {
					Toast.makeText(this, "请选择婚姻状况！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(jkzk_str)) {
					Toast.makeText(this, "请填写健康状况！", Toast.LENGTH_SHORT).show();
					break;
				}
				if (TextUtils.isEmpty(sjhm_str)) {
					Toast.makeText(this, "请填写手机号！", Toast.LENGTH_SHORT).show();
					break;
				}
				// After the empty check, Tools.isMobileNO1 must also accept the phone number's
				// format.
				if (!Tools.isMobileNO1(sjhm_str)) {
					Toast.makeText(this, "手机号码不正确!", Toast.LENGTH_SHORT).show();
					break;
				}

				// The network is checked a second time just before sending, and the loading dialog
				// switches to "保存中...".
				if (Utils.isNetworkAvailable(this)) {
					dialogxgxm.setMessage("保存中...");
					dialogxgxm.show();
					// Mode 1 sends the save; age, height and weight go as ints parsed from their
					// text, and the household text goes along with its three ids.
					HomeAPI.getJljbxx(getApplicationContext(), this, 1, spf
							.getUserId(), xm_str, jlxbnum, jlxliid,
							jlcjgzyear, jlcjgzmonth, Integer.parseInt(sg_str),
							Integer.parseInt(tz_str), jlmzid, zzmm_str,
							hjszd_et.getText().toString(), jlshengid,
							jlshiid, jlxianid, Integer.parseInt(nl_str),
							jkzk_str, xzz_str, jlhyzknum, sjhm_str,grlxdh_m);
				} else {
					Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.yxbrlyt: // 性别
			// Each picker stays null until the config response arrives, so this guard ignores taps
			// made before then.
			if (xbpvOptions == null)
				break;
			// The soft keyboard is hidden first so it does not cover the picker.
			immrjp.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					0);
			xbpvOptions.show(); // 调用性别
			break;

		case R.id.yxli_et: // 学历
			if (pvOptions == null)
				break;
			immrjp.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					0);
			pvOptions.show(); // 调用学历信息
			break;

		case R.id.cjgzsj_et: // 参加工作时间
			if (pvTime == null)
				break;
			immrjp.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					0);
			pvTime.show();
			break;

		case R.id.mz_et: // 民族
			if (mzpvOptions == null)
				break;
			immrjp.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					0);
			mzpvOptions.show();
			break;

		case R.id.hjszd_et: // 户籍所在地
			// Opens ProvinceSelect with extra tz = 2 to mark this screen as the source.
			Intent intenthjszd = new Intent(this, ProvinceSelect.class);
			intenthjszd.putExtra("tz", 2); // 跳转来源标识
			startActivity(intenthjszd);
			break;

		case R.id.hyzk_et: // 婚姻
			if (hyzkpvOptions == null)
				break;
			immrjp.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					0);
			hyzkpvOptions.show(); // 调用婚姻状况信息
			break;

		case R.id.grbgk_lxdgrlyt:// 个人联系电话隐藏
			// Flips between 0 and 1 and mirrors the value in the icon's selected state.
			switch (grlxdh_m) {
			case 0: // 1表示隐藏
				grbgk_lxdh.setSelected(true);
				grlxdh_m = 1;
				break;
			case 1:
				grbgk_lxdh.setSelected(false);
				grlxdh_m = 0;
				break;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 此页面触摸事件处理
	 * */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While a view has focus, a touch on the page only hides the keyboard and returns the hide
		// result instead of calling super.
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) this
					.getSystemService(BaseMessage.this.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 此页面按键监听事件 处理
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		// Back closes the screen, and the key is still passed on to super.
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			break;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		PzxxResult pzxxrslt;
		switch (method) {
		// Method 4 is the configuration response: education, ethnicity and year lists keyed by
		// name.
		case (byte) 4:
			pzxxrslt = (PzxxResult) obj;
			if (pzxxrslt.getErrcode() == 0) {
				jlxlimlist = pzxxrslt.getMsg().get("xueli");
				jlmzmlist = pzxxrslt.getMsg().get("minzu");

				/** 时间轴 */
				int jlyear1 = Integer.parseInt(pzxxrslt.getMsg().get("nian")
						.get(1).getName());
				int jlyear2 = Integer.parseInt(pzxxrslt.getMsg().get("nian")
						.get(pzxxrslt.getMsg().get("nian").size() - 1)
						.getName());

				csxbitem.add("男");
				csxbitem.add("女");
				xbpvOptions = new OptionsPickerView(this);
				xbpvOptions.setPicker(csxbitem);
				xbpvOptions.setCyclic(false, false, false);
				xbpvOptions.setSelectOptions(0, 0, 0); // 设置默认选中的项
				xbpvOptions
						.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1,
									int option2, int options3) {
								xbnan_et.setText(csxbitem.get(options1));
								// Adding 1 keeps 0 free to mean "not chosen".
								jlxbnum = options1 + 1;
							}
						});

				cshyzkitem.add("未婚");
				cshyzkitem.add("已婚");
				hyzkpvOptions = new OptionsPickerView(this);
				hyzkpvOptions.setPicker(cshyzkitem);
				hyzkpvOptions.setCyclic(false, false, false);
				hyzkpvOptions.setSelectOptions(0, 0, 0); // 设置默认选中的项
				hyzkpvOptions
						.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1,
									int option2, int options3) {
								hyzk_et.setText(cshyzkitem.get(options1));
								jlhyzknum = options1 + 1;
							}
						});

				/** 学历内容 */
				for (int i = 1; i < pzxxrslt.getMsg().get("xueli").size(); i++) {
					csxliitem.add(pzxxrslt.getMsg().get("xueli").get(i)
							.getName());
				}
				pvOptions = new OptionsPickerView(this);
				pvOptions.setPicker(csxliitem);
				pvOptions.setCyclic(false, false, false);
				pvOptions.setSelectOptions(0, 0, 0); // 设置默认选中的项
				pvOptions
						.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

							@Override
							public void onOptionsSelect(int options1,
									int option2, int options3) {
								yxli_et.setText(jlxlimlist.get(options1 + 1)
										.getName());
								jlxliid = jlxlimlist.get(options1 + 1).getId();
							}
						});

				// Every ethnicity entry is offered, so the picker row is used directly as the list
				// index.
				for (int i = 0; i < pzxxrslt.getMsg().get("minzu").size(); i++) {
					csmzitem.add(pzxxrslt.getMsg().get("minzu").get(i)
							.getName());
				}
				mzpvOptions = new OptionsPickerView(this);
				mzpvOptions.setPicker(csmzitem);
				mzpvOptions.setCyclic(false, false, false);
				mzpvOptions.setSelectOptions(0, 0, 0); // 设置默认选中的项
				mzpvOptions
						.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

							@Override
							public void onOptionsSelect(int options1,
									int option2, int options3) {
								mz_et.setText(jlmzmlist.get(options1).getName());
								jlmzid = jlmzmlist.get(options1).getId();
							}
						});

				// 日期选择器 参加工作时间
				pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH, 1, jlyear2,
						jlyear1);
				pvTime.setCyclic(false);
				pvTime.setCancelable(true);
				pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date) {
						// The chosen date is turned by Tools into display text and into year
						// (index 0) and month (index 1) ints.
						cjgzsj_et.setText(Tools.getDatatoZiNY(Tools
								.getWheelTimeNY(date)));
						jlcjgzyear = Tools.getDatatoNianYue(Tools
								.getWheelTimeNY(date), 0);
						jlcjgzmonth = Tools.getDatatoNianYue(Tools
								.getWheelTimeNY(date), 1);
					}
				});
			}

			// On an error code only the dialog is dismissed. Otherwise it stays up while a mode 0
			// request with blank values loads the saved record.
			if (pzxxrslt.getErrcode() != 0) {
				dialogxgxm.dismiss();
			} else if (Utils.isNetworkAvailable(this)) {
				HomeAPI.getJljbxx(getApplicationContext(), this, 0, spf
						.getUserId(), "", 0, 0, 0, 0, 0, 0, 0, "", "", "", "",
						"", 0, "", "", 0, "",0);
			} else {
				Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;

		// Method 9 serves both load and save; HomeAPI.isJbxx picks the branch: 1 fills the form, 2
		// means saved, 3 shows the response text.
		case (byte) 9:
			dialogxgxm.dismiss();
			if (HomeAPI.isJbxx == 1) {
				JbxxRslt jbxxjg = (JbxxRslt) obj;

				xm_et.setText(jbxxjg.getMsg().getXing_ming()); // 姓名
				/** 性别 */
				jlxbnum = Integer.parseInt(jbxxjg.getMsg().getXing_bie());
				// Only 1 and 2 set the sex text; any other value leaves it unchanged.
				if (jlxbnum == 1)
					xbnan_et.setText("男");
				else if (jlxbnum == 2)
					xbnan_et.setText("女");
				/** 学历 */
				jlxliid = Integer.parseInt(jbxxjg.getMsg().getXue_li());
				// The stored education id is used directly as an index into jlxlimlist, and the
				// ethnicity id is used the same way below.
				yxli_et.setText(jlxlimlist.get(jlxliid).getName());
				nl_et.setText(jbxxjg.getMsg().getNian_ling());// 年龄
				sg_et.setText(jbxxjg.getMsg().getShen_gao());// 身高
				tz_et.setText(jbxxjg.getMsg().getTi_zhong());
				cjgzsj_et.setText(Tools.getDatatoZiNY(jbxxjg.getMsg()
						.getGongzuo_time()));
				jlcjgzyear = Tools.getDatatoNianYue(jbxxjg.getMsg()
						.getGongzuo_time(), 0);
				jlcjgzmonth = Tools.getDatatoNianYue(jbxxjg.getMsg()
						.getGongzuo_time(), 1);
				jlmzid = Integer.parseInt(jbxxjg.getMsg().getMin_zu());
				mz_et.setText(jlmzmlist.get(jlmzid).getName());
				zzmm_et.setText(jbxxjg.getMsg().getZhengzhi_mianmao());

				jlshengid = jbxxjg.getMsg().getSheng(); // 户籍所在地 三级
				jlshiid = jbxxjg.getMsg().getShi();
				jlxianid = jbxxjg.getMsg().getDiqu();
				hjszd_et.setText(jbxxjg.getMsg().getHu_ji());

				xzz_et.setText(jbxxjg.getMsg().getXian_zhuzhi());
				jlhyzknum = Integer.parseInt(jbxxjg.getMsg().getHun_yin());
				// Any marital value other than 1 is shown as 已婚.
				if (jlhyzknum == 1)
					hyzk_et.setText("未婚");
				else
					hyzk_et.setText("已婚");
				jkzk_et.setText(jbxxjg.getMsg().getJian_kang());
				sjhm_et.setText(jbxxjg.getMsg().getMobile());
				// Only "0" and "1" change the phone-hidden toggle; any other value leaves it as it
				// was.
				if("0".equals(jbxxjg.getMsg().getMobile_close())){
					grlxdh_m=0;
					grbgk_lxdh.setSelected(false);
				}else if("1".equals(jbxxjg.getMsg().getMobile_close())){
					grlxdh_m=1;
					grbgk_lxdh.setSelected(true);
				}

			} else if (HomeAPI.isJbxx == 2) {
				// After a save, the résumé manager's label and the profile fragment's name are
				// updated through their static references, the name is stored in preferences, and
				// the screen closes.
				YResumeManager.yjlcon.yjbxx_et.setText("编辑");
				FiveViewFragment.fivefrgcon.usertxt.setText(xm_str);
				spf.setXingming(xm_str);
				Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
				finish();
			} else if (HomeAPI.isJbxx == 3) {
				Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show();
			}
			dialogxgxm.dismiss();
			break;

		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Status 600 is shown as a timeout; any other failure gets the generic network message.
		dialogxgxm.dismiss();
		if (statusCode == 600)
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
	}

}
