/*
 * Edits a company's basic profile. onCreate requests the stored record through HomeAPI.getQyjbxx
 * with mode 0 and the user ID, and onSuccess (method 34) reads HomeAPI.isQyjbxx to decide whether
 * to fill the form (2), confirm a save (1) or show a server message (3). The save button validates
 * the fields in a fixed order and calls the same API with mode 1 and every value. Industry and
 * company introduction come back from child activities through onActivityResult, while the region
 * IDs and address label are public fields, with the running instance kept in the static
 * qyqymsgcon.
 */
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.activity.ProvinceSelect;
import com.rx.activity.SelectLvAct;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.qy.bean.QyjbxxRslt;
import com.rx.runxueapp.R;
import com.rx.tools.Tools;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

public class QYqyMessage extends  Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener {

	/**
	 * These are request codes for startActivityForResult; onActivityResult switches on them to
	 * tell the industry picker's result from the introduction editor's result.
	 */
	private static final int QYXXHYLB_ACT = 0;
	private static final int BJJS_ACT = 1;
	/**
	 * Set to this in onCreate and never cleared here, so it keeps pointing at the last created
	 * instance even after that instance finishes.
	 */
	public static QYqyMessage qyqymsgcon = null;
	private ImageView qyxxback,bgk_bgdh,bgk_lxr;
	public TextView qyxx_gsdz_et;
	private TextView qyxx_sshy_et,qy_bc_btn,qyxx_bgdhsp,qyxx_lxrsp,qyxx_gsjj,qyxx_yyzzscbtn,qyxx_mc_ethide;
	private EditText qyxx_mc_et,qyxx_xxdz,qyxx_fwllr_et,qyxx_bgdh,qyxx_sjh,qyxx_gsyx;
	private SharePreferenceUtil spf;
	private CustomProgressDialog dialogxgxm;
	private RelativeLayout qynonet_rlyt;
	
	/**
	 * Only jlimurl starts as ""; jlgsjj stays null until initObject sets it to "".
	 */
	private String jlgsjj,jlimurl = "";
	/**
	 * Zero means no industry is chosen and makes the save check fail; a real ID comes from the
	 * picker or from the loaded record.
	 */
	private int jlqyhyid;
	public int jlqyshengid,jlqyshiid,jlqyxianid;
	/**
	 * These 0/1 flags are sent with the save and are kept in step with the selected state of
	 * bgk_lxr and bgk_bgdh.
	 */
	private int lxr_m,bgdh_m;
	private String qyxx_hyname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.qy_main_qyxx);
		
		qyqymsgcon = this;
		
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		
		// The dialog is created once per instance and reused for both the initial load and each
		// save.
		if(dialogxgxm==null){
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		
		initObject();
		
		if(Utils.isNetworkAvailable(QYqyMessage.this)){
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			// Mode 0 with only the user ID, and empty strings and zero IDs everywhere else, asks
			// for the stored profile instead of writing one; the reply arrives in onSuccess or
			// onError.
			HomeAPI.getQyjbxx(QYqyMessage.this, this, 0,spf.getUserId(),"",0,0,0,0,"",0,"",0,"","","","");
		}else{
			Toast.makeText(QYqyMessage.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			// Without a network no request is sent, the form stays empty, and the no-network
			// layout is shown.
			qynonet_rlyt.setVisibility(View.VISIBLE);
		}
	}

	private void initObject(){
		qynonet_rlyt = (RelativeLayout) findViewById(R.id.qynonet_rlyt);
		qyxxback = (ImageView) findViewById(R.id.qyxxback);
		qyxxback.setOnClickListener(this);
		qy_bc_btn = (TextView) findViewById(R.id.qy_bc_btn);
		qy_bc_btn.setOnClickListener(this);
		
		qyxx_mc_ethide = (TextView) findViewById(R.id.qyxx_mc_ethide);
		qyxx_mc_et = (EditText) findViewById(R.id.qyxx_mc_et);
		
		// Resetting the three region IDs to zero means save is refused until the loaded record or
		// the region picker supplies all three.
		jlqyxianid=jlqyshiid=jlqyshengid=0;
		qyxx_gsdz_et = (TextView) findViewById(R.id.qyxx_gsdz_et);
		qyxx_gsdz_et.setOnClickListener(this);
		qyxx_xxdz = (EditText) findViewById(R.id.qyxx_xxdz);
		
		jlqyhyid = 0;
		qyxx_hyname = "";
		qyxx_sshy_et = (TextView) findViewById(R.id.qyxx_sshy_et);
		qyxx_sshy_et.setOnClickListener(this);
		
		qyxx_fwllr_et = (EditText) findViewById(R.id.qyxx_fwllr_et);
		qyxx_bgdh = (EditText) findViewById(R.id.qyxx_bgdh);
		qyxx_sjh = (EditText) findViewById(R.id.qyxx_sjh);
		qyxx_gsyx = (EditText) findViewById(R.id.qyxx_gsyx);
		
		qyxx_yyzzscbtn = (TextView) findViewById(R.id.qyxx_yyzzscbtn);
		qyxx_yyzzscbtn.setOnClickListener(this);
		
		qyxx_gsjj = (TextView) findViewById(R.id.qyxx_gsjj);
		qyxx_gsjj.setOnClickListener(this);
		jlgsjj = "";
		
		lxr_m = bgdh_m = 0;
		bgk_bgdh = (ImageView) findViewById(R.id.bgk_bgdh);
		qyxx_bgdhsp = (TextView) findViewById(R.id.qyxx_bgdhsp);
		qyxx_bgdhsp.setOnClickListener(this);
		bgk_lxr = (ImageView) findViewById(R.id.bgk_lxr);
		qyxx_lxrsp = (TextView) findViewById(R.id.qyxx_lxrsp);
		qyxx_lxrsp.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.qyxxback:
			finish();
			break;
		case R.id.qyxx_yyzzscbtn:
			Intent intentyyzz = new Intent(QYqyMessage.this,QYYyzzAct.class);
			intentyyzz.putExtra("imurl", jlimurl);
			startActivity(intentyyzz);
			break;
		case R.id.qyxx_gsdz_et:
			// The region picker is started without a request code, so nothing comes back through
			// onActivityResult; its choice can reach this screen only through the public fields.
			Intent intenthjszd = new Intent(QYqyMessage.this,ProvinceSelect.class);
			intenthjszd.putExtra("tz", 4);
			startActivity(intenthjszd);
			break;
		case R.id.qyxx_sshy_et:
			Intent intentselect = new Intent(QYqyMessage.this,SelectLvAct.class);
			// With no industry chosen yet, the picker opens with "123" and "不限" as its
			// preselection; otherwise it gets the current ID as text and the current name.
			if(jlqyhyid==0){
				intentselect.putExtra("hyid","123");
				intentselect.putExtra("hyname","不限");
			}else{
				intentselect.putExtra("hyid",jlqyhyid+"");
				intentselect.putExtra("hyname",qyxx_hyname);
			}
			startActivityForResult(intentselect,QYXXHYLB_ACT);
			break;
		case R.id.qyxx_lxrsp:
			// Each tap flips the flag. From 0, the image becomes selected and lxr_m becomes 1; a
			// second tap returns both to 0 and unselected. Any other value leaves both unchanged.
			switch (lxr_m) {
			case 0:
				bgk_lxr.setSelected(true);
				lxr_m = 1;
				break;
			case 1:
				bgk_lxr.setSelected(false);
				lxr_m = 0;
				break;

			default:
				break;
			}
			break;
		case R.id.qyxx_bgdhsp:
			// This is the same 0/1 toggle, applied to the office phone flag and its image.
			switch (bgdh_m) {
			case 0:
				bgk_bgdh.setSelected(true);
				bgdh_m = 1;
				break;
			case 1:
				bgk_bgdh.setSelected(false);
				bgdh_m = 0;
				break;

			default:
				break;
			}
			break;
		case R.id.qyxx_gsjj:
			Intent intentgsjj = new Intent(QYqyMessage.this,QYGsjianjAct.class);
			startActivityForResult(intentgsjj, BJJS_ACT);
			break;
		case R.id.qy_bc_btn:
			if(Utils.isNetworkAvailable(QYqyMessage.this)){
				// The name is read from the edit text even when a reviewed record shows it in the
				// read-only text view, because onSuccess also writes the name into the edit text.
				String qymc_str = qyxx_mc_et.getText().toString().trim();
				qyxx_gsdz_et.getText().toString().trim();
				String gsxxdz_str = qyxx_xxdz.getText().toString().trim();
				String sshy_str = qyxx_sshy_et.getText().toString().trim();
				String fwll_str = qyxx_fwllr_et.getText().toString().trim();
				String bgdh_str = qyxx_bgdh.getText().toString().trim();
				String sjhm_str = qyxx_sjh.getText().toString().trim();
				String gsyx_str = qyxx_gsyx.getText().toString().trim();
				
				// The checks run in this order, and only the first one that fails shows a toast:
				// name, all three region IDs, detail address, industry ID and label, contact,
				// office phone, mobile (present and passing Tools.isMobileNO1), email (present and
				// passing Tools.isEmail), then the introduction text.
				if(TextUtils.isEmpty(qymc_str)){
					Toast.makeText(QYqyMessage.this, "请填写企业名称！", Toast.LENGTH_SHORT).show();
				}else{
					if(jlqyshengid==0||jlqyshiid==0||jlqyxianid==0){
						Toast.makeText(QYqyMessage.this, "请选择公司地址！", Toast.LENGTH_SHORT).show();
					}else{
						if(TextUtils.isEmpty(gsxxdz_str)){
							Toast.makeText(QYqyMessage.this, "请填写详细地址！", Toast.LENGTH_SHORT).show();
						}else{
							if(jlqyhyid==0||TextUtils.isEmpty(sshy_str)){
								Toast.makeText(QYqyMessage.this, "请选择所属行业！", Toast.LENGTH_SHORT).show();
							}else{
								if(TextUtils.isEmpty(fwll_str)){
									Toast.makeText(QYqyMessage.this, "请填写服务联络人！", Toast.LENGTH_SHORT).show();
								}else{
									if(TextUtils.isEmpty(bgdh_str)){
										Toast.makeText(QYqyMessage.this, "请填写办公电话！", Toast.LENGTH_SHORT).show();
									}else{
										if(TextUtils.isEmpty(sjhm_str)){
											Toast.makeText(QYqyMessage.this, "请填写手机号码！", Toast.LENGTH_SHORT).show();
										}else if(Tools.isMobileNO1(sjhm_str)==false){
											Toast.makeText(QYqyMessage.this, "手机号码格式错误！", Toast.LENGTH_SHORT).show();
										}else{
											if(TextUtils.isEmpty(gsyx_str)){
												Toast.makeText(QYqyMessage.this, "请填写公司邮箱！", Toast.LENGTH_SHORT).show();
											}else if(Tools.isEmail(gsyx_str)==false){
												Toast.makeText(QYqyMessage.this, "邮箱格式错误！", Toast.LENGTH_SHORT).show();
											}else{
												if(TextUtils.isEmpty(jlgsjj)){
													Toast.makeText(QYqyMessage.this, "请编辑公司简介！", Toast.LENGTH_SHORT).show();
												}else{
													// The network is checked again here before the
													// dialog is shown and mode 1 is sent with every
													// validated value plus both flags.
													if(Utils.isNetworkAvailable(QYqyMessage.this)){
														dialogxgxm.setMessage("加载中...");
														dialogxgxm.show();
														HomeAPI.getQyjbxx(QYqyMessage.this, this, 1, spf.getUserId(), qymc_str, jlqyshengid, jlqyshiid, jlqyxianid, jlqyhyid, fwll_str, lxr_m, bgdh_str, bgdh_m, sjhm_str, gsyx_str, jlgsjj, gsxxdz_str);
													}else{
														Toast.makeText(QYqyMessage.this, "请检查网络！", Toast.LENGTH_SHORT).show();
														qynonet_rlyt.setVisibility(View.VISIBLE);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}else{
				Toast.makeText(QYqyMessage.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case QYXXHYLB_ACT:
			if(data != null){
				// idstr is parsed with Integer.parseInt, so a non-numeric value throws
				// NumberFormatException; a null Intent leaves the current industry unchanged.
				jlqyhyid = Integer.parseInt(data.getStringExtra("idstr"));
				qyxx_hyname = data.getStringExtra("namestr");
				// An empty name puts "不限" on the label, while qyxx_hyname keeps the empty string.
				if(TextUtils.isEmpty(data.getStringExtra("namestr"))){
					qyxx_sshy_et.setText("不限");
				}else{
					qyxx_sshy_et.setText(data.getStringExtra("namestr"));
				}
			}
			break;
		case BJJS_ACT:
			if(data != null){
				// The introduction is held only in jlgsjj and no view shows it; TextUtils.isEmpty
				// treats a null extra as empty, so save refuses it.
				jlgsjj = data.getStringExtra("gsjjstr");
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 点击空白区域 隐藏键盘
	 */
	public boolean onTouchEvent(MotionEvent event) {  
	    // This is the same keyboard-hiding touch handling as on the other screens: it is consumed
	    // only while some view has focus.
	    if (null != this.getCurrentFocus()) {  
	        InputMethodManager mInputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);  
	        return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);  
	    }  
	    return super.onTouchEvent(event);  
	}
	
	/**
	 * 返回键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // finish() runs first, then the default handler still sees the key.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	finish();
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Only method 34 is handled. Its branch dismisses the dialog whatever isQyjbxx holds, and
		// an isQyjbxx of 0 shows nothing.
		case 34:
			if(HomeAPI.isQyjbxx!=0){
				if(HomeAPI.isQyjbxx==1){
					Toast.makeText(QYqyMessage.this, "保存成功！", Toast.LENGTH_SHORT).show();
				}else if(HomeAPI.isQyjbxx==2){
					QyjbxxRslt qyjbxxjg = (QyjbxxRslt) obj;
					qyxx_mc_et.setText(qyjbxxjg.getMsg().getMingcheng());
					// A shenhe value of "1" swaps the name edit text for a read-only text view
					// showing the same name, so the user cannot change it; any other value empties
					// and removes that text view.
					if("1".equals(qyjbxxjg.getMsg().getShenhe())){
						qyxx_mc_et.setVisibility(View.INVISIBLE);
						qyxx_mc_ethide.setText(qyjbxxjg.getMsg().getMingcheng());
						qyxx_mc_ethide.setVisibility(View.VISIBLE);
					}else{
						qyxx_mc_ethide.setText("");
						qyxx_mc_ethide.setVisibility(View.GONE);
					}
					
					qyxx_gsdz_et.setText(qyjbxxjg.getMsg().getGongzuo_didian());
					// Region, industry and both flags are parsed with Integer.parseInt, so the
					// record must carry numeric strings here; once loaded, save passes the region
					// and industry checks without reopening the pickers.
					jlqyshengid = Integer.parseInt(qyjbxxjg.getMsg().getSheng());
					jlqyshiid = Integer.parseInt(qyjbxxjg.getMsg().getShi());
					jlqyxianid = Integer.parseInt(qyjbxxjg.getMsg().getDiqu());
					qyxx_xxdz.setText(qyjbxxjg.getMsg().getDizhi());
					jlqyhyid = Integer.parseInt(qyjbxxjg.getMsg().getHangye());
					qyxx_hyname = qyjbxxjg.getMsg().getHangye_name();
					qyxx_sshy_et.setText(qyjbxxjg.getMsg().getHangye_name());
					qyxx_fwllr_et.setText(qyjbxxjg.getMsg().getLianxiren());
					qyxx_bgdh.setText(qyjbxxjg.getMsg().getTel_phone());
					qyxx_sjh.setText(qyjbxxjg.getMsg().getMobile());
					qyxx_gsyx.setText(qyjbxxjg.getMsg().getEmail());
					jlgsjj = qyjbxxjg.getMsg().getJie_shao();
					jlimurl = qyjbxxjg.getMsg().getYingye_zhizhao();
					
					// Each loaded flag sets both the stored value and the image state, so a later
					// tap toggles from what the server sent; a value other than 0 or 1 shows as
					// selected, but the toggle then ignores taps.
					bgdh_m = Integer.parseInt(qyjbxxjg.getMsg().getTel_phone_close());
					if(bgdh_m==0){
						bgk_bgdh.setSelected(false);
					}else{
						bgk_bgdh.setSelected(true);
					}
					
					lxr_m = Integer.parseInt(qyjbxxjg.getMsg().getLianxiren_close());
					if(lxr_m==0){
						bgk_lxr.setSelected(false);
					}else{
						bgk_lxr.setSelected(true);
					}
				}else if(HomeAPI.isQyjbxx==3){
					// For a result of 3, obj is turned into text with toString and shown as the
					// server's message.
					Toast.makeText(QYqyMessage.this, obj.toString(), Toast.LENGTH_SHORT).show();
				}
			}
			dialogxgxm.dismiss();
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		// Status 600 gets the timeout toast and every other code gets the generic error toast,
		// both after the dialog is dismissed.
		if (statusCode == 600) {
			Toast.makeText(QYqyMessage.this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(QYqyMessage.this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}
}
