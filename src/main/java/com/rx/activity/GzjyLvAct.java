/*
 * Shows the signed-in user's work-experience entries and lets the user add or edit them. onCreate
 * shows a progress dialog and asks HomeAPI.getGzjllv for the list, and the answer comes back
 * through onSuccess under method code 14. When entries exist, a new GzjylvAdapter is built and
 * handed to the Gzjylvlytv view, with dteditgzjy attached for editing. The add button and each
 * edit open GzjlAct under the same request code. When that screen returns data, onActivityResult
 * repeats the same request, so the list is rebuilt from the server rather than patched locally.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rx.bean.GzjllvResult;
import com.rx.bean.GzjllvResult1;
import com.rx.common.adapter.GzjylvAdapter;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.myviewlyt.Gzjylvlytv;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//工作经验列表
public class GzjyLvAct extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	/**
	 * One request code serves both the add and the edit launches, so onActivityResult reloads the
	 * list the same way after either.
	 */
	private static final int ADDGZJY_ACT = 1;

	private ImageView gzjylvback;
	private RelativeLayout addgzjylvbtn;
	private SharePreferenceUtil spf;
	/**
	 * Created once in onCreate and reused: it is shown before every list request and dismissed in
	 * both onSuccess case 14 and onError.
	 */
	private CustomProgressDialog dialogxgxm;
	private Gzjylvlytv gzjylvmylv;
	private GzjylvAdapter gzjylvadp;
	/**
	 * Holds the list from the most recent successful load; each load replaces it.
	 */
	private List<GzjllvResult1> mListrsult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//透明状态栏
		if (Build.VERSION.SDK_INT >= 19) {
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
       	}
        
        setContentView(R.layout.main_gzjylv);
        
        spf = new SharePreferenceUtil(getApplicationContext(),"saveUserMsg");
        
		// The field is still null on a fresh onCreate, so this builds the dialog before initObject
		// and the first request use it.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中");
		}
		
		initObject();

		//取得工作经验列表
		if(Utils.isNetworkAvailable(this)){
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			// Only the user id read from the saved preferences changes here; every other argument
			// is a fixed blank or zero. The reply arrives asynchronously in onSuccess or onError.
			HomeAPI.getGzjllv(getApplicationContext(), this,0,spf.getUserId(), "", "", "", "", "", "", "", "", 0, "");
		}else{
			Toast.makeText(this,"请检查网络！",Toast.LENGTH_SHORT).show();
		}
		
	}

	private void initObject() {
		gzjylvback = (ImageView) findViewById(R.id.gzjylvback);
		gzjylvback.setOnClickListener(this);
		
		addgzjylvbtn = (RelativeLayout) findViewById(R.id.addgzjylvbtn);
		addgzjylvbtn.setOnClickListener(this);
		
		// The view starts empty; it gets an adapter only once onSuccess receives a non-empty list.
		gzjylvmylv = (Gzjylvlytv) findViewById(R.id.gzjylvmylv);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gzjylvback:
			finish();
			break;
		case R.id.addgzjylvbtn:
			Intent intentjybj = new Intent(this,GzjlAct.class);
			// isxg is 0 on this add path and 1 on the edit path in dteditgzjy, which also sends
			// the entry's fields.
			intentjybj.putExtra("isxg", 0);
			startActivityForResult(intentjybj, ADDGZJY_ACT);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
			//添加或修改工作经历返回
			case ADDGZJY_ACT:
				// The reload depends only on an Intent being returned, not on resultCode; a child
				// that finishes without result data leaves the list as it is.
				if(data != null){
					//重新取得工作经历列表
					if(Utils.isNetworkAvailable(this)){
						dialogxgxm.setMessage("加载中...");
						dialogxgxm.show();
						HomeAPI.getGzjllv(getApplicationContext(), this,0,spf.getUserId(), "", "", "", "", "", "", "", "", 0, "");
					}else{
						Toast.makeText(this,"请检查网络！",Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Attached to every new adapter in onSuccess. The index argument is not forwarded; the
	 * thirteen strings go into the Intent under keys named after the parameters.
	 */
	private GzjylvAdapter.TouchDteditgzjy dteditgzjy=new GzjylvAdapter.TouchDteditgzjy() {
		//修改项目事件
		@Override
		public void sendDtgzjyparam(int index,String userid,String gzid,String gsistr,String rztime,String lztime,
				String hyid,String hystr,String gwid,String gwstr,String gziid,String gzistr,String lzstr,String gzmsstr) {
			Intent intentgzjl1 = new Intent(GzjyLvAct.this,GzjlAct.class);
			intentgzjl1.putExtra("isxg", 1);
			intentgzjl1.putExtra("userid", userid);
			intentgzjl1.putExtra("gzid", gzid);
			intentgzjl1.putExtra("gsistr", gsistr);
			intentgzjl1.putExtra("rztime", rztime);
			intentgzjl1.putExtra("lztime", lztime);
			intentgzjl1.putExtra("hyid", hyid);
			intentgzjl1.putExtra("hystr", hystr);
			intentgzjl1.putExtra("gwid", gwid);
			intentgzjl1.putExtra("gwstr", gwstr);
			intentgzjl1.putExtra("gziid", gziid);
			intentgzjl1.putExtra("gzistr", gzistr);
			intentgzjl1.putExtra("lzstr", lzstr);
			intentgzjl1.putExtra("gzmsstr", gzmsstr);
			startActivityForResult(intentgzjl1,ADDGZJY_ACT);
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While any view holds focus, a touch only hides the soft keyboard and returns that call's
		// result, so the touch is not passed on to super.
		if(getCurrentFocus() != null) {     
			InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);     
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);}
		return super.onTouchEvent(event);  
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		//取得工作经历列表
        case 14:
        	dialogxgxm.dismiss();
			// The branch is chosen by the static HomeAPI.isCxGzjllv flag, not by obj. At 0, the
			// rows are cleared and the method returns early, and obj is never cast.
			if (HomeAPI.isCxGzjllv == 0) {
				// Updates a label on the resume screen through the static YResumeManager.yjlcon,
				// so that screen shows whether any work experience exists.
				YResumeManager.yjlcon.ygzjy_et.setText("待完善");
				gzjylvmylv.removeAllViews();
				Toast.makeText(getApplicationContext(), "暂无工作经历，请添加！", Toast.LENGTH_SHORT).show();
				return;
			} else {
				YResumeManager.yjlcon.ygzjy_et.setText("编辑");
				GzjllvResult gzjllvrslt = (GzjllvResult) obj;
				mListrsult = new ArrayList<GzjllvResult1>();
				mListrsult = gzjllvrslt.getMsg();
				// A fresh adapter is built on every load, and the edit callback is set before the
				// adapter reaches the view.
				gzjylvadp = new GzjylvAdapter(this, mListrsult);
				gzjylvadp.setTouchDteditgzjy(dteditgzjy);
				gzjylvmylv.setGzjylvAdapter(gzjylvadp);
			}
            break;
		default:
			break;
		}
	}
	
	@Override
	public void onError(int method, int statusCode) {
		// Dismissed before any status check, so every failed request clears the loading dialog.
		dialogxgxm.dismiss();
		//600为请求超时
		if (statusCode == 600) {
			Toast.makeText(this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}

}
