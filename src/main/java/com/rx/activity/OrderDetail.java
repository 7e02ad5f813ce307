/*
 * Shows an order's detail screen, laid out according to an integer order status passed in the
 * launching Intent. onCreate sets translucent system bars on API 19 and up, inflates the layout,
 * reads the status and then calls initObject. initObject looks up the views, shows or hides each
 * section and action bar and sets button labels for that status, then fills a custom list view
 * through an adapter over a fixed list. The back icon and the back key finish the activity, a
 * touch outside the focused view hides the keyboard, and both API callbacks leave every result
 * unhandled.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.common.adapter.DetailorderAdp;
import com.rx.myviewlyt.Detailorderlytv;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetail extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	
	/**
	 * Back icon; initObject registers this activity as its click listener, and onClick finishes
	 * the screen.
	 */
	private ImageView orderxqback;
	
	private TextView orderxqmaintxt;
	private TextView orderxqsytxt;
	private ImageView orderxqim1;
	private RelativeLayout kdfw_rlyt;
	private RelativeLayout xqshdz_rlyt;
	private RelativeLayout xqmjly_rlyt;
	private RelativeLayout xqfpxx_rlyt;
	private RelativeLayout xqlxkf_lyt;
	private RelativeLayout xqqxdd_lyt;
	private RelativeLayout xqwlxx_lyt;
	private RelativeLayout xqqrfk_lyt;
	private Button xqlxkf_btn;
	private Button xqqxdd_btn;
	private Button xqwlxx_btn;
	private Button xqqrfk_btn;
	
	private Detailorderlytv detailordermylv;
	private DetailorderAdp detailadp;
	
	/**
	 * Backing list for detailadp; initObject appends to it without clearing, so running initObject
	 * a second time would double the rows.
	 */
	private List<String> ddxqmListcs=new ArrayList<String>();
	
	private SharePreferenceUtil spf;
	
	private int ddzt=0;//订单状态,0-wu,1-待付款,2-待发货,3-已发货,4-已收货(交易成功)

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// API 19 is the first level with translucent status and navigation flags, so older devices
		// keep opaque bars.
		if (Build.VERSION.SDK_INT >= 19) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		this.setContentView(R.layout.main_orderdetail);
		
		// Opens the preference store named "saveUserMsg"; nothing else in this class reads spf.
		spf=new SharePreferenceUtil(this.getApplicationContext(), "saveUserMsg");
		// Without the "isddzt" extra the status defaults to 0, which selects the first layout case
		// below.
		ddzt=this.getIntent().getIntExtra("isddzt", 0);
		
		// Must come after setContentView, because findViewById only finds views once the layout is
		// inflated.
		initObject();
	}

	private void initObject() {
		orderxqback=(ImageView)findViewById(R.id.orderxqback);
		orderxqback.setOnClickListener(this);
		
		orderxqmaintxt=(TextView)findViewById(R.id.orderxqmaintxt);
		orderxqsytxt=(TextView)findViewById(R.id.orderxqsytxt);
		orderxqim1=(ImageView)findViewById(R.id.orderxqim1);
		kdfw_rlyt=(RelativeLayout)findViewById(R.id.kdfw_rlyt);
		xqshdz_rlyt=(RelativeLayout)findViewById(R.id.xqshdz_rlyt);
		xqmjly_rlyt=(RelativeLayout)findViewById(R.id.xqmjly_rlyt);
		xqfpxx_rlyt=(RelativeLayout)findViewById(R.id.xqfpxx_rlyt);
		xqlxkf_lyt=(RelativeLayout)findViewById(R.id.xqlxkf_lyt);
		xqqxdd_lyt=(RelativeLayout)findViewById(R.id.xqqxdd_lyt);
		xqwlxx_lyt=(RelativeLayout)findViewById(R.id.xqwlxx_lyt);
		xqqrfk_lyt=(RelativeLayout)findViewById(R.id.xqqrfk_lyt);
		
		xqlxkf_btn=(Button)findViewById(R.id.xqlxkf_btn);
		xqqxdd_btn=(Button)findViewById(R.id.xqqxdd_btn);
		xqwlxx_btn=(Button)findViewById(R.id.xqwlxx_btn);
		xqqrfk_btn=(Button)findViewById(R.id.xqqrfk_btn);
		
		// Each case sets the visibility of every section and action bar, so the screen reflects
		// only the chosen status; for example ddzt=3 shows all four action bars, labelled for
		// contacting service, extending receipt, viewing logistics and confirming receipt. Values
		// outside 0 to 4 hit default and keep whatever the layout XML declares.
		switch (ddzt) {
		case 0:
			orderxqmaintxt.setText("");
			
			orderxqsytxt.setVisibility(View.GONE);
			
			orderxqim1.setBackgroundResource(R.drawable.dengdaiim);
			kdfw_rlyt.setVisibility(View.VISIBLE);
			xqshdz_rlyt.setVisibility(View.VISIBLE);
			xqmjly_rlyt.setVisibility(View.VISIBLE);
			xqfpxx_rlyt.setVisibility(View.VISIBLE);
			xqlxkf_lyt.setVisibility(View.VISIBLE);
			xqlxkf_btn.setText("联系客服");
			xqqxdd_lyt.setVisibility(View.VISIBLE);
			xqqxdd_btn.setText("删除订单");
			xqwlxx_lyt.setVisibility(View.GONE);
			xqwlxx_btn.setText("查看物流");
			xqqrfk_lyt.setVisibility(View.GONE);
			xqqrfk_btn.setText("付款");
			break;
		case 1:
			orderxqmaintxt.setText("等待买家付款");
			
			orderxqsytxt.setVisibility(View.VISIBLE);
			// The remaining time is a fixed literal, not computed from any order data.
			orderxqsytxt.setText("剩2天23小时自动关闭");
			
			orderxqim1.setBackgroundResource(R.drawable.dengdaiim);
			
			kdfw_rlyt.setVisibility(View.GONE);
			xqshdz_rlyt.setVisibility(View.VISIBLE);
			xqmjly_rlyt.setVisibility(View.GONE);
			xqfpxx_rlyt.setVisibility(View.GONE);
			xqlxkf_lyt.setVisibility(View.VISIBLE);
			xqlxkf_btn.setText("联系客服");
			xqqxdd_lyt.setVisibility(View.VISIBLE);
			xqqxdd_btn.setText("取消订单");
			xqwlxx_lyt.setVisibility(View.GONE);
			xqwlxx_btn.setText("查看物流");
			xqqrfk_lyt.setVisibility(View.VISIBLE);
			xqqrfk_btn.setText("付款");
			break;
		case 2:
			orderxqmaintxt.setText("等待卖家发货");
			
			orderxqsytxt.setVisibility(View.GONE);
			
			orderxqim1.setBackgroundResource(R.drawable.dengdaiim);
			kdfw_rlyt.setVisibility(View.GONE);
			xqshdz_rlyt.setVisibility(View.VISIBLE);
			xqmjly_rlyt.setVisibility(View.VISIBLE);
			xqfpxx_rlyt.setVisibility(View.VISIBLE);
			xqlxkf_lyt.setVisibility(View.VISIBLE);
			xqlxkf_btn.setText("联系客服");
			xqqxdd_lyt.setVisibility(View.GONE);
			xqqxdd_btn.setText("取消订单");
			xqwlxx_lyt.setVisibility(View.GONE);
			xqwlxx_btn.setText("查看物流");
			xqqrfk_lyt.setVisibility(View.GONE);
			xqqrfk_btn.setText("付款");
			break;
		case 3:
			orderxqmaintxt.setText("卖家已发货");
			
			orderxqsytxt.setVisibility(View.VISIBLE);
			orderxqsytxt.setText("还剩5天23小时自动确认");
			
			orderxqim1.setBackgroundResource(R.drawable.xqyfhim);
			kdfw_rlyt.setVisibility(View.VISIBLE);
			xqshdz_rlyt.setVisibility(View.VISIBLE);
			xqmjly_rlyt.setVisibility(View.VISIBLE);
			xqfpxx_rlyt.setVisibility(View.VISIBLE);
			xqlxkf_lyt.setVisibility(View.VISIBLE);
			xqlxkf_btn.setText("联系客服");
			xqqxdd_lyt.setVisibility(View.VISIBLE);
			xqqxdd_btn.setText("延长收货");
			xqwlxx_lyt.setVisibility(View.VISIBLE);
			xqwlxx_btn.setText("查看物流");
			xqqrfk_lyt.setVisibility(View.VISIBLE);
			xqqrfk_btn.setText("确认收货");
			break;
		case 4:
			orderxqmaintxt.setText("交易成功");
			
			orderxqsytxt.setVisibility(View.GONE);
			
			orderxqim1.setBackgroundResource(R.drawable.jycgim);
			kdfw_rlyt.setVisibility(View.VISIBLE);
			xqshdz_rlyt.setVisibility(View.VISIBLE);
			xqmjly_rlyt.setVisibility(View.VISIBLE);
			xqfpxx_rlyt.setVisibility(View.VISIBLE);
			xqlxkf_lyt.setVisibility(View.VISIBLE);
			xqlxkf_btn.setText("联系客服");
			xqqxdd_lyt.setVisibility(View.GONE);
			xqqxdd_btn.setText("延长收货");
			xqwlxx_lyt.setVisibility(View.VISIBLE);
			xqwlxx_btn.setText("查看物流");
			xqqrfk_lyt.setVisibility(View.VISIBLE);
			xqqrfk_btn.setText("评价");
			break;
		default:break;
		}
		
		detailordermylv=(Detailorderlytv)findViewById(R.id.detailordermylv);
		
		// The list always holds the two entries "1" and "2", so the detail list shows the same two
		// rows whatever the status.
		ddxqmListcs.add("1");
		ddxqmListcs.add("2");
		
		detailadp=new DetailorderAdp(this, ddxqmListcs, 0);
		detailordermylv.setDetailorderadp(detailadp);
	}

	@Override
	public void onClick(View v) {
		// Only the back icon is handled here; no listener is set on the four action buttons, so
		// their clicks never arrive.
		switch (v.getId()) {
		case R.id.orderxqback:
			this.finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch outside the focused view hides the soft keyboard
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					this.getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity here, and the event is still passed on to super,
		// whose result is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// No method codes are matched, so every successful response is ignored.
		switch (method) {
		default:
			break;
		}

	}

	/**
	 * Errors are ignored; the screen shows no failure state.
	 */
	@Override
	public void onError(int method, int statusCode) {

	}
}
