/*
 * Runs a job search screen with four filter tabs, each opening its own dropdown list under a
 * shared dim overlay, and a pull-to-refresh results list. onCreate first requests configuration
 * through HomeAPI.getPzxx. When that succeeds, onSuccess fills the salary and company-benefit
 * lists and sends the first job search, built from the intent extras. Search results come back as
 * method 22. Their handling depends on issxin (direct load, refresh or load-more) and on the page
 * counter slyenum. Dropdown picks update jlxzfwid and flidstr, which later searches send. Calls
 * back from a result row send a resume delivery (method 24), or show a login prompt.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lv.refreshview.PullToRefreshLayout;
import com.rx.adapter.SyeAdapter;
import com.rx.bean.ErrorMsg;
import com.rx.bean.PzxxResult;
import com.rx.bean.PzxxResult1;
import com.rx.bean.SyelvRslt;
import com.rx.bean.SyelvRslt1;
import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.SyssflAdapter;
import com.rx.common.adapter.SyssxzfwAdapter;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.popview.KfdhPop;
import com.rx.popview.TskPop;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索
 */
public class SyeSearchAct extends Activity implements OnClickListener, ApiAsyncTask.ApiRequestListener {
	private ImageView syssback;//返回
	private TextView sysssaveText;//搜索
	/**
	 * Each header TextView pairs with the arrow ImageView declared after it; while that tab's
	 * dropdown is open, the text turns green and the arrow switches to the green drawable, rotated
	 * 180 degrees.
	 */
	private TextView ss_xzfw;//薪资福利
	private ImageView xzfw_xia;
	private TextView ss_gzxz;//福利待遇
	private ImageView gzxz_xia;
	private TextView ss_xzxl;//学历要求
	private ImageView xzxl_xia;
	private TextView ss_xzxb;
	private ImageView xzxb_xia;

	/**
	 * lvdiim is the overlay shown together with any open dropdown; tapping it closes every
	 * dropdown and resets all four tabs.
	 */
	private ImageView lvdiim;
	/**
	 * The four dropdown lists below; onClick keeps at most one of them visible at a time.
	 */
	private ListView syss_xzfwlv;
	private ListView syss_gzxzlv;
	private ListView syss_xzxllv;
	private ListView syss_xzxblv;

	private EditText searchtext;//搜索搜索框
	/**
	 * Set from the search box only when the search button is pressed, then reused by refresh and
	 * load-more, so text typed after the last search is not sent until the button is pressed
	 * again.
	 */
	private String jlsskeywords;//搜索关键字

	/**
	 * Backed by the "saveUserMsg" preferences; its user id is sent with every search and resume
	 * delivery.
	 */
	private SharePreferenceUtil spf;
	/**
	 * One dialog is shared by the config load, the search button and resume delivery; its message
	 * is reset before each show.
	 */
	private CustomProgressDialog dialogxgxm;

	private PullToRefreshLayout pullrelytss;
	private ListView sssyelv;

	//薪资福利
	private SyssxzfwAdapter syssxzfwadp;

	//公司福利
	private ArrayList<GridItem> fldymGridData = null;
	/**
	 * Adapter over fldymGridData, attached to syss_gzxzlv; tapping a row reports back through
	 * touchssfllv.
	 */
	private SyssflAdapter syssgzxzadp;

	/**
	 * Ids of the currently chosen benefits, kept in the order they were picked; joined with commas
	 * into flidstr after every tap.
	 */
	private List<String> jlflxzid = new ArrayList<String>();

	//小听点击<薪资要求、公司性质、学历要求、行业要求>
	private int xzfw_m = 0;
	private int gzxz_m = 0;
	private int xzxl_m = 0;
	private int xzxb_m = 0;
	//最多选2个
	private int flnum = 0;
	//选中的福利待遇id
	private String flidstr = "";

	//薪资要求id
	private String jlxzfwid = "";
	//工作性质ID
	private String jlgzxzid = "";
	//学历要求id
	private String jlxzxlid = "";
	//行业要求id
	private String jlxzxbid = "";

	//学校列表
	private List<PzxxResult1> jlxbmlist = new ArrayList<PzxxResult1>();

	/**
	 * Mode of the results request in flight: set to 1 by refresh or 2 by load-more before sending,
	 * and put back to 0 once onSuccess or onError handles the answer, or when no network is found.
	 */
	private int issxin = 0;
	/**
	 * slyenum is the page number of the results. It starts at 1, goes up by one for each
	 * load-more, and goes back to 1 after a refresh. The search button sets it back to 1 before
	 * sending, so a new search always asks for the first page.
	 */
	private int slyenum = 1;

	/**
	 * Stays null until a successful result page arrives on a direct load, refresh or load-more;
	 * onLoadMore reads this to choose page 1.
	 */
	private SyeAdapter syeadp;
	/**
	 * Replaced by the response's list on a direct load or refresh, and grown in place by addAll on
	 * load-more.
	 */
	private List<SyelvRslt1> jlsymList = new ArrayList<SyelvRslt1>();

	/**
	 * syepop is the popup shown after a successful delivery; sstskpop is the login prompt.
	 */
	private KfdhPop syepop;
	private TskPop sstskpop;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//主色（状态栏,底部导航栏）
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		setContentView(R.layout.main_syss);

		//注册一下activity集合
		MainActivity.activityJLend.add(this);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		// The dialog is built only once, even though onCreate sets its message again before
		// showing it.
		if(dialogxgxm == null){
			// 获取自定义dialog
			dialogxgxm = CustomProgressDialog.createDialog(SyeSearchAct.this);
			dialogxgxm.setMessage("加载中...");
		}

		// Views must be bound before the config request, because onSuccess writes adapters into
		// the dropdown lists and uses the dialog.
		initObject();

		// Only the config is requested here. The first search is sent from onSuccess case 4 after
		// the config returns, whatever its errcode. Without network, no search is made at all.
		if (Utils.isNetworkAvailable(SyeSearchAct.this)){
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getPzxx(getApplicationContext(), SyeSearchAct.this);
		}else {
			Toast.makeText(SyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Binds every view, attaches click and refresh listeners, and seeds the filter ids from the
	 * intent.
	 */
	private void initObject() {
		syssback = (ImageView) findViewById(R.id.syssback);
		syssback.setOnClickListener(this);

		sysssaveText = (TextView) findViewById(R.id.sysssaveText);
		sysssaveText.setOnClickListener(this);

		ss_xzfw = (TextView) findViewById(R.id.ss_xzfw);
		ss_xzfw.setOnClickListener(this);
		xzfw_xia = (ImageView) findViewById(R.id.xzfw_xia);

		ss_gzxz = (TextView) findViewById(R.id.ss_gzxz);
		ss_gzxz.setOnClickListener(this);
		gzxz_xia = (ImageView) findViewById(R.id.gzxz_xia);

		ss_xzxl = (TextView) findViewById(R.id.ss_xzxl);
		ss_xzxl.setOnClickListener(this);
		xzxl_xia = (ImageView) findViewById(R.id.xzxl_xia);

		ss_xzxb = (TextView) findViewById(R.id.ss_xzxb);
		ss_xzxb.setOnClickListener(this);
		xzxb_xia = (ImageView) findViewById(R.id.xzxb_xia);

		lvdiim = (ImageView) findViewById(R.id.lvdiim);
		lvdiim.setOnClickListener(this);
		syss_xzfwlv = (ListView) findViewById(R.id.syss_xzfwlv);
		syss_gzxzlv = (ListView) findViewById(R.id.syss_gzxzlv);
		syss_xzxllv = (ListView) findViewById(R.id.syss_xzxllv);
		syss_xzxblv = (ListView) findViewById(R.id.syss_xzxblv);

		// Empty until the search button is pressed. Refresh and load-more send this value, not the
		// "sskey" extra used by the first search.
		jlsskeywords ="";
		searchtext = (EditText) findViewById(R.id.searchtext);

		pullrelytss = (PullToRefreshLayout) findViewById(R.id.refresh_viewsssye);
		pullrelytss.setOnRefreshListener(new MyListenerGrsye());
		sssyelv = (ListView) findViewById(R.id.sssyelv);

		//薪资要求id
		jlxzfwid = getIntent().getStringExtra("ssxzfw");
		//再调加载福利待遇
		flidstr = getIntent().getStringExtra("ssflid");
	}

	/**
	 * Handles taps on back, the search button, the four tab headers and the overlay. All tab
	 * handlers follow one open/close pattern.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.syssback:
				finish();
				break;
			// Closes every dropdown and resets all four tabs before sending, so the results are
			// not hidden behind an open list.
			case R.id.sysssaveText://搜索
				lvdiim.setVisibility(View.GONE);
				syss_xzfwlv.setVisibility(View.GONE);
				syss_gzxzlv.setVisibility(View.GONE);
				syss_xzxllv.setVisibility(View.GONE);
				syss_xzxblv.setVisibility(View.GONE);
				ss_xzfw.setTextColor(getResources().getColor(R.color.colorgrey));
				xzfw_xia.setBackgroundResource(R.drawable.huisj);
				xzfw_xia.setRotation(0);
				xzfw_m = 0;
				ss_gzxz.setTextColor(getResources().getColor(R.color.colorgrey));
				gzxz_xia.setBackgroundResource(R.drawable.huisj);
				gzxz_xia.setRotation(0);
				gzxz_m = 0;
				ss_xzxl.setTextColor(getResources().getColor(R.color.colorgrey));
				xzxl_xia.setBackgroundResource(R.drawable.huisj);
				xzxl_xia.setRotation(0);
				xzxl_m = 0;
				ss_xzxb.setTextColor(getResources().getColor(R.color.colorgrey));
				xzxb_xia.setBackgroundResource(R.drawable.huisj);
				xzxb_xia.setRotation(0);
				xzxb_m = 0;

				jlsskeywords = searchtext.getText().toString().trim();
				if (Utils.isNetworkAvailable(SyeSearchAct.this)){
					dialogxgxm.setMessage("正在搜索...");
					dialogxgxm.show();
					// A new search always asks for page 1. issxin is left as it is, normally 0, so
					// the answer replaces the list rather than being appended.
					slyenum = 1;
					HomeAPI.getGrZgz(SyeSearchAct.this, this, 1, spf.getUserId(),
							slyenum, getIntent().getStringExtra("sshyid"),getIntent().getStringExtra("sszwmc"),
							jlxzfwid,flidstr, 0,getIntent().getStringExtra("ssdz"),jlsskeywords);
				}else {
					Toast.makeText(SyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.ss_xzfw://薪资福利
				// When closed (0): highlight this tab, show the overlay and only this list, and
				// reset the other three tabs. When open (1): reset this tab and hide the overlay
				// and all lists. The other three tabs repeat this with their own list.
				switch (xzfw_m){
					case 0:
						ss_xzfw.setTextColor(getResources().getColor(R.color.green));
						xzfw_xia.setBackgroundResource(R.drawable.lvsj);
						xzfw_xia.setRotation(180);
						xzfw_m = 1;
						lvdiim.setVisibility(View.VISIBLE);
						syss_xzfwlv.setVisibility(View.VISIBLE);
						syss_gzxzlv.setVisibility(View.GONE);
						syss_xzxllv.setVisibility(View.GONE);
						syss_xzxblv.setVisibility(View.GONE);

						ss_gzxz.setTextColor(getResources().getColor(R.color.colorgrey));
						gzxz_xia.setBackgroundResource(R.drawable.huisj);
						gzxz_xia.setRotation(0);
						gzxz_m = 0;

						ss_xzxl.setTextColor(getResources().getColor(R.color.colorgrey));
						xzxl_xia.setBackgroundResource(R.drawable.huisj);
						xzxl_xia.setRotation(0);
						xzxl_m = 0;

						ss_xzxb.setTextColor(getResources().getColor(R.color.colorgrey));
						xzxb_xia.setBackgroundResource(R.drawable.huisj);
						xzxb_xia.setRotation(0);
						xzxb_m = 0;
						break;
					case 1:
						ss_xzfw.setTextColor(getResources().getColor(R.color.colorgrey));
						xzfw_xia.setBackgroundResource(R.drawable.huisj);
						xzfw_xia.setRotation(0);
						xzfw_m = 0;
						lvdiim.setVisibility(View.GONE);
						syss_xzfwlv.setVisibility(View.GONE);
						syss_gzxzlv.setVisibility(View.GONE);
						syss_xzxllv.setVisibility(View.GONE);
						syss_xzxblv.setVisibility(View.GONE);
						break;
					default:
						break;
				}
				break;
			// Same toggle as the salary tab, showing syss_gzxzlv.
			case R.id.ss_gzxz://福利待遇
				switch (gzxz_m){
					case 0:
						ss_gzxz.setTextColor(getResources().getColor(R.color.green));
						gzxz_xia.setBackgroundResource(R.drawable.lvsj);
						gzxz_xia.setRotation(180);
						gzxz_m = 1;
						lvdiim.setVisibility(View.VISIBLE);
						syss_xzfwlv.setVisibility(View.GONE);
						syss_gzxzlv.setVisibility(View.VISIBLE);
						syss_xzxllv.setVisibility(View.GONE);
						syss_xzxblv.setVisibility(View.GONE);

						ss_xzfw.setTextColor(getResources().getColor(R.color.colorgrey));
						xzfw_xia.setBackgroundResource(R.drawable.huisj);
						xzfw_xia.setRotation(0);
						xzfw_m = 0;

						ss_xzxl.setTextColor(getResources().getColor(R.color.colorgrey));
						xzxl_xia.setBackgroundResource(R.drawable.huisj);
						xzxl_xia.setRotation(0);
						xzxl_m = 0;

						ss_xzxb.setTextColor(getResources().getColor(R.color.colorgrey));
						xzxb_xia.setBackgroundResource(R.drawable.huisj);
						xzxb_xia.setRotation(0);
						xzxb_m = 0;
						break;
					case 1:
						ss_gzxz.setTextColor(getResources().getColor(R.color.colorgrey));
						gzxz_xia.setBackgroundResource(R.drawable.huisj);
						gzxz_xia.setRotation(0);
						gzxz_m = 0;
						lvdiim.setVisibility(View.GONE);
						syss_xzfwlv.setVisibility(View.GONE);
						syss_gzxzlv.setVisibility(View.GONE);
						syss_xzxllv.setVisibility(View.GONE);
						syss_xzxblv.setVisibility(View.GONE);
						break;
					default:
						break;
				}
				break;
			// Same toggle, showing syss_xzxllv.
			case R.id.ss_xzxl://学历要求
				switch (xzxl_m){
					case 0:
						ss_xzxl.setTextColor(getResources().getColor(R.color.green));
						xzxl_xia.setBackgroundResource(R.drawable.lvsj);
						xzxl_xia.setRotation(180);
						xzxl_m = 1;
						lvdiim.setVisibility(View.VISIBLE);
						syss_xzfwlv.setVisibility(View.GONE);
						syss_gzxzlv.setVisibility(View.GONE);
						syss_xzxllv.setVisibility(View.VISIBLE);
						syss_xzxblv.setVisibility(View.GONE);

						ss_xzfw.setTextColor(getResources().getColor(R.color.colorgrey));
						xzfw_xia.setBackgroundResource(R.drawable.huisj);
						xzfw_xia.setRotation(0);
						xzfw_m = 0;

						ss_gzxz.setTextColor(getResources().getColor(R.color.colorgrey));
						gzxz_xia.setBackgroundResource(R.drawable.huisj);
						gzxz_xia.setRotation(0);
						gzxz_m = 0;

						ss_xzxb.setTextColor(getResources().getColor(R.color.colorgrey));
						xzxb_xia.setBackgroundResource(R.drawable.huisj);
						xzxb_xia.setRotation(0);
						xzxb_m = 0;
						break;
					case 1:
						ss_xzxl.setTextColor(getResources().getColor(R.color.colorgrey));
						xzxl_xia.setBackgroundResource(R.drawable.huisj);
						xzxl_xia.setRotation(0);
						xzxl_m = 0;
						lvdiim.setVisibility(View.GONE);
						syss_xzfwlv.setVisibility(View.GONE);
						syss_gzxzlv.setVisibility(View.GONE);
						syss_xzxllv.setVisibility(View.GONE);
						syss_xzxblv.setVisibility(View.GONE);
						break;
					default:
						break;
				}
				break;
			// Same toggle, showing syss_xzxblv.
			case R.id.ss_xzxb:
				switch (xzxb_m){
					case 0:
						ss_xzxb.setTextColor(getResources().getColor(R.color.green));
						xzxb_xia.setBackgroundResource(R.drawable.lvsj);
						xzxb_xia.setRotation(180);
						xzxb_m = 1;
						lvdiim.setVisibility(View.VISIBLE);
						syss_xzfwlv.setVisibility(View.GONE);
						syss_gzxzlv.setVisibility(View.GONE);
						syss_xzxllv.setVisibility(View.GONE);
						syss_xzxblv.setVisibility(View.VISIBLE);

						ss_xzfw.setTextColor(getResources().getColor(R.color.colorgrey));
						xzfw_xia.setBackgroundResource(R.drawable.huisj);
						xzfw_xia.setRotation(0);
						xzfw_m = 0;

						ss_gzxz.setTextColor(getResources().getColor(R.color.colorgrey));
						gzxz_xia.setBackgroundResource(R.drawable.huisj);
						gzxz_xia.setRotation(0);
						gzxz_m = 0;

						ss_xzxl.setTextColor(getResources().getColor(R.color.colorgrey));
						xzxl_xia.setBackgroundResource(R.drawable.huisj);
						xzxl_xia.setRotation(0);
						xzxl_m = 0;
						break;
					case 1:
						ss_xzxb.setTextColor(getResources().getColor(R.color.colorgrey));
						xzxb_xia.setBackgroundResource(R.drawable.huisj);
						xzxb_xia.setRotation(0);
						xzxb_m = 0;
						lvdiim.setVisibility(View.GONE);
						syss_xzfwlv.setVisibility(View.GONE);
						syss_gzxzlv.setVisibility(View.GONE);
						syss_xzxllv.setVisibility(View.GONE);
						syss_xzxblv.setVisibility(View.GONE);
						break;
					default:
						break;
				}
				break;
			// Same reset as the search button, but no request is sent.
			case R.id.lvdiim:
				lvdiim.setVisibility(View.GONE);
				syss_xzfwlv.setVisibility(View.GONE);
				syss_gzxzlv.setVisibility(View.GONE);
				syss_xzxllv.setVisibility(View.GONE);
				syss_xzxblv.setVisibility(View.GONE);
				ss_xzfw.setTextColor(getResources().getColor(R.color.colorgrey));
				xzfw_xia.setBackgroundResource(R.drawable.huisj);
				xzfw_xia.setRotation(0);
				xzfw_m = 0;
				ss_gzxz.setTextColor(getResources().getColor(R.color.colorgrey));
				gzxz_xia.setBackgroundResource(R.drawable.huisj);
				gzxz_xia.setRotation(0);
				gzxz_m = 0;
				ss_xzxl.setTextColor(getResources().getColor(R.color.colorgrey));
				xzxl_xia.setBackgroundResource(R.drawable.huisj);
				xzxl_xia.setRotation(0);
				xzxl_m = 0;
				ss_xzxb.setTextColor(getResources().getColor(R.color.colorgrey));
				xzxb_xia.setBackgroundResource(R.drawable.huisj);
				xzxb_xia.setRotation(0);
				xzxb_m = 0;
				break;
			default:
				break;
		}
	}

	//用于收缩键盘
	@Override
	public boolean onTouchEvent(MotionEvent event){
		boolean bol;
		if (getCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

			//如果当前activity存在焦点
			bol = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}else {
			bol = super.onTouchEvent(event);
		}
		return bol;
	}

	//返回键效果
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method){
			case 4://配置信息
				PzxxResult pzxxrslt = (PzxxResult)obj;
				// Lists are filled only when errcode is 0. With any other code, the dropdowns stay
				// without adapters, but the search below is still sent.
				if (pzxxrslt.getErrcode() == 0){
					//薪资要求
					syssxzfwadp = new SyssxzfwAdapter(SyeSearchAct.this, pzxxrslt.getMsg().get("gongzi"));
					syssxzfwadp.setTouchSsxzfwlv(touchssxzfwlv);
					syss_xzfwlv.setAdapter(syssxzfwadp);

					//公司福利
					fldymGridData = new ArrayList<GridItem>();
					for (int j = 0; j < pzxxrslt.getMsg().get("gongsi_fuli").size(); j++) {
						GridItem item = new GridItem();
						item.setTitle(pzxxrslt.getMsg().get("gongsi_fuli").get(j).getName());
						item.setAreacode("" + pzxxrslt.getMsg().get("gongsi_fuli").get(j).getId());
						item.setIsdj(0);
						item.setIsadd(0);
						fldymGridData.add(item);
					}
					syssgzxzadp = new SyssflAdapter(SyeSearchAct.this, fldymGridData);
					syssgzxzadp.setTouchSsfllv(touchssfllv);
					syss_gzxzlv.setAdapter(syssgzxzadp);

				}

				// First search: page 1, with benefit ids and keyword taken straight from the
				// "ssflid" and "sskey" extras. Since jlsskeywords is still "", a later refresh
				// before any button press searches without that keyword.
				if (Utils.isNetworkAvailable(SyeSearchAct.this)){
					HomeAPI.getGrZgz(SyeSearchAct.this, this, 1, spf.getUserId(),
							1, getIntent().getStringExtra("sshyid"),getIntent().getStringExtra("sszwmc"),
							jlxzfwid,getIntent().getStringExtra("ssflid"), 0,getIntent().getStringExtra("ssdz"),getIntent().getStringExtra("sskey"));
				}else {
					Toast.makeText(SyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				break;
			// The outcome is read from the static HomeAPI.isGrzgz rather than from obj: 0 means no
			// rows, 1 means obj is a SyelvRslt, and 2 means obj carries a message shown through
			// toString.
			case 22://个人信息-首页找工作
				if (HomeAPI.isGrzgz == 0){
					if (issxin == 0){//0直接加载
						//没有赋值，暂无数据
						Toast.makeText(SyeSearchAct.this, "暂无结果！", Toast.LENGTH_SHORT).show();
					}else if (issxin == 1){//1下拉刷新
						Toast.makeText(SyeSearchAct.this, "暂无结果！", Toast.LENGTH_SHORT).show();
					}else if (issxin == 2){//2上拉加载
						Toast.makeText(SyeSearchAct.this, "暂无更多！", Toast.LENGTH_SHORT).show();
					}

					// An empty result of a direct load or refresh also clears what is on screen,
					// so an old list is not left under a new search. syeadp is only touched when
					// the list is non-empty, because it is set once a list has been shown.
					if (jlsymList.size() > 0 && issxin != 2){
						jlsymList.clear();
						syeadp.notifyDataSetChanged();
					}
				}else if (HomeAPI.isGrzgz == 1){//请求成功返回数据
					SyelvRslt syejg = (SyelvRslt)obj;
					if (issxin == 0){//0直接加载
						if (jlsymList.size() > 0){
							jlsymList.clear();
						}
						// The response list becomes the list itself, and a new adapter is
						// attached. Any earlier rows are gone, and the list scrolls back to the
						// top.
						jlsymList = syejg.getMsg();
						syeadp = new SyeAdapter(SyeSearchAct.this, jlsymList);
						syeadp.setTouchtjl(touchtjl);
						sssyelv.setAdapter(syeadp);
					}else if (issxin == 1){//1下拉刷新
						if (jlsymList.size() > 0){
							jlsymList.clear();
						}
						jlsymList = syejg.getMsg();
						syeadp = new SyeAdapter(SyeSearchAct.this, jlsymList);
						syeadp.setTouchtjl(touchtjl);
						sssyelv.setAdapter(syeadp);
					}else if (issxin == 2){//2上拉加载
						// Load-more appends to the list the adapter already holds, so syeadp must
						// already exist from an earlier direct load or refresh. If no page has
						// been shown yet, the adapter is built here.
						jlsymList.addAll(syejg.getMsg());
						if (syeadp == null){
							syeadp = new SyeAdapter(SyeSearchAct.this, jlsymList);
							syeadp.setTouchtjl(touchtjl);
							sssyelv.setAdapter(syeadp);
						}else {
							syeadp.notifyDataSetChanged();
						}
					}
				}else if (HomeAPI.isGrzgz == 2){//失败返回信息
					Toast.makeText(SyeSearchAct.this, obj.toString(), Toast.LENGTH_SHORT).show();
				}

				// Ends whichever action is running. A refresh stops the pull animation and puts
				// slyenum back to 1. For example, after pages 1–3 were loaded, a refresh asks for
				// page 1, and the next load-more asks for page 2. A direct load only dismisses the
				// dialog.
				if (issxin == 1){//1下拉刷新
					issxin =0;slyenum =1;
					// The pull layout is finished through a Handler 10 ms later, not directly
					// inside this callback.
					Handler handler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							pullrelytss.refreshFinish(0);
						}
					};
					handler.sendEmptyMessageDelayed(0, 10);
				}else if (issxin == 2){//2上拉加载
					issxin = 0;
					Handler handler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							pullrelytss.loadmoreFinish(0);
						}
					};
					handler.sendEmptyMessageDelayed(0, 10);
				} else {
					if (dialogxgxm.isShowing()){
						dialogxgxm.dismiss();
					}
				}
				break;
			// Closes the "投递中..." dialog opened by touchtjl. With errcode 0, a KfdhPop is centered
			// on syss_allview; otherwise the server's message is shown.
			case 24: //简历投递
				dialogxgxm.dismiss();
				ErrorMsg tdjljg = (ErrorMsg) obj;
				if (tdjljg.getErrcode() == 0){
					syepop = new KfdhPop(SyeSearchAct.this, 1,"恭喜您，简历投递成功!","知道了","呼叫", sssyepop_itemsOnClick);
					syepop.showAtLocation((View) findViewById(R.id.syss_allview), Gravity.CENTER, 0, 0);
				}else {
					Toast.makeText(SyeSearchAct.this, tdjljg.getMsg(), Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Any failed request dismisses the dialog. A refresh or load-more animation in progress is
		// ended here and the mode is reset.
		dialogxgxm.dismiss();
		if (method == 22 && issxin == 1){
			issxin = 0;
			pullrelytss.refreshFinish(0);
		}else if (method == 22 && issxin == 2){
			issxin = 0;
			// A failed load-more rolls the page counter back. For example, slyenum goes 2 → 3 when
			// sent, back to 2 here, and the next load-more asks for page 3 again.
			slyenum -= 1;
			pullrelytss.loadmoreFinish(0);
		}

		// Status 600 is reported as a timeout; every other code shows the generic network error.
		if(statusCode == 600){
			Toast.makeText(SyeSearchAct.this, "网络超时！", Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(SyeSearchAct.this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

	//薪资要求
	private SyssxzfwAdapter.TouchSsxzfwlv touchssxzfwlv = new SyssxzfwAdapter.TouchSsxzfwlv() {
		@Override
		public void sendssxzfwlv(int pos, String xzfwid, String name) {
			jlxzfwid = xzfwid;
		}
	};
	//工作性质
	private SyssxzfwAdapter.TouchSsxzfwlv touchssgzxzlv = new SyssxzfwAdapter.TouchSsxzfwlv() {
		@Override
		public void sendssxzfwlv(int pos, String gzxzid, String name) {
			jlgzxzid = gzxzid;
		}
	};
	//学历要求
	private SyssxzfwAdapter.TouchSsxzfwlv touchssxzxllv = new SyssxzfwAdapter.TouchSsxzfwlv() {
		@Override
		public void sendssxzfwlv(int pos, String xzxlid, String name) {
			jlxzxlid = xzxlid;
		}
	};
	//行业要求
	private SyssxzfwAdapter.TouchSsxzfwlv touchssxzxblv = new SyssxzfwAdapter.TouchSsxzfwlv() {
		@Override
		public void sendssxzfwlv(int pos, String xzxbid, String name) {
			jlxzxbid = xzxbid;
		}
	};
	//福利待遇地名
	private SyssflAdapter.TouchSsfllv touchssfllv = new SyssflAdapter.TouchSsfllv() {
		@Override
		public void sendssfllv(int pos, String id, String name, int isdj) {
			if (isdj == 1){//取消
				flnum -=1;
				// A removal at a count of 0 clamps the count and changes nothing else, so jlflxzid
				// and the grid are left as they were.
				if (flnum < 0){
					flnum = 0;
				}else {
					if (jlflxzid.contains(id)){
						// Removes by index, so only the first matching id is dropped.
						int anum = jlflxzid.indexOf(id);
						jlflxzid.remove(anum);
					}
					fldymGridData.get(pos).setIsdj(0);
					syssgzxzadp.notifyDataSetChanged();
				}
			}else {//添加
				flnum +=1;
				if (flnum > 2){
					flnum = 2;
					Toast.makeText(SyeSearchAct.this, "最多选择2个！", Toast.LENGTH_SHORT).show();
				}else {
					jlflxzid.add(id);
					fldymGridData.get(pos).setIsdj(1);
					syssgzxzadp.notifyDataSetChanged();
				}
			}

			//判断ID是否存到数组中，拼成“，”隔开的字符串
			StringBuffer bufstrid = new StringBuffer("");
			// Joins the chosen ids with commas, e.g. ids "3" then "7" give "3,7"; with none
			// chosen, flidstr becomes "".
			for (int i = 0; i < jlflxzid.size(); i++){
				if (i != 0){
					bufstrid.append(',');
				}
				bufstrid.append(jlflxzid.get(i));
			}
			flidstr = bufstrid.toString();
		}
	};

	/**
	 * 搜索结果下拉刷新，上拉加载
	 */
	private class MyListenerGrsye implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			// The mode is set before the request so that onSuccess and onError can tell a refresh
			// apart. Page 1 is sent with the current filters and the last button keyword.
			issxin =1;
			if (Utils.isNetworkAvailable(SyeSearchAct.this)){
				HomeAPI.getGrZgz(SyeSearchAct.this, SyeSearchAct.this, 1, spf.getUserId(),
						1, getIntent().getStringExtra("sshyid"),getIntent().getStringExtra("sszwmc"),
						jlxzfwid,flidstr, 0,getIntent().getStringExtra("ssdz"),jlsskeywords);
			}else {
				// Without network, the mode is cleared and the pull animation is stopped 10 ms
				// later, so the layout does not stay in its refreshing state.
				issxin =0;
				Toast.makeText(SyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();

				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						pullToRefreshLayout.refreshFinish(0);
					}
				};
				handler.sendEmptyMessageDelayed(0, 10);
			}
		}
		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			// With no adapter yet, load-more asks for page 1; otherwise it asks for the next page.
			// For example, after page 1 is shown, slyenum goes 1 → 2.
			issxin =2; slyenum = syeadp == null ? 1 : slyenum + 1;
			if (Utils.isNetworkAvailable(SyeSearchAct.this)){
				HomeAPI.getGrZgz(SyeSearchAct.this, SyeSearchAct.this, 1, spf.getUserId(),
						slyenum, getIntent().getStringExtra("sshyid"),getIntent().getStringExtra("sszwmc"),
						jlxzfwid,flidstr, 0,getIntent().getStringExtra("ssdz"),jlsskeywords);
			}else {
				issxin =0;
				Toast.makeText(SyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				// The increment above is undone, because nothing was requested.
				slyenum-=1;

				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						pullToRefreshLayout.loadmoreFinish(0);
					}
				};
				handler.sendEmptyMessageDelayed(0, 10);
			}
		}
	}

	/**
	 * SyeAdapter calls this with a row's code. When MainActivity.isdl is 1, that code is sent with
	 * the user id through HomeAPI.getTdjl, and the answer arrives as method 24. Any other value
	 * shows the login prompt instead.
	 */
	private SyeAdapter.Touchtjl touchtjl = new SyeAdapter.Touchtjl() {
		@Override
		public void sendfunc(int position, final String bianhuabm) {
			if (MainActivity.isdl == 1){
				// 首先判断网络连接是否可用
				if (Utils.isNetworkAvailable(SyeSearchAct.this)) {
					dialogxgxm.setMessage("投递中...");
					dialogxgxm.show();
					HomeAPI.getTdjl(getApplicationContext(), SyeSearchAct.this, spf.getUserId(), bianhuabm);
				} else {
					Toast.makeText(SyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			}else {
				sstskpop = new TskPop(SyeSearchAct.this, "您还未登录,请先登录!","取消","去登录",sstskpop_itemsOnClick,1);
				sstskpop.showAtLocation((View) findViewById(R.id.syss_allview), Gravity.CENTER, 0, 0);
			}
		}
	};

	/**
	 * Only onestrtxt is handled, which closes the success popup; other ids are ignored.
	 */
	private OnClickListener sssyepop_itemsOnClick = new OnClickListener(){
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.onestrtxt:
					syepop.dismiss();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * The left button only closes the prompt. The right button also opens LoginActivity on top of
	 * this screen, which stays open below it.
	 */
	private OnClickListener sstskpop_itemsOnClick = new OnClickListener(){
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.leftstrtxt://取消
					sstskpop.dismiss();
					break;
				case R.id.rightstrtxt://去登录
					sstskpop.dismiss();
					Intent intent = new Intent(SyeSearchAct.this, LoginActivity.class);
					startActivity(intent);
					break;
				default:
					break;
			}
		}
	};
}
