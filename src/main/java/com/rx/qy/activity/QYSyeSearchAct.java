/*
 * Searches candidate resumes for the logged-in employer, filtered by pay range, job type,
 * education, gender and a keyword, and lets the employer invite a listed candidate to an
 * interview. onCreate requests configuration data; its reply (method 4) fills the four filter
 * dropdowns and then runs the first resume query from the intent extras. Later queries from the
 * search button, pull-to-refresh and load-more reuse the current filter ids, and their reply
 * (method 43) is applied according to the mode in issxin. Inviting is two requests: the employer's
 * posted positions (method 36) fill a popup, and its confirm button sends the invite (method 53).
 */
package com.rx.qy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lv.refreshview.PullToRefreshLayout;
import com.rx.bean.PzxxResult;
import com.rx.bean.PzxxResult1;
import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.SyssxzfwAdapter;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.popview.YqmsPop;
import com.rx.qy.adapter.GVYqmsAdapter;
import com.rx.qy.adapter.QYSyeAdapter;
import com.rx.qy.bean.QYSyelvRslt;
import com.rx.qy.bean.QYSyelvRslt1;
import com.rx.qy.bean.QYfblvRslt;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//检索简历（经典模板）
public class QYSyeSearchAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private ImageView syssback;
	private TextView sysssaveText;

	private TextView ss_xzfw, ss_gzxz, ss_xzxl,ss_xzxb;
	private ImageView xzfw_xia, gzxz_xia, xzxl_xia, xzxb_xia;
	/**
	 * Open state of each dropdown header: 0 means its list is hidden and its arrow grey and
	 * unrotated, 1 means its list is shown and its arrow green and turned 180 degrees; opening one
	 * header resets the other three to 0.
	 */
	private int xzfw_m = 0;
	private int gzxz_m = 0;
	private int xzxl_m = 0;
	private int xzxb_m = 0;

	/**
	 * Image view made visible behind whichever filter list is open; a click on it closes all four
	 * lists.
	 */
	private ImageView lvdiim;
	private ListView syss_xzfwlv, syss_gzxzlv, syss_xzxllv,syss_xzxblv;

	private EditText searchtext;
	private PullToRefreshLayout pullrelytss;
	private ListView sssyelv;

	private SyssxzfwAdapter syssxzfwadp, syssgzxzadp, syssxzxladp,syssxzxbadp;
	/**
	 * initObject overwrites these from intent extras, and the dropdown callbacks overwrite them
	 * after that; a new selection reaches the server only with the next search, refresh or
	 * load-more request.
	 */
	private String jlxzfwid = "", jlgzxzid = "", jlxzxlid = "", jlxzxbid="";
	/**
	 * Gender options are built in code when the configuration reply arrives, not taken from the
	 * server.
	 */
	private List<PzxxResult1> jlxbmlist=new ArrayList<PzxxResult1>();

	private String jlsskeywords, jlssdiqu;
	/**
	 * Read when the method 43 reply or error arrives; every completion path, including the offline
	 * branches of the refresh listener, sets it back to 0.
	 */
	private int issxin = 0;// xin:0;shuaxin:1;jiazai:2;
	/**
	 * Page requested by load-more; refresh and the search button reset it to 1, and a failed
	 * load-more steps it back so the same page is asked for again.
	 */
	private int slyenum = 1;

	private QYSyeAdapter qysyeadp;
	/**
	 * The adapter holds this exact list object, so load-more appends in place while a new search
	 * or refresh swaps in the server's list together with a new adapter.
	 */
	private List<QYSyelvRslt1> jlqysymList = new ArrayList<QYSyelvRslt1>();

	private GVYqmsAdapter ssyqmspopadp;
	private YqmsPop ssyqmspop;
	private ArrayList<GridItem> ssyqmsGridData = null;

	/**
	 * Resume id and chosen position id for the invite flow, kept between the list tap, the popup
	 * selection and the confirm button.
	 */
	private String jljliid;
	private String jlzwid;

	private SharePreferenceUtil spf;

	/**
	 * One dialog shared by every request; shown for the first load, the search button and invites,
	 * but not for pull-to-refresh or load-more.
	 */
	private CustomProgressDialog dialogxgxm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);  
		}
		setContentView(R.layout.qy_main_syss);

		// Preferences supply the user id sent with every request.
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}

		// Views must be bound before the request, since the async reply writes adapters into them.
		initObject();

		// The dialog shown here stays up through the configuration reply and closes only after the
		// follow-up resume query answers in mode 0, or on an error.
		if (Utils.isNetworkAvailable(QYSyeSearchAct.this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getPzxx(getApplicationContext(), QYSyeSearchAct.this);
		} else {
			Toast.makeText(QYSyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Binds views and click targets and seeds the search state; the filter ids start from the
	 * extras the previous screen passed in.
	 */
	private void initObject() {
		jljliid = "";
		jlzwid = "";

		syssback = (ImageView) findViewById(R.id.qysyssback);
		syssback.setOnClickListener(this);

		sysssaveText = (TextView) findViewById(R.id.qysysssaveText);
		sysssaveText.setOnClickListener(this);

		ss_xzfw = (TextView) findViewById(R.id.qyss_xzfw);
		ss_xzfw.setOnClickListener(this);
		xzfw_xia = (ImageView) findViewById(R.id.qyxzfw_xia);

		ss_gzxz = (TextView) findViewById(R.id.qyss_gzxz);
		ss_gzxz.setOnClickListener(this);
		gzxz_xia = (ImageView) findViewById(R.id.qygzxz_xia);

		ss_xzxl = (TextView) findViewById(R.id.qyss_xzxl);
		ss_xzxl.setOnClickListener(this);
		xzxl_xia = (ImageView) findViewById(R.id.qyxzxl_xia);

		ss_xzxb = (TextView) findViewById(R.id.qyss_xzxb);
		ss_xzxb.setOnClickListener(this);
		xzxb_xia = (ImageView) findViewById(R.id.qyxzxb_xia);

		lvdiim = (ImageView) findViewById(R.id.qylvdiim);
		lvdiim.setOnClickListener(this);
		syss_xzfwlv = (ListView) findViewById(R.id.qysyss_xzfwlv);
		syss_gzxzlv = (ListView) findViewById(R.id.qysyss_gzxzlv);
		syss_xzxllv = (ListView) findViewById(R.id.qysyss_xzxllv);
		syss_xzxblv = (ListView) findViewById(R.id.qysyss_xzxblv);

		jlsskeywords = "";
		jlssdiqu = "";
		searchtext = (EditText) findViewById(R.id.qysearchtext);

		pullrelytss = (PullToRefreshLayout) findViewById(R.id.qyrefresh_viewsssye);
		pullrelytss.setOnRefreshListener(new MyListenerGrsye());
		sssyelv = (ListView) findViewById(R.id.qysssyelv);

		// getStringExtra returns null for an absent extra, so these ids can start as null rather
		// than empty.
		jlxzfwid = getIntent().getStringExtra("ssxzfw");
		jlgzxzid = getIntent().getStringExtra("ssgzxz");
		jlxzxlid = getIntent().getStringExtra("ssxliid");
		// Integer plus empty string gives the decimal text: an extra of 2 yields "2", and a
		// missing extra falls back to 0 and yields "0".
		jlxzxbid=getIntent().getIntExtra("ssxb", 0)+"".toString().trim();
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Each dropdown header toggles its own list and closes the others; the search button and
		// the backdrop image both close every list.
		switch (v.getId()) {
		case R.id.qysyssback:
			finish();
			break;
		// Closes all lists, then searches with the box's keyword; issxin stays 0, so the reply
		// replaces the list.
		case R.id.qysysssaveText:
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
			
			jlsskeywords=searchtext.getText().toString().trim();
			if(Utils.isNetworkAvailable(QYSyeSearchAct.this)){
				dialogxgxm.setMessage("正在搜索...");
				dialogxgxm.show();
				slyenum = 1;
				// The fifth argument is the page, the slot onLoadMore fills with slyenum; the two
				// empty strings sit where the first load passes the sszxnl and sszdnl extras, and
				// the keyword comes from the box instead of the sskey extra.
				HomeAPI.getQYZrc(this, this,1,spf.getUserId(), 1, getIntent().getStringExtra("sshyid"), getIntent().getStringExtra("sszwmc"),
						jlxzfwid, 0, 0, getIntent().getStringExtra("ssdz"), jlxzxlid, jlgzxzid, "", "",jlsskeywords, jlxzxbid, getIntent().getIntExtra("ssgl", -1));
			}else{
			    Toast.makeText(QYSyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		// Tapping an open header closes all lists and leaves the other headers as they were, since
		// opening it already reset them.
		case R.id.qyss_xzfw:
			switch (xzfw_m) {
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
			}
			break;
		case R.id.qyss_gzxz:
			switch (gzxz_m) {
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
			}
			break;
		case R.id.qyss_xzxl:
			switch (xzxl_m) {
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
			}
			break;
		case R.id.qyss_xzxb:
			switch (xzxb_m) {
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
			}
			break;
		// Backdrop click: closes whichever list is open and resets all four headers, without
		// searching.
		case R.id.qylvdiim:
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
		}
	}

	/**
	 * While a view has focus, a touch only hides the soft keyboard and returns that call's result,
	 * so super is skipped for that event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		}

		return super.onTouchEvent(event);
	}

	// 监听按键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes explicitly, then still passes the key to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Dispatches on the request code each reply carries; 4, 36, 43 and 53 are handled, and any
	 * other code is ignored.
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 4:// 配置信息
			PzxxResult pzxxrslt=(PzxxResult)obj;
			
			// Only an errcode of 0 fills the dropdowns, but the first resume query below runs
			// either way.
			if (pzxxrslt.getErrcode()==0) {
				// Each dropdown is filled from its own key of the configuration map, and each
				// adapter gets its own callback so its selection lands in the matching id field.
				syssxzfwadp = new SyssxzfwAdapter(this, pzxxrslt.getMsg().get("gongzi"));
				syssxzfwadp.setTouchSsxzfwlv(touchssxzfwlv);
				syss_xzfwlv.setAdapter(syssxzfwadp);

				syssgzxzadp = new SyssxzfwAdapter(this, pzxxrslt.getMsg().get("gongzuo_xingzhi"));
				syssgzxzadp.setTouchSsxzfwlv(touchssgzxzlv);
				syss_gzxzlv.setAdapter(syssgzxzadp);

				syssxzxladp = new SyssxzfwAdapter(this, pzxxrslt.getMsg().get("xueli"));
				syssxzxladp.setTouchSsxzfwlv(touchssxzxllv);
				syss_xzxllv.setAdapter(syssxzxladp);
				
				// The gender list is appended to on each configuration reply; ids 0, 1, 2 pair
				// with the "ssxb" integer extra read in initObject.
				PzxxResult1 xbrslt0=new PzxxResult1();
				xbrslt0.setId(0);
				xbrslt0.setName("不限");
				jlxbmlist.add(xbrslt0);
				
				PzxxResult1 xbrslt1=new PzxxResult1();
				xbrslt1.setId(1);
				xbrslt1.setName("男");
				jlxbmlist.add(xbrslt1);
				
				PzxxResult1 xbrslt2=new PzxxResult1();
				xbrslt2.setId(2);
				xbrslt2.setName("女");
				jlxbmlist.add(xbrslt2);
				
				syssxzxbadp = new SyssxzfwAdapter(this, jlxbmlist);
				syssxzxbadp.setTouchSsxzfwlv(touchssxzxblv);
				syss_xzxblv.setAdapter(syssxzxbadp);
			}
			
			//初始化查询简历
			if (Utils.isNetworkAvailable(QYSyeSearchAct.this)) {
				// The first query passes every extra as it arrived, including the age range and
				// sskey, which the later queries replace with empty strings and the search box
				// text.
				HomeAPI.getQYZrc(this, this, 1, spf.getUserId(), 1, getIntent().getStringExtra("sshyid"), getIntent().getStringExtra("sszwmc"),
						getIntent().getStringExtra("ssxzfw"), 0, 0, getIntent().getStringExtra("ssdz"), getIntent().getStringExtra("ssxliid"), getIntent().getStringExtra("ssgzxz"),
						getIntent().getStringExtra("sszxnl"), getIntent().getStringExtra("sszdnl"), getIntent().getStringExtra("sskey"),
						getIntent().getIntExtra("ssxb", 0)+"".toString().trim(), getIntent().getIntExtra("ssgl", -1));
			} else {
				Toast.makeText(QYSyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case 36:// 查询发布职位列表
			// HomeAPI sets a static flag alongside this reply: 0 means no posted positions, 1 a
			// list in obj, and 2 a message in obj.
			if (HomeAPI.isQyfblv == 0) {
				Toast.makeText(this, "您还未发布职位！", Toast.LENGTH_SHORT).show();
			} else if (HomeAPI.isQyfblv == 1) {
				QYfblvRslt qyfblvjg = (QYfblvRslt) obj;
				ssyqmsGridData = new ArrayList<GridItem>();
				// Each posted position becomes a grid item whose areacode holds the position id,
				// which touchitemyqms later copies into jlzwid.
				for (int i = 0; i < qyfblvjg.getMsg().size(); i++) {
					GridItem item = new GridItem();
					item.setTitle(qyfblvjg.getMsg().get(i).getMing_cheng());
					item.setAreacode(qyfblvjg.getMsg().get(i).getId());
					ssyqmsGridData.add(item);
				}
				ssyqmspopadp = new GVYqmsAdapter(this, 0, ssyqmsGridData);
				ssyqmspopadp.setTouchitemyqms(touchitemyqms);
				ssyqmspop = new YqmsPop(this, ssyqmspopadp, ssyqmspop_itemsOnClick);
				// The popup is centred over the layout's root view; its confirm button goes to
				// ssyqmspop_itemsOnClick.
				ssyqmspop.showAtLocation((View) findViewById(R.id.qysyss_allview), Gravity.CENTER, 0, 0);
			} else if (HomeAPI.isQyfblv == 2) {
				Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show();
			}

			if (dialogxgxm.isShowing()) {
				dialogxgxm.dismiss();
			}

			break;
		case 43:// 企业转人才
			// Same flag convention as isQyfblv: 0 no results, 1 a result object, 2 a message.
			if (HomeAPI.isQyzrc == 0) {
				if (issxin == 0) {
					Toast.makeText(this, "暂无结果！", Toast.LENGTH_SHORT).show();
				} else if (issxin == 1) {
					Toast.makeText(this, "暂无更多！", Toast.LENGTH_SHORT).show();
				} else if (issxin == 2) {
					Toast.makeText(this, "暂无更多！", Toast.LENGTH_SHORT).show();
				}

				// An empty first page from a search or refresh clears stale rows, while an empty
				// load-more keeps what is shown; a non-empty list means an adapter was already
				// built over it.
				if (issxin != 2 && jlqysymList.size() > 0) {
					jlqysymList.clear();
					qysyeadp.notifyDataSetChanged();
				}

			} else if (HomeAPI.isQyzrc == 1) {
				QYSyelvRslt qysyjg = (QYSyelvRslt) obj;
				if (issxin == 0) {
					if (jlqysymList.size() > 0) {
						jlqysymList.clear();
					}
					// The old list, which the old adapter still holds, is emptied and then
					// replaced by the server's list under a new adapter.
					jlqysymList = qysyjg.getMsg();
					qysyeadp = new QYSyeAdapter(this, jlqysymList);
					qysyeadp.setTouchesms(msinterface);
					sssyelv.setAdapter(qysyeadp);

				} else if (issxin == 1) {
					if (jlqysymList.size() > 0) {
						jlqysymList.clear();
					}
					jlqysymList = qysyjg.getMsg();
					qysyeadp = new QYSyeAdapter(this, jlqysymList);
					qysyeadp.setTouchesms(msinterface);
					sssyelv.setAdapter(qysyeadp);

				} else if (issxin == 2) {
					// Load-more appends to the list the current adapter already holds, and builds
					// the adapter when no earlier mode 0 or 1 result has made one.
					jlqysymList.addAll(qysyjg.getMsg());
					if (qysyeadp == null) {
						qysyeadp = new QYSyeAdapter(this, jlqysymList);
						qysyeadp.setTouchesms(msinterface);
						sssyelv.setAdapter(qysyeadp);
					} else {
						qysyeadp.notifyDataSetChanged();
					}

				}
			} else if (HomeAPI.isQyzrc == 2) {
				Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show();
			}

			// Ends the pending mode: a refresh also resets the page to 1, and only a mode 0 query
			// closes the dialog, since refresh and load-more never showed it.
			if (issxin == 1) {
				issxin = 0;
				slyenum = 1;
				// The refresh layout is told to finish through a Handler posted 10 ms later, not
				// by a direct call inside this callback.
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						pullrelytss.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			} else if (issxin == 2) {
				issxin = 0;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						pullrelytss.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			} else if (dialogxgxm.isShowing()) {
				dialogxgxm.dismiss();
			}

			break;
		case 53:// 邀请面试
			// obj is shown as text whatever the invite outcome, then the dialog opened by the
			// confirm button is closed.
			Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show();
			if (dialogxgxm.isShowing()) {
				dialogxgxm.dismiss();
			}
			break;
		}
	}

	/**
	 * Any failed request closes the dialog; only the resume query (43) also unwinds a pending
	 * refresh or load-more.
	 */
	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		if (method == 43) {
			if (issxin == 1) {
				pullrelytss.refreshFinish(0);
			} else if (issxin == 2) {
				// Steps the page back, so if page 2 fails slyenum returns to 1 and the next
				// load-more asks for 2 again.
				slyenum--;
				pullrelytss.loadmoreFinish(0);
			}
			issxin = 0;
		}
		// Status 600 is reported as a timeout, and every other code as a general network error.
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

	// pullellayout刷新监听
	private class MyListenerGrsye implements PullToRefreshLayout.OnRefreshListener {

		/**
		 * Pull-down refresh asks for page 1 with the current filters and keyword; onSuccess resets
		 * slyenum once the reply arrives.
		 */
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			// The mode is set before the request so the reply or error applies it; the offline
			// branch clears it again.
			issxin = 1;
			if (Utils.isNetworkAvailable(QYSyeSearchAct.this)) {
				HomeAPI.getQYZrc(QYSyeSearchAct.this, QYSyeSearchAct.this, 1, spf.getUserId(), 1, getIntent().getStringExtra("sshyid"),
						getIntent().getStringExtra("sszwmc"), jlxzfwid, 0, 0, getIntent().getStringExtra("ssdz"), jlxzxlid, jlgzxzid,
						"", "",jlsskeywords, jlxzxbid, getIntent().getIntExtra("ssgl", -1));
			} else {
				issxin = 0;
				Toast.makeText(QYSyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT)
						.show();
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						pullToRefreshLayout
								.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}
		}

		/**
		 * Load-more asks for the next page and appends the reply to the current list.
		 */
		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			issxin = 2;
			// With no adapter yet the page is 1; otherwise it goes one up, so after the first page
			// slyenum moves from 1 to 2.
			slyenum = qysyeadp == null ? 1 : slyenum + 1;
			if (Utils.isNetworkAvailable(QYSyeSearchAct.this)) {
				HomeAPI.getQYZrc(QYSyeSearchAct.this, QYSyeSearchAct.this, 1, spf.getUserId(), slyenum, getIntent().getStringExtra("sshyid"),
						getIntent().getStringExtra("sszwmc"), jlxzfwid, 0, 0, getIntent().getStringExtra("ssdz"), jlxzxlid, jlgzxzid,
						"", "", jlsskeywords, jlxzxbid, getIntent().getIntExtra("ssgl", -1));
			} else {
				issxin = 0;
				Toast.makeText(QYSyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				// Undoes the increment above when no request is sent.
				slyenum--;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						pullToRefreshLayout
								.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}
		}
	}

	// 筛选下拉框--薪资范围的点击事件
	private SyssxzfwAdapter.TouchSsxzfwlv touchssxzfwlv = new SyssxzfwAdapter.TouchSsxzfwlv() {
		// The dropdown callbacks only store the chosen id and leave the list open; the search
		// button applies it.
		@Override
		public void sendssxzfwlv(int pos, String id, String name) {
			jlxzfwid = id;
		}
	};

	// 筛选下拉框--工作性质的点击事件
	private SyssxzfwAdapter.TouchSsxzfwlv touchssgzxzlv = new SyssxzfwAdapter.TouchSsxzfwlv() {

		@Override
		public void sendssxzfwlv(int pos, String id, String name) {
			jlgzxzid = id;
		}
	};

	// 筛选下拉框--学历的点击事件
	private SyssxzfwAdapter.TouchSsxzfwlv touchssxzxllv = new SyssxzfwAdapter.TouchSsxzfwlv() {

		@Override
		public void sendssxzfwlv(int pos, String id, String name) {
			jlxzxlid = id;
		}
	};
	
	// 筛选下拉框--性别的点击事件
	private SyssxzfwAdapter.TouchSsxzfwlv touchssxzxblv = new SyssxzfwAdapter.TouchSsxzfwlv() {

		@Override
		public void sendssxzfwlv(int pos, String id, String name) {
			jlxzxbid = id;
		}
	};

	// 检索职位list面试的点击事件
	private QYSyeAdapter.Touchesms msinterface = new QYSyeAdapter.Touchesms() {

		// zwid is not used; jlzwid is cleared so a position picked for an earlier candidate is not
		// sent again.
		@Override
		public void sendms(int pos, String jlid, String zwid) {
			jljliid = jlid;
			jlzwid = "";
			// 先获取该企业发布的职位id
			if (Utils.isNetworkAvailable(QYSyeSearchAct.this)) {
				dialogxgxm.setMessage("加载中...");
				dialogxgxm.show();
				// The reply arrives as method 36 and opens the position popup.
				HomeAPI.getQyzwfblv(QYSyeSearchAct.this, QYSyeSearchAct.this, spf.getUserId(), 1);
			} else {
				Toast.makeText(QYSyeSearchAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
		}
	};

	// 发布职位list的点击事件（用于弹框选择）
	private GVYqmsAdapter.Touchitemyqms touchitemyqms = new GVYqmsAdapter.Touchitemyqms() {

		@Override
		public void sendYqms(int pos, String name, String areacode) {
			// areacode carries the position id stored when the grid items were built.
			jlzwid = areacode;
		}
	};

	// 邀请面试的点击事件（弹框）
	private View.OnClickListener ssyqmspop_itemsOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			// The confirm button needs a position chosen in the popup before it sends the invite.
			case R.id.pop_qdbtn:
				if (TextUtils.isEmpty(jlzwid)) {
					Toast.makeText(QYSyeSearchAct.this, "请选择职位",
							Toast.LENGTH_SHORT).show();
				} else {
					if (Utils.isNetworkAvailable(QYSyeSearchAct.this)) {
						dialogxgxm.setMessage("邀请中...");
						dialogxgxm.show();

						// The reply arrives as method 53, which shows its message and closes the
						// dialog.
						HomeAPI.getQYms(QYSyeSearchAct.this, QYSyeSearchAct.this, spf.getUserId(), jljliid, jlzwid);
					} else {
						Toast.makeText(QYSyeSearchAct.this, "请检查网络！",
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
		}
	};
}
