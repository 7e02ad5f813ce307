/*
 * Lets the user tick any number of job titles in a two-level expandable list and returns the
 * choices as comma-joined id and name strings. onCreate requests the job category data. onSuccess
 * takes the top-level categories from map entry "0", clears every child's checked flag, indexes
 * each category's children by category id and builds the adapter. The adapter's tap callback keeps
 * two parallel lists, selected names and selected ids, in step with each child's checked flag. The
 * done button joins both lists into the result Intent, while the back arrow and the hardware back
 * key return RESULT_OK with empty strings.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.ZwlblvRslt;
import com.rx.bean.ZwlblvRslt1;
import com.rx.common.adapter.SelectzwmcAdapter;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择职位名称界面
 */
public class SelectZwmcAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {

	private ImageView selectzwmcback; // 返回按钮
	private TextView selectzwmcsaveText; // 完成按钮
	private ExpandableListView selectzwmcexplv; // 职位名称列表
	private SelectzwmcAdapter selectzwmcadp; // 职位名称可扩展列表适配器
	private CustomProgressDialog dialogxgxm; // 加载数据提示框
	private SharePreferenceUtil spf; // sharepreference对象

	private int zwmcnum = 0;
	/**
	 * jlzwmcxz and jlzwmcxzid are parallel: index i of one belongs to index i of the other. Every
	 * add and every remove must therefore touch both lists at the same position.
	 */
	private List<String> jlzwmcxz = new ArrayList<String>(); // 简历职位名称已选
	private List<String> jlzwmcxzid = new ArrayList<String>(); // 简历职位名称id已选
	/**
	 * These start empty and are replaced or filled in onSuccess. cszwmcitemData maps a category id
	 * to that category's child list.
	 */
	private List<ZwlblvRslt1> cszwmcmListcs = new ArrayList<ZwlblvRslt1>(); // 职位名称一级列表
	private HashMap<String, List<ZwlblvRslt1>> cszwmcitemData = new HashMap<String, List<ZwlblvRslt1>>(); // 职位名称二级列表

	// 职位二级列表项 单击事件监听器
	// 参数1：选中一级位置
	// 参数2：二级选中位置
	// 参数3：是否已选中
	private SelectzwmcAdapter.TouchCheckitem touchcheckitem = new SelectzwmcAdapter.TouchCheckitem() {

		// ischeck is the child's state before the tap, so both branches flip the flag to !ischeck.
		// Example: tapping an unchecked child at group 1, position 2 appends its id and name to
		// the ends of the two lists and marks it checked. Tapping it again finds the name at, say,
		// index 0, removes index 0 from both lists and clears the flag.
		@Override
		public void sendCheckitem(int gpos, int cpos, boolean ischeck) {
			if (ischeck) { // 已选
				// The entry is found by its name, and that same index is removed from the id list.
				// If the name is absent, both lists are left alone and only the flag is cleared.
				if (jlzwmcxz.contains(cszwmcitemData.get(cszwmcmListcs.get(gpos).getId()).get(cpos).getName())) {
					int anum = jlzwmcxz.indexOf(cszwmcitemData.get(cszwmcmListcs.get(gpos).getId()).get(cpos).getName());
					jlzwmcxz.remove(anum);
					jlzwmcxzid.remove(anum);
				}
				cszwmcitemData.get(cszwmcmListcs.get(gpos).getId()).get(cpos).setIscheck(!ischeck);
				// Redrawing the rows makes the check marks follow the updated flags.
				selectzwmcadp.notifyDataSetChanged();
			} else { // 未选
				jlzwmcxzid.add(cszwmcitemData.get(cszwmcmListcs.get(gpos).getId()).get(cpos).getId());
				jlzwmcxz.add(cszwmcitemData.get(cszwmcmListcs.get(gpos).getId()).get(cpos).getName());
				cszwmcitemData.get(cszwmcmListcs.get(gpos).getId()).get(cpos).setIscheck(!ischeck);
				selectzwmcadp.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_selectzwmc);
		spf = new SharePreferenceUtil(this.getApplicationContext(), "saveUserMsg");
		// The dialog is created before initObject and the request, so the callbacks can dismiss
		// it.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(SelectZwmcAct.this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject(); // 初始化对象
		if (Utils.isNetworkAvailable(SelectZwmcAct.this)) { // 判断网路
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getZwlblv(getApplicationContext(), this); // 获取职位类别列表
		} else {
			Toast.makeText(SelectZwmcAct.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	private void initObject() {
		// 初始化返回按钮
		selectzwmcback = (ImageView) this.findViewById(R.id.selectzwmcback);
		selectzwmcback.setOnClickListener(this);
		// 初始化完成按钮
		selectzwmcsaveText = (TextView) this.findViewById(R.id.selectzwmcsaveText);
		selectzwmcsaveText.setOnClickListener(this);
		// 初始化选择职位名称可扩展列表
		selectzwmcexplv = (ExpandableListView) this.findViewById(R.id.selectzwmcexplv);
		// 取消组指示器
		selectzwmcexplv.setGroupIndicator(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回按钮
		case R.id.selectzwmcback:
			// Leaving by the back arrow still reports RESULT_OK, but with empty idstr and namestr,
			// so the result carries no selection rather than RESULT_CANCELED.
			Intent intentzwmc1 = new Intent();
			intentzwmc1.putExtra("idstr", ""); // 放入选择职位id字符串
			intentzwmc1.putExtra("namestr", ""); // 放入选择职位名称字符串
			setResult(RESULT_OK, intentzwmc1);
			finish();
			break;
		// 完成按钮
		case R.id.selectzwmcsaveText:
			// With nothing selected, the screen stays open and a toast asks for a choice.
			if (jlzwmcxz.size() > 0) { // 选择职位多于0项
				// Ids and names are joined separately, with a comma before every element except
				// the first; for example, ids [a, b, c] give "a,b,c". Because the lists are
				// parallel, the n-th id and the n-th name describe the same job.
				StringBuffer bufstrid = new StringBuffer(""); // 选择职位id字符串
				for (int i = 0; i < jlzwmcxzid.size(); i++) {
					if (i != 0) {
						bufstrid.append(',');
					}
					bufstrid.append(jlzwmcxzid.get(i));
				}

				StringBuffer bufstr = new StringBuffer(""); // 选择职位名称字符串
				for (int i = 0; i < jlzwmcxz.size(); i++) {
					if (i != 0) {
						bufstr.append(',');
					}
					bufstr.append(jlzwmcxz.get(i));
				}
				Intent intentzwmc = new Intent();
				intentzwmc.putExtra("idstr", bufstrid.toString()); // 放入选择职位id字符串
				intentzwmc.putExtra("namestr", bufstr.toString()); // 放入选择职位名称字符串
				setResult(RESULT_OK, intentzwmc);
				finish();
			} else {
				Toast.makeText(SelectZwmcAct.this, "请选择职位！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/** 隐藏键盘的代码 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When some view has focus, an unconsumed touch hides the soft keyboard and super is
		// skipped.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// 隐藏输入法，强制隐藏当前输入法
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} else {
			return super.onTouchEvent(event);
		}
	}

	// 响应手机back按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key returns the same empty result as the back arrow before finishing.
		if (keyCode == event.KEYCODE_BACK) {
			Intent intentzwmc2 = new Intent();
			intentzwmc2.putExtra("idstr", ""); // 放入选择职位id字符串
			intentzwmc2.putExtra("namestr", ""); // 放入选择职位名称字符串
			setResult(RESULT_OK, intentzwmc2);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// 判断执行成功的请求
		switch (method) {
		// 获取职位类别列表
		case 16:
			// Method code 16 is the job category request started in onCreate.
			dialogxgxm.dismiss();
			ZwlblvRslt zwmcjg = (ZwlblvRslt) obj;
			// Entry "0" holds the top-level categories. Each category's id is also the map key of
			// its child list, so the loop needs a child list in the map for every category id.
			cszwmcmListcs = zwmcjg.getMsg().get("0");
			for (int i = 0; i < zwmcjg.getMsg().get("0").size(); i++) {
				for (int j = 0; j < zwmcjg.getMsg().get(zwmcjg.getMsg().get("0").get(i).getId()).size(); j++) {
					// All children start unchecked, which matches the empty selection lists.
					zwmcjg.getMsg().get(zwmcjg.getMsg().get("0").get(i).getId()).get(j).setIscheck(false);
				}
				cszwmcitemData.put(zwmcjg.getMsg().get("0").get(i).getId(),
						zwmcjg.getMsg().get(zwmcjg.getMsg().get("0").get(i).getId()));
			}
			// The adapter receives the category list, the id-to-children map and the list view
			// itself. The tap callback is attached before setAdapter.
			selectzwmcadp = new SelectzwmcAdapter(SelectZwmcAct.this, zwmcjg.getMsg().get("0"), cszwmcitemData,
					selectzwmcexplv);
			selectzwmcadp.setTouchCheckitem(touchcheckitem);
			selectzwmcexplv.setAdapter(selectzwmcadp);
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Any failure dismisses the dialog. Status 600 gets the timeout toast and every other
		// status gets the generic error toast.
		dialogxgxm.dismiss();
		// 处理请求错误信息
		if (statusCode == 600) {
			Toast.makeText(SelectZwmcAct.this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(SelectZwmcAct.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}
}
