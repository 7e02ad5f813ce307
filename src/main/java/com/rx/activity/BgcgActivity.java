/*
 * Builds an office-supplies purchase page: order-status shortcuts, a category tab bar, a toggle
 * icon, a grid of eight placeholder items and a list. Taps on the order shortcuts start other
 * activities. For example, SpztActivity is started with a title and an index extra. Tapping a tab
 * only recolours the tabs, and tapping the icon rotates it. mTopBuyLayout is a copy of the tab bar
 * that sits outside the scroll view. onScroll moves it to the larger of the current scroll offset
 * and mBuyLayout's top. So it rests exactly over mBuyLayout until that bar scrolls past, then
 * stays pinned at the top. The network callbacks are implemented but do nothing with responses.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.common.adapter.BgcgAdapter;
import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.RmbgypGVAdapter;
import com.rx.mysetview.NoScrollGridView;
import com.rx.myviewlyt.Bgcglytv;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.scrollxf.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class BgcgActivity extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener,MyScrollView.OnScrollListener{
	private RelativeLayout gwc_rlyt,dfk_rlyt,dfh_rlyt,dsh_rlyt,dpj_rlyt,tksh_rlyt;
	private SharePreferenceUtil spf;
	private TextView bgcgqbdd,cg_bgyp,cg_bglz,cg_bgjj,cg_qt;
	private ImageView bgcgback,cg_shang;
	/**
	 * Sort-toggle state for cg_shang: 0 means unrotated, 1 means rotated 180 degrees, flipped on
	 * each tap in onClick.
	 */
	private int px_m = 0;
	
	private ArrayList<GridItem> rmbgypGridData = null;
	private RmbgypGVAdapter rmbgypgvadp;
	private NoScrollGridView rmbgypGV; 
	
	/**
	 * Backing data for BgcgAdapter, filled with the five strings "1" to "5" in initObject.
	 */
	private List<String> bgcgmListcs = new ArrayList<String>();
    private Bgcglytv bgcgmylv;
    private BgcgAdapter bgcgadp; 
	private MyScrollView myScrollView;
    
	private LinearLayout mBuyLayout;
    private LinearLayout mTopBuyLayout; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent status and navigation bars are only requested on API 19 and later.
		if(android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_bgcg);
		// Opens the "saveUserMsg" preferences; nothing in this class reads from spf.
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initObject();
	}

	private void initObject(){
		bgcgqbdd = (TextView)findViewById(R.id.bgcgqbdd);
		bgcgqbdd.setOnClickListener(this);
		bgcgback = (ImageView)findViewById(R.id.bgcgback);
		bgcgback.setOnClickListener(this);
		gwc_rlyt = (RelativeLayout)findViewById(R.id.gwc_rlyt);
		gwc_rlyt.setOnClickListener(this);
		dfk_rlyt = (RelativeLayout)findViewById(R.id.dfk_rlyt);
		dfk_rlyt.setOnClickListener(this);
		dfh_rlyt = (RelativeLayout)findViewById(R.id.dfh_rlyt);
		dfh_rlyt.setOnClickListener(this);
		dsh_rlyt = (RelativeLayout)findViewById(R.id.dsh_rlyt);
		dsh_rlyt.setOnClickListener(this);
		dpj_rlyt = (RelativeLayout)findViewById(R.id.dpj_rlyt);
		dpj_rlyt.setOnClickListener(this);
		tksh_rlyt = (RelativeLayout)findViewById(R.id.tksh_rlyt);
		tksh_rlyt.setOnClickListener(this);
		
		myScrollView = (MyScrollView) findViewById(R.id.scrollView);
        mBuyLayout = (LinearLayout) findViewById(R.id.buy);
        mTopBuyLayout = (LinearLayout) findViewById(R.id.top_buy_layout);
        
        // The tab views are looked up inside mTopBuyLayout, so the click listeners are attached to
        // the floating copy of the bar.
        cg_bgyp = (TextView)mTopBuyLayout.findViewById(R.id.cg_bgyp);
        cg_bgyp.setOnClickListener(this);
        cg_bglz = (TextView)mTopBuyLayout.findViewById(R.id.cg_bglz);
        cg_bglz.setOnClickListener(this);
        cg_bgjj = (TextView)mTopBuyLayout.findViewById(R.id.cg_bgjj);
        cg_bgjj.setOnClickListener(this);
        cg_qt = (TextView)mTopBuyLayout.findViewById(R.id.cg_qt);
        cg_qt.setOnClickListener(this);
        
        cg_shang = (ImageView)mTopBuyLayout.findViewById(R.id.cg_shang);
        cg_shang.setOnClickListener(this);
        
        // Scroll events are forwarded to onScroll. The global layout listener below repeats the
        // same call after every layout pass, so the floating bar realigns even when nothing has
        // scrolled.
        myScrollView.setOnScrollListener(this);
        //当布局的状态或者控件的可见性发生改变回调的接口
        findViewById(R.id.bgcgmainview).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                   //这一步很重要，使得上面的购买布局和下面的购买布局重合
                   onScroll(myScrollView.getScrollY());
              }
         });
    
		rmbgypGV = (NoScrollGridView)findViewById(R.id.rmbgypGV);
		
		rmbgypGridData = new ArrayList<GridItem>();
		// Builds eight grid items: index 0 and index 1 get their own titles, and indexes 2 to 7
		// all share the third title.
		for (int i = 0; i < 8; i++) {
			GridItem item = new GridItem();
			if(i == 0){
				item.setTitle("铅笔");
			}else if(i == 1){
				item.setTitle("中性笔");
			}else{
				item.setTitle("胶水");
			}
			rmbgypGridData.add(item);
		}
		rmbgypgvadp = new RmbgypGVAdapter(this, 0, rmbgypGridData);
		// touchitemrmbgyp is a field initialised with the instance, so it is already non-null when
		// handed to the adapter here.
		rmbgypgvadp.setTouchitemrmbgyp(touchitemrmbgyp);
		rmbgypGV.setAdapter(rmbgypgvadp);
		
		bgcgmListcs.add("1");
		bgcgmListcs.add("2");
		bgcgmListcs.add("3");
		bgcgmListcs.add("4");
		bgcgmListcs.add("5");
        // The list view takes its adapter through setBgcgadp rather than a standard setAdapter
        // call.
        bgcgmylv = (Bgcglytv) findViewById(R.id.bgcgmylv);  
        bgcgadp = new BgcgAdapter(BgcgActivity.this, bgcgmListcs);  
        bgcgmylv.setBgcgadp(bgcgadp);
        
        
	}
	
  // MyScrollView 的Scroll事件会触发这个方法
	@Override
    public void onScroll(int scrollY) {
        // 上面购买布局应处的顶部位置
        int mBuyLayout2ParentTop = Math.max(scrollY, mBuyLayout.getTop());
        // 这个方法就是和下面购买布局重合，不过是存在于MyScrollView的父布局中
        mTopBuyLayout.layout(0, mBuyLayout2ParentTop, mTopBuyLayout.getWidth(), mBuyLayout2ParentTop + mTopBuyLayout.getHeight());
    }
    
    
	@SuppressLint("NewApi") 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The four category tabs share one rule: the tapped tab gets greenmo and the other
			// three get colorgrey; no other state changes.
			case R.id.cg_bgyp:
				cg_bgyp.setTextColor(getResources().getColor(R.color.greenmo));
				cg_bglz.setTextColor(getResources().getColor(R.color.colorgrey));
				cg_bgjj.setTextColor(getResources().getColor(R.color.colorgrey));
				cg_qt.setTextColor(getResources().getColor(R.color.colorgrey));
				break;
			case R.id.cg_bglz:
				cg_bgyp.setTextColor(getResources().getColor(R.color.colorgrey));
				cg_bglz.setTextColor(getResources().getColor(R.color.greenmo));
				cg_bgjj.setTextColor(getResources().getColor(R.color.colorgrey));
				cg_qt.setTextColor(getResources().getColor(R.color.colorgrey));
				break;
			case R.id.cg_bgjj:
				cg_bgyp.setTextColor(getResources().getColor(R.color.colorgrey));
				cg_bglz.setTextColor(getResources().getColor(R.color.colorgrey));
				cg_bgjj.setTextColor(getResources().getColor(R.color.greenmo));	
				cg_qt.setTextColor(getResources().getColor(R.color.colorgrey));
				
				break;
			case R.id.cg_qt:
				cg_bgyp.setTextColor(getResources().getColor(R.color.colorgrey));
				cg_bglz.setTextColor(getResources().getColor(R.color.colorgrey));
				cg_bgjj.setTextColor(getResources().getColor(R.color.colorgrey));
				cg_qt.setTextColor(getResources().getColor(R.color.greenmo));
				
				break;
			case R.id.cg_shang:
				// Two-state toggle. First tap: px_m 0 → rotation 180, px_m 1. Second tap: back to
				// rotation 0, px_m 0.
				switch (px_m) {
					case 0:
						cg_shang.setRotation(180f);
						px_m = 1;
						break;
					case 1:
						cg_shang.setRotation(0f);
						px_m = 0;
						break;
				}
				break;
			case R.id.bgcgback:
				finish();
				break;
			case R.id.bgcgqbdd:
				// SpztActivity receives a "biaoti" title and a "btnum" index. All orders is 0, and
				// the four status shortcuts below pass 1 to 4 in order.
				Intent intentqbdd = new Intent(this,SpztActivity.class);
				intentqbdd.putExtra("biaoti", "全部订单");
				intentqbdd.putExtra("btnum", 0);
				startActivity(intentqbdd);
				break;
			case R.id.gwc_rlyt:
				// The cart and refund screens are started with no extras.
				Intent intentgwc = new Intent(this,GwcActivity.class);
				startActivity(intentgwc);
				break;
			case R.id.dfk_rlyt:
				Intent intentdfk = new Intent(this,SpztActivity.class);
				intentdfk.putExtra("biaoti", "待付款");
				intentdfk.putExtra("btnum", 1);
				startActivity(intentdfk);
				break;
			case R.id.dfh_rlyt:
				Intent intentdfh = new Intent(this,SpztActivity.class);
				intentdfh.putExtra("biaoti", "待发货");
				intentdfh.putExtra("btnum", 2);
				startActivity(intentdfh);
				break;
			case R.id.dsh_rlyt:
				Intent intentdsh = new Intent(this,SpztActivity.class);
				intentdsh.putExtra("biaoti", "待收货");
				intentdsh.putExtra("btnum", 3);
				startActivity(intentdsh);
				break;
			case R.id.dpj_rlyt:
				Intent intentdpj = new Intent(this,SpztActivity.class);
				intentdpj.putExtra("biaoti", "待评价");
				intentdpj.putExtra("btnum", 4);
				startActivity(intentdpj);
				break;
			case R.id.tksh_rlyt:
				Intent intenttksh = new Intent(this,TkshActivity.class);
				startActivity(intenttksh);
				break;
			}
	}
    
	/**
	 * Item callback for the grid adapter; its body is empty, so grid item events cause nothing on
	 * this screen.
	 */
	private RmbgypGVAdapter.Touchitemrmbgyp touchitemrmbgyp = new RmbgypGVAdapter.Touchitemrmbgyp() {

		@Override
		public void sendRmbgyp(int posistion, String iid, int count) {
			
			
		}
	};
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the activity hides the soft keyboard when a view has focus, and
		// returns that result instead of calling super.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity and the event is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		// No method codes are handled, so every successful response is ignored.
		switch (method) {
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		
	}
}
