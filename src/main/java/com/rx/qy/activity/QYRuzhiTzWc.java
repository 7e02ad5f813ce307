/*
 * Shows one employer-side onboarding notice, identified by the "rzid" intent extra, and lets the
 * user cancel or accept it. onCreate binds the views through initObject and then requests the
 * notice detail. HomeAPI reports back through onSuccess, which branches on method codes 49
 * (detail), 50 (accept) and 51 (cancel), or through onError. The detail fills the text fields and
 * picks which buttons or status message to show from two status strings. A successful accept or
 * cancel calls Sxrztz on QYMsViewthree's static qymsvthreecon and closes this screen.
 */
package com.rx.qy.activity;

import android.app.Activity;
import android.os.Bundle;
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
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.qy.bean.QYTzxqRslt;
import com.rx.qy.fragment.QYMsViewthree;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

public class QYRuzhiTzWc extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	
	
	/**
	 * One progress dialog per activity instance, reused for all three requests with a different
	 * message; each handled success branch and onError dismiss it.
	 */
	private CustomProgressDialog dialogxgxm;

	private SharePreferenceUtil spf;
	// 返回
	private ImageView qyrzhitzwcback;
	

	// QY入职邀请中控件
	private TextView qyrzhitzwc_gsmcstr;// 公司名称
	private TextView qyrzhitzwc_gstimestr;// 入职时间
	private TextView qyrzhitzwc_name;// 姓名
	private TextView qyrzhitzwc_zw1;// 邀请内容
	private TextView qyrzhitzwc_qtaet;// 其他安排
	private TextView qyrzhitzwc_rzlxrstr;// 联系人
	private TextView qyrzhitzwc_rzlxdhstr;// 联系人电话
	private LinearLayout qyrzhitzwc_anlyt;// 按钮布局
	private RelativeLayout qyrzhitzwc_qxrzrlyt;// 取消按钮布局
	private RelativeLayout qyrzhitzwc_tyqxrlyt;// 同意按钮布局
	
	private Button qyrzhitzwc_qxrzbtn;//取消入职按钮
	private Button qyrzhitzwc_tyqxbtn;//同意按钮
	
	private LinearLayout qyrzhits_lyt;// 提示布局
	private TextView qyrzhits;// 提示

	/**
	 * Sentence built from the detail response; initObject shows it before any response arrives,
	 * and the detail branch of onSuccess rebuilds and re-sets it.
	 */
	private String tzwzstr;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 通知栏透明
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
		      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
		      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); 
		}
		setContentView(R.layout.qy_main_rztzwc);
		spf = new SharePreferenceUtil(QYRuzhiTzWc.this.getApplicationContext(),
				"saveUserMsg");// 打开偏好，获取存的人员信息
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog
					.createDialog(QYRuzhiTzWc.this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject();
		// 执行请求
		if (Utils.isNetworkAvailable(QYRuzhiTzWc.this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			// Without network no request is sent, so the fields stay as initObject left them and
			// no buttons are reconfigured.
			HomeAPI.getQYRztzxq(getApplicationContext(), this, getIntent().getStringExtra("rzid"));
		} else {
			Toast.makeText(QYRuzhiTzWc.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	private void initObject() {
		// QY入职邀请中
		qyrzhitzwcback = (ImageView) findViewById(R.id.qyrzhitzwcback);
		qyrzhitzwcback.setOnClickListener(this);
		
		qyrzhitzwc_name = (TextView) findViewById(R.id.qyrzhitzwc_name);// 姓名
		qyrzhitzwc_zw1 = (TextView) findViewById(R.id.qyrzhitzwc_zw1);// 邀请内容
		// The two full-width spaces act as a first-line paragraph indent; the same prefix is used
		// when the text is refreshed.
		qyrzhitzwc_zw1.setText("　　"+tzwzstr);
		qyrzhitzwc_qtaet = (TextView) findViewById(R.id.qyrzhitzwc_qtaet);// 其他安排
		qyrzhitzwc_rzlxrstr = (TextView) findViewById(R.id.qyrzhitzwc_rzlxrstr);// 联系人
		qyrzhitzwc_rzlxdhstr = (TextView) findViewById(R.id.qyrzhitzwc_rzlxdhstr);// 联系人电话
		qyrzhitzwc_gsmcstr = (TextView) findViewById(R.id.qyrzhitzwc_gsmcstr);// 公司名称
		qyrzhitzwc_gstimestr = (TextView) findViewById(R.id.qyrzhitzwc_gstimestr);// 入职时间
		qyrzhitzwc_anlyt = (LinearLayout) findViewById(R.id.qyrzhitzwc_anlyt);// 按钮布局
		qyrzhitzwc_qxrzrlyt = (RelativeLayout) findViewById(R.id.qyrzhitzwc_qxrzrlyt);
		qyrzhitzwc_tyqxrlyt = (RelativeLayout) findViewById(R.id.qyrzhitzwc_tyqxrlyt);

		qyrzhitzwc_qxrzbtn = (Button) findViewById(R.id.qyrztz_qxrza);
		qyrzhitzwc_qxrzbtn.setOnClickListener(this);
		
		qyrzhitzwc_tyqxbtn = (Button) findViewById(R.id.qyrztz_tyrza);
		qyrzhitzwc_tyqxbtn.setOnClickListener(this);
		
		qyrzhits_lyt = (LinearLayout) findViewById(R.id.qyrzhits_lyt);
		// The status hint starts hidden; only the detail response decides whether it or the button
		// row is shown.
		qyrzhits_lyt.setVisibility(View.GONE);
		qyrzhits = (TextView) findViewById(R.id.qyrzhits);// 提示
		qyrzhits.setText("");
	}

	@Override
	public void onClick(View v) {
		// The accept and cancel buttons both send the same "rzid" extra that loaded the detail, so
		// they act on the notice currently shown.
		switch (v.getId()) {
		case R.id.qyrzhitzwcback:
			this.finish();
			break;
		case R.id.qyrztz_tyrza:// 同意按钮
			if (Utils.isNetworkAvailable(QYRuzhiTzWc.this)) {
				dialogxgxm.setMessage("处理中...");
				dialogxgxm.show();
				HomeAPI.getQYTyrz(getApplicationContext(), this, getIntent().getStringExtra("rzid"));
			} else {
				Toast.makeText(QYRuzhiTzWc.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.qyrztz_qxrza:// 取消入职按钮
			if (Utils.isNetworkAvailable(QYRuzhiTzWc.this)) {
				dialogxgxm.setMessage("取消中...");
				dialogxgxm.show();
				HomeAPI.getQYQxrz(getApplicationContext(), this, getIntent().getStringExtra("rzid"));
			} else {
				Toast.makeText(QYRuzhiTzWc.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * 点击其他区域隐藏键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When any view has focus, the touch is consumed by hiding the keyboard, and the method
		// returns the result of the hide call instead of passing the event on.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 49://企业入职通知详情
			QYTzxqRslt tzxqjg = (QYTzxqRslt) obj;
			qyrzhitzwc_name.setText(tzxqjg.getMsg().getJieshou_name());
			// Salary amount and salary type are joined with no separator; for example zhiwei_name
			// "Java", xin_zi "8000" and xinzi_leixing_name "元/月" give
			// "您已通过Java职位的面试，薪资待遇为8000元/月，请于…".
			tzwzstr="您已通过"+tzxqjg.getMsg().getZhiwei_name()+"职位的面试，薪资待遇为"+tzxqjg.getMsg().getXin_zi()+tzxqjg.getMsg().getXinzi_leixing_name()+"，请于"+tzxqjg.getMsg().getRuzhi_time()+"，至"+tzxqjg.getMsg().getDi_zhi()+"办理入职手续。入职时请携带：";
			qyrzhitzwc_zw1.setText("　　"+tzwzstr);
			qyrzhitzwc_qtaet.setText(tzxqjg.getMsg().getQi_ta());// 其他安排
			qyrzhitzwc_rzlxrstr.setText(tzxqjg.getMsg().getLianxi_ren());// 联系人
			qyrzhitzwc_rzlxdhstr.setText(tzxqjg.getMsg().getLianxi_phone());// 联系人电话
			qyrzhitzwc_gsmcstr.setText(tzxqjg.getMsg().getYaoqing_name());// 公司名称
			qyrzhitzwc_gstimestr.setText(tzxqjg.getMsg().getRuzhi_time());// 入职时间
			// qiye_tongyi "-2" shows a red cancelled hint and "1" a green accepted hint, hiding
			// the buttons in both cases; "0" defers to geren_tongyi. Any other value leaves the
			// layout as initObject set it.
			if("-2".equals(tzxqjg.getMsg().getQiye_tongyi())){
				qyrzhitzwc_anlyt.setVisibility(View.GONE);
				qyrzhits_lyt.setVisibility(View.VISIBLE);
				qyrzhits.setText("您已取消入职啦");
				qyrzhits.setTextColor(getResources().getColor(R.color.red));
			}else if("1".equals(tzxqjg.getMsg().getQiye_tongyi())){
				qyrzhitzwc_anlyt.setVisibility(View.GONE);
				qyrzhits_lyt.setVisibility(View.VISIBLE);
				qyrzhits.setText("您已经同意入职啦");
				qyrzhits.setTextColor(getResources().getColor(R.color.green));
			}else if("0".equals(tzxqjg.getMsg().getQiye_tongyi())){
				// geren_tongyi "0" shows only the cancel button, "1" shows both cancel and accept,
				// and "-1" hides the buttons and shows a red rejection hint; other values leave
				// the visibility unchanged.
				if("0".equals(tzxqjg.getMsg().getGeren_tongyi())){
					qyrzhitzwc_anlyt.setVisibility(View.VISIBLE);
					qyrzhitzwc_qxrzrlyt.setVisibility(View.VISIBLE);// 取消按钮布局
					qyrzhitzwc_tyqxrlyt.setVisibility(View.GONE);// 同意按钮布局
					qyrzhits_lyt.setVisibility(View.GONE);
				}else if("1".equals(tzxqjg.getMsg().getGeren_tongyi())){
					qyrzhitzwc_anlyt.setVisibility(View.VISIBLE);
					qyrzhitzwc_qxrzrlyt.setVisibility(View.VISIBLE);// 取消按钮布局
					qyrzhitzwc_tyqxrlyt.setVisibility(View.VISIBLE);// 同意按钮布局
					qyrzhits_lyt.setVisibility(View.GONE);
				}else if("-1".equals(tzxqjg.getMsg().getGeren_tongyi())){
					qyrzhitzwc_anlyt.setVisibility(View.GONE);
					qyrzhits_lyt.setVisibility(View.VISIBLE);
					qyrzhits.setText("对方拒绝此入职邀请");
					qyrzhits.setTextColor(getResources().getColor(R.color.red));
				}
			}
			// Dismissed only after every field is set, so the dialog stays up while the view is
			// filled.
			dialogxgxm.dismiss();
			break;
		case 51://取消入职
			ErrorMsg qxjg = (ErrorMsg) obj;
			// Errcode 0 means success; the server's message is toasted in both cases, and on
			// failure the screen stays open so the user can press the button again.
			if (qxjg.getErrcode() == 0) {
				Toast.makeText(QYRuzhiTzWc.this, qxjg.getMsg(), Toast.LENGTH_SHORT).show();
				// Sxrztz is called on the static qymsvthreecon before finishing, so this depends
				// on that field having been set on QYMsViewthree.
				QYMsViewthree.qymsvthreecon.Sxrztz();
				QYRuzhiTzWc.this.finish();
			} else {
				Toast.makeText(QYRuzhiTzWc.this, qxjg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			dialogxgxm.dismiss();
			break;
		// Accept mirrors the cancel branch: a toast of the server message, and on errcode 0 the
		// same Sxrztz call before closing.
		case 50://同意入职
			ErrorMsg tyjg = (ErrorMsg) obj;
			if (tyjg.getErrcode() == 0) {
				Toast.makeText(QYRuzhiTzWc.this, tyjg.getMsg(), Toast.LENGTH_SHORT).show();
				QYMsViewthree.qymsvthreecon.Sxrztz();
				QYRuzhiTzWc.this.finish();
			} else {
				Toast.makeText(QYRuzhiTzWc.this, tyjg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			dialogxgxm.dismiss();
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// The dialog is dismissed first for every method code; status 600 is reported as a timeout
		// and every other status as a generic request error, with no retry.
		dialogxgxm.dismiss();
		if (statusCode == 600) {
			Toast.makeText(QYRuzhiTzWc.this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(QYRuzhiTzWc.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}

}
