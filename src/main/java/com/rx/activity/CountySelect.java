/*
 * Shows a grid of the counties under a city, fetched with the city code passed in the launching
 * intent, and writes the chosen county into screens still open behind it. The integer extra "tz"
 * picks which caller's static fields and text views get the result. For tz 0 and 1, the level
 * stored in preferences also picks enterprise or non-enterprise targets. Tapping a grid cell
 * records the county and finishes every activity in ProvinceSelect.JLAct. The back paths clear the
 * caller's recorded county id and close only this screen.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.RootAreaList;
import com.rx.bean.RootAreaListResult;
import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.GridViewSAdapter;
import com.rx.fragment.FirstViewFragment;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.qy.activity.QYFbzw;
import com.rx.qy.activity.QYHyth;
import com.rx.qy.activity.QYSxtjSelect;
import com.rx.qy.activity.QYqyMessage;
import com.rx.qy.fragment.QYFirstViewFragment;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;

public class CountySelect extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	private ImageView xzcountyback;
	private GridView xianGridView;
	/**
	 * 县图示相关
	 */
	private TextView xzcountyText,xianprovincestr,xiancitystr,countystr;
	private TextView countysaveText;
	/**
	 * 县数据相关
	 */
	private ArrayList<GridItem> xianmGridData = null;
	/**
	 * 县GridView Adapter
	 */
	private GridViewSAdapter xiangridadp;
	/**
	 * 加载框
	 */
	private CustomProgressDialog dialogxgxm = null;
	/**
	 * Stays null until a grid cell is tapped; the save handler checks it with TextUtils.isEmpty
	 * and falls back to the city name when it is empty.
	 */
	private String jlcounty;//记录县
	/**
	 * Area code of the tapped cell; the save handler reads it only for tz 6.
	 */
	private String jlcountycode;
	/**
	 * Reads the "saveUserMsg" preferences; getJibie() equal to 3 selects enterprise targets below,
	 * and 4 (or MainActivity.isdl equal to 0) selects the other targets.
	 */
	private SharePreferenceUtil spf;//获取等级
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_xzcounty);
		// Adds this screen to the shared list, so picking a county closes it together with the
		// other selection screens registered there.
		ProvinceSelect.JLAct.add(this);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// The dialog is created once; its message is overwritten before it is shown.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中");
		}
		initObject();
		// The request is sent only when a network is available, and its reply comes back through
		// onSuccess with method 3. Without a network the dialog never shows and the grid stays
		// empty.
		if(Utils.isNetworkAvailable(CountySelect.this)){
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getRootArea(getApplicationContext(), this,getIntent().getStringExtra("shicode"));
		}else{
			Toast.makeText(CountySelect.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Fills the title and breadcrumb from the extras "shi" and "shengs", so the city name appears
	 * twice; countystr stays blank until a cell is tapped.
	 */
	private void initObject() {
		xzcountyback=(ImageView) findViewById(R.id.xzcountyback);
		xzcountyback.setOnClickListener(this);
		xzcountyText=(TextView) findViewById(R.id.xzcountyText);
		xzcountyText.setText(getIntent().getStringExtra("shi"));
		xianprovincestr=(TextView) findViewById(R.id.xianprovincestr);
		xianprovincestr.setText(getIntent().getStringExtra("shengs"));
		xiancitystr=(TextView) findViewById(R.id.xiancitystr);
		xiancitystr.setText(getIntent().getStringExtra("shi"));
		countysaveText=(TextView) findViewById(R.id.countysaveText);
		countysaveText.setOnClickListener(this);
		countystr=(TextView) findViewById(R.id.countystr);
		xianGridView=(GridView) findViewById(R.id.xianGridView);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Clears only the recorded county id of the caller chosen by tz, unlike onKeyDown, which
		// also blanks text fields for tz 2 and 3; tz 0 and 1 clear nothing.
		case R.id.xzcountyback:
			if(getIntent().getIntExtra("tz", 0)==2){
				BaseMessage.basemsgcon.jlxianid="";
			}else if(getIntent().getIntExtra("tz", 0)==3){
				QzyxAct.qzyxcon.jlqzyxxianid="";
			}else if(getIntent().getIntExtra("tz", 0)==4){
				QYqyMessage.qyqymsgcon.jlqyxianid=0;
			}else if(getIntent().getIntExtra("tz", 0)==5){
				QYFbzw.qyfbzwcon.jlxfbxianid="";
			}else if(getIntent().getIntExtra("tz", 0)==6){
				QYHyth.qyhythcon.jldqxiancode="";
			}
			CountySelect.this.finish();
			break;
		// Confirms without a tap as well. For tz 1 the address string joins the names with no
		// separator, e.g. "A"+"B" without a county gives "AB", and with county "C" gives "ABC".
		case R.id.countysaveText:
			if(getIntent().getIntExtra("tz", 0)==0){
				if(spf.getJibie()==3){//如果是企业用户则执行
					//进行县的实体变化
					if(TextUtils.isEmpty(jlcounty)){
						QYFirstViewFragment.qyfirstcon.qysydzmc.setText(getIntent().getStringExtra("shi"));
					}else{
						QYFirstViewFragment.qyfirstcon.qysydzmc.setText(jlcounty);
					}
				}else if(spf.getJibie()==4||MainActivity. isdl==0){//执行游客登陆
					//进行县的实体变化
					if(TextUtils.isEmpty(jlcounty)){
						FirstViewFragment.firstcon.sydzmc.setText(getIntent().getStringExtra("shi"));
					}else{
						FirstViewFragment.firstcon.sydzmc.setText(jlcounty);
					}
				}
				for (Activity activity : ProvinceSelect.JLAct) {
					activity.finish();
				}
			}else if(getIntent().getIntExtra("tz", 0)==1){
				//根据等级进行判断个人和企业tz=1
				if(spf.getJibie()==3){//如果是企业用户则执行
					//进行县的实体变化
					if(TextUtils.isEmpty(jlcounty)){
						QYSxtjSelect.qysxydzmc.setText(getIntent().getStringExtra("shi"));
						QYSxtjSelect.qysxtjcon.jldzstr=getIntent().getStringExtra("shengs")+getIntent().getStringExtra("shi");
					}else{
						QYSxtjSelect.qysxydzmc.setText(jlcounty);
						QYSxtjSelect.qysxtjcon.jldzstr=getIntent().getStringExtra("shengs")+getIntent().getStringExtra("shi")+jlcounty;
					}
				}else if(spf.getJibie()==4||MainActivity. isdl==0){//执行游客登陆
					//进行县的实体变化
					if(TextUtils.isEmpty(jlcounty)){
						SxtjSelect.sxydzmc.setText(getIntent().getStringExtra("shi"));
						SxtjSelect.sxtjcon.jldzstr=getIntent().getStringExtra("shengs")+getIntent().getStringExtra("shi");
					}else{
						SxtjSelect.sxydzmc.setText(jlcounty);
						SxtjSelect.sxtjcon.jldzstr=getIntent().getStringExtra("shengs")+getIntent().getStringExtra("shi")+jlcounty;
					}
				}
				for (Activity activity : ProvinceSelect.JLAct) {
					activity.finish();
				}
			}else if(getIntent().getIntExtra("tz", 0)==2){
				Toast.makeText(CountySelect.this, "请选择区县！", Toast.LENGTH_SHORT).show();
			}else if(getIntent().getIntExtra("tz", 0)==3){
				Toast.makeText(CountySelect.this, "请选择区县！", Toast.LENGTH_SHORT).show();
			}else if(getIntent().getIntExtra("tz", 0)==4){
				Toast.makeText(CountySelect.this, "请选择区县！", Toast.LENGTH_SHORT).show();
			}else if(getIntent().getIntExtra("tz", 0)==5){
				Toast.makeText(CountySelect.this, "请选择区县！", Toast.LENGTH_SHORT).show();
			}else if(getIntent().getIntExtra("tz", 0)==6){
				// Only level 3 acts here; for other levels save does nothing. With no county the
				// field shows province-city joined by a dash and the code is cleared; with a
				// county the three names are joined without separators and its code is stored.
				if(spf.getJibie()==3){
					if(TextUtils.isEmpty(jlcounty)){
						QYHyth.qyhythcon.qy_hythdq1_et.setText(getIntent().getStringExtra("shengs")+"-"+getIntent().getStringExtra("shi"));
						QYHyth.qyhythcon.jldqxiancode="";
					}else{
						QYHyth.qyhythcon.qy_hythdq1_et.setText(getIntent().getStringExtra("shengs")+getIntent().getStringExtra("shi")+jlcounty);
						QYHyth.qyhythcon.jldqxiancode=jlcountycode;
					}
					for (Activity activity : ProvinceSelect.JLAct) {
						activity.finish();
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 为隐藏键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result;
         if(CountySelect.this.getCurrentFocus()!=null)
         {
             InputMethodManager mInputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
             result = mInputMethodManager.hideSoftInputFromWindow(CountySelect.this.getCurrentFocus().getWindowToken(),0);
         }
         else
         {
             result = super.onTouchEvent(event);
         }
         return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back clears the same ids as the back button, and for tz 2 and 3 also empties
		// the caller's address field. It then finishes this screen and still passes the key to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(getIntent().getIntExtra("tz", 0)==2){
				BaseMessage.basemsgcon.jlxianid="";
				BaseMessage.basemsgcon.hjszd_et.setText("");
			}else if(getIntent().getIntExtra("tz", 0)==3){
				QzyxAct.qzyxcon.jlqzyxxianid="";
				QzyxAct.qzyxcon.qzyx_gzdd_et.setText("");
			}else if(getIntent().getIntExtra("tz", 0)==4){
				QYqyMessage.qyqymsgcon.jlqyxianid=0;
			}else if(getIntent().getIntExtra("tz", 0)==5){
				QYFbzw.qyfbzwcon.jlxfbxianid="";
			}else if(getIntent().getIntExtra("tz", 0)==6){
				QYHyth.qyhythcon.jldqxiancode="";
			}
			CountySelect.this.finish();	
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// Only method 3, the area request, is handled. The dialog is dismissed first. The grid is
		// rebuilt only for errcode 0 with a non-empty list; otherwise the grid keeps its current
		// content, which is none on first load.
		switch (method) {
		case 3:
			dialogxgxm.dismiss();
			RootAreaList arearoots = (RootAreaList) obj;
			if (arearoots.getErrcode()==0&&arearoots.getResult() != null&&arearoots.getResult().size()!=0) {
				xianmGridData = new ArrayList<GridItem>();
				// Each entry is cast to RootAreaListResult; its name becomes the cell title and
				// its area code is kept for the tap callback.
				for (int i = 0; i < arearoots.getResult().size(); i++) {
					GridItem xianitem = new GridItem();
					xianitem.setTitle(((RootAreaListResult) arearoots.getResult().get(i)).
							getArea_name());
					xianitem.setAreacode(((RootAreaListResult) arearoots.getResult().get(i)).getArea_code());
					xianmGridData.add(xianitem);
				}
				xiangridadp = new GridViewSAdapter(CountySelect.this, 0,
						xianmGridData);
				// Links taps in the adapter to sendDzmc in touchitem below.
				xiangridadp.setTouchitem(touchitem);
				xianGridView.setAdapter(xiangridadp);
			}
			break;
		default:
			break;
		}
	}
	//触屏监听
	GridViewSAdapter.Touchitem touchitem=new GridViewSAdapter.Touchitem() {
		@Override
		public void sendDzmc(int i, String xianmcs, String DZcode) {
			jlcounty=xianmcs;//记录一下点击的区县
			jlcountycode=DZcode;
			countystr.setText(xianmcs);
			if(getIntent().getIntExtra("tz", 0)==0){
				if(spf.getJibie()==3){//如果是企业用户则执行
					//进行县的实体变化
					QYFirstViewFragment.qyfirstcon.qysydzmc.setText(getIntent().getStringExtra("shi"));
				}else{//执行游客登陆
					FirstViewFragment.firstcon.sydzmc.setText(getIntent().getStringExtra("shi"));
				}
			}else if(getIntent().getIntExtra("tz", 0)==1){
				//根据等级进行判断个人和企业
				if(spf.getJibie()==3){//如果是企业用户则执行
					//进行县的实体变化
					QYSxtjSelect.qysxydzmc.setText(jlcounty);
					QYSxtjSelect.qysxtjcon.jldzstr=getIntent().getStringExtra("shengs")+getIntent().getStringExtra("shi")+jlcounty;
				}else{//执行游客登陆
					//进行县的实体变化
					SxtjSelect.sxydzmc.setText(jlcounty);
					SxtjSelect.sxtjcon.jldzstr=getIntent().getStringExtra("shengs")+getIntent().getStringExtra("shi")+jlcounty;
				}
			}else if(getIntent().getIntExtra("tz", 0)==2){
				BaseMessage.basemsgcon.jlxianid=DZcode;
				BaseMessage.basemsgcon.hjszd_et.setText(getIntent().getStringExtra("shengs")+"-"+getIntent().getStringExtra("shi")+"-"+jlcounty);
			}else if(getIntent().getIntExtra("tz", 0)==3){
				QzyxAct.qzyxcon.jlqzyxxianid=DZcode;
				QzyxAct.qzyxcon.qzyx_gzdd_et.setText(getIntent().getStringExtra("shengs")+"-"+getIntent().getStringExtra("shi")+"-"+jlcounty);
			}else if(getIntent().getIntExtra("tz", 0)==4){//记录区县详细地址id
				// Here the code is stored as an int, so it must be a decimal integer string, or
				// Integer.parseInt throws NumberFormatException.
				QYqyMessage.qyqymsgcon.jlqyxianid=Integer.parseInt(DZcode);
				QYqyMessage.qyqymsgcon.qyxx_gsdz_et.setText(getIntent().getStringExtra("shengs")+"-"+getIntent().getStringExtra("shi")+"-"+jlcounty);
			}else if(getIntent().getIntExtra("tz", 0)==5){
				QYFbzw.qyfbzwcon.jlxfbxianid=DZcode;
				QYFbzw.qyfbzwcon.qygzdd_et.setText(getIntent().getStringExtra("shengs")+"-"+getIntent().getStringExtra("shi")+"-"+jlcounty);
			}else if(getIntent().getIntExtra("tz", 0)==6){
				QYHyth.qyhythcon.qy_hythdq1_et.setText(getIntent().getStringExtra("shengs")+"-"+getIntent().getStringExtra("shi")+"-"+jlcounty);
				QYHyth.qyhythcon.jldqxiancode=DZcode;
			}
			// Every tap, whatever tz is, closes all registered selection screens, this one
			// included, so no separate save step is needed.
			for (Activity activity : ProvinceSelect.JLAct) {
				activity.finish();
			}
		}
	};
	/**
	 * Any failure only hides the dialog; no message is shown and the grid is left as it was.
	 */
	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
	}
}
