/*
 * Shows an order list split into five status tabs: a horizontal strip of tab labels, an indicator
 * image that slides under the selected tab, and a ListView whose adapter is rebuilt with
 * placeholder rows whenever a tab is clicked. onCreate reads the starting tab index from the
 * "btnum" extra and calls initObject first, because changetaginit needs item_width and hsvim, and
 * initNav needs hsvlyt. The field start holds the indicator's current x offset, and each move
 * animates away from it. The pull-to-refresh callbacks only close the refresh or load-more state
 * after 300 ms.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lv.refreshview.PullToRefreshLayout;
import com.rx.common.adapter.MyorderAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.tools.TextChangeColor;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SpztActivity extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	
	
	private ImageView spztback,hsvim,hsvimbg1;
	private TextView spztText;
	private SharePreferenceUtil spf;
	private HorizontalScrollView hsvView;
	private LinearLayout hsvlyt;
	/**
	 * item_width is the pixel width of one tab slot, one fifth of the screen width.
	 */
	private int item_width,mScreenWidth;
	List<TextView> textList = new ArrayList<TextView>();
	String[] kinds= {"全部","待付款","待发货","待收货","待评价"};
	/**
	 * start is the indicator's current x offset in pixels; changetag animates from it and then
	 * overwrites it.
	 */
	int start = 0;
	/**
	 * local is the index of the tab clicked last; linex is the tab index passed in through the
	 * Intent.
	 */
	int local,linex=0;
	//刷新加载更多
	private PullToRefreshLayout pullrelyt;
	private ListView orderlv;
	private MyorderAdapter myorderadp;
	//模拟数据
	private List<String> mListcs = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// From API 19 (KITKAT) on, the status and navigation bars are made translucent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
		setContentView(R.layout.main_spzt);
		spf= new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	// The screen width must be read before initObject, since item_width and the tab widths are
    	// derived from it.
    	mScreenWidth = dm.widthPixels;
		// With no "btnum" extra the index defaults to 0, which selects the first tab.
		linex=this.getIntent().getIntExtra("btnum", 0);
		initObject();
		changetaginit(linex);
		initNav(linex);
		
	}


	private void initObject() {
		spztText=(TextView) findViewById(R.id.spztText);
		spztText.setText(this.getIntent().getStringExtra("biaoti"));
		spztback=(ImageView) findViewById(R.id.spztback);
		spztback.setOnClickListener(this);
		
		hsvView = (HorizontalScrollView) findViewById(R.id.hsv_view);
		hsvlyt = (LinearLayout) findViewById(R.id.hsv_content);
		
		hsvim=(ImageView) findViewById(R.id.img1);
		hsvimbg1=(ImageView) findViewById(R.id.img3);
		// The result is rounded to the nearest pixel; for example, a 1083 px screen gives 216.6 +
		// 0.5 = 217.1, truncated to 217.
		item_width = (int) (mScreenWidth / 5.0 + 0.5);
		hsvim.getLayoutParams().width = item_width;
		// The second image is stretched across the whole screen width, behind the one-slot-wide
		// indicator.
		hsvimbg1.getLayoutParams().width = mScreenWidth;
		
		//刷新加载更多
		pullrelyt=(PullToRefreshLayout) findViewById(R.id.refresh_view1);
		pullrelyt.setOnRefreshListener(new MyListener());
		orderlv=(ListView) findViewById(R.id.orderlv);
		
		mListcs.add("aaa " + 0);
		mListcs.add("bbb " + 1);
		mListcs.add("ccc " + 2);
		
		// The adapter receives the tab index together with the shared row list mListcs.
		myorderadp= new MyorderAdapter(this, mListcs,linex);
		// orderinterface is a field initializer, so it is already set when onCreate runs.
		myorderadp.setQrderTouches(orderinterface);
		orderlv.setAdapter(myorderadp);
	}

	/*
	 * 生成子导航，选中tag对应项
	 * */
	@SuppressLint("ResourceAsColor")
	public void initNav(int tag){
		// Each tab is a RelativeLayout that centres one TextView; the tab whose index equals tag
		// gets the greenmo colour.
		for(int i=0;i<kinds.length;i++){
			RelativeLayout layout = new RelativeLayout(this);
			 TextView txtview = new TextView(this);
			 txtview.setTextColor(Color.BLACK);
			 txtview.setTextSize(14);
			 txtview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			 
			 txtview.setText(kinds[i]);
			if(i==tag){
				txtview.setTextColor(getResources().getColor(R.color.greenmo));
			}
			 textList.add(txtview); 
			 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			    params.addRule(RelativeLayout.CENTER_IN_PARENT);  
			 layout.addView(txtview, params); 
			 // The width here uses integer division before adding 0.5f, so it is truncated; a 1083
			 // px screen gives 216 here but 217 for item_width. The height is fixed at 80 px.
			 hsvlyt.addView(layout, (int) (mScreenWidth / 5 +0.5f), 80);
			 layout.setOnClickListener(new DhListener());
			 // The tag stores the tab index as an Integer, and DhListener reads it back on click.
			 layout.setTag(i);
		}
	}
	
	 //初始化动画
	 private void changetaginit(int locals){
			// The start and end offsets are equal and the duration is 0, so with fillAfter the
			// indicator jumps straight to its slot; for example, index 2 with a width of 216 gives
			// 432.
			Animation mAnimation = new TranslateAnimation(item_width*locals,item_width*locals, 0, 0);
			mAnimation.setFillAfter(true);
			mAnimation.setDuration(0);
			hsvim.startAnimation(mAnimation);
			// start is recorded so that the first changetag animates from this slot.
			start=item_width*locals;
			TextChangeColor.changeTextBlueColor(textList, locals,SpztActivity.this);
	 }
	
	//移动动画
     private void changetag(int locals,long qhtime){
		// The indicator slides from the last recorded offset to the new slot. Updating start
		// afterwards keeps the next move starting from where this one ended.
		Animation mAnimation = new TranslateAnimation(start, item_width*locals, 0, 0);
		mAnimation.setFillAfter(true);
		mAnimation.setDuration(qhtime);
		hsvim.startAnimation(mAnimation);
		start=item_width*locals;
		TextChangeColor.changeTextBlueColor(textList, locals,SpztActivity.this);
     }
     
     
  //设置子导航点击事件
 	public class DhListener implements View.OnClickListener, ApiAsyncTask.ApiRequestListener
 	{
 		@Override
 		public void onClick(View v) {
 			 // The tag was set to the tab index in initNav.
 			 local = (Integer) v.getTag();
 			 changetag(local,100);
 			 switch (local) {
			// Each case sets the title, refills the shared mListcs with a different number of
			// placeholder rows, and installs a new adapter built with the tab index.
			case 0:
				spztText.setText("全部订单");
				if(mListcs!=null){
					mListcs.clear();
				}
				mListcs.add("aaa " + 0);
				mListcs.add("bbb " + 1);
				mListcs.add("ccc " + 2);
				
				myorderadp= new MyorderAdapter(SpztActivity.this, mListcs,0);
				myorderadp.setQrderTouches(orderinterface);
				orderlv.setAdapter(myorderadp);
				break;
			case 1:
				spztText.setText("待付款");
				Log.d("1", "1");
				if(mListcs!=null){
					mListcs.clear();
				}
				mListcs.add("aaa " + 0);
				mListcs.add("bbb " + 1);
				
				myorderadp= new MyorderAdapter(SpztActivity.this, mListcs,1);
				myorderadp.setQrderTouches(orderinterface);
				orderlv.setAdapter(myorderadp);
				break;
			case 2:
				spztText.setText("待发货");
				if(mListcs!=null){
					mListcs.clear();
				}
				mListcs.add("aaa " + 0);
				
				myorderadp= new MyorderAdapter(SpztActivity.this, mListcs,2);
				myorderadp.setQrderTouches(orderinterface);
				orderlv.setAdapter(myorderadp);
				break;
			case 3:
				spztText.setText("待收货");
				if(mListcs!=null){
					mListcs.clear();
				}
				mListcs.add("aaa " + 0);
				mListcs.add("bbb " + 1);
				mListcs.add("ccc " + 2);
				mListcs.add("ccc " + 2);
				mListcs.add("ccc " + 2);
				
				myorderadp= new MyorderAdapter(SpztActivity.this, mListcs,3);
				myorderadp.setQrderTouches(orderinterface);
				orderlv.setAdapter(myorderadp);
				break;
			case 4:
				spztText.setText("待评价");
				if(mListcs!=null){
					mListcs.clear();
				}
				mListcs.add("aaa " + 0);
				
				myorderadp= new MyorderAdapter(SpztActivity.this, mListcs,4);
				myorderadp.setQrderTouches(orderinterface);
				orderlv.setAdapter(myorderadp);
				break;

			default:
				break;
			}
 		}

		@Override
		public void onSuccess(int method, Object obj) {
			
		}

		@Override
		public void onError(int method, int statusCode) {
			
		}
 		
 	}
  
 	//listview中按钮点击事件
 	private MyorderAdapter.QrderTouches orderinterface =new MyorderAdapter.QrderTouches() {
		
		@Override
		public void sendnum(int n, String ddid) {
		}
		
		@Override
		public void sendqxdd(int ddtype, String ddid) {
		}
	};
	/**
	 * @描述 上下拉刷新实现
	 */
	 public class MyListener implements PullToRefreshLayout.OnRefreshListener {
			@Override
			public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
				// 下拉刷新操作
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// 千万别忘了告诉控件刷新完毕了哦！
						pullToRefreshLayout.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 300);
			}
			
			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
				// 加载操作
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// 千万别忘了告诉控件加载完毕了哦！
						pullToRefreshLayout.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 300);
			}
		}
 	
	@Override
	public void onClick(View v) {
		// Only the back image is handled here, and it closes the activity.
		switch (v.getId()) {
		case R.id.spztback:
			finish();
			break;


		default:
			break;
		}
		
	}
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
			
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, a touch that reaches the activity hides the soft keyboard. The
        // method returns the result of that call instead of passing the event to super.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
	
	//重写返回方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The activity is finished explicitly, and the key event is then still passed to
		// super.onKeyDown.
		if(keyCode==KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
       
}
