/*
 * Search-filter screen: the user picks a city, industry, position, company nature, welfare and
 * résumé option, and types keywords, then the choices are pushed into FirstViewFragment and its
 * search is started. Each picker row opens a selection activity with startActivityForResult, and
 * onActivityResult stores the returned id in a field and shows the returned name in the row's
 * TextView. The search button reads those stored ids and labels, so the search only carries what
 * came back from the pickers. The instance adds itself to MainActivity.activityJLend on creation
 * and removes itself on cancel or back.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.adapter.ParentAdapter;
import com.rx.fragment.FirstViewFragment;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

@SuppressLint("NewApi")
public class SxtjSelect extends Activity implements View.OnClickListener,
		ExpandableListView.OnGroupExpandListener, ParentAdapter.OnChildTreeViewClickListener,ApiAsyncTask.ApiRequestListener {
	
	/**
	 * Request codes that onActivityResult uses to tell which picker returned; each must stay
	 * distinct.
	 */
	private static final int HYLB_ACT = 1;
	private static final int ZWLB_ACT = 2;
	private static final int XZFW_ACT = 3;
	private static final int FLDY_ACT = 4;
	private static final int LJJL_ACT = 5;

	/**
	 * Set to the running instance in onCreate, so other code can reach this screen while it is
	 * open.
	 */
	public static SxtjSelect sxtjcon;
	private SharePreferenceUtil spf;
	
	/**
	 * Static, so the city label can be reached without an instance; the search copies its text to
	 * the fragment when jldzstr is non-empty.
	 */
	public static TextView sxydzmc;
	private TextView sxtjqxText;
	private EditText sskeywords;
	private RelativeLayout sxtjdzrlyt;
	private RelativeLayout hylb_rlyt,zwlb_rlyt,xzfw_rlyt,fldy_rlyt,ljjl_rlyt,ssanniurlyt;
	
	private TextView hylb_hy_et,zwlb_zw_et,xzfw_xz_et,fldy_fl_et,ljjl_jl_et;
	/**
	 * Industry name and id, reset to empty in initObject and replaced by the HYLB_ACT result.
	 */
	private String qzyx_hyname,qzyx_hyid;
	
	/**
	 * Public and only read in this class; while it is empty the search uses the intent's "dwcity"
	 * extra as the city label instead of sxydzmc.
	 */
	public String jldzstr="";
	/**
	 * Ids returned by the position, nature and welfare pickers, passed unchanged to Searchsx.
	 */
	private String jlzwmcid="",jlxziid="",jlflid="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent status and navigation bars exist from KitKat on, so older devices skip these
		// flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_sxtj);
		MainActivity.activityJLend.add(this);
		sxtjcon = this;
		spf = new SharePreferenceUtil(getApplicationContext(),"saveUserMsg");
		initObject();
	}

	private void initObject() {
		qzyx_hyname="";qzyx_hyid="";
		sxtjdzrlyt = (RelativeLayout)findViewById(R.id.sxtjdzrlyt);
		sxtjdzrlyt.setOnClickListener(this);
		sxydzmc = (TextView)findViewById(R.id.sxydzmc);
		// The intent's "dwcity" extra is the starting city label; a null extra leaves the view
		// empty.
		sxydzmc.setText(getIntent().getStringExtra("dwcity"));
		
		sxtjqxText = (TextView)findViewById(R.id.sxtjqxText);
		sxtjqxText.setOnClickListener(this);
		sskeywords = (EditText)findViewById(R.id.sskeywords);
		hylb_rlyt = (RelativeLayout)findViewById(R.id.hylb_rlyt);
		hylb_rlyt.setOnClickListener(this);
		zwlb_rlyt = (RelativeLayout)findViewById(R.id.zwlb_rlyt);
		zwlb_rlyt.setOnClickListener(this);
		xzfw_rlyt = (RelativeLayout)findViewById(R.id.xzfw_rlyt);
		xzfw_rlyt.setOnClickListener(this);
		fldy_rlyt = (RelativeLayout)findViewById(R.id.fldy_rlyt);
		fldy_rlyt.setOnClickListener(this);
		ljjl_rlyt = (RelativeLayout)findViewById(R.id.ljjl_rlyt);
		ljjl_rlyt.setOnClickListener(this);

		hylb_hy_et  =(TextView)findViewById(R.id.hylb_hy_et);
		zwlb_zw_et  =(TextView)findViewById(R.id.zwlb_zw_et);
		xzfw_xz_et  =(TextView)findViewById(R.id.xzfw_xz_et);
		fldy_fl_et  =(TextView)findViewById(R.id.fldy_fl_et);
		ljjl_jl_et  =(TextView)findViewById(R.id.ljjl_jl_et);
		
		ssanniurlyt=(RelativeLayout)findViewById(R.id.ssanniurlyt);
		ssanniurlyt.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sxtjdzrlyt:
				Intent intentcity = new Intent(this,ProvinceSelect.class);
				intentcity.putExtra("tz",1);
				startActivity(intentcity);
			break;
	        
			case R.id.sxtjqxText:
				MainActivity.activityJLend.remove(this);
				this.finish();
			break;
			
			case R.id.hylb_rlyt://行业类别
				Intent intenthy = new Intent(this, SelectLvAct.class);
				// With no industry chosen yet, SelectLvAct gets a fixed default id and label;
				// otherwise it gets the current choice so that choice is shown there.
				if (TextUtils.isEmpty(qzyx_hyid))
				{
					intenthy.putExtra("hyid", "123");
					intenthy.putExtra("hyname", "不限");
				}
				else
				{
					intenthy.putExtra("hyid", qzyx_hyid);
					intenthy.putExtra("hyname", qzyx_hyname);
				}
				startActivityForResult(intenthy, HYLB_ACT);
			break;
			
			case R.id.zwlb_rlyt://职位类别
				Intent intentzw = new Intent(this, SelectZwmcAct.class);
				startActivityForResult(intentzw, ZWLB_ACT);
			break;
			
			case R.id.xzfw_rlyt://性质范围
				Intent intentxz = new Intent(this, SelectLvXzAct.class);
				startActivityForResult(intentxz, XZFW_ACT);
			break;
			
			case R.id.fldy_rlyt://福利待遇
				Intent intentfl = new Intent(this, FldyAct.class);
				startActivityForResult(intentfl, FLDY_ACT);
			break;
			
			case R.id.ljjl_rlyt:
				Intent intentlj = new Intent(this,LjjlAct.class);
				startActivityForResult(intentlj, LJJL_ACT);
			break;
			
			case R.id.ssanniurlyt:
				// Without a network only a toast is shown and the screen stays open with its
				// selections.
				if (Utils.isNetworkAvailable(this))
				{
					String keywords = sskeywords.getText().toString().trim();
					if (!TextUtils.isEmpty(jldzstr))
						FirstViewFragment.firstcon.sydzmc.setText(sxydzmc.getText().toString());
					else
						FirstViewFragment.firstcon.sydzmc.setText(getIntent().getStringExtra("dwcity"));
					// Search text is the keywords plus the picked labels joined with no separator,
					// e.g. keywords "java", industry "IT" and empty rows give "javaIT"; the close
					// icon is shown only when this is non-empty.
					String ssnrstr = keywords + qzyx_hyname + zwlb_zw_et.getText().toString()+
							xzfw_xz_et.getText().toString()+fldy_fl_et.getText().toString();
					if (!TextUtils.isEmpty(ssnrstr)) {
						FirstViewFragment.firstcon.ssneirong.setText(ssnrstr);
						FirstViewFragment.firstcon.ssclose.setVisibility(View.VISIBLE);
					} else {
						FirstViewFragment.firstcon.ssneirong.setText("");
						FirstViewFragment.firstcon.ssclose.setVisibility(View.GONE);
					}
					// Argument order is industry id, position id, nature id, welfare id, city,
					// keywords; the résumé row's value is not passed.
					FirstViewFragment.firstcon.Searchsx(qzyx_hyid,jlzwmcid,jlxziid,
							jlflid,jldzstr,keywords);
					// Unlike cancel and back, this exit does not remove the instance from
					// activityJLend.
					this.finish();
				}
				else Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data intent, as when a picker closes without a result, leaves the earlier
		// selection in place; resultCode is not checked.
		switch (requestCode) {
		case HYLB_ACT:
			if (data!=null){
				qzyx_hyid = data.getStringExtra("idstr");
				qzyx_hyname = data.getStringExtra("namestr");
				if (TextUtils.isEmpty(data.getStringExtra("namestr")))
					hylb_hy_et.setText("");
				else hylb_hy_et.setText(data.getStringExtra("namestr"));
			} break;
			
		case ZWLB_ACT:
			if (data!=null)
			{
				jlzwmcid = data.getStringExtra("idstr");
				zwlb_zw_et.setText(data.getStringExtra("namestr"));//职位
			}
		break;
		case XZFW_ACT:
			if (data!=null)
			{
				jlxziid = data.getStringExtra("idstr");
				xzfw_xz_et.setText(data.getStringExtra("namestr"));//性质
			}
			break;
		case FLDY_ACT:
			if (data!=null)
			{
				fldy_fl_et.setText(data.getStringExtra("namestr"));//待遇
				jlflid = data.getStringExtra("idstr");
			}
		break;
		// Only the "jli" label is shown; no field keeps it for the search.
		case LJJL_ACT:
			if (data!=null)
			{
				ljjl_jl_et.setText(data.getStringExtra("jli"));
			}
		break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void onGroupExpand(int groupPosition) {}//一级菜单展开
	public void onClickPosition(int parentPosition, int groupPosition,int childPosition) {}
	/**
	 * Touches that reach the activity while a view has focus hide the soft keyboard and return the
	 * hide result instead of passing the event on.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back removes this screen from activityJLend before finishing, so that list no longer
		// holds the instance.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MainActivity.activityJLend.remove(this);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		}
	}

	@Override
	public void onError(int method, int statusCode) {
	}
	
}
