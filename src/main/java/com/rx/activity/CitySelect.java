/*
 * Lets the user pick a city inside a province and hands the choice back to whichever screen
 * started the flow, chosen by the int extra "tz". onCreate asks HomeAPI.getRootArea for the areas
 * under the "shengcode" extra. onSuccess fills the grid, and tapping a cell runs touchitem. That
 * callback records the city name and code, writes the code into the caller's static holder, and
 * opens CountySelect. The save button writes the city, or the province name if none is chosen,
 * into static views of the caller and finishes every activity in ProvinceSelect.JLAct. Back clears
 * the code stored for the current mode.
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
import com.rx.bean.RootAreaListResult;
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
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;

public class CitySelect extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView xzcityback;
	private TextView xzcityText;
	private TextView csprovincestr;
	private TextView cscitystr;
	private TextView citysaveText;
	private GridView shiGridView;
	private GridViewSAdapter shigridadp;
	/**
	 * Stays null until the first successful area response; each response replaces it with a new
	 * list.
	 */
	private ArrayList<GridItem> shimGridData = null;
	private SharePreferenceUtil spf;
	private CustomProgressDialog dialogxgxm;
	/**
	 * jlcity and jlcitycode stay null until sendDzmc runs, so TextUtils.isEmpty on them means no
	 * city has been tapped yet.
	 */
	private String jlcity;
	private String jlcitycode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_xzcity);
		// Registering here lets the save button finish this screen along with the rest of the
		// selection chain in one loop.
		ProvinceSelect.JLAct.add(this);
		spf = new SharePreferenceUtil(this.getApplicationContext(),
				"saveUserMsg");
		// The dialog is created only once, and its message is overwritten just below when the
		// request starts.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中");
		}
		initObject();
		// The dialog is shown only when a request is sent; onSuccess or onError dismisses it.
		// Without a network the grid stays empty and only a toast appears.
		if (Utils.isNetworkAvailable(this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			HomeAPI.getRootArea(this.getApplicationContext(), this,
					this.getIntent().getStringExtra("shengcode"));
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}

	}

	private void initObject() {
		xzcityback = (ImageView) findViewById(R.id.xzcityback);
		xzcityback.setOnClickListener(this);
		xzcityText = (TextView) findViewById(R.id.xzcityText);
		xzcityText.setText(this.getIntent().getStringExtra("sheng"));
		csprovincestr = (TextView) findViewById(R.id.csprovincestr);
		csprovincestr.setText(this.getIntent().getStringExtra("sheng"));
		cscitystr = (TextView) findViewById(R.id.cscitystr);
		citysaveText = (TextView) findViewById(R.id.citysaveText);
		citysaveText.setOnClickListener(this);
		shiGridView = (GridView) findViewById(R.id.shiGridView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.xzcityback:
				// Each mode from 2 to 6 resets the code that sendDzmc stored on its caller, so
				// leaving without saving leaves no half-made choice behind. Mode 4 resets to 0
				// because that field is an int.
				if (getIntent().getIntExtra("tz", 0) == 2) {
					BaseMessage.basemsgcon.jlshiid = "";
				} else if (getIntent().getIntExtra("tz", 0) == 3) {
					QzyxAct.qzyxcon.jlqzyxshiid = "";
				} else if (getIntent().getIntExtra("tz", 0) == 4) {
					QYqyMessage.qyqymsgcon.jlqyshiid = 0;
				} else if (getIntent().getIntExtra("tz", 0) == 5) {
					QYFbzw.qyfbzwcon.jlxfbshiid = "";
				} else if (getIntent().getIntExtra("tz", 0) == 6) {
					QYHyth.qyhythcon.jldqshicode = "";
				}
				this.finish();
				break;
			case R.id.citysaveText:
				// Modes 0 and 1 accept a province-level or city-level choice. Modes 2, 4 and 5
				// refuse to save here. Modes 3 and 6 save a city value.
				if (getIntent().getIntExtra("tz", 0) == 0) {
					// A getJibie() value of 3 sends the result to the QY variants of the target
					// screens; any other value uses the plain ones.
					if (spf.getJibie() == 3) {
						if (TextUtils.isEmpty(jlcity)) {
							// If no city was tapped, the province name from the "sheng" extra is
							// shown instead.
							QYFirstViewFragment.qyfirstcon.qysydzmc
									.setText(this.getIntent().getStringExtra(
											"sheng"));
						} else {
							QYFirstViewFragment.qyfirstcon.qysydzmc
									.setText(jlcity);
						}
					} else {
						if (TextUtils.isEmpty(jlcity)) {
							FirstViewFragment.firstcon.sydzmc
									.setText(this.getIntent().getStringExtra(
											"sheng"));
						} else {
							FirstViewFragment.firstcon.sydzmc.setText(jlcity);
						}
					}
					// This finishes every registered activity, this one included, which returns
					// the user to the screen that opened the chain.
					for (Activity ac : ProvinceSelect.JLAct) {
						ac.finish();
					}
				} else if (getIntent().getIntExtra("tz", 0) == 1) {
					if (spf.getJibie() == 3) {
						if (TextUtils.isEmpty(jlcity)) {
							QYSxtjSelect.qysxydzmc.setText(this.getIntent()
																 .getStringExtra(
																		 "sheng"));
							// jldzstr joins the province and city with no separator, for example
							// "sheng"="A" and jlcity="B" give "AB"; with no city it holds just
							// "A".
							QYSxtjSelect.qysxtjcon.jldzstr = this.getIntent()
																 .getStringExtra(
																		 "sheng");
						} else {
							QYSxtjSelect.qysxydzmc.setText(jlcity);
							QYSxtjSelect.qysxtjcon.jldzstr = this.getIntent()
																 .getStringExtra(
																		 "sheng") + jlcity;
						}
					} else {
						if (TextUtils.isEmpty(jlcity)) {
							SxtjSelect.sxydzmc.setText(this.getIntent()
														   .getStringExtra(
																   "sheng"));
							SxtjSelect.sxtjcon.jldzstr = this.getIntent()
														   .getStringExtra(
																   "sheng");
						} else {
							SxtjSelect.sxydzmc.setText(jlcity);
							SxtjSelect.sxtjcon.jldzstr = this.getIntent()
														   .getStringExtra(
																   "sheng") + jlcity;
						}
					}
					for (Activity ac : ProvinceSelect.JLAct) {
						ac.finish();
					}
				} else if (getIntent().getIntExtra("tz", 0) == 2) {
					// Modes 2, 4 and 5 need a county-level choice, so saving here only shows a
					// toast and the screen stays open.
					Toast.makeText(this, "至少到区县级！", Toast.LENGTH_SHORT).show();
				} else if (getIntent().getIntExtra("tz", 0) == 3) {
					// Mode 3 checks both jlcity and the target screen's stored id. That id is
					// filled by sendDzmc when a city is tapped.
					if (TextUtils.isEmpty(QzyxAct.qzyxcon.jlqzyxshiid) || TextUtils.isEmpty(jlcity)) {
						Toast.makeText(this, "请选择市！", Toast.LENGTH_SHORT).show();
					} else {
						// The displayed text joins province and city with a dash, for example
						// "A-B".
						QzyxAct.qzyxcon.qzyx_gzdd_et.setText(this.getIntent()
																  .getStringExtra("sheng") + "-" + jlcity);
						for (Activity ac : ProvinceSelect.JLAct) {
							ac.finish();
						}
					}
				} else if (getIntent().getIntExtra("tz", 0) == 4) {
					Toast.makeText(this, "至少到区县级！", Toast.LENGTH_SHORT).show();
				} else if (getIntent().getIntExtra("tz", 0) == 5) {
					Toast.makeText(this, "至少到区县级！", Toast.LENGTH_SHORT).show();
				} else if (getIntent().getIntExtra("tz", 0) == 6) {
					// Mode 6 tests the code rather than the name. With no code it shows only the
					// province and clears the stored code.
					if (TextUtils.isEmpty(jlcitycode)) {
						QYHyth.qyhythcon.qy_hythdq1_et.setText(this
																   .getIntent().getStringExtra("sheng"));
						QYHyth.qyhythcon.jldqshicode = "";
					} else {
						QYHyth.qyhythcon.qy_hythdq1_et.setText(this
																   .getIntent().getStringExtra("sheng")
																   + "-" + jlcity);
						QYHyth.qyhythcon.jldqshicode = jlcitycode;
					}
					for (Activity ac : ProvinceSelect.JLAct) {
						ac.finish();
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * This is handed to the adapter in onSuccess and runs when a grid cell is tapped, receiving
	 * the cell's area name and code.
	 */
	GridViewSAdapter.Touchitem touchitem = new GridViewSAdapter.Touchitem() {
		@Override
		public void sendDzmc(int pos, String name,String areacode) {
			jlcity = name;
			jlcitycode = areacode;
			cscitystr.setText(name);
			// Modes 0 and 1 store nothing on their caller here; their save path reads jlcity
			// directly.
			if (getIntent().getIntExtra("tz", 0) == 0
					|| getIntent().getIntExtra("tz", 0) == 1) {
			} else if (getIntent().getIntExtra("tz", 0) == 2) {
				BaseMessage.basemsgcon.jlshiid = jlcitycode;
			} else if (getIntent().getIntExtra("tz", 0) == 3) {
				QzyxAct.qzyxcon.jlqzyxshiid = jlcitycode;
			} else if (getIntent().getIntExtra("tz", 0) == 4) {
				// Mode 4's target field is an int, so the area code is parsed as a number here.
				QYqyMessage.qyqymsgcon.jlqyshiid =Integer.parseInt(jlcitycode);
			} else if (getIntent().getIntExtra("tz", 0) == 5) {
				QYFbzw.qyfbzwcon.jlxfbshiid = jlcitycode;
			} else if (getIntent().getIntExtra("tz", 0) == 6) {
				QYHyth.qyhythcon.jldqshicode = jlcitycode;
			}
			// Every tap also opens CountySelect, passing the province, city name, city code and
			// the same "tz" value so that step follows the same mode.
			Intent intentdz = new Intent(CitySelect.this, CountySelect.class);
			intentdz.putExtra("shengs", CitySelect.this.getIntent()
																	.getStringExtra("sheng"));
			intentdz.putExtra("shi", jlcity);
			intentdz.putExtra("shicode", jlcitycode);
			intentdz.putExtra("tz", CitySelect.this.getIntent().getIntExtra(
					"tz", 0));
			CitySelect.this.startActivity(intentdz);
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While any view has focus, a touch only hides the soft keyboard and returns that call's
		// result instead of passing the event on.
		if (CitySelect.this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(CitySelect.this
																	   .getCurrentFocus().getWindowToken(),
					0);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The back key does the same reset as the back button, then still passes the event to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (getIntent().getIntExtra("tz", 0) == 2) {
				BaseMessage.basemsgcon.jlshiid = "";
			} else if (getIntent().getIntExtra("tz", 0) == 3) {
				QzyxAct.qzyxcon.jlqzyxshiid = "";
			} else if (getIntent().getIntExtra("tz", 0) == 4) {
				QYqyMessage.qyqymsgcon.jlqyshiid = 0;
			} else if (getIntent().getIntExtra("tz", 0) == 5) {
				QYFbzw.qyfbzwcon.jlxfbshiid = "";
			} else if (getIntent().getIntExtra("tz", 0) == 6) {
				QYHyth.qyhythcon.jldqshicode = "";
			}
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int code, Object obj) {
		switch (code) {
			// Only request code 3 is handled; other codes are ignored and leave the dialog
			// showing.
			case 3:
				dialogxgxm.dismiss();
				RootAreaList ral = (RootAreaList) obj;
				if (ral.getErrcode() == 0) {
					if (ral.getResult() != null
							&& !"0".equals(ral.getResult().size())) {
						// Each result entry becomes one GridItem carrying its area name as the
						// title and its area code.
						shimGridData = new ArrayList<GridItem>();
						for (int i = 0; i < ral.getResult().size(); i++) {
							GridItem gi = new GridItem();
							gi.setTitle(((RootAreaListResult) ral.getResult().get(i)).getArea_name());
							gi.setAreacode(((RootAreaListResult) ral.getResult().get(i)).getArea_code());
							shimGridData.add(gi);
						}

						// A new adapter is built for each response and given touchitem, so taps on
						// the new grid reach sendDzmc.
						shigridadp = new GridViewSAdapter(this, 0,
								shimGridData);
						shigridadp.setTouchitem(touchitem);
						shiGridView.setAdapter(shigridadp);
					}
				}
				break;
		}
	}

	@Override
	public void onError(int code, int statusCode) {
		// On any failure the dialog closes. Status 600 is reported as a timeout and every other
		// status as a general network error.
		dialogxgxm.dismiss();
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

}
