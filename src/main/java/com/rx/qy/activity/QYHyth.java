/*
 * An Android screen with a contact form: name, phone and region. It also lists customer-service
 * phone numbers and a price table. On launch it asks HomeAPI for the phone numbers (reply method
 * 55), and only after that reply does it request the prices (method 56). The submit button sends
 * the form (method 54). Every reply comes back through onSuccess or onError, which close the
 * shared progress dialog. The region codes are public fields, and a static reference holds the
 * running instance, so other classes can set those codes. Tapping a phone number opens a popup
 * whose left button opens the dialer.
 */
package com.rx.qy.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.activity.ProvinceSelect;
import com.rx.bean.ErrorMsg;
import com.rx.common.adapter.GridItem;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.myviewlyt.Hypricelytv;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.popview.KfdhPop;
import com.rx.qy.adapter.HypriceAdapter;
import com.rx.qy.adapter.KfdhGVAdapter;
import com.rx.qy.bean.QYHydhRslt;
import com.rx.qy.bean.QYHypriceRslt;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QYHyth extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	// 返回图标
	private ImageView qy_hythback;
	private TextView qy_tjiaobtn;
	//选择地区相关
	private RelativeLayout qy_hythdq1_rlyt,qy_hythdq2_rlyt,qy_hythdq3_rlyt;
	public TextView qy_hythdq1_et, qy_hythdq2_et, qy_hythdq3_et;
	/**
	 * Province, city and county codes. An empty string means "not chosen", and the submit handler
	 * joins only the leading codes that are set.
	 */
	public String jldqxiancode,jldqshicode,jldqshengcode;
	// 输入姓名和电话
	private EditText qy_hythxm_et, qy_hythphone_et;
	
	private CustomProgressDialog dialogxgxm;
	private SharePreferenceUtil spf;
	/**
	 * Assigned in onCreate so other classes can reach the live screen and its public region
	 * fields.
	 */
	public static QYHyth qyhythcon;
	//客服电话的GridView
	private GridView kfdhGV;
	private ArrayList<GridItem> kfdhmGridData = null;
	private KfdhGVAdapter kfdhgridadp;
	//客服电话
	private KfdhPop kfdhpop;
	/**
	 * The number last tapped in the grid, kept so the popup's dial button can read it later.
	 */
	private String jltel;
	//价格显示的Adapter
	private HypriceAdapter hypriceadp;
	//价格列表
	private Hypricelytv hypricemylv;
	//定义价格数据的对象
	private List<QYHypriceRslt> hypricemlist = new ArrayList<QYHypriceRslt>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 沉浸
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.qy_main_hyth);
		qyhythcon = this;
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// The dialog is created before any request, because every reply path and onError dismiss
		// it.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		// 引用控件
		initObject();
		// Starts the load chain. The dialog stays visible through the phone reply and is closed
		// only by the price reply or by an error.
		if (Utils.isNetworkAvailable(this)) {
			dialogxgxm.show();
			HomeAPI.getQYHydh(getApplicationContext(), this);
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
		
		
	}
	
	private void initObject() {
		// Empty codes make the submit check report a missing region until a selection fills them
		// in.
		jldqxiancode = "";
		jldqshicode = "";
		jldqshengcode = "";
		qy_hythback = (ImageView) findViewById(R.id.qy_hythback);
		qy_hythback.setOnClickListener(this);
		
		qy_hythxm_et =(EditText) findViewById(R.id.qy_hythxm_et);
		qy_hythphone_et =(EditText) findViewById(R.id.qy_hythphone_et);
		
		qy_tjiaobtn =(TextView) findViewById(R.id.qy_tjiaobtn);
		qy_tjiaobtn.setOnClickListener(this);
		
		qy_hythdq1_rlyt = (RelativeLayout) findViewById(R.id.qy_hythdq1_rlyt);
		qy_hythdq1_rlyt.setOnClickListener(this);
		qy_hythdq2_rlyt = (RelativeLayout) findViewById(R.id.qy_hythdq2_rlyt);
		qy_hythdq2_rlyt.setOnClickListener(this);
		qy_hythdq3_rlyt = (RelativeLayout) findViewById(R.id.qy_hythdq3_rlyt);
		qy_hythdq3_rlyt.setOnClickListener(this);
		
		qy_hythdq1_et =(TextView) findViewById(R.id.qy_hythdq1_et);
		qy_hythdq1_et.setOnClickListener(this);
		qy_hythdq2_et =(TextView) findViewById(R.id.qy_hythdq2_et);
		qy_hythdq2_et.setOnClickListener(this);
		qy_hythdq3_et =(TextView) findViewById(R.id.qy_hythdq3_et);
		qy_hythdq3_et.setOnClickListener(this);
		
		kfdhGV =(GridView) findViewById(R.id.kfdhGV);
		hypricemylv =(Hypricelytv) findViewById(R.id.hypricemylv);
		
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qy_hythback:
			//返回
			finish();
			break;
		case R.id.qy_hythdq1_et:
			//跳到选择地区
			Intent intenthjszd = new Intent(QYHyth.this, ProvinceSelect.class);
			intenthjszd.putExtra("tz", 6);
			startActivity(intenthjszd);
			break;
		case R.id.qy_tjiaobtn:
			//提交到服务器
			String xmsrtr = qy_hythxm_et.getText().toString().trim();
			String dhsrtr = qy_hythphone_et.getText().toString().trim();
			// Builds the region string from the code levels in order and stops at the first empty
			// one. For example, province P with city C and no county gives "P,C", while an empty
			// province gives "" even if later codes are set.
			String dqstr = "";
			if (TextUtils.isEmpty(jldqshengcode)) {
				dqstr = "";
			} else {
				if (TextUtils.isEmpty(jldqshicode)) {
					dqstr = jldqshengcode;
				} else {
					if (TextUtils.isEmpty(jldqxiancode)) {
						dqstr = jldqshengcode+","+jldqshicode;
					} else {
						dqstr = jldqshengcode+","+jldqshicode+","+jldqxiancode;
					}
				}
			}
			// Checks run in the order name, phone, region. Only the first missing field is
			// reported, and the handler returns before any request is made.
			if (TextUtils.isEmpty(xmsrtr)) {
				Toast.makeText(getApplicationContext(), "请输入姓名", Toast.LENGTH_SHORT).show();;
				return;
			} else if (TextUtils.isEmpty(dhsrtr)) {
				Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
				return;
			} else if (TextUtils.isEmpty(dqstr)) {
				Toast.makeText(getApplicationContext(), "请输入所属地区", Toast.LENGTH_SHORT).show();
				return;
			}
			// The server's answer to this submission arrives in onSuccess as method 54.
			if (Utils.isNetworkAvailable(QYHyth.this)) {
				dialogxgxm.setMessage("加载中...");
				dialogxgxm.show();
				HomeAPI.getQYHyzx(getApplicationContext(), this, xmsrtr, dhsrtr, dqstr, spf.getUserId());
			} else {
				Toast.makeText(QYHyth.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		/**
		 * 点击空白位置 隐藏软键盘
		 */
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish is called, then super still handles the back key as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//返回
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Submission reply: shows the server message and closes the dialog.
		case 54:
			ErrorMsg hyjg = (ErrorMsg) obj;
			Toast.makeText(QYHyth.this, hyjg.getMsg(), Toast.LENGTH_SHORT).show();
			dialogxgxm.dismiss();
			break;
		case 55:
			// HomeAPI.isQyhydh decides how obj is read. A value of 1 means obj is a QYHydhRslt
			// whose strings become grid items, 2 means obj is shown as a message, and 0 does
			// neither.
			if (HomeAPI.isQyhydh != 0) {
				if (HomeAPI.isQyhydh == 1) {
					QYHydhRslt qydhjg = (QYHydhRslt) obj;
					// 客服电话的GridView
					kfdhmGridData = new ArrayList<GridItem>();
					for (int i = 0; i < qydhjg.getMsg().size(); i++) {
						GridItem item = new GridItem();
						item.setTitle(qydhjg.getMsg().get(i));
						kfdhmGridData.add(item);
					}
					kfdhgridadp = new KfdhGVAdapter(QYHyth.this, 0, kfdhmGridData);
					kfdhgridadp.setTouchitemkfdh(touchitemkfdh);
					kfdhGV.setAdapter(kfdhgridadp);
				} else if (HomeAPI.isQyhydh == 2) {
					Toast.makeText(QYHyth.this, obj.toString(), Toast.LENGTH_SHORT).show();
				}
			}
			// The price request is sent whatever the phone reply held, so the price table loads
			// even when no numbers arrive.
			if (Utils.isNetworkAvailable(QYHyth.this)) {
				HomeAPI.getQYHythprice(getApplicationContext(), this);
			} else {
				Toast.makeText(QYHyth.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		case 56:
			JSONObject hyjgrslt1 = (JSONObject) obj;

			try {
				// The price list is built only when errcode is 0. In that case "msg" is a JSON
				// array string, and each entry gives a name plus integer tian, yue, ji and nian
				// values.
				int errorcode = hyjgrslt1.getInt("errcode");
				if (errorcode == 0) {
					JSONArray jsonArrayjg = new JSONArray(hyjgrslt1.getString("msg"));
					for (int i = 0; i < jsonArrayjg.length(); i++) {
						JSONObject jsjgitem = jsonArrayjg.getJSONObject(i);
						QYHypriceRslt hyjgr = new QYHypriceRslt();
						hyjgr.setName(jsjgitem.getString("name"));
						hyjgr.setTian(jsjgitem.getInt("tian"));
						hyjgr.setYue(jsjgitem.getInt("yue"));
						hyjgr.setJi(jsjgitem.getInt("ji"));
						hyjgr.setNian(jsjgitem.getInt("nian"));
						hypricemlist.add(hyjgr);
					}
					hypriceadp = new HypriceAdapter(QYHyth.this, hypricemlist);
					hypricemylv.setHypriceAdapter(hypriceadp);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// Reached after success, a nonzero errcode and a JSONException alike, so the dialog
			// always closes here.
			dialogxgxm.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Any failed request closes the dialog. Status 600 is reported as a timeout and every
		// other status as a generic error.
		dialogxgxm.dismiss();
		// 600: 请求超时
		if (statusCode == 600) {
			Toast.makeText(QYHyth.this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(QYHyth.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 客服点击事件监听
	 */
	private KfdhGVAdapter.Touchitemkfdh touchitemkfdh = new KfdhGVAdapter.Touchitemkfdh() {

		@Override
		public void sendKfdh(int pos, String tel) {
			// Saved before the popup opens, because the popup's click listener dials from this
			// field, not from the tel argument.
			jltel = tel;
			kfdhpop = new KfdhPop(QYHyth.this, 2, tel, "拨号", "取消", kfdhpop_itemsOnClick);
			// 显示窗口
			kfdhpop.showAtLocation((View) QYHyth.this.findViewById(R.id.hythallview), Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
		}
	};
	
	// 客服电话alert窗体的点击事件
	private android.view.View.OnClickListener kfdhpop_itemsOnClick = new android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.leftstrtxt:
				// ACTION_DIAL opens the dialer with the number filled in, and the user still has
				// to place the call. The popup is not dismissed on this path.
				Uri telUri = Uri.parse("tel:" + jltel);
				Intent intentkfdh = new Intent(Intent.ACTION_DIAL,
						telUri);
				startActivity(intentkfdh);
				break;
			case R.id.rightstrtxt:
				// Only the right-hand button closes the popup.
				kfdhpop.dismiss();
				break;
			default:
				break;
			}
		}
	};

}
