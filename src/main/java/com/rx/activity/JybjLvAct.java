/*
 * Shows the current user's education-background entries and opens the edit screen to add or change
 * one. On start it requests the list from HomeAPI. The success callback with method 10 either
 * clears the list or binds a new adapter. It also updates a label on another screen through the
 * static YResumeManager.yjlcon. Both the add button and a tapped list item start JybjAct with the
 * same request code. When JybjAct returns a non-null result intent, the list is fetched again.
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

import com.rx.bean.JybjlvResult;
import com.rx.bean.JybjlvResult1;
import com.rx.common.adapter.JybjlvAdapter;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.myviewlyt.Jybjlvlytv;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育背景-列表
 */
public class JybjLvAct extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView jybjlvback;
	private RelativeLayout addjybjlvbtn;
	private Jybjlvlytv jybjlvmylv;
	private JybjlvAdapter jybjlvadp;
	/**
	 * Latest entries from the server; each callback replaces the list and the adapter entirely.
	 */
	private List<JybjlvResult1> mListrsult;
	private SharePreferenceUtil spf;

	private CustomProgressDialog dialogxgxm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_jybjlv);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(JybjLvAct.this);
			dialogxgxm.setMessage("加载中");
		}
		initObject();
		// 加载中...
		if (Utils.isNetworkAvailable(JybjLvAct.this)) {
			// A list fetch passes type 0 with empty strings and 0 for the fields that a save would
			// fill.
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			// 获取教育背景列表
			HomeAPI.getJybjlv(getApplicationContext(), JybjLvAct.this, 0,
					spf.getUserId(), "", "", "", "", "", "", 0);
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	// 控件初始化
	private void initObject() {
		jybjlvback = (ImageView) findViewById(R.id.jybjlvback);
		jybjlvback.setOnClickListener(this);
		addjybjlvbtn = (RelativeLayout) findViewById(R.id.addjybjlvbtn);
		addjybjlvbtn.setOnClickListener(this);
		jybjlvmylv = (Jybjlvlytv) findViewById(R.id.jybjlvmylv);
	}

	// 点击列表条目，进入教育背景【0】-编辑【1】
	private JybjlvAdapter.TouchDtedit dtedit = new JybjlvAdapter.TouchDtedit() {

		@Override
		public void sendDtparam(int pos, String userid, String xxid,
				String xxstr, String rxtime, String bytime, String zystr,
				String xliid, String xlistr) {
			// Called by the adapter when an item is tapped. Every field is forwarded as a string
			// extra, and JybjAct reads these with the same keys in edit mode.
			Intent intentjybj1 = new Intent(JybjLvAct.this, JybjAct.class);
			// isxg 1 puts JybjAct in edit mode, showing the delete button and prefilling the
			// fields.
			intentjybj1.putExtra("isxg", 1);
			intentjybj1.putExtra("userid", userid);
			intentjybj1.putExtra("xxid", xxid);
			intentjybj1.putExtra("xxstr", xxstr);
			intentjybj1.putExtra("rxtime", rxtime);
			intentjybj1.putExtra("bytime", bytime);
			intentjybj1.putExtra("zystr", zystr);
			intentjybj1.putExtra("xliid", xliid);
			intentjybj1.putExtra("xlistr", xlistr);
			startActivityForResult(intentjybj1, ADDJYBJ_ACT);
		}
	};

	/**
	 * Shared request code for both add and edit, so a single branch in onActivityResult handles
	 * the reload.
	 */
	private static final int ADDJYBJ_ACT = 1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jybjlvback:
			JybjLvAct.this.finish();
			break;
		case R.id.addjybjlvbtn:
			// isxg 0 opens JybjAct empty in add mode.
			Intent intentjybj = new Intent(JybjLvAct.this, JybjAct.class);
			intentjybj.putExtra("isxg", 0);
			startActivityForResult(intentjybj, ADDJYBJ_ACT);
			break;
		default:
			break;
		}
	}

	/**
	 * 接收回调功能
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case ADDJYBJ_ACT:
			// JybjAct sets a result intent only after a successful save or delete; finishing by
			// back or the back icon leaves data null, so no reload happens.
			if (data != null) {
				// 加载中...
				if (Utils.isNetworkAvailable(JybjLvAct.this)) {
					dialogxgxm.setMessage("加载中...");
					dialogxgxm.show();
					// 获取教育背景列表
					HomeAPI.getJybjlv(getApplicationContext(), JybjLvAct.this,
							0, spf.getUserId(), "", "", "", "", "", "", 0);
				} else {
					Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 点击手机软键盘以外区域
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hides the soft keyboard on a touch when a view has focus, and otherwise uses the default
		// touch handling.
		boolean ismouse = false;
		// 隐藏软件盘
		if (JybjLvAct.this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) JybjLvAct.this
					.getSystemService(INPUT_METHOD_SERVICE);
			ismouse = mInputMethodManager.hideSoftInputFromWindow(
					JybjLvAct.this.getCurrentFocus().getWindowToken(), 0);
		} else {
			// 解决程序不捕捉返回的触摸事件isMouseEvent为false，返回super.onTouchEvent(event)的值
			ismouse = super.onTouchEvent(event);
		}
		return ismouse;
	}

	/**
	 * 点击返回键的处理事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			JybjLvAct.this.finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 返回教育背景信息
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 10:
			dialogxgxm.dismiss();
			// HomeAPI.isCxJybjlv of 0 is treated as an empty list: the list views are removed and
			// the resume screen label is set to "to be completed".
			if (HomeAPI.isCxJybjlv == 0) {
				YResumeManager.yjlcon.yjybj_et.setText("待完善");
				jybjlvmylv.removeAllViews();
				Toast.makeText(getApplicationContext(), "暂无学历背景，请添加！",
						Toast.LENGTH_SHORT).show();
			} else {
				// Any other value is treated as having entries: obj is cast to JybjlvResult and a
				// new adapter bound to it takes the tap callback.
				YResumeManager.yjlcon.yjybj_et.setText("编辑");

				JybjlvResult jybjlvrslt = (JybjlvResult) obj;
				// 保存教育背景列表
				mListrsult = new ArrayList<JybjlvResult1>();
				mListrsult = jybjlvrslt.getMsg();
				jybjlvadp = new JybjlvAdapter(this, mListrsult);
				jybjlvadp.setTouchDtedit(dtedit);
				jybjlvmylv.setJybjlvAdapter(jybjlvadp);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 网络异常请求
	 */
	@Override
	public void onError(int method, int statusCode) {
		// Code 600 is shown as a timeout; any other status gets the generic request-failed
		// message.
		dialogxgxm.dismiss();
		if (statusCode == 600) {
			Toast.makeText(JybjLvAct.this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(JybjLvAct.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}

}
