/*
 * Shows a grid of top-level areas fetched from the server and hands the picked province to
 * whichever screen opened this one, chosen by the "tz" intent extra (0 when absent). onCreate
 * requests the list and onSuccess fills the grid. A cell tap goes to touchitem, which records the
 * name and code, writes the code into the caller's static holder for tz 2 to 6, and opens
 * CitySelect with the same tz. The save text either writes the name straight into the caller (tz
 * 0, 1 and 6) or asks for a finer level. Back clears what a tap wrote for tz 2 to 6.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.bean.RootAreaList;
import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.GridViewSAdapter;
import com.rx.fragment.FirstViewFragment;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.qy.activity.QYFbzw;
import com.rx.qy.activity.QYHyth;
import com.rx.qy.activity.QYSxtjSelect;
import com.rx.qy.activity.QYqyMessage;
import com.rx.qy.fragment.QYFirstViewFragment;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;

/**
 * 选择省份
 */
public class ProvinceSelect extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	/**
	 * onCreate appends every new instance of this screen to this static list.
	 */
	public static ArrayList<Activity> JLAct = new ArrayList<Activity>();
	private ImageView provinceback;
	private TextView provincestr;

	private TextView provincesaveText;
	private GridView shGridView;
	private ArrayList<GridItem> smGridData = null;
	private GridViewSAdapter sgridadp;

	/**
	 * Name and code of the last tapped cell, set only in touchitem; they stay null until a cell is
	 * tapped, so a save without a tap takes the TextUtils.isEmpty branches.
	 */
	private String jlprovince;
	private String jlprovincecode;

	private SharePreferenceUtil spf;
	private CustomProgressDialog dialogxgxm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From API 19 the status and navigation bars are made translucent before the layout is
		// set.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			this.getWindow()
					.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		
		setContentView(R.layout.main_xzprovince);
		JLAct.add(this);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// The dialog is created before any request so that onSuccess and onError can always
		// dismiss it.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}
		initObject();

		// Offline, only a toast is shown; no request is made, the dialog stays hidden and the grid
		// stays empty.
		if (Utils.isNetworkAvailable(this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			// Parent code "0" asks for the top level of areas; the reply arrives in onSuccess or
			// onError.
			HomeAPI.getRootArea(getApplicationContext(), this, "0");
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	// 系统Act加载初始化
	private void initObject() {
		provinceback = (ImageView) this.findViewById(R.id.provinceback);
		provinceback.setOnClickListener(this);
		provincestr = (TextView) this.findViewById(R.id.provincestr);

		provincesaveText = (TextView) this.findViewById(R.id.provincesaveText);
		provincesaveText.setOnClickListener(this);
		shGridView = (GridView) this.findViewById(R.id.shGridView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.provinceback:
			// 选择地区保护
			if (this.getIntent().getIntExtra("tz", 0) == 1) {
				if (spf.getJibie() == 3) {
				} else if (spf.getJibie() == 4) {
				}
			}
			// 户籍所在地保护
			else if (this.getIntent().getIntExtra("tz", 0) == 2) {
				// Undoes the province code that touchitem wrote into the calling screen and
				// empties its field before closing.
				BaseMessage.basemsgcon.jlshengid = "";
				BaseMessage.basemsgcon.hjszd_et.setText("");
			}
			// 期望就业地区保护
			else if (this.getIntent().getIntExtra("tz", 0) == 3) {
				QzyxAct.qzyxcon.jlqzyxshengid = "";
				QzyxAct.qzyxcon.qzyx_gzdd_et.setText("");
			}
			// 企业所在地保护
			else if (this.getIntent().getIntExtra("tz", 0) == 4) {
				// This holder keeps the province as an int, so it is reset to 0 rather than to an
				// empty string.
				QYqyMessage.qyqymsgcon.jlqyshengid = 0;
				QYqyMessage.qyqymsgcon.qyxx_gsdz_et.setText("");
			}
			// 企业发布职位所在地区保护
			else if (this.getIntent().getIntExtra("tz", 0) == 5) {
				QYFbzw.qyfbzwcon.jlxfbshengid = "";
				QYFbzw.qyfbzwcon.qygzdd_et.setText("");
			}
			// 期望就业地区保护
			else if (this.getIntent().getIntExtra("tz", 0) == 6) {
				QYHyth.qyhythcon.jldqshengcode = "";
				QYHyth.qyhythcon.qy_hythdq1_et.setText("");
			}
			// Every tz value closes the screen here, including tz 0 and 1 where nothing is
			// cleared.
			finish();
			break;
		case R.id.provincesaveText:
			// 选择地区
			if (this.getIntent().getIntExtra("tz", 0) == 0) {
				// Level 3 writes into the enterprise home fragment; level 4, or MainActivity.isdl
				// equal to 0, writes into the personal one; any other combination writes nothing
				// but still closes.
				if (spf.getJibie() == 3) {
					if (TextUtils.isEmpty(jlprovince)) {
						QYFirstViewFragment.qyfirstcon.qysydzmc
								.setText("选择地区");
					} else {
						QYFirstViewFragment.qyfirstcon.qysydzmc
								.setText(jlprovince);
					}
				} else if (spf.getJibie() == 4||MainActivity.isdl==0) {
					if (TextUtils.isEmpty(jlprovince)) {
						FirstViewFragment.firstcon.sydzmc.setText("选择地区");
					} else {
						FirstViewFragment.firstcon.sydzmc.setText(jlprovince);
					}
				} 
				finish();
			} else if (this.getIntent().getIntExtra("tz", 0) == 1) {
				// Same level split as tz 0, but the target is a filter screen, which also keeps
				// the name in jldzstr (an empty string when nothing was picked).
				if (spf.getJibie() == 3) {
					if (TextUtils.isEmpty(jlprovince)) {
						QYSxtjSelect.qysxydzmc.setText("选择地区");
						QYSxtjSelect.qysxtjcon.jldzstr = "";
					} else {
						QYSxtjSelect.qysxydzmc.setText(jlprovince);
						QYSxtjSelect.qysxtjcon.jldzstr = jlprovince;
					}
				} else if (spf.getJibie() == 4||MainActivity.isdl==0) {
					if (TextUtils.isEmpty(jlprovince)) {
						SxtjSelect.sxydzmc.setText("选择地区");
						SxtjSelect.sxtjcon.jldzstr = "";
					} else {
						SxtjSelect.sxydzmc.setText(jlprovince);
						SxtjSelect.sxtjcon.jldzstr = jlprovince;
					}
				
				}
				finish();
			}
			// 户籍所在地
			else if (this.getIntent().getIntExtra("tz", 0) == 2) {
				// tz 2, 4 and 5 need a county and tz 3 a city, so save only shows a toast and
				// leaves the screen open; the finer choice is made in CitySelect.
				Toast.makeText(this, "至少到区县级！", Toast.LENGTH_SHORT).show();
			}
			// 期望就业地区
			else if (this.getIntent().getIntExtra("tz", 0) == 3) {
				Toast.makeText(this, "至少到市级！", Toast.LENGTH_SHORT).show();
			}
			// 企业所在地区
			else if (this.getIntent().getIntExtra("tz", 0) == 4) {
				Toast.makeText(this, "至少到区县级！", Toast.LENGTH_SHORT).show();
			}
			// 企业发布职位所在地区
			else if (this.getIntent().getIntExtra("tz", 0) == 5) {
				Toast.makeText(this, "至少到区县级！", Toast.LENGTH_SHORT).show();
			}
			// 期望就业地区
			else if (this.getIntent().getIntExtra("tz", 0) == 6) {
				// Only level 3 is handled: with a province picked the name and code go to the
				// caller and the screen closes; without one a toast asks for a province and it
				// stays open.
				if (spf.getJibie() == 3) {
					if (TextUtils.isEmpty(jlprovince)) {
						Toast.makeText(this, "请选择省！", Toast.LENGTH_SHORT).show();
					} else {
						QYHyth.qyhythcon.qy_hythdq1_et.setText(jlprovince);
						QYHyth.qyhythcon.jldqshengcode=jlprovincecode;
						finish();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	// 触摸空白处时收起软键盘
	public boolean onTouchEvent(MotionEvent event) {
		// If a view holds focus, the touch only hides the soft keyboard and the hide result is
		// returned; otherwise the default handling runs.
		boolean result = false;
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			result = mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		} else {
			result = super.onTouchEvent(event);
		}
		return result;
	}

	// 返回键：清除已选地区后关闭
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key repeats the clearing done by the back image, then calls finish and
		// still passes the key on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 选择地区保护
			if (this.getIntent().getIntExtra("tz", 0) == 1) {
				if (spf.getJibie() == 3) {
				} else if (spf.getJibie() == 4) {
				}
				
			}
			// 户籍所在地保护
			else if (this.getIntent().getIntExtra("tz", 0) == 2) {
				BaseMessage.basemsgcon.jlshengid = "";
				BaseMessage.basemsgcon.hjszd_et.setText("");
			}
			// 期望就业地区保护
			else if (this.getIntent().getIntExtra("tz", 0) == 3) {
				QzyxAct.qzyxcon.jlqzyxshengid = "";
				QzyxAct.qzyxcon.qzyx_gzdd_et.setText("");
			}
			// 企业所在地保护
			else if (this.getIntent().getIntExtra("tz", 0) == 4) {
				QYqyMessage.qyqymsgcon.jlqyshengid = 0;
				QYqyMessage.qyqymsgcon.qyxx_gsdz_et.setText("");
			}
			// 企业发布职位所在地区保护
			else if (this.getIntent().getIntExtra("tz", 0) == 5) {
				QYFbzw.qyfbzwcon.jlxfbshengid = "";
				QYFbzw.qyfbzwcon.qygzdd_et.setText("");
			}
			// 期望就业地区保护
			else if (this.getIntent().getIntExtra("tz", 0) == 6) {
				QYHyth.qyhythcon.jldqshengcode = "";
				QYHyth.qyhythcon.qy_hythdq1_et.setText("");
			}
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called with the tapped cell's name and area code. For tz 4 the code is parsed with
	 * Integer.parseInt, so a code that is not a plain integer throws NumberFormatException before
	 * CitySelect opens.
	 */
	GridViewSAdapter.Touchitem touchitem = new GridViewSAdapter.Touchitem() {
		@Override
		public void sendDzmc(int pos, String Name, String areacode) {
			jlprovince = Name;
			jlprovincecode = areacode;
			provincestr.setText(Name);
			if (getIntent().getIntExtra("tz", 0) == 0) {

			} else if (getIntent().getIntExtra("tz", 0) == 1) {

			} else if (getIntent().getIntExtra("tz", 0) == 2) {
				BaseMessage.basemsgcon.jlshengid=jlprovincecode;
			} else if (getIntent().getIntExtra("tz", 0) == 3) {
				QzyxAct.qzyxcon.jlqzyxshengid=jlprovincecode;
			} else if (getIntent().getIntExtra("tz", 0) == 4) {
				QYqyMessage.qyqymsgcon.jlqyshengid=Integer.parseInt(jlprovincecode);
			} else if (getIntent().getIntExtra("tz", 0) == 5) {
				QYFbzw.qyfbzwcon.jlxfbshengid=jlprovincecode;
			}else if (getIntent().getIntExtra("tz", 0) == 6) {
				QYHyth.qyhythcon.jldqshengcode=jlprovincecode;
			}
			// CitySelect receives the province name, its code and the unchanged tz so it can route
			// the finer choice to the same caller.
			Intent intentdz = new Intent(ProvinceSelect.this, CitySelect.class);
			intentdz.putExtra("sheng", jlprovince);
			intentdz.putExtra("shengcode", jlprovincecode);
			intentdz.putExtra("tz", getIntent().getIntExtra("tz", 0));
			startActivity(intentdz);
		}
	};

	/**
	 * Case 3 is the area reply: the dialog is dismissed, and only errcode 0 with a non-empty
	 * result rebuilds the grid; otherwise the grid is left as it was.
	 */
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// 地址申请
		case 3:
			dialogxgxm.dismiss();
			RootAreaList returns = (RootAreaList) obj;
			if (returns.getErrcode() == 0) {
				if (returns.getResult() != null
						&& returns.getResult().size() != 0) {
					smGridData = new ArrayList<GridItem>();
					// Each area becomes one GridItem holding its name as title and its code, kept
					// in server order.
					for (int i = 0; i < returns.getResult().size(); i++) {
						GridItem item = new GridItem();
						item.setTitle(returns.getResult().get(i).getArea_name());
						item.setAreacode(returns.getResult().get(i).getArea_code());
						smGridData.add(item);
					}
					sgridadp = new GridViewSAdapter(this, 0, smGridData);
					// Hooks touchitem to the new adapter so a cell tap reaches sendDzmc.
					sgridadp.setTouchitem(touchitem);
					shGridView.setAdapter(sgridadp);
				}
			}
			break;
		}
	}

	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		// Status 600 is reported as a timeout and any other status as a general network error;
		// both dismiss the dialog first.
		if (statusCode == 600) {
			Toast.makeText(ProvinceSelect.this, "网络超时！", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(ProvinceSelect.this, "网络异常！", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
