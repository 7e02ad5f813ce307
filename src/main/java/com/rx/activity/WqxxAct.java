/*
 * Collects a rights-protection record (company name, start date, leave date and reason) and
 * submits it to the server. Tapping either date field sets istime_m, which tells the shared
 * TimePickerView callback which field to fill. That callback stores both the shown text and a
 * converted submit value. The save button checks the four inputs in order, shows the progress
 * dialog and calls HomeAPI.getAddwqxx with this activity as listener. onSuccess or onError then
 * dismisses the dialog; on a zero error code it refreshes FourthViewFragment's static instance and
 * closes.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.ErrorMsg;
import com.rx.fragment.FourthViewFragment;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.tools.Tools;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;
import com.sdwheel.view.TimePickerView;

import java.util.Date;

/**
 * 维权信息
 *
 */
public class WqxxAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener{

	//加载动画框
	private CustomProgressDialog dialogxgxm;
    //输入法
	private InputMethodManager immrjp;
	//返回
	private ImageView wqxxback;
	//保存
	private TextView wqxxsaveText;
	//保存的用户id
    private SharePreferenceUtil spf;
    
    //公司名称，入职时间，离职时间，维权事由
    private EditText wqxx_gsmc_et;
    /**
     * These TextViews only display the picked dates; validation and submission read wqxx_jlkst and
     * wqxx_jljst instead.
     */
    private TextView wqxx_kssj_et;
    private TextView wqxx_jssj_et;
    private EditText wqxx_wqsy_et;
    //离职时间、入职时间的提交值
    private String wqxx_jljst;
    private String wqxx_jlkst;
    /**
     * One picker instance serves both date fields, so istime_m must be set before each show().
     */
    private TimePickerView wqxxpvTime;
    /**滚轮  0 为入职时间    1 为离职时间*/
    private int istime_m=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		  Window window = getWindow();
		  window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		  	window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_wqxx);
		
		// The preferences file "saveUserMsg" supplies the user id sent with the save request.
		spf = new SharePreferenceUtil(this.getApplicationContext(), "saveUserMsg");
		
		// The guard creates the dialog once; its message is replaced with "保存中..." just before a
		// save request.
		if(this.dialogxgxm==null){
			this.dialogxgxm = CustomProgressDialog.createDialog(this);
			this.dialogxgxm.setMessage("加载中...");
		}
		
		// Kept so each click branch can hide the soft keyboard before showing a toast or the
		// picker.
		immrjp = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		//初始化对象
		initObject();
	}

	private void initObject() {

		wqxxback = (ImageView)findViewById(R.id.wqxxback);
		wqxxback.setOnClickListener(this);
		
		wqxxsaveText = (TextView)findViewById(R.id.wqxxsaveText);
		wqxxsaveText.setOnClickListener(this);
		
		wqxx_gsmc_et = (EditText)findViewById(R.id.wqxx_gsmc_et);
	    wqxx_wqsy_et = (EditText)findViewById(R.id.wqxx_wqsy_et);
	    // Reset to empty so the save checks fail until a date is picked from the wheel.
	    wqxx_jljst="";
	    wqxx_jlkst="";
	    
	    wqxx_kssj_et = (TextView)findViewById(R.id.wqxx_kssj_et);
	    wqxx_kssj_et.setOnClickListener(this);
	    wqxx_jssj_et = (TextView)findViewById(R.id.wqxx_jssj_et);
	    wqxx_jssj_et.setOnClickListener(this);
		
		// The wheel shows year, month and day for years 1960 to 2050 and opens on today's date;
		// cancelling leaves the earlier value untouched.
		wqxxpvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, 0, 1960, 2050);
		wqxxpvTime.setTime(new Date());
		wqxxpvTime.setCyclic(false);
		wqxxpvTime.setCancelable(true);
		wqxxpvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			
			@Override
			public void onTimeSelect(Date date) {
				// istime_m was set by onClick just before show(): 0 fills the start date and 1
				// fills the leave date.
				switch (istime_m) {
				case 0:
					wqxx_kssj_et.setText(Tools.getWheelTime(date));
					// Display text and submit value come from the same wheel string; the submitted
					// form is whatever Tools.getDatatoZi returns for it.
					wqxx_jlkst = Tools.getDatatoZi(Tools.getWheelTime(date));
					break;
				case 1:
					wqxx_jssj_et.setText(Tools.getWheelTime(date));
					wqxx_jljst = Tools.getDatatoZi(Tools.getWheelTime(date));
					break;

				default:
					break;
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回键
		case R.id.wqxxback:
			this.finish();
			break;
		//保存维权信息
		case R.id.wqxxsaveText:
			//隐藏软件盘
			immrjp.hideSoftInputFromWindow(WqxxAct.this.getCurrentFocus().getWindowToken(), 0);
			if(Utils.isNetworkAvailable(WqxxAct.this)){
				String gsmc_str = wqxx_gsmc_et.getText().toString().trim();
				String wqsy_str = wqxx_wqsy_et.getText().toString().trim();
				
				// Checks run in order: company, start date, leave date, reason. The first empty
				// one shows its toast and nothing is sent.
				if(TextUtils.isEmpty(gsmc_str)){
					Toast.makeText(WqxxAct.this, "请填写公司名称！", Toast.LENGTH_SHORT).show();
				}else if(TextUtils.isEmpty(wqxx_jlkst)){
					Toast.makeText(WqxxAct.this, "请选择入职时间！", Toast.LENGTH_SHORT).show();
				}else if(TextUtils.isEmpty(wqxx_jljst)){
					Toast.makeText(WqxxAct.this, "请选择离职时间！", Toast.LENGTH_SHORT).show();
				}else if(TextUtils.isEmpty(wqsy_str)){
					Toast.makeText(WqxxAct.this, "请填写维权事因！", Toast.LENGTH_SHORT).show();
				}else if(Utils.isNetworkAvailable(WqxxAct.this)){
					dialogxgxm.setMessage("保存中...");
					dialogxgxm.show();
					// The reply arrives through this activity's onSuccess or onError, where the
					// dialog is dismissed.
					HomeAPI.getAddwqxx(WqxxAct.this,WqxxAct.this, gsmc_str, wqxx_jlkst, wqxx_jljst, wqsy_str, spf.getUserId());
				}else{
					Toast.makeText(WqxxAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(WqxxAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		//选择入职时间
		case R.id.wqxx_kssj_et:
			//隐藏软件盘
			immrjp.hideSoftInputFromWindow(WqxxAct.this.getCurrentFocus().getWindowToken(), 0);
			// Marks the start-date field as the target before the picker opens.
			istime_m=0;
			wqxxpvTime.show();
			break;
		//选择离职时间
		case R.id.wqxx_jssj_et:
			//隐藏软件盘
			immrjp.hideSoftInputFromWindow(WqxxAct.this.getCurrentFocus().getWindowToken(), 0);
			istime_m=1;
			wqxxpvTime.show();
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // A touch is consumed only when some view has focus; the return value is whether the
	    // keyboard was hidden.
	    if (null != this.getCurrentFocus()) {
	        /**
	         * 点击空白位置 隐藏软键盘
	         */
	        InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
	        return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
	    }
	    return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
		// The back key closes the screen and the event is still passed to the superclass.
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Only request code 32 is handled here; the dialog is dismissed before the result is read.
		case 32:
			dialogxgxm.dismiss();
			ErrorMsg wqxxjg = (ErrorMsg)obj;
			// Error code 0 means the record was added; any other code shows the server's message
			// and leaves the form open for another try.
			if(wqxxjg.getErrcode() == 0){
				Toast.makeText(getApplicationContext(), "添加成功！", Toast.LENGTH_SHORT).show();
				// The list held by the static fragment reference is refreshed before this screen
				// closes.
				FourthViewFragment.fourfrgcon.sxWqxx();
				WqxxAct.this.finish();
			}else{
				Toast.makeText(getApplicationContext(), wqxxjg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Every failure dismisses the dialog. Status 600 shows the timeout toast and any other
		// status shows the generic error toast.
		dialogxgxm.dismiss();
		if(statusCode == 600){
			Toast.makeText(WqxxAct.this, "请求超时！", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(WqxxAct.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}
}
