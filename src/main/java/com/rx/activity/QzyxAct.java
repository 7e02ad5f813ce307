/*
 * Edits a saved set of job-preference choices and posts them back. When the network is up,
 * onCreate requests option lists. A successful method-4 reply fills two bottom pickers and then
 * calls getAddQzyx with 0, and the method-19 reply fills every field. Industry, salary and
 * position category come back from child screens started for result. The location tap clears the
 * ids and starts ProvinceSelect with tz 3 and no request code, while the location fields and
 * qzyxcon stay public. Save checks that each choice is set, then calls getAddQzyx with 1, and
 * HomeAPI.isQzyx selects how a method-19 reply is handled.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.PzxxResult;
import com.rx.bean.PzxxResult1;
import com.rx.bean.QzyxRslt;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;
import com.sdwheel.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class QzyxAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private OptionsPickerView gzxzpvOptions;
	private OptionsPickerView gzztpvOptions;
	/**
	 * Full option list as delivered; entry 0 is kept out of the picker, so picker row p maps to
	 * jlxzmlist.get(p + 1).
	 */
	private List<PzxxResult1> jlxzmlist = new ArrayList<PzxxResult1>();
	/**
	 * Picker labels built from jlxzmlist entries 1 onward; items are appended on each successful
	 * method-4 reply and never cleared.
	 */
	private ArrayList<String> csxzitem = new ArrayList<String>();
	private List<PzxxResult1> jlgzztmlist = new ArrayList<PzxxResult1>();
	private ArrayList<String> csgzztitem = new ArrayList<String>();
	private SharePreferenceUtil spf;
	private CustomProgressDialog dialogxgxm;
	private RelativeLayout qzyxnonet_rlyt;
	/**
	 * Public static handle to the last created instance, assigned in onCreate.
	 */
	public static QzyxAct qzyxcon;
	private ImageView qzyxback;
	private TextView qzyxsaveText;
	private TextView qzyx_gzxz_et;
	public TextView qzyx_gzdd_et;
	//定义返回请求码
	private static final int QZYXHYLB_ACT = 0;
	private static final int QZYXXZ_ACT = 1;
	private static final int QZYXZWMC_ACT = 2;
	/**
	 * Location ids; an empty string means no place is chosen, and save refuses an empty
	 * jlqzyxshengid.
	 */
	public String jlqzyxxianid;
	public String jlqzyxshiid;
	public String jlqzyxshengid;
	private TextView qzyx_zwlb_et;
	private TextView qzyx_hylb_et;
	private TextView qzyx_qwxj_et;
	private TextView qzyx_gzzt_et;
		
	/**
	 * -1 marks an unset choice, and save stops until each of these three holds a real id.
	 */
	private int jlgzztid = -1;
	private int jlgzxzid = -1;
	private int jlxziid = -1;
	private String qzyx_hyname;
	private String qzyx_hyid;
	private String jlzwmcid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_qzyx);
		qzyxcon = this;
		spf = new SharePreferenceUtil(getApplicationContext(),
				"saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(QzyxAct.this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject();
		// Without network only the no-net panel appears; both pickers stay null, so taps on their
		// fields do nothing.
		if (Utils.isNetworkAvailable(QzyxAct.this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getPzxx(getApplicationContext(), QzyxAct.this);
		} else {
			Toast.makeText(QzyxAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			// 设置显示无网络提示
			qzyxnonet_rlyt.setVisibility(View.VISIBLE);
		}
	}
	private void initObject() {
		qzyxnonet_rlyt = (RelativeLayout) findViewById(R.id.qzyxnonet_rlyt);
		qzyxnonet_rlyt.setVisibility(View.GONE);
		qzyxback = (ImageView) findViewById(R.id.qzyxback);
		qzyxback.setOnClickListener(this);
		qzyxsaveText = (TextView) findViewById(R.id.qzyxsaveText);
		qzyxsaveText.setOnClickListener(this);
		// Ids start as empty strings rather than null, so the TextUtils.isEmpty checks and the
		// request arguments get a defined value before any choice is made.
		jlqzyxxianid = "";
		jlqzyxshiid = "";
		jlqzyxshengid = "";
		qzyx_hyname = "";
		qzyx_hyid = "";
		jlzwmcid = "";
		qzyx_gzxz_et = (TextView) findViewById(R.id.qzyx_gzxz_et);
		qzyx_gzxz_et.setOnClickListener(this);
		qzyx_gzdd_et = (TextView) findViewById(R.id.qzyx_gzdd_et);
		qzyx_gzdd_et.setOnClickListener(this);
		qzyx_zwlb_et = (TextView) findViewById(R.id.qzyx_zwlb_et);
		qzyx_zwlb_et.setOnClickListener(this);
		qzyx_hylb_et = (TextView) findViewById(R.id.qzyx_hylb_et);
		qzyx_hylb_et.setOnClickListener(this);
		qzyx_qwxj_et = (TextView) findViewById(R.id.qzyx_qwxj_et);
		qzyx_qwxj_et.setOnClickListener(this);
		qzyx_gzzt_et = (TextView) findViewById(R.id.qzyx_gzzt_et);
		qzyx_gzzt_et.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qzyxback:
			finish();
			break;
		case R.id.qzyxsaveText:
			// Checks run in field order and stop at the first missing choice with its own toast;
			// location is judged by province id, while the two category fields are judged by their
			// visible text.
			if (Utils.isNetworkAvailable(QzyxAct.this)) {
				// 工作性质
				if (jlgzxzid == -1) {
					Toast.makeText(QzyxAct.this, "请选择工作性质！", Toast.LENGTH_SHORT).show();
					return;
				}
				// 工作地点
				if (TextUtils.isEmpty(jlqzyxshengid)) {
					Toast.makeText(QzyxAct.this, "请选择工作地点！", Toast.LENGTH_SHORT).show();
					return;
				} 
				// 职位类别
				if(TextUtils.isEmpty(qzyx_zwlb_et.getText().toString())){
					Toast.makeText(QzyxAct.this, "请选择职位类别！", Toast.LENGTH_SHORT).show();
					return;
				}
				//行业类别
				if(TextUtils.isEmpty(qzyx_hylb_et.getText().toString())){
					Toast.makeText(QzyxAct.this, "请选择行业类别！", Toast.LENGTH_SHORT).show();
					return;
				}
				// 职位薪金
				if (jlxziid == -1) {
					Toast.makeText(QzyxAct.this, "请选择职位薪金！", Toast.LENGTH_SHORT).show();
					return;
				} 
				// 工作状态
				if (jlgzztid == -1) {
					Toast.makeText(QzyxAct.this, "请选择工作状态！", Toast.LENGTH_SHORT).show();
					return;
				}
				if (Utils.isNetworkAvailable(QzyxAct.this)) {
					dialogxgxm.setMessage("保存中...");
					dialogxgxm.show();
					// Passes 1 as the third argument, unlike the 0 sent after loading; the reply
					// arrives as method 19, where HomeAPI.isQzyx picks the branch.
					HomeAPI.getAddQzyx(getApplicationContext(),QzyxAct.this,1,spf.getUserId(),
							jlgzxzid,jlqzyxshengid,jlqzyxshiid, jlqzyxxianid, jlzwmcid,qzyx_hyid, jlxziid, jlgzztid);
				} else {
					Toast.makeText(QzyxAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(QzyxAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.qzyx_gzxz_et:
			if (gzxzpvOptions != null) {
				gzxzpvOptions.show();
			}
			break;
		case R.id.qzyx_gzdd_et:
			// Clearing the ids before leaving means that if no place comes back, save rejects the
			// form instead of keeping the old place; the visible text is not cleared.
			jlqzyxxianid = "";
			jlqzyxshiid = "";
			jlqzyxshengid = "";
			Intent intenthjszd = new Intent(QzyxAct.this,ProvinceSelect.class);
			intenthjszd.putExtra("tz", 3);
			startActivity(intenthjszd);
			break;
		case R.id.qzyx_zwlb_et:
			//跳转到选择职位类别界面
			Intent intentselect2 = new Intent(QzyxAct.this, SelectZwmcAct.class);
			startActivityForResult(intentselect2, QZYXZWMC_ACT);
			break;
		case R.id.qzyx_hylb_et:
			//跳转到选择行业类别界面
			Intent intentselect = new Intent(QzyxAct.this, SelectLvAct.class);
			// With no industry chosen yet, the child screen gets a fixed default id and the label
			// for no limit; otherwise the current pair is passed.
			if(TextUtils.isEmpty(qzyx_hyid)){
				intentselect.putExtra("hyid", "123");
				intentselect.putExtra("hyname", "不限");
			}else{
				intentselect.putExtra("hyid", qzyx_hyid);
				intentselect.putExtra("hyname", qzyx_hyname);
			}
			startActivityForResult(intentselect, QZYXHYLB_ACT);
			break;
		case R.id.qzyx_qwxj_et:
			//跳转到期望薪金界面
			Intent intentselect1 = new Intent(QzyxAct.this, SelectLvXzAct.class);
			startActivityForResult(intentselect1, QZYXXZ_ACT);
			break;
		case R.id.qzyx_gzzt_et:
			if (gzztpvOptions != null) {
				gzztpvOptions.show();
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked; a non-null data Intent alone counts as a pick.
		switch (requestCode) {
		case QZYXHYLB_ACT:
			if(data != null){
				qzyx_hyid = data.getStringExtra("idstr");
				qzyx_hyname = data.getStringExtra("namestr");
				// An empty name shows the no-limit label, while qzyx_hyid still takes whatever id
				// came back.
				if(TextUtils.isEmpty(data.getStringExtra("namestr"))){
					qzyx_hylb_et.setText("不限");
				}else{
					qzyx_hylb_et.setText(data.getStringExtra("namestr"));
				}
			}			
			break;
		case QZYXXZ_ACT:
			if(data != null){
				// parseInt throws NumberFormatException if idstr is null or not numeric.
				jlxziid = Integer.parseInt(data.getStringExtra("idstr"));
				qzyx_qwxj_et.setText(data.getStringExtra("namestr"));
			}			
			break;
		case QZYXZWMC_ACT:
			if(data != null){
				jlzwmcid = data.getStringExtra("idstr");
				qzyx_zwlb_et.setText(data.getStringExtra("namestr"));	
			}			
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	//触屏隐藏键盘
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (QzyxAct.this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					QzyxAct.this.getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onSuccess(int method, Object rslt) {
		switch (method) {
		case 4:
			PzxxResult pzxxrslt = (PzxxResult) rslt;
			if (pzxxrslt.getErrcode() == 0) {//成功
				// jlxzmlist keeps the whole list, entry 0 included, so both the picker's
				// row-plus-one lookup and method 19's direct lookup by id index into it.
				jlxzmlist = pzxxrslt.getMsg().get("gongzuo_xingzhi");
				// 工作性质数据
				for (int i = 1; i < pzxxrslt.getMsg().get("gongzuo_xingzhi").size(); i++) {
					csxzitem.add(pzxxrslt.getMsg().get("gongzuo_xingzhi").get(i).getName());
				}
				// 工作性质弹出框
				gzxzpvOptions = new OptionsPickerView<String>(
						QzyxAct.this);
				gzxzpvOptions.setPicker(csxzitem);
				// 设置是否循环滚动
				gzxzpvOptions.setCyclic(false, false, false);
				// 设置选中的item位置
				gzxzpvOptions.setSelectOptions(0, 0, 0);
				gzxzpvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
							public void onOptionsSelect(int options1, int option2, int options3) {
								qzyx_gzxz_et.setText(jlxzmlist
										.get(options1+1)
										.getName());
								// The stored value is the entry's getId, not the picker row, and
								// it is what the save request sends.
								jlgzxzid = jlxzmlist.get(
										options1+1).getId();
							}
						});
				jlgzztmlist = pzxxrslt.getMsg().get("gongzuo_zhuangtai");
				// 工作状态数据
				for (int i = 1; i < pzxxrslt.getMsg().get("gongzuo_zhuangtai").size(); i++) {
					csgzztitem.add(pzxxrslt.getMsg().get("gongzuo_zhuangtai").get(i).getName());
				}
				// 工作状态弹出框
				gzztpvOptions = new OptionsPickerView<String>(
						QzyxAct.this);
				gzztpvOptions.setPicker(csgzztitem);
				// 设置是否循环滚动
				gzztpvOptions.setCyclic(false, false, false);
				// 设置选中的item位置
				gzztpvOptions.setSelectOptions(0, 0, 0);
				gzztpvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
							public void onOptionsSelect(int options1, int option2, int options3) {
								qzyx_gzzt_et.setText(jlgzztmlist.get(
										options1+1).getName());
								jlgzztid = jlgzztmlist.get(
										options1+1).getId();
							}
						});
			}
			else {
				// On an error code only the dialog closes; the pickers stay unset, and the saved
				// record is not requested.
				dialogxgxm.dismiss();
				break;
			}
			// Reached only on success; the dialog stays open through this second request and is
			// closed by the method-19 handler or by onError.
			if (Utils.isNetworkAvailable(QzyxAct.this)) {
				HomeAPI.getAddQzyx(getApplicationContext(),QzyxAct.this,0,spf.getUserId(),
					jlgzxzid,jlqzyxshengid,jlqzyxshiid, jlqzyxxianid, jlzwmcid,qzyx_hyid, jlxziid, jlgzztid);
			} else {
				Toast.makeText(QzyxAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		// Uses jlgzxzid as a direct index into jlxzmlist, so it depends on the method-4 list
		// already being loaded, which the call order in case 4 ensures.
		case 19:
			if(HomeAPI.isQzyx == 2){
				QzyxRslt qzyxjg = (QzyxRslt) rslt;
				// The three ids parsed here replace the -1 guards, so a loaded record can be saved
				// without any change; a non-numeric value throws NumberFormatException.
				jlgzxzid = Integer.parseInt(qzyxjg.getMsg().getGongzuo_xingzhi());
				qzyx_gzxz_et.setText(jlxzmlist.get(jlgzxzid).getName());
				jlqzyxshengid = qzyxjg.getMsg().getGongzuo_didian_sheng();
				jlqzyxshiid = qzyxjg.getMsg().getGongzuo_didian_shi();
				jlqzyxxianid = qzyxjg.getMsg().getGongzuo_didian_qu();
				qzyx_gzdd_et.setText(qzyxjg.getMsg().getGongzuo_didian_name());
				jlzwmcid = qzyxjg.getMsg().getZhiwei_leibie();
				qzyx_zwlb_et.setText(qzyxjg.getMsg().getZhiwei_leibie_name());
				qzyx_hyid = qzyxjg.getMsg().getHangye_leibie();
				qzyx_hyname = qzyxjg.getMsg().getHangye_leibie_name().getName();
				qzyx_hylb_et.setText(qzyxjg.getMsg().getHangye_leibie_name().getName());
				jlxziid = Integer.parseInt(qzyxjg.getMsg().getQiwang_xinzi());
				qzyx_qwxj_et.setText(qzyxjg.getMsg().getQiwang_xinzi_name());
				jlgzztid = Integer.parseInt(qzyxjg.getMsg().getGongzuo_zhuangtai());
				qzyx_gzzt_et.setText(qzyxjg.getMsg().getGongzuo_zhuangtai_name());
			}else if(HomeAPI.isQzyx == 1){
				Toast.makeText(getApplicationContext(), "保存成功！", Toast.LENGTH_SHORT).show();
				// Before this screen closes, the text of a field on another screen is updated
				// through YResumeManager.yjlcon.
				YResumeManager.yjlcon.yqzyx_et.setText("编辑");
				finish();
			}else if(HomeAPI.isQzyx == 3){
				// The result object's text is shown as the message.
				Toast.makeText(QzyxAct.this, rslt.toString(), Toast.LENGTH_SHORT).show();
			}		
			// Runs after every isQzyx branch, including when none matches.
			dialogxgxm.dismiss();
			break;
		default:
			break;
		}
	}
	@Override
	public void onError(int method, int error) {
		// Any failed request closes the dialog; error 600 gets its own toast, and every other code
		// gets the general one.
		dialogxgxm.dismiss();
		if (error == 600) {
			Toast.makeText(QzyxAct.this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(QzyxAct.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}
}
