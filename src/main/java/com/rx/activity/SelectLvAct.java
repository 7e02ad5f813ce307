/*
 * Lets the user check at most one entry of a list loaded by HomeAPI.getHylblv and hands the choice
 * back as the result extras "idstr" and "namestr". Unless the caller's "hyid" extra is "123", it
 * preselects the entry with that id and seeds the returned values from "hyid" and "hyname". The
 * list arrives in onSuccess as method 15, which builds SelectlvAdapter and attaches touchselectlv;
 * that callback toggles the checked flags and updates the pending result. The back icon, the save
 * text and the hardware back key all return the same result with code -1, Activity.RESULT_OK.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.HylblvRslt;
import com.rx.bean.HylblvRslt1;
import com.rx.common.adapter.SelectlvAdapter;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectLvAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener{
	private SharePreferenceUtil spf;
	private CustomProgressDialog dialogxgxm;
	
	private ImageView selectlvback;
	private TextView selectlvText;
	private ListView select_lv;
	private TextView selectlvsaveText;
	
	private List<HylblvRslt1> cshyitem=new ArrayList<HylblvRslt1>();
	private SelectlvAdapter selectlvadp;
	
	/**
	 * jlhyid and jlhyname hold the pending result, while jlhyidczhi keeps the caller's original
	 * extra for preselection.
	 */
	private String jlhyid;
	private String jlhyname;
	private String jlhyidczhi;
	private int isnum=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_selectlv);
		spf=new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		if(dialogxgxm==null){
			dialogxgxm=CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		// equals is called on the extra, so the caller must always pass "hyid".
		jlhyidczhi=getIntent().getStringExtra("hyid");//如果ID不是123即证明本身有数据
		if(jlhyidczhi.equals("123")){
			isnum=0;//证明123解释参数默认值，本身没有数据
			jlhyname="";
			jlhyid="";
		}else{
			isnum=1;//证明为初始参数有值
			jlhyid=jlhyidczhi;
			jlhyname=getIntent().getStringExtra("hyname");
		}
		initObject();
		if(Utils.isNetworkAvailable(this)){
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			// The listener is this activity, so the answer arrives in onSuccess or onError.
			HomeAPI.getHylblv(getApplicationContext(), this, 0, 0);
		}else{
			Toast.makeText(SelectLvAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	private void initObject(){
		selectlvback=(ImageView) findViewById(R.id.selectlvback);
		selectlvback.setOnClickListener(this);
		selectlvsaveText=(TextView) findViewById(R.id.selectlvsaveText);
		selectlvsaveText.setOnClickListener(this);
		selectlvText=(TextView) findViewById(R.id.selectlvText);
		select_lv=(ListView) findViewById(R.id.select_lv);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.selectlvback:
			// The back icon returns the current selection with RESULT_OK, exactly like the save
			// text, not as a cancel.
			Intent intentgzjl=new Intent();
			intentgzjl.putExtra("idstr", jlhyid);
			intentgzjl.putExtra("namestr", jlhyname);
			setResult(-1,intentgzjl);
			SelectLvAct.this.finish();
			break;
		case R.id.selectlvsaveText:
			Intent intentgzjl1=new Intent();
			intentgzjl1.putExtra("idstr", jlhyid);
			intentgzjl1.putExtra("namestr", jlhyname);
			setResult(-1,intentgzjl1);
			SelectLvAct.this.finish();
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Single-choice toggle, e.g. A checked and B unchecked: tapping B (ischeck 0) checks B, clears
	 * A and selects B; tapping B again (ischeck 1) clears every entry and yields id "" and name
	 * "不限".
	 */
	private SelectlvAdapter.TouchSelectlv touchselectlv=new SelectlvAdapter.TouchSelectlv() {
		@Override
		public void sendselectlv(int pos, String id, String name, int ischeck) {
			// Set before the loop, so the tapped values remain even if pos matches no index.
			jlhyid=id;
			jlhyname=name;
			for (int i = 0; i < cshyitem.size(); i++) {
				if(i==pos){
					if(ischeck==0){
						jlhyid=id;
						jlhyname=name;
						cshyitem.get(i).setIscheck(1);
					}else{
						jlhyid="";
						jlhyname="不限";
						cshyitem.get(i).setIscheck(0);
					}
				}else{
					cshyitem.get(i).setIscheck(0);
				}
			}
			// Redraws the rows so the changed check flags show.
			selectlvadp.notifyDataSetChanged();
		}
	};
	
	/**
	 * 点击屏幕，消失输入法
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * The hardware back key also returns the current selection with RESULT_OK before finishing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){  
			Intent intentgzjl=new Intent();
			intentgzjl.putExtra("idstr", jlhyid);
			intentgzjl.putExtra("namestr", jlhyname);
			setResult(-1,intentgzjl);
			SelectLvAct.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch(method){
		case 15://获取行业列表
			dialogxgxm.dismiss();
			HylblvRslt hylblvjg=(HylblvRslt) obj;
			// The server list replaces the field wholesale. The adapter is created only here, so
			// the callback cannot fire before the list arrives.
			cshyitem=hylblvjg.getMsg();
			for (int i = 0; i < cshyitem.size(); i++) {
				// Matches against the caller's original extra, not the current jlhyid.
				if(jlhyidczhi.equals(cshyitem.get(i).getId())){
					cshyitem.get(i).setIscheck(1);
				}else{
					cshyitem.get(i).setIscheck(0);
				}
			}
			selectlvadp=new SelectlvAdapter(SelectLvAct.this, cshyitem);
			selectlvadp.setTouchSelectlv(touchselectlv);
			select_lv.setAdapter(selectlvadp);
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
			Toast.makeText(SelectLvAct.this, "请求超时！", Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(SelectLvAct.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}
	

}
