/*
 * Lets the user pick at most two welfare items from a list fetched from the server, then returns
 * their ids and names to the calling activity as comma-joined strings. onCreate builds the views
 * and, when the network is up, requests configuration data. onSuccess turns the "gongsi_fuli"
 * entries into GridItems and attaches an adapter whose tap callback is touchitemfldy. That
 * callback keeps flnum, jlflxz and jlflxzid in step with each item's isdj flag, and the save
 * button joins the two lists in the same order.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.PzxxResult;
import com.rx.common.adapter.FldyGVAdapter;
import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.YXGridItem;
import com.rx.common.adapter.YxflGVAdapter;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * ----选择公司福利----
 */
public class FldyAct extends Activity implements
		View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private ImageView fldyback;
	private TextView fldysaveText;

	// adapter
	private FldyGVAdapter fldygridadp;
	private YxflGVAdapter yxgridadp;
	// gridview
	private GridView fldygv;
	private GridView yxfldyGV;

	/**
	 * Count of selected items, clamped by touchitemfldy to the range 0 to 2.
	 */
	private int flnum=0;
	private String jlflis;
	/**
	 * jlflxz and jlflxzid are parallel lists: entry k of each holds the name and the id of the
	 * same selection, which is why a removal uses one index for both.
	 */
	private List<String> jlflxz = new ArrayList<String>();
	private List<String> jlflxzid = new ArrayList<String>();

	private SharePreferenceUtil spf;

	// 加载
	private CustomProgressDialog dialogxgxm;

	// 福利
	private ArrayList<GridItem> fldymGridData = null;
	/**
	 * Backs the second grid; each entry's getIsjlxz() is used as an index into fldymGridData.
	 */
	private ArrayList<YXGridItem> yxflmGridData = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			  getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_fldy);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中");
		}

		initObject();
		// Without a network no request is sent, so fldymGridData stays null and the first grid
		// never gets an adapter.
		if (Utils.isNetworkAvailable(this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getPzxx(getApplicationContext(), this);
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	private void initObject() {
		fldyback = (ImageView) findViewById(R.id.fldyback);
		fldyback.setOnClickListener(this);
		fldysaveText = (TextView) findViewById(R.id.fldysaveText);
		fldysaveText.setOnClickListener(this);

		fldygv = (GridView) findViewById(R.id.fldyGV);

		yxfldyGV = (GridView) findViewById(R.id.yxfldyGV);
		// The second grid gets an empty list and its adapter up front, while the first grid's
		// adapter is built only after the server replies.
		yxflmGridData = new ArrayList<YXGridItem>();
		yxgridadp = new YxflGVAdapter(this, 0, yxflmGridData);
		yxgridadp.setTouchitemyxfldy(touchitemyxfldy);
		yxfldyGV.setAdapter(yxgridadp);
	}

	private FldyGVAdapter.Touchitemfldy touchitemfldy = new FldyGVAdapter.Touchitemfldy() {

		@Override
		public void sendFldy(int pos,String id,String name, int isdj) {
			jlflis=name;
			if(isdj==1){
				flnum--;
				if(flnum<0){
					flnum=0;
				}else{
					// The lookup is by name, so if two items share a name, the first match and its
					// id at the same index are removed.
					if(jlflxz.contains(name)){
						int anum=jlflxz.indexOf(name);
						jlflxz.remove(anum);
						jlflxzid.remove(anum);
					}
					fldymGridData.get(pos).setIsdj(0);
					fldygridadp.notifyDataSetChanged();
				}
			}else{
				flnum++;
				if(flnum>2){
					flnum=2;
					Toast.makeText(FldyAct.this, "最多选择2个！",
							Toast.LENGTH_SHORT).show();
				}else{
					jlflxzid.add(id);
					jlflxz.add(name);
					fldymGridData.get(pos).setIsdj(1);
					fldygridadp.notifyDataSetChanged();
				}
			}
		}
	};

	private com.rx.common.adapter.YxflGVAdapter.Touchitemyxfldy touchitemyxfldy = new com.rx.common.adapter.YxflGVAdapter.Touchitemyxfldy() {

		@Override
		public void sendYxFldy(int pos,String name) {
			// Reads getIsjlxz() from the entry before removing it and clears isadd on that
			// first-grid item; only the second grid's adapter is notified.
			fldymGridData.get(yxflmGridData.get(pos).getIsjlxz()).setIsadd(0);
			
			yxflmGridData.remove(pos);
			yxgridadp.notifyDataSetChanged();
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fldyback:
			finish();
			break;
		case R.id.fldysaveText:
			// Nothing is returned until at least one item is chosen.
			if (jlflxz.size()<=0) {
				Toast.makeText(this, "请选择福利！",
						Toast.LENGTH_SHORT).show();
			}else{
				// Example: ids "3" and "7" with names A and B give idstr "3,7" and namestr "A,B".
				StringBuffer bufstrid = new StringBuffer("");
				for (int i = 0; i < jlflxzid.size(); i++) {
					if (i != 0)
						bufstrid.append(',');
					bufstrid.append(jlflxzid.get(i));
				}
				StringBuffer bufstr = new StringBuffer("");
				for (int i = 0; i < jlflxz.size(); i++) {
					if (i != 0)
						bufstr.append(',');
					bufstr.append(jlflxz.get(i));
				}
				
				Intent intentfl=new Intent();
				intentfl.putExtra("idstr", bufstrid.toString());
				intentfl.putExtra("namestr", bufstr.toString());
				setResult(RESULT_OK,intentfl);
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When a view has focus, any touch that reaches the activity closes the soft keyboard and
		// is reported as handled with the hide call's result instead of going to super.
		boolean returnValue = false;
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			returnValue = mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
			return returnValue;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishing here without setResult leaves the caller with RESULT_CANCELED.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 4:
			PzxxResult pzxxrslt = (PzxxResult) obj;
			// On a nonzero errcode the grid is left untouched, but the dialog is dismissed either
			// way.
			if (pzxxrslt.getErrcode() == 0) {
				fldymGridData = new ArrayList<GridItem>();
				for (int i = 0; i < pzxxrslt.getMsg()
						.get("gongsi_fuli").size(); i++) {
					GridItem item = new GridItem();
					item.setTitle(pzxxrslt.getMsg()
							.get("gongsi_fuli").get(i).getName());
					// The id is turned into a String by concatenation with "".
					item.setAreacode(pzxxrslt.getMsg()
							.get("gongsi_fuli").get(i).getId()+"");
					item.setIsdj(0);
					item.setIsadd(0);
					fldymGridData.add(item);
				}
				fldygridadp = new FldyGVAdapter(FldyAct.this, 0,
						fldymGridData);
				fldygridadp.setTouchitemfldy(touchitemfldy);
				fldygv.setAdapter(fldygridadp);
			}
			dialogxgxm.dismiss();
			break;
		default:
			break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {
		// Every failure dismisses the dialog; status 600 gets its own toast and any other code
		// gets a generic one.
		dialogxgxm.dismiss();
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}
}
