/*
 * Shows one job posting and lets a logged-in user contact the poster or apply to it. onCreate
 * requests the posting's details by the "zwid" intent extra. onSuccess fills the views and stores
 * the poster's account, company, contact and phone in the jlg* fields. The chat, video, phone and
 * apply buttons read those fields, so before the detail reply arrives they send empty strings.
 * Both requests report back through onSuccess or onError, which close the shared progress dialog.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.rx.bean.ErrorMsg;
import com.rx.bean.ZwxqlvRslt;
import com.rx.hx.activity.ChatActivity;
import com.rx.hx.activity.VideoCallActivity;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask.ApiRequestListener;
import com.rx.net.HomeAPI;
import com.rx.popview.DhPop;
import com.rx.popview.KfdhPop;
import com.rx.popview.TskPop;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

/**
 * Acts as its own click listener for the page buttons and as the listener for HomeAPI results; the
 * popups get separate listeners below.
 */
public class PositionDetail extends Activity implements OnClickListener ,ApiRequestListener{
	private SharePreferenceUtil spf;
	private TextView zwxqzwstr,zwxqyxstr,zwxqgsstr,zwxqflistr,zwxqbgdd,zwxqjlmi,zwxqmstxt,zwxqxgyqtxt,zwxqgsjstxt;
	// 职位，薪资，公司，福利，办公地点，距离，职位描述，相关要求，公司介绍
	private TextView zwxq_qz,zwxq_zwlb,zwxq_zprs,zwxq_gzjy,zwxq_xlyq,zwxq_zyyq,zwxq_xbyq;
	//全职/兼职,职位类别,招聘人数,工作经验,学历要求,专业要求,性别要求
	private ImageView positionback,zwxqjlmipic;
	/**
	 * Clickable rows for chat, video call, phone and apply, each handled in onClick by view id.
	 */
	private RelativeLayout zxgtrlyt,spmsrlyt,dhzxrlyt,tdjlrlytan;
	/**
	 * One progress dialog is shared by the detail load and the apply request; only its message
	 * text changes between them.
	 */
	private CustomProgressDialog dialogxgxm;
	private DhPop dhpop;
	private TskPop tdtskpop;	
	private KfdhPop tjlpop;
	/**
	 * Filled only in the detail branch of onSuccess; they stay empty if that request fails or has
	 * not returned yet.
	 */
	private String jlgsuser="",jlgzzw="",jlgsname="",jlgslxr="",jlgstel="";	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent status and navigation bars are set only on API 19 and above, where these
		// window flags are honored.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		} 
		setContentView(R.layout.main_position);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(PositionDetail.this);
			dialogxgxm.setMessage("加载中...");
		}		
		initObject();
		if (Utils.isNetworkAvailable(PositionDetail.this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			// The "zwid" extra must be a decimal integer string, or parseInt throws here; the
			// apply request later sends the same extra unparsed.
			HomeAPI.getZwxq(this, PositionDetail.this, spf.getUserId(),Integer.parseInt(this.getIntent().getStringExtra("zwid")));
		} else {
			Toast.makeText(PositionDetail.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}		
	}
	private void initObject() {
		positionback = (ImageView) findViewById(R.id.positionback);
		positionback.setOnClickListener(this);	
		zwxqzwstr = (TextView) findViewById(R.id.zwxqzwstr);
		zwxqyxstr = (TextView) findViewById(R.id.zwxqyxstr);
		zwxqgsstr = (TextView) findViewById(R.id.zwxqgsstr);
		zwxqflistr = (TextView) findViewById(R.id.zwxqflistr);
		zwxqbgdd = (TextView) findViewById(R.id.zwxqbgdd);
		zwxqjlmipic = (ImageView) findViewById(R.id.zwxqjlmipic);
		zwxqjlmi = (TextView) findViewById(R.id.zwxqjlmi);
		
		zwxq_qz = (TextView) findViewById(R.id.zwxq_qz);
		zwxq_zwlb = (TextView) findViewById(R.id.zwxq_zwlb);
		zwxq_zprs = (TextView) findViewById(R.id.zwxq_zprs);
		zwxq_gzjy = (TextView) findViewById(R.id.zwxq_gzjy);
		zwxq_xlyq = (TextView) findViewById(R.id.zwxq_xlyq);
		zwxq_zyyq = (TextView) findViewById(R.id.zwxq_zyyq);
		zwxq_xbyq = (TextView) findViewById(R.id.zwxq_xbyq);
		
		zwxqmstxt = (TextView) findViewById(R.id.zwxqmstxt);
		zwxqxgyqtxt = (TextView) findViewById(R.id.zwxqxgyqtxt);
		zwxqgsjstxt = (TextView) findViewById(R.id.zwxqgsjstxt);
		zxgtrlyt = (RelativeLayout) findViewById(R.id.zxgtrlyt);
		zxgtrlyt.setOnClickListener(this);
		spmsrlyt = (RelativeLayout) findViewById(R.id.spmsrlyt);
		spmsrlyt.setOnClickListener(this);
		dhzxrlyt = (RelativeLayout) findViewById(R.id.dhzxrlyt);
		dhzxrlyt.setOnClickListener(this);
		tdjlrlytan = (RelativeLayout) findViewById(R.id.tdjlrlytan);
		tdjlrlytan.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Chat and video check the network and then the login flag; the phone row needs neither;
		// apply checks login now and the network only on confirm.
		switch (v.getId()) {
		case R.id.positionback:
			finish();
			break;
		case R.id.zxgtrlyt:
			if (Utils.isNetworkAvailable(PositionDetail.this)) {
				// MainActivity.isdl equal to 1 is the only login test used here; any other value
				// shows the "please log in first" toast.
				if(MainActivity.isdl==1){
					Intent intent = new Intent(PositionDetail.this, ChatActivity.class);
					intent.putExtra("userId", jlgsuser);
					intent.putExtra("usergsname", jlgsname);
					intent.putExtra("usergzzw", jlgzzw);
					// chatType 1 and the company, contact and phone extras are passed as they
					// stand; their values are empty strings if the detail request has not
					// succeeded.
					intent.putExtra("chatType", 1);
					intent.putExtra("dhzxgs", jlgsname);
					intent.putExtra("dhzxren", jlgslxr);
					intent.putExtra("dhzxtel", jlgstel);
					startActivity(intent);						
				}else{
					Toast.makeText(PositionDetail.this, "请先登录！", Toast.LENGTH_SHORT).show();					
				}
			} else {
				Toast.makeText(PositionDetail.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			} 
			break;
		case R.id.spmsrlyt:
			if (Utils.isNetworkAvailable(PositionDetail.this)) {
				if(MainActivity.isdl==1){
					startVideoCall();					
				}else{
					Toast.makeText(PositionDetail.this, "请先登录！", Toast.LENGTH_SHORT).show();					
				}
			} else {
				Toast.makeText(PositionDetail.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.dhzxrlyt:
			// jlgstel is empty until the detail reply arrives, or when the company has no phone,
			// so the call popup opens only once a number is known.
			if(TextUtils.isEmpty(jlgstel)){
				Toast.makeText(PositionDetail.this, "暂无联系电话！", Toast.LENGTH_SHORT).show();
			}else{
				dhpop = new DhPop(PositionDetail.this, jlgsname, jlgslxr, jlgstel,dhpop_itemsOnClick);
				dhpop.showAtLocation((View) findViewById(R.id.sywzwxq_rlyt), Gravity.CENTER, 0, 0);
			}
			break;	
		case R.id.tdjlrlytan:
			if(MainActivity.isdl==1){
				// The last argument 1 is passed to TskPop as it stands; this popup's buttons are
				// handled by tdtskpop_itemsOnClick.
				tdtskpop = new TskPop(PositionDetail.this, "您确定要投递简历？", "取消", "确定", tdtskpop_itemsOnClick, 1);
				tdtskpop.showAtLocation((View) findViewById(R.id.sywzwxq_rlyt), Gravity.CENTER, 0, 0);	
			}else{
				Toast.makeText(PositionDetail.this, "请先登录！", Toast.LENGTH_SHORT).show();					
			}
			break;				
		default:
			break;
		}
	}
	private OnClickListener tdtskpop_itemsOnClick = new OnClickListener() {
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.leftstrtxt:
				tdtskpop.dismiss();
				break;
			// The confirm button closes the popup before the network check, so with no network the
			// user only sees the toast and must tap apply again.
			case R.id.rightstrtxt:
				tdtskpop.dismiss();
				if (Utils.isNetworkAvailable(PositionDetail.this)) {
					dialogxgxm.setMessage("投递中...");	
					dialogxgxm.show();
					HomeAPI.getTdjl(PositionDetail.this, PositionDetail.this, spf.getUserId(), PositionDetail.this.getIntent().getStringExtra("zwid"));
				} else {
					Toast.makeText(PositionDetail.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				} 						
				break;
			default:
				break;
			}
		}
	};
	private OnClickListener dhpop_itemsOnClick = new OnClickListener() {
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.dhbhbtn:
				// ACTION_DIAL opens the dialer with the number filled in and needs no call
				// permission; the popup stays open behind it.
				Uri telUri = Uri.parse("tel:"+jlgstel);
		        Intent intentbh = new Intent(Intent.ACTION_DIAL, telUri);
		        startActivity(intentbh);
				break;
			case R.id.dhqxbtn:
				dhpop.dismiss();
				break;
			default:
				break;
			}
		}
	};
	private OnClickListener tjlpop_itemsOnClick = new OnClickListener() {
		public void onClick(View v) {
			switch(v.getId()){
			// Only the "知道了" button is handled; a click on any other button id in this success
			// popup does nothing.
			case R.id.onestrtxt:
				tjlpop.dismiss();
				break;
			default:
				break;
			}
		}
	};
	private void startVideoCall() {
        // The video call needs the chat client connected; otherwise a toast appears and no
        // activity starts.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(this, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(this, VideoCallActivity.class).putExtra("username", jlgsuser)
                    .putExtra("isComingCall", false));

        }
    }  
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When a view has focus, the touch is consumed and its result is whether the keyboard was
		// hidden, so super never sees that touch.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// Back only closes the phone popup if it is showing; returning false leaves the page
        	// open.
        	if (dhpop != null && dhpop.isShowing()) {
        		dhpop.dismiss();
        		return false;
        	} else {
        		// Leaving the page resets MainActivity.ischat to 0 before finishing.
        		MainActivity.ischat = 0;
        		finish();
               return super.onKeyDown(keyCode, event);
        	}
        }
       return super.onKeyDown(keyCode, event);
     } 
	@Override
	public void onSuccess(int method, Object obj) {
		switch(method){
		// The result in this branch is cast to ZwxqlvRslt; its fields are copied to the jlg*
		// fields first so the buttons can use them.
		case 23:
			ZwxqlvRslt zwxqjg = (ZwxqlvRslt) obj;
			jlgsuser = zwxqjg.getMsg().getGongsi_user();
			jlgsname = zwxqjg.getMsg().getGongsi().getMingcheng();
			jlgslxr = zwxqjg.getMsg().getGongsi().getLianxiren();
			jlgstel = zwxqjg.getMsg().getGongsi().getTel_phone();
			jlgzzw = zwxqjg.getMsg().getMing_cheng();
			zwxqzwstr.setText(zwxqjg.getMsg().getMing_cheng());
			// "不限" is shown as "面议"; any other salary is joined with its type, e.g. "X" and "Y"
			// give "XY".
			if ("不限".equals(zwxqjg.getMsg().getXin_zi())) {
				zwxqyxstr.setText("面议");
			} else {
				zwxqyxstr.setText(zwxqjg.getMsg().getXin_zi() + zwxqjg.getMsg().getXinzi_leixing());
			}
			zwxqgsstr.setText(zwxqjg.getMsg().getGongsi().getMingcheng());
			// Benefits are joined with '/', e.g. [a, b, c] gives "a/b/c"; an empty list shows
			// "暂无".
			if(zwxqjg.getMsg().getFu_li().size()!=0){
				StringBuffer bufstrfli = new StringBuffer("");
				for(int i=0;i<zwxqjg.getMsg().getFu_li().size();i++){
					if(i!=0){
						bufstrfli.append('/');
					}
					bufstrfli.append(zwxqjg.getMsg().getFu_li().get(i));
				}
				zwxqflistr.setText(bufstrfli.toString());
			}else{
				zwxqflistr.setText("暂无");
			}
			zwxqbgdd.setText(zwxqjg.getMsg().getGongsi().getDizhi());			
			// With no distance, the distance text is cleared and its icon hidden; with one, the
			// address is capped at 13 ems so "(距离…)" still fits beside it.
			if(TextUtils.isEmpty(zwxqjg.getMsg().getJuli())){
			    zwxqjlmi.setText("");
				zwxqjlmipic.setVisibility(View.GONE);
			}else{
				zwxqbgdd.setMaxEms(13);
				zwxqjlmi.setText("(距离"+zwxqjg.getMsg().getJuli()+")");
				zwxqjlmipic.setVisibility(View.VISIBLE);
			}
			zwxq_qz.setText(zwxqjg.getMsg().getLei_xing());
			zwxq_zwlb.setText(zwxqjg.getMsg().getLeibie_name());
			// The headcount gets the "人" suffix, e.g. 5 gives "5人".
			zwxq_zprs.setText(zwxqjg.getMsg().getRen_shu()+"人");
			zwxq_gzjy.setText(zwxqjg.getMsg().getJing_yan());
			zwxq_xlyq.setText(zwxqjg.getMsg().getXue_li());
			zwxq_zyyq.setText(zwxqjg.getMsg().getZhuan_ye());
			zwxq_xbyq.setText(zwxqjg.getMsg().getXing_bie());
			zwxqmstxt.setText(zwxqjg.getMsg().getGangwei_miaoshu());
			zwxqxgyqtxt.setText(zwxqjg.getMsg().getYao_qiu());
			zwxqgsjstxt.setText(zwxqjg.getMsg().getGongsi().getJie_shao());
			// The dialog closes only after every view is filled.
			dialogxgxm.dismiss();
			break;
		case 24:
			// This branch handles the apply reply: errcode 0 opens the success popup, and any
			// other code shows the server's message as a toast.
			dialogxgxm.dismiss();
			ErrorMsg tdjljg = (ErrorMsg) obj;
			if(tdjljg.getErrcode()==0){
				tjlpop = new KfdhPop(PositionDetail.this, 1, "恭喜您，简历投递成功！", "知道了", "呼叫", tjlpop_itemsOnClick);
				tjlpop.showAtLocation((View) findViewById(R.id.sywzwxq_rlyt), Gravity.CENTER, 0, 0);					
			}else{
				Toast.makeText(PositionDetail.this, tdjljg.getMsg(), Toast.LENGTH_SHORT).show();					
			} 
			break;
		default:
			break;
		}
	}
	@Override
	public void onError(int method, int statusCode) {
		// Closes the dialog for either request; code 600 gets the timeout text and every other
		// code gets the generic error text.
		dialogxgxm.dismiss();
		if (statusCode == 600) {
			Toast.makeText(PositionDetail.this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(PositionDetail.this, "请求异常！", Toast.LENGTH_SHORT).show();
		} 
	}
}
