/*
 * Shows the details of one notice loaded by HomeAPI.getRztzXq, using the intent's "id" extra and
 * the stored user id, and lets the user accept or decline it. Every request shows the shared
 * progress dialog and answers through onSuccess or onError, which this activity implements as the
 * listener. onSuccess dispatches on the method code: 28 fills the views and chooses which panel is
 * visible, while 29 and 30 answer the accept and decline buttons and, on success, reload the
 * details so the status panel shows the new state. Each request parses the "id" extra with
 * Integer.parseInt, so it must be a decimal integer string.
 */
package com.rx.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.ErrorMsg;
import com.rx.bean.RztzxqRslt;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

public class RuzhiTz extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	private SharePreferenceUtil spf;
	/**
	 * One dialog is shared by the load, accept and decline requests; only its message text changes
	 * per action.
	 */
	private CustomProgressDialog dialogxgxm;
	
	private ImageView rzhitzback;
	private TextView rzhitz_name;
	private TextView rzhitz_zw1;
	private TextView rzhitz_qtaet;
	private TextView rzhitz_rzlxrstr;
	private TextView rzhitz_rzlxdhstr;
	private TextView rzhitz_gsmcstr;
	private TextView rzhitz_gstimestr;
	private LinearLayout rzhicz_lyt;
	private Button rzhi_qdbtn;
	private Button rzhi_qxbtn;
	private RelativeLayout rzhczts_rlyt;
	private TextView rzhcztstxt;//操作提示
	
	private String tzwzstr;//通知文字
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags exist from API 19, so older devices keep opaque system bars.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_rztz);
		// The "saveUserMsg" preferences supply the user id sent with every request.
		spf=new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		if(dialogxgxm==null){
			dialogxgxm=CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject();
		// Without a network no request is sent, and the views keep the placeholders set in
		// initObject.
		if(Utils.isNetworkAvailable(this)){
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getRztzXq(this, this, Integer.parseInt(getIntent().getStringExtra("id")), spf.getUserId());
		}else{
			Toast.makeText(RuzhiTz.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Binds the views. Three fields start as "暂无" and the status panel starts hidden, so nothing
	 * is shown as decided until the details response picks between the panel and the button row.
	 */
	private void initObject(){
		rzhitzback=(ImageView) findViewById(R.id.rzhitzback);
		rzhitzback.setOnClickListener(this);
		rzhitz_name=(TextView) findViewById(R.id.rzhitz_name);
		rzhitz_zw1=(TextView) findViewById(R.id.rzhitz_zw1);
		rzhitz_qtaet=(TextView) findViewById(R.id.rzhitz_qtaet);
		rzhitz_qtaet.setText("暂无");
		rzhitz_rzlxrstr=(TextView) findViewById(R.id.rzhitz_rzlxrstr);
		rzhitz_rzlxrstr.setText("暂无");
		rzhitz_rzlxdhstr=(TextView) findViewById(R.id.rzhitz_rzlxdhstr);
		rzhitz_rzlxdhstr.setText("暂无");
		rzhitz_gsmcstr=(TextView) findViewById(R.id.rzhitz_gsmcstr);
		rzhitz_gstimestr=(TextView) findViewById(R.id.rzhitz_gstimestr);
		rzhicz_lyt=(LinearLayout) findViewById(R.id.rzhicz_lyt);
		rzhi_qdbtn=(Button) findViewById(R.id.rzhi_qdbtn);
		rzhi_qdbtn.setOnClickListener(this);
		rzhi_qxbtn=(Button) findViewById(R.id.rzhi_qxbtn);
		rzhi_qxbtn.setOnClickListener(this);
		rzhczts_rlyt=(RelativeLayout) findViewById(R.id.rzhczts_rlyt);
		rzhczts_rlyt.setVisibility(View.GONE);
		rzhcztstxt=(TextView) findViewById(R.id.rzhcztstxt);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rzhitzback:
			finish();
			break;
		case R.id.rzhi_qdbtn:
			if(Utils.isNetworkAvailable(this)){
				dialogxgxm.setMessage("处理中...");
				dialogxgxm.show();
				// Accept request; its answer comes back to onSuccess as method 29.
				HomeAPI.getTyrz(this, this,Integer.parseInt(getIntent().getStringExtra("id")), spf.getUserId());
			}else{
				Toast.makeText(RuzhiTz.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rzhi_qxbtn:
			if(Utils.isNetworkAvailable(this)){
				dialogxgxm.setMessage("取消中...");
				dialogxgxm.show();
				// Decline request; its answer comes back to onSuccess as method 30.
				HomeAPI.getJjrz(this, this,Integer.parseInt(getIntent().getStringExtra("id")), spf.getUserId());
			}else{
				Toast.makeText(RuzhiTz.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 点击屏幕，消失输入法
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hides the keyboard while a view holds focus and returns the hide result, so in that case
		// the touch is not passed to super.
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen here, and the key is still passed to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK){  
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch(method){
		case 28://入职通知详情
			RztzxqRslt rztzxqjg=(RztzxqRslt) obj;
			rzhitz_name.setText(rztzxqjg.getMsg().getJieshou_name());
			// The sentence is built by plain concatenation, e.g. position "A", pay "5000" and pay
			// type "/月" give "您已通过A职位的面试，薪资待遇为5000/月，请于…"; any null part becomes the text "null".
			tzwzstr="您已通过"+rztzxqjg.getMsg().getZhiwei_name()+"职位的面试，薪资待遇为"
					+rztzxqjg.getMsg().getXin_zi()+rztzxqjg.getMsg().getXinzi_leixing_name()
					+"，请于"+rztzxqjg.getMsg().getRuzhi_time()+"，至"+rztzxqjg.getMsg().getDi_zhi()+"办理入职手续。入职时请携带：";
			rzhitz_zw1.setText("　　"+tzwzstr);
			// A null or empty value falls back to "暂无"; the contact fields below are written as
			// received.
			if(TextUtils.isEmpty(rztzxqjg.getMsg().getQi_ta())){
				rzhitz_qtaet.setText("暂无");
			}else{
				rzhitz_qtaet.setText(rztzxqjg.getMsg().getQi_ta());
			}
			rzhitz_rzlxrstr.setText(rztzxqjg.getMsg().getLianxi_ren());
			rzhitz_rzlxdhstr.setText(rztzxqjg.getMsg().getLianxi_phone());
			rzhitz_gsmcstr.setText(rztzxqjg.getMsg().getYaoqing_name());
			rzhitz_gstimestr.setText(rztzxqjg.getMsg().getAdd_time());
			
			// The company status is checked first: 1 or -2 hides the buttons whatever the personal
			// status is. Both status fields are parsed as ints, so they must be integer strings.
			if(Integer.parseInt(rztzxqjg.getMsg().getQiye_tongyi())==1){//企业已同意
				rzhicz_lyt.setVisibility(View.GONE);
				rzhczts_rlyt.setVisibility(View.VISIBLE);
				rzhcztstxt.setTextColor(getResources().getColor(R.color.green));
				rzhcztstxt.setText("企业已经同意入职!");
			}else if(Integer.parseInt(rztzxqjg.getMsg().getQiye_tongyi())==-2){
				rzhicz_lyt.setVisibility(View.GONE);
				rzhczts_rlyt.setVisibility(View.VISIBLE);
				rzhcztstxt.setTextColor(getResources().getColor(R.color.green));
				rzhcztstxt.setText("企业已经取消入职!");
			}else{
				// The accept and decline buttons show only while the personal status is 0; any
				// value other than 0 or 1 is shown as a refusal in red.
				if(Integer.parseInt(rztzxqjg.getMsg().getGeren_tongyi())==0){//个人未处理
					rzhicz_lyt.setVisibility(View.VISIBLE);
					rzhczts_rlyt.setVisibility(View.GONE);
				}else if(Integer.parseInt(rztzxqjg.getMsg().getGeren_tongyi())==1){//个人已同意
					rzhicz_lyt.setVisibility(View.GONE);
					rzhczts_rlyt.setVisibility(View.VISIBLE);
					rzhcztstxt.setTextColor(getResources().getColor(R.color.green));
					rzhcztstxt.setText("您已同意邀请，请等待企业回复!");
				}else{//个人拒绝
					rzhicz_lyt.setVisibility(View.GONE);
					rzhczts_rlyt.setVisibility(View.VISIBLE);
					rzhcztstxt.setTextColor(getResources().getColor(R.color.red));
					rzhcztstxt.setText("您已拒绝此入职邀请!");
				}
			}
			// The dialog closes only after every view has been filled.
			dialogxgxm.dismiss();
			break;
		case 29://确认同意入职
			// Closed before the reload, so the reload below runs without a visible spinner; branch
			// 28 then dismisses it again.
			dialogxgxm.dismiss();
			ErrorMsg tyjg=(ErrorMsg) obj;
			if(tyjg.getErrcode()==0){
				if(Utils.isNetworkAvailable(this)){
					// On success the details are fetched again so branch 28 redraws the status
					// panel.
					HomeAPI.getRztzXq(this, this, Integer.parseInt(getIntent().getStringExtra("id")), spf.getUserId());
				  }else{
					dialogxgxm.dismiss();
					Toast.makeText(RuzhiTz.this, "请检查网络！", Toast.LENGTH_SHORT).show();
					}
			}else{
				dialogxgxm.dismiss();
				Toast.makeText(RuzhiTz.this, tyjg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 30://拒绝入职
			// Unlike branch 29, the dialog is not closed here, so it stays up during the reload
			// and branch 28 closes it.
			ErrorMsg jjjg=(ErrorMsg) obj;
			if(jjjg.getErrcode()==0){
				if(Utils.isNetworkAvailable(this)){
					HomeAPI.getRztzXq(this, this, Integer.parseInt(getIntent().getStringExtra("id")), spf.getUserId());
				  }else{
					 dialogxgxm.dismiss();
					 Toast.makeText(RuzhiTz.this, "请检查网络！", Toast.LENGTH_SHORT).show();
					}
			}else{
				dialogxgxm.dismiss();
				Toast.makeText(RuzhiTz.this, jjjg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		// A status of 600 shows the timeout text; every other code shows the generic failure text.
		if(statusCode== 600 ){
			Toast.makeText(RuzhiTz.this, "请求超时！", Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(RuzhiTz.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}
	

}
