/*
 * Shows a product detail screen made of two snap pages, a photo slideshow, a grid of review tags,
 * a two-tab bar that swaps between a web-content panel and a parameter table, and buttons that
 * open other activities. onCreate measures the screen width before initObject, because the tab
 * cells and the sliding tab indicator are sized from it, and then sets up the WebView in
 * initSettings. Tab clicks share the selected-index and indicator-offset fields, so each slide
 * starts where the last one ended. The WebView's chrome client swaps the WebView out of its parent
 * for a full-screen view and puts it back afterwards.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.custom.vg.list.OnItemLongClickListener;
import com.rx.common.adapter.BbpjGVAdapter;
import com.rx.common.adapter.ParamAdapter;
import com.rx.myviewlyt.Paramcplytv;
import com.rx.myviewlyt.SlideShowView;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.tools.TextChangeColor;
import com.rx.utils.SharePreferenceUtil;
import com.snapscrollview.McoyProductContentPage;
import com.snapscrollview.McoyProductDetailInfoPage;
import com.snapscrollview.McoySnapPageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own buttons, with onClick dispatching on the view id. It also
 * receives ApiAsyncTask results through onSuccess and onError.
 */
public class CpDetail extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
/**
 * The snap layout holds the top info page and the bottom content page. The dingbuim button snaps
 * back to page 0.
 */
private McoySnapPageLayout mcoySnapPageLayout = null;
private McoyProductContentPage bottomPage= null;
private McoyProductDetailInfoPage topPage=null;
private Paramcplytv cshulv1;
private BbpjGVAdapter bbpjgridadp;
private RelativeLayout ljgmbtnrlyt;
private LinearLayout tulyt;
private RelativeLayout ggcsrlyt;
private RelativeLayout cpxqback;
private RelativeLayout xzysfl_rlyt;
private CustomListView xztypeCView;
private SharePreferenceUtil spf;
private TextView ckqbpj;
private ImageView dingbuim;
private ScrollView contentscroll;
private SlideShowView ssv;
/**
 * One URL list feeds both the slideshow and the image column built at the end of initObject, so
 * each URL appears in both places.
 */
private List<String> ssvlist = new ArrayList<String>();
/**
 * Each review tag is a label followed by its count in parentheses. BbpjGVAdapter shows the tags in
 * the grid.
 */
private List<String> bbpjcslist = new ArrayList<String>();
/////////////////////////////// 图文详情////////////////////////////////////
private WebView twxqwv;
/**
 * Index of the selected tab, 0 or 1, read from the clicked cell's tag.
 */
int twxqlocal;
private HorizontalScrollView twxqhsvView;// 商品详情的HorizontalScrollView，用于滚动
private LinearLayout twxqhsvlyt;//图文详情服务内容//承载所有item的容器
private ImageView twxqhsvim;// 移动的图片
private ImageView twxqhsvimbg1;// 移动的图片背景图
private RelativeLayout twxqrlyt;
/**
 * Indices here match the tab tags because initNav adds one text view per twxqkinds entry, in
 * order.
 */
List<TextView> twxqtextList = new ArrayList<TextView>();//存放展示的TEXT项
private int twxqmScreenWidth;// 屏幕宽度
/**
 * Half the screen width, rounded to the nearest pixel. For example, 1080 px gives 540, and 1081 px
 * gives (int)(540.5 + 0.5) = 541.
 */
private int twxqitem_width;// 每个屏幕对应的宽度
String twxqkinds[] = { "图文详情", "产品参数" };//展示数据  
int twxqstart = 0;//移动图片当前的偏移量（twxqitem_width * twxqlocal）

////商品详情项
private List<String> mListparam1 = new ArrayList<String>();
private List<String> mListparam2 = new ArrayList<String>();

private ParamAdapter paramadp1;
////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The translucent status and navigation bar flags exist from API 19 on, so older versions
		// keep the default bars.
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//透明导航栏

		}

		setContentView(R.layout.main_cpdetail);

		spf = new SharePreferenceUtil(getApplicationContext(),"saveUserMsg");
		
		// The width must be known before initObject, which sizes the tab cells and the indicator
		// from twxqmScreenWidth.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		twxqmScreenWidth = dm.widthPixels;// 获取分辨率宽度 	
		initObject();
		initSettings();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initObject() {
		mcoySnapPageLayout = (McoySnapPageLayout) findViewById(R.id.flipLayout);
		topPage = new McoyProductDetailInfoPage(
				this,
				getLayoutInflater().inflate(R.layout.mcoy_produt_detail_layout,
						null));
		bottomPage = new McoyProductContentPage(
				this,
				getLayoutInflater().inflate(R.layout.mcoy_product_content_page,
						null));
		mcoySnapPageLayout.setSnapPages(topPage, bottomPage);
		
		cpxqback = (RelativeLayout)this.findViewById(R.id.cpxqback);
		cpxqback.setOnClickListener(this);

		dingbuim = (ImageView) this.findViewById(R.id.dingbuim);
		dingbuim.setOnClickListener(this);

		contentscroll = (ScrollView) this.findViewById(R.id.contentscroll);

		// Asking the parent not to intercept lets this ScrollView keep vertical drags instead of
		// the snap layout taking them. Returning false still lets the ScrollView scroll normally.
		contentscroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);//子布局，主动拦截父类的事件，这样父类就不会再拦截子类的事件
				// 也就是说父布局无法拦截子类事件了，这样就不会再条超了
					return false;
			}

		});

		ssv = (SlideShowView) this.findViewById(R.id.syslidesV);
		ssvlist.add("http://www.shop.example/uploadfile/2016/09/23/1474602921.413959287.jpg");
		ssvlist.add("http://www.shop.example/uploadfile/2016/09/23/1474602921.351563349.jpg");
		ssvlist.add("http://www.shop.example/uploadfile/2016/09/23/1474602921.538728235.jpg");

		ssv.initUI(this, ssvlist);
		
		xztypeCView = (CustomListView) findViewById(R.id.xztypeCView);
		
		bbpjcslist.add("很划算(3934)");
		bbpjcslist.add("质量很好(2217)");
		bbpjcslist.add("快递不错(1511)");
		bbpjcslist.add("笔不错(1243)");
		bbpjcslist.add("书写效果很好(967)");
		bbpjcslist.add("包装一般(156)");
		
		bbpjgridadp = new BbpjGVAdapter(this, bbpjcslist);
		
		// Tapping a tag calls back into sendBbpj below.
		bbpjgridadp.setTouchitembbpj(touchitembbpj);//设置点击监听
		xztypeCView.setAdapter(bbpjgridadp);
		xztypeCView.setDividerHeight(5);
		xztypeCView.setDividerWidth(5);
		
		xztypeCView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

		xztypeCView.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Returning true consumes the long press, so it goes no further.
				return true;
			}

		});
		
		ckqbpj = (TextView)this.findViewById(R.id.ckqbpj);
		ckqbpj.setOnClickListener(this);

		
		/////////////////////////////// 图文详情////////////////////////////////////////////
		twxqhsvView = (HorizontalScrollView) findViewById(R.id.twxqhsv_view);
		twxqhsvlyt = (LinearLayout) findViewById(R.id.twxqhsv_content);

		twxqhsvim = (ImageView) findViewById(R.id.twxqimg1);
		twxqhsvimbg1 = (ImageView) findViewById(R.id.twxqimg3);

		// The moving indicator is one tab wide, and its background spans the whole screen, because
		// there are two tabs.
		twxqitem_width = (int) (twxqmScreenWidth / 2.0 + 0.5);

		twxqhsvim.getLayoutParams().width = twxqitem_width;

		twxqhsvimbg1.getLayoutParams().width = twxqmScreenWidth;

		// Must run after twxqhsvlyt is found, since initNav adds the tab cells to it. Tab 0 starts
		// highlighted.
		initNav(0);
		twxqrlyt = (RelativeLayout)this.findViewById(R.id.twxqrlyt);

		/////////////////////////////// 图文详情////////////////////////////////////////////

      ggcsrlyt=(RelativeLayout)this.findViewById(R.id.ggcsrlyt);

  ////////////////////商品详情项///////////////////////////
      cshulv1 = (Paramcplytv) this.findViewById(R.id.cshulv1);

      mListparam1.add("品牌");
      mListparam1.add("型号");
      mListparam1.add("颜色分类");
      mListparam1.add("书写粗细");
      mListparam1.add("笔芯颜色");
      mListparam1.add("是否可擦");
      mListparam1.add("支数");
      mListparam1.add("货号");

      mListparam2.add("Deli/得力");
      mListparam2.add("6200ES");
      mListparam2.add("12支红水笔 12支蓝水笔 12支黑色水笔 12支黑水笔+20支红笔芯 12支红笔+20支红色笔芯 12支蓝色笔+20支蓝色笔芯 12支黑色水笔+20支黑色笔芯 十套以上！！！详情咨询在线客服");
      mListparam2.add("0.5mm");
      mListparam2.add("黑色 红色 蓝色");
      mListparam2.add("否");
      mListparam2.add("12支");
      mListparam2.add("6600ES");
      
      
      // The adapter pairs the two lists by index to build the parameter table.
      paramadp1 = new ParamAdapter(CpDetail.this, mListparam1,mListparam2);
      cshulv1.setParamAdapter(paramadp1);


  ////图片列表
      tulyt = (LinearLayout)this.findViewById(R.id.tulyt);
	  // One LayoutParams object is shared by every image, with 5 px margins above and below each
	  // one.
	  LinearLayout.LayoutParams lptu = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	  lptu.setMargins(0, 5, 0, 5);
	   for(int i=0;i<ssvlist.size();i++)
	   {
		  ImageView tuview = new ImageView(CpDetail.this);
		  tuview.setLayoutParams(lptu);
		  // Glide loads each image asynchronously. The placeholder shows while loading, and the
		  // error drawable replaces it if the load fails.
		  Glide.with(this)
		   .load(ssvlist.get(i))
		   .error(R.drawable.signin_local_gallry)//在项目加载错误或者没有的时候加载缺省img
		   .placeholder(R.drawable.zwtpjzz)//站位图占位
		   .into(tuview);
		  // FIT_XY stretches each image to fill its bounds without keeping the aspect ratio.
		  tuview.setScaleType(ImageView.ScaleType.FIT_XY);
		  tulyt.addView(tuview);
	   }   
	    
	    
	   
	    xzysfl_rlyt = (RelativeLayout)this.findViewById(R.id.xzysfl_rlyt);
		xzysfl_rlyt.setOnClickListener(this);
	    
		ljgmbtnrlyt = (RelativeLayout)this.findViewById(R.id.ljgmbtnrlyt);
		ljgmbtnrlyt.setOnClickListener(this);
	    
	}

	//初始化任务栏
    @SuppressLint("ResourceAsColor")
	public void initNav(int tag) {
		// Builds one clickable cell per label. Each cell wraps a centred TextView.
		for (int i = 0; i < twxqkinds.length; i++) {
			RelativeLayout layout = new RelativeLayout(this);

			TextView txtview = new TextView(this);
			txtview.setTextColor(Color.BLACK);
			txtview.setTextSize(14);
			txtview.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			txtview.setText(twxqkinds[i]);
			// Only the cell whose index equals tag gets the highlight colour; the others stay
			// black.
			if (i == tag) {
				txtview.setTextColor(getResources().getColor(R.color.greenmo));
			}
			twxqtextList.add(txtview);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(txtview, params);

			// Integer division runs before the 0.5f is added, so a 1081 px screen gives 540 px
			// cells. Cell height is fixed at 80 px.
			twxqhsvlyt.addView(layout, (int) (twxqmScreenWidth / 2 + 0.5f), 80);
	
			// The index stored as the tag is what TWXQDhListener reads back to know which tab was
			// clicked.
			layout.setOnClickListener(new TWXQDhListener());
			layout.setTag(i);

		}
	}
	//为每项添加监听器
    //--导航栏点击监听器----------------------------------------------------------------------------------------------------------------------------------------------------------------

    public class TWXQDhListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			twxqlocal = (Integer) v.getTag();

			// Slides the indicator from the previous offset to the new one. For example, with 540
			// px tabs, clicking tab 1 after tab 0 animates from 0 to 540. setFillAfter keeps it
			// drawn at the end point, since the view itself never moves.
			Animation mAnimation = new TranslateAnimation(twxqstart,
					twxqitem_width * twxqlocal, 0, 0);
			mAnimation.setFillAfter(true);// true:图片停在动画结束位置
			mAnimation.setDuration(100);
			twxqhsvim.startAnimation(mAnimation);
			// Updated after the animation starts, so the next click animates from this tab's
			// position.
			twxqstart = twxqitem_width * twxqlocal;			
		//改变导航栏文字
			TextChangeColor.changeTextBlueColor(twxqtextList, twxqlocal,
					CpDetail.this);
			// Shows exactly one panel. GONE rather than INVISIBLE keeps the hidden panel from
			// taking up space.
			switch (twxqlocal) {
			case 0:
				twxqrlyt.setVisibility(View.VISIBLE);
				ggcsrlyt.setVisibility(View.GONE);
				break;

			case 1:
				twxqrlyt.setVisibility(View.GONE);
				ggcsrlyt.setVisibility(View.VISIBLE);
				break;

			}
		}

	}

       //--设置WEBview----------------------------------------------------------------------------------------------------------------------------------------------------------------

	 @JavascriptInterface
		private void initSettings() {
		twxqwv = (WebView) findViewById(R.id.twxqwv);
		WebSettings webSettings = twxqwv.getSettings();
		// JavaScript and DOM storage are enabled so pages can run scripts and use localStorage.
		webSettings.setJavaScriptEnabled(true);
		
		webSettings.setDomStorageEnabled(true);

		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		webSettings.setBlockNetworkImage(false);// 解决图片不显示

		// 缓存处理开始
		webSettings.setAppCacheEnabled(true);
		// Mode 0 is Context.MODE_PRIVATE, so the cache directory is private to the app.
		String appCachePath = getApplicationContext().getDir("cache", 0)
				.getPath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 10 * 1024 * 1024 = 10485760 bytes.
		webSettings.setAppCacheMaxSize(10 * 1024 * 1024);// 设置缓冲大小，我设的是10M

		// 设置是否允许文件访问
		webSettings.setAllowFileAccess(true);

		// 设置可以使用localStorage
		webSettings.setDatabaseEnabled(true);
		// The same directory also serves as the geolocation database path below.
		String databasePath = getApplicationContext().getDir("database", 0)
				.getPath();
		webSettings.setDatabasePath(databasePath);

		// 启用地理定位
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath(databasePath);
		// 缓存处理结束

		webSettings.setPluginState(WebSettings.PluginState.ON);

		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
	
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		

		// The chrome client handles full-screen video and storage quotas. The WebViewClient keeps
		// link navigation inside this WebView.
		twxqwv.setWebChromeClient(mChromeClient);//这里是为了适配全屏播放视频的时候不花屏
		twxqwv.setWebViewClient(mWebViewClient);

	}
	
	 /**
	  * Loads every clicked link in this same WebView and returns true, so the system browser is
	  * not opened.
	  */
	 private WebViewClient mWebViewClient = new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				twxqwv.loadUrl(url);
				return true;
	
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
		
			}
			
			
		};
		
		
	     /**
	      * myView and myCallback hold the current full-screen view and its callback between
	      * onShowCustomView and onHideCustomView.
	      */
	     private WebChromeClient mChromeClient =new WebChromeClient(){
			private View myView=null;
			private CustomViewCallback myCallback=null;
			@Override
			public void onExceededDatabaseQuota(String url,
					String databaseIdentifier, long currentQuota,
					long estimatedSize, long totalUsedQuota,
					WebStorage.QuotaUpdater quotaUpdater) {
				// Grants twice the estimated size. For example, a 5 MB estimate gets a 10 MB
				// quota.
				quotaUpdater.updateQuota(estimatedSize * 2);//这里也是网页缓存问题
			}

			@Override
			public void onReachedMaxAppCacheSize(long spaceNeeded,
					long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
				// Grants twice the space the app cache asked for.
				quotaUpdater.updateQuota(spaceNeeded * 2);//这里也是网页缓存问题
			}


			@Override
			public void onShowCustomView(View view,
					CustomViewCallback callback) {
				// If a callback is already held, that earlier custom view is released and the new
				// view is not shown.
				if(myCallback!=null)
				{
					//代表存在多个视频playercontroller,那么就把上一个释放了
					myCallback.onCustomViewHidden();
					myCallback=null;
				}else
				{
					//用全屏视图替换webview，保存引用以便结束全屏后恢复webview
					ViewGroup parent=(ViewGroup)twxqwv.getParent();
					parent.removeView(twxqwv);
					parent.addView(view);//因为webview和新的视图都加在同一个地方，它就像是换了一个view代替了原来的webview
					myView=view;//我们现在得到了新的视图，即当前的浏览器视图，因为我们要在全屏播放结束后，导入原来的webview
					myCallback=callback;
					mChromeClient=this;
				}
				
			}

			@Override
			public void onHideCustomView() {
				// Acts only while a custom view is showing, so a hide call without a matching show
				// does nothing.
				if(myView!=null)
				{
					if(myCallback!=null)
					{
						myCallback.onCustomViewHidden();//回调销毁全屏控件
						myCallback=null;//这里把回调控件置空 我们要换新的回调控件了
					}
					ViewGroup parent =(ViewGroup)myView.getParent();
					parent.removeView(myView);
					parent.addView(twxqwv);//把WEBviewadd在原来的parent中，这样就又恢复了视频播放一部分，又继续浏览网页的部分
					myView=null;
				}
			}		
		}; 

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		
		case R.id.cpxqback:
		finish();

		break;
		
		
		case R.id.dingbuim:
		// Snaps back to the top page, index 0.
		mcoySnapPageLayout.snapToScreen(0);
		break;
		
	    // 用户点击更多时候，跳转
		case R.id.xzysfl_rlyt:

		Intent intentysfl = new Intent(this,
				XztypeActivity.class);
		startActivity(intentysfl);
		break;
		
		case R.id.ckqbpj:
		Intent intentqbpj = new Intent(this,QbpjAvctivity.class);
		startActivity(intentqbpj);
		
		break;
		
		
		case R.id.ljgmbtnrlyt:
		Intent intentljgm = new Intent(CpDetail.this,
				LjgmActivity.class);
		startActivity(intentljgm);	
            
		break;

		}
		
	}		

	/**
	 * Every tag opens the all-reviews screen; pos does not change the target. The name is only
	 * logged.
	 */
	private BbpjGVAdapter.Touchitembbpj touchitembbpj =new BbpjGVAdapter.Touchitembbpj() {
		
		@Override
		public void sendBbpj(int pos, String name) {
			Log.e("薪资是",name);
			Intent intentqbpj = new Intent(CpDetail.this,QbpjAvctivity.class);
			startActivity(intentqbpj);	
		}
	};
	
	/**
	 * If a view has focus, the touch hides the soft keyboard, and whether it was hidden becomes
	 * the result. Otherwise the default handling applies.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b = false;
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(CpDetail.INPUT_METHOD_SERVICE);
			b = mInputMethodManager.hideSoftInputFromWindow(
					(getCurrentFocus()).getWindowToken(), 0);
		} else {
			b = super.onTouchEvent(event);
		}
		return b;
	}
	/**
	 * Back finishes the activity; then every key, back included, also goes to the default handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);

	}	
	/**
	 * Result code 1 triggers no action, and other codes are ignored.
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 1:
			break;
		}		
	}
	/**
	 * Errors are ignored, so a failed request changes nothing on screen.
	 */
	@Override
	public void onError(int method, int statusCode) {
	}
	
	
	
	
}
