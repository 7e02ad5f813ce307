/*
 * Collects the fields of a job posting, checks them and submits them through HomeAPI, either as a
 * new posting or, when the launching intent carries istz 1, as an update to an existing one.
 * onCreate requests configuration data, whose callback (method 4) builds three option pickers
 * (work nature, education, salary type) and the benefit tag layout. In edit mode that callback
 * then requests the existing posting, and the method 38 callback writes its values into the form
 * and the selection state. Category and salary range come back through onActivityResult. The
 * location ids and qygzdd_et are public and reachable through the static qyfbzwcon instance; this
 * class only clears them before opening ProvinceSelect or sets them from a loaded posting.
 * Selected benefits live in parallel id and name lists that the tag adapter's callback keeps in
 * step.
 */
package com.rx.qy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrerex.FlowTagLayout;
import com.rx.activity.ProvinceSelect;
import com.rx.activity.SelectLvXzAct;
import com.rx.activity.SelectZwmcAct;
import com.rx.bean.PzxxResult;
import com.rx.bean.PzxxResult1;
import com.rx.entity.XztypeItem;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.qy.adapter.FliFlowAdapter;
import com.rx.qy.bean.QYDantiaozwRslt;
import com.rx.qy.fragment.QYFourthViewFragment;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;
import com.sdwheel.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业端 - 发布职位
 *
 */
public class QYFbzw extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {

	private ImageView qyxfbback;// 返回按钮
	/**
	 * Points at the most recently created instance; it is set in onCreate and never cleared in
	 * this class.
	 */
	public static QYFbzw qyfbzwcon;
	private EditText qyxfbzwmc_et;// 职位名称
	private TextView qyzwlb_et;// 职位类别
	/**
	 * Id string of the chosen job category, from SelectZwmcAct or a loaded posting; empty means
	 * not chosen and blocks submission.
	 */
	private String jlqyzwid;// 职位类别
	/**
	 * Category display name; only the preview uses it, while submission uses jlqyzwid.
	 */
	private String qyxfb_hyname;// 职位类别
	public TextView qygzdd_et;// 工作地点
	private EditText qygzjy_et;// 工作经验
	private EditText qyzyyq_et;// 专业要求
	private TextView qyxlyq_et;// 学历要求
	/**
	 * Stays -1 until an education entry is picked or loaded; -1 blocks submission.
	 */
	private int jlxliid;// 学历ID
	private TextView qyxzfw_et;// 薪资类型
	private CustomProgressDialog dialogxgxm;
	private EditText qyxfbgwms_et;// 岗位描述
	private EditText qyxfbxgyq_et;// 相关要求
	private SharePreferenceUtil spf;
	private RelativeLayout qyxlyq_rlyt;// 学历
	private RelativeLayout qyzwlb_rlyt;// 职位类别
	private ImageView xfbisxzimbx;// 是否选择不限
	private ImageView xfbisxzimnan;// 男
	private ImageView xfbisxzimnv;// 女
	private EditText qyzprs_et;// 招聘人数
	private FlowTagLayout fliFlowTagLayout;
	private FliFlowAdapter<XztypeItem> fliflowAdapter;
	private List<XztypeItem> csflilist = new ArrayList<XztypeItem>();
	private InputMethodManager immrjp;

	private ImageView xfbqtxim;// 选择其他
	private TextView xfbqtx;
	/**
	 * Flips between 0 and 1 on each tap of xfbqtx; while 0 the other-benefit text is dropped from
	 * both submission and preview.
	 */
	private int qtx_m;// 判断选择其他
	private EditText qyxfbqtx_et;

	private OptionsPickerView pvOptions;// 学历要求
	private OptionsPickerView gzxzpvOptions;// 工作性质

	private RelativeLayout qyzwxz_rlyt;// 职位性质
	private TextView qyqz_et;

	private RelativeLayout qyxzfw_rlyt;// 薪资类型
	private TextView qyxfbxzfw_et;

	private OptionsPickerView xzdwpvOptions;// 薪资单位

	private int istz;// 为 1 时编辑已有职位，否则新发布

	private TextView fbzwanniu;// 发布职位
	private RelativeLayout qyxfbnonet_rlyt;

	private TextView zwylanniu;

	/**
	 * jlflparam and jlflparamname hold selected benefit ids and names at matching indices, so
	 * removing both at the id's index keeps them aligned. jlfliall lists every benefit name in
	 * config order, parallel to csflilist, and jlflmap maps an id string to its name.
	 */
	private List<String> jlflparam = new ArrayList<String>();
	private List<String> jlflparamname = new ArrayList<String>();
	private List<String> jlfliall = new ArrayList<String>();
	private Map<String, String> jlflmap = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These translucent bar flags are only applied on API 19 and above.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		}
		setContentView(R.layout.qy_main_xfb);
		qyfbzwcon = this;
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中...");
		}

		immrjp = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// A missing extra gives 0, which means a new posting.
		istz = getIntent().getIntExtra("istz", 0);

		// Views must be bound before the network branch, because the offline branch shows
		// qyxfbnonet_rlyt and the callbacks write into the views.
		initObject();

		if (Utils.isNetworkAvailable(this)) {
			dialogxgxm.setMessage("加载中...");
			dialogxgxm.show();
			// The reply arrives in onSuccess with method 4; the dialog stays up until that flow
			// dismisses it.
			HomeAPI.getPzxx(getApplicationContext(), this);
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
			qyxfbnonet_rlyt.setVisibility(View.VISIBLE);
		}
	}

	private void initObject() {

		qyxfbnonet_rlyt = (RelativeLayout) findViewById(R.id.qyxfbnonet_rlyt);
		qyxfbnonet_rlyt.setVisibility(View.GONE);
		qyxfbback = (ImageView) findViewById(R.id.qyxfbback);
		qyxfbback.setOnClickListener(this);

		qyxfbzwmc_et = (EditText) findViewById(R.id.qyxfbzwmc_et);

		qyzwlb_rlyt = (RelativeLayout) findViewById(R.id.qyzwlb_rlyt);
		qyzwlb_rlyt.setOnClickListener(this);
		qyzwlb_et = (TextView) findViewById(R.id.qyzwlb_et);
		// Empty strings mark an unchosen category; the submit check tests them with
		// TextUtils.isEmpty.
		jlqyzwid = "";
		qyxfb_hyname = "";

		qyzprs_et = (EditText) findViewById(R.id.qyzprs_et);

		qygzdd_et = (TextView) findViewById(R.id.qygzdd_et);
		qygzdd_et.setOnClickListener(this);

		jlxliid = -1;
		qyxlyq_rlyt = (RelativeLayout) findViewById(R.id.qyxlyq_rlyt);
		qyxlyq_rlyt.setOnClickListener(this);
		qyxlyq_et = (TextView) findViewById(R.id.qyxlyq_et);

		// -1 marks an unchosen work nature, checked on submit.
		jlgzxzid = -1;
		qyzwxz_rlyt = (RelativeLayout) findViewById(R.id.qyzwxz_rlyt);
		qyzwxz_rlyt.setOnClickListener(this);
		qyqz_et = (TextView) findViewById(R.id.qyqz_et);

		qygzjy_et = (EditText) findViewById(R.id.qygzjy_et);
		qyzyyq_et = (EditText) findViewById(R.id.qyzyyq_et);
		qyxfbgwms_et = (EditText) findViewById(R.id.qyxfbgwms_et);
		qyxfbxgyq_et = (EditText) findViewById(R.id.qyxfbxgyq_et);

		xfbisxzimbx = (ImageView) findViewById(R.id.xfbisxzimbx);
		xfbisxzimbx.setOnClickListener(this);
		xfbisxzimnan = (ImageView) findViewById(R.id.xfbisxzimnan);
		xfbisxzimnan.setOnClickListener(this);
		xfbisxzimnv = (ImageView) findViewById(R.id.xfbisxzimnv);
		xfbisxzimnv.setOnClickListener(this);
		// "不限" starts selected, matching the initial jlxb of 0.
		xfbisxzimbx.setSelected(true);
		xfbisxzimnan.setSelected(false);
		xfbisxzimnv.setSelected(false);

		qyxfbxzfw_et = (TextView) findViewById(R.id.qyxfbxzfw_et);
		qyxfbxzfw_et.setOnClickListener(this);

		qyxzfw_rlyt = (RelativeLayout) findViewById(R.id.qyxzfw_rlyt);
		qyxzfw_rlyt.setOnClickListener(this);
		qyxzfw_et = (TextView) findViewById(R.id.qyxzfw_et);

		xfbqtxim = (ImageView) findViewById(R.id.xfbqtxim);
		xfbqtx = (TextView) findViewById(R.id.xfbqtx);
		xfbqtx.setOnClickListener(this);
		qyxfbqtx_et = (EditText) findViewById(R.id.qyxfbqtx_et);

		fliFlowTagLayout = (FlowTagLayout) findViewById(R.id.fli_flow_layout);

		fbzwanniu = (TextView) findViewById(R.id.fbzwanniu);
		fbzwanniu.setOnClickListener(this);

		zwylanniu = (TextView) findViewById(R.id.zwylanniu);
		zwylanniu.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qyxfbback:
			finish();
			break;
		case R.id.qygzdd_et:
			// The three ids are cleared first, so submission fails the location check until they
			// are set again.
			jlxfbxianid = "";
			jlxfbshiid = "";
			jlxfbshengid = "";
			Intent intenthjszd = new Intent(this, ProvinceSelect.class);
			intenthjszd.putExtra("tz", 5);
			startActivity(intenthjszd);
			break;
		case R.id.qyxlyq_rlyt:
			// The pickers exist only after the config callback; earlier taps do nothing.
			if (pvOptions == null) {
				break;
			}
			immrjp.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			pvOptions.show();
			break;
		case R.id.qyxfbxzfw_et://薪资范围
			Intent intentselect1 = new Intent(this, SelectLvXzAct.class);
			// Request code 1 is QYXZXZ_ACT, handled in onActivityResult.
			startActivityForResult(intentselect1, 1);
			break;

		case R.id.xfbisxzimbx:
			xfbisxzimbx.setSelected(true);
			xfbisxzimnan.setSelected(false);
			xfbisxzimnv.setSelected(false);
			// jlxb codes: 0 for any, 1 for male, 2 for female. It is sent as a string and parsed
			// back to int.
			jlxb = 0;
			break;
		case R.id.xfbisxzimnan:
			xfbisxzimbx.setSelected(false);
			xfbisxzimnan.setSelected(true);
			xfbisxzimnv.setSelected(false);
			jlxb = 1;
			break;
		case R.id.xfbisxzimnv:
			xfbisxzimbx.setSelected(false);
			xfbisxzimnan.setSelected(false);
			xfbisxzimnv.setSelected(true);
			jlxb = 2;
			break;
		case R.id.xfbqtx:// 其他
			// Toggles the other-benefit checkbox and its flag together.
			switch (qtx_m) {
			case 0:
				xfbqtxim.setSelected(true);
				qtx_m = 1;
				break;
			case 1:
				xfbqtxim.setSelected(false);
				qtx_m = 0;
				break;
			default:
				break;
			}
			break;
		case R.id.fbzwanniu:
			if (Utils.isNetworkAvailable(this)) {

				String zwmc_str = qyxfbzwmc_et.getText().toString().trim();// 职位名称
				String zw_leibie = jlqyzwid;// 职位类别
				String zprs_str = qyzprs_et.getText().toString().trim();// 招聘人数
				String shengid = jlxfbshengid;// 工作省id
				String shiid = jlxfbshiid;// 工作市id
				String xianid = jlxfbxianid;// 工作县id
				String gzjy_str = qygzjy_et.getText().toString().trim();// 工作经验
				String xueli = jlxliid + "";// 学历
				String zyyq_str = qyzyyq_et.getText().toString().trim();// 专业要求

				String xb = jlxb + "";// 性别

				String gwms_str = qyxfbgwms_et.getText().toString().trim();// 岗位描述
				String xgyq_str = qyxfbxgyq_et.getText().toString().trim();// 相关要求

				String fuliqta_str = qyxfbqtx_et.getText().toString().trim();// 其他

				// Checks run in this order, and only the first failure shows a toast; no request
				// is sent until all pass. For the head count only the exact text "0" is rejected,
				// and an empty value is allowed here.
				if (TextUtils.isEmpty(zwmc_str)) {
					Toast.makeText(this, "请填写职位名称！", Toast.LENGTH_SHORT).show();
				} else if (jlgzxzid == -1) {
					Toast.makeText(this, "请选择工作性质！", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(zw_leibie)) {
					Toast.makeText(this, "请选择职位类别！", Toast.LENGTH_SHORT).show();
				} else if ("0".equals(zprs_str)) {
					Toast.makeText(this, "人数不能为0！", Toast.LENGTH_SHORT).show();
				}  else if (TextUtils.isEmpty(jlxfbshengid)
						|| TextUtils.isEmpty(jlxfbshiid)
						|| TextUtils.isEmpty(jlxfbxianid)) {
					Toast.makeText(this, "请选择工作地点！", Toast.LENGTH_SHORT).show();
				}  else if (jlxliid == -1) {
					Toast.makeText(this, "请选择学历！", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(zyyq_str)) {
					Toast.makeText(this, "请填写专业要求！", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(gwms_str)) {
					Toast.makeText(this, "请填写岗位描述！", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(xgyq_str)) {
					Toast.makeText(this, "请填写相关要求！", Toast.LENGTH_SHORT).show();
				}  else if (jlxziid == -1) {
					Toast.makeText(this, "请选择薪资范围！", Toast.LENGTH_SHORT).show();
				}  else if (jlxzdwid == -1) {
					Toast.makeText(this, "请选择薪资类型！", Toast.LENGTH_SHORT).show();
				}  else {

					// An empty head count is sent as 1.
					if (TextUtils.isEmpty(zprs_str)) {
						zprs_str = "1";
					}
					if(qtx_m==0){
						fuliqta_str = "";
					}
					// Joins the selected benefit ids with commas, e.g. ["3","7"] becomes "3,7"; no
					// selection gives "".
					StringBuffer	bufstrflid = new  StringBuffer("");
					for(int i=0;i<jlflparam.size();i++){
						if(i!=0){
							bufstrflid.append(',');
						}
						bufstrflid.append(jlflparam.get(i));
					}
					
					if (Utils.isNetworkAvailable(this)) {
						dialogxgxm.setMessage("发布中...");
						dialogxgxm.show();

						// Edit mode calls getQydantiao with mode 1 and the intent's userid and
						// zwid (zwid parsed as int); the reply is handled under method 38.
						// Otherwise getQyxfb uses the stored user id, and the reply comes under
						// method 37.
						if (istz == 1) {
							HomeAPI.getQydantiao(
									this.getApplicationContext(), this, 1,
									getIntent().getStringExtra("userid"), Integer.parseInt(getIntent().getStringExtra("zwid")), zwmc_str,jlgzxzid,
									zw_leibie, Integer.parseInt(zprs_str),Integer.parseInt(shengid),
									Integer.parseInt(shiid),Integer.parseInt(xianid), gzjy_str,
									Integer.parseInt(xueli), zyyq_str,
									Integer.parseInt(xb), jlxziid,jlxzdwid,
									fuliqta_str, gwms_str, xgyq_str,bufstrflid.toString());
						} else {
							HomeAPI.getQyxfb(this.getApplicationContext(),
									this, spf.getUserId(), zwmc_str,jlgzxzid,
									zw_leibie, Integer.parseInt(zprs_str),Integer.parseInt(shengid),
									Integer.parseInt(shiid),Integer.parseInt(xianid), gzjy_str,
									Integer.parseInt(xueli), zyyq_str,
									Integer.parseInt(xb), jlxziid,jlxzdwid,
									fuliqta_str, gwms_str, xgyq_str,bufstrflid.toString());
						}
					} else {
						Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.qyzwlb_rlyt:// 职位类别
			Intent intentselect2 = new Intent(this, SelectZwmcAct.class);
			startActivityForResult(intentselect2, 0);
			break;
		case R.id.qyzwxz_rlyt:// 职位性质
			if (gzxzpvOptions == null) {
				break;
			}
			immrjp.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			gzxzpvOptions.show();
			break;
		case R.id.qyxzfw_rlyt:// 薪资类型
			if (xzdwpvOptions == null) {
				break;
			}
			immrjp.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			xzdwpvOptions.show();
			break;
		case R.id.zwylanniu:
			 // The preview receives displayed texts rather than ids, so unchosen fields pass
			 // whatever text the views currently show.
			 Intent intentzwyl = new Intent(this, QYZwylAct.class);
			 intentzwyl.putExtra("zwmc", qyxfbzwmc_et.getText().toString().trim());
			 intentzwyl.putExtra("zwlb", qyxfb_hyname);
			 intentzwyl.putExtra("zprs", qyzprs_et.getText().toString().trim());
			 intentzwyl.putExtra("gzdd", qygzdd_et.getText().toString());
			 intentzwyl.putExtra("gzjy", qygzjy_et.getText().toString().trim());
			 intentzwyl.putExtra("xlyq", qyxlyq_et.getText().toString());
			 intentzwyl.putExtra("zyyq", qyzyyq_et.getText().toString().trim());
			 // Any jlxb other than 0 or 1 is shown as "女".
			 if (jlxb==0) {
				 intentzwyl.putExtra("xbyq", "不限");
			}else if (jlxb==1) {
				intentzwyl.putExtra("xbyq", "男");
			}else{
				intentzwyl.putExtra("xbyq", "女");
			}
			
			 intentzwyl.putExtra("gwms", qyxfbgwms_et.getText().toString().trim());
			 intentzwyl.putExtra("xgya", qyxfbxgyq_et.getText().toString().trim());
			 intentzwyl.putExtra("xzfw", qyxfbxzfw_et.getText().toString());

			 StringBuffer	bufstrflid1 = new  StringBuffer("");
				for(int i=0;i<jlflparamname.size();i++){
					if(i!=0){
						bufstrflid1.append(',');
					}
					bufstrflid1.append(jlflparamname.get(i));
				}
			
				// With the other option on, its text is appended after a comma, e.g. names "五险,双休"
				// plus "餐补" give "五险,双休,餐补".
				if(qtx_m==0){
					intentzwyl.putExtra("gsfl",bufstrflid1.toString());
				}else{
					intentzwyl.putExtra("gsfl",bufstrflid1.toString()+","+qyxfbqtx_et.getText().toString().trim());
				}

			startActivity(intentzwyl);
			break;
		default:
			break;
		}
	}

	/**
	 * These start as null; TextUtils.isEmpty treats null and "" alike, so either blocks
	 * submission.
	 */
	public String jlxfbshengid, jlxfbshiid, jlxfbxianid;
	private int jlxziid = -1;// 薪资范围
	private int jlxzdwid = -1;// 薪资单位
	private int jlxb = 0;// 性别

	/**
	 * Request codes, matching the startActivityForResult calls for category (0) and salary range
	 * (1).
	 */
	private static final int QYXFZWLB_ACT = 0;
	private static final int QYXZXZ_ACT = 1;

	/**
	 * Salary-type entries from config. csxzdwitem holds the picker labels, which leave out the
	 * first entry.
	 */
	private List<PzxxResult1> jlxzdwmlist = new ArrayList<PzxxResult1>();;
	private ArrayList<String> csxzdwitem = new ArrayList<String>();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not examined; a result is applied whenever data is non-null.
		switch (requestCode) {
		case QYXFZWLB_ACT:
			if (data != null) {
				jlqyzwid = data.getStringExtra("idstr");
				qyxfb_hyname=data.getStringExtra("namestr");
				// An empty returned name is shown as "不限", while jlqyzwid still takes the returned
				// idstr.
				if (TextUtils.isEmpty(data.getStringExtra("namestr"))) {
					qyzwlb_et.setText("不限");
				} else {
					qyzwlb_et.setText(data.getStringExtra("namestr"));
				}
				
			}
			break;
		case QYXZXZ_ACT:
			if (data != null) {
				// The returned idstr is parsed to int and becomes the submitted salary range id.
				jlxziid = Integer.parseInt(data.getStringExtra("idstr"));
				qyxfbxzfw_et.setText(data.getStringExtra("namestr"));
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches not consumed by a child view hide the keyboard when some view has focus, and
		// return whether the hide took effect; otherwise default handling applies.
		boolean b;
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			b = mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		} else {
			b = super.onTouchEvent(event);
		}
		return b;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the event is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	// 学历要求
	private List<PzxxResult1> jlxlimlist = new ArrayList<PzxxResult1>();
	private ArrayList<String> csxliitem = new ArrayList<String>();

	// 工作性质
	private int jlgzxzid = -1;
	private List<PzxxResult1> jlxzmlist = new ArrayList<PzxxResult1>();;
	private ArrayList<String> csxzitem = new ArrayList<String>();

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// The config reply maps keys to lists of PzxxResult1 entries; each section below reads one
		// key.
		case 4:// 配置信息
			PzxxResult pzxxrslt = (PzxxResult) obj;
			if (pzxxrslt.getErrcode() == 0) {

				// 工作性质
				jlxzmlist = pzxxrslt.getMsg().get("gongzuo_xingzhi");
				// The loop starts at 1, so the first entry is left out of the picker. Its name is
				// shown as the initial text, but jlgzxzid stays -1, so submission still asks for a
				// choice.
				for (int i = 1; i < pzxxrslt.getMsg().get("gongzuo_xingzhi")
						.size(); i++) {
					csxzitem.add(pzxxrslt.getMsg().get("gongzuo_xingzhi").get(i).getName());
				}

				qyqz_et.setText(jlxzmlist.get(0).getName());
				gzxzpvOptions = new OptionsPickerView(this);
				gzxzpvOptions.setPicker(csxzitem);
				gzxzpvOptions.setCyclic(false, false, false);
				gzxzpvOptions.setSelectOptions(0, 0, 0);
				gzxzpvOptions
						.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1,
									int option2, int options3) {
								// Picker rows are offset by one from the list: row 0 selects entry
								// 1.
								qyqz_et.setText(jlxzmlist.get(options1 + 1)
										.getName());
								jlgzxzid = jlxzmlist.get(options1 + 1).getId();
							}
						});

				// 学历...
				jlxlimlist = pzxxrslt.getMsg().get("xueli");
				// Education labels start at index 0, so picker rows map straight to list entries
				// with no offset.
				for (int i = 0; i < pzxxrslt.getMsg().get("xueli").size(); i++) {
					csxliitem.add(pzxxrslt.getMsg().get("xueli").get(i).getName());
				}
				pvOptions = new OptionsPickerView(this);
				pvOptions.setPicker(csxliitem);
				pvOptions.setCyclic(false, false, false);
				pvOptions.setSelectOptions(0, 0, 0);
				pvOptions
						.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1,
									int option2, int options3) {
								qyxlyq_et.setText(jlxlimlist.get(options1)
										.getName());
								jlxliid = jlxlimlist.get(options1).getId();

							}
						});

				// 薪资类型...
				jlxzdwmlist = pzxxrslt.getMsg().get("gongzi_leixing");
				// As with work nature, the first salary type is only the initial text, and row n
				// maps to entry n+1.
				for (int i = 1; i < pzxxrslt.getMsg().get("gongzi_leixing")
						.size(); i++) {
					csxzdwitem.add(pzxxrslt.getMsg().get("gongzi_leixing").get(i)
							.getName());
				}

				qyxzfw_et.setText(jlxzdwmlist.get(0).getName());
				xzdwpvOptions = new OptionsPickerView(this);
				xzdwpvOptions.setPicker(csxzdwitem);
				xzdwpvOptions.setCyclic(false, false, false);
				xzdwpvOptions.setSelectOptions(0, 0, 0);
				xzdwpvOptions
						.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1,
									int option2, int options3) {
								qyxzfw_et
										.setText(jlxzdwmlist.get(options1 + 1)
												.getName());
								jlxzdwid = jlxzdwmlist.get(options1 + 1).getId();

							}
						});

				// 福利列表
				for (int i = 0; i < pzxxrslt.getMsg().get("gongsi_fuli").size(); i++) {
					XztypeItem xztypei = new XztypeItem();
					xztypei.setTitle(pzxxrslt.getMsg().get("gongsi_fuli").get(i).getName());
					xztypei.setId(pzxxrslt.getMsg().get("gongsi_fuli").get(i).getId());
					xztypei.setDjnum(0);
					csflilist.add(xztypei);
					jlfliall.add(pzxxrslt.getMsg().get("gongsi_fuli").get(i).getName());
					jlflmap.put(pzxxrslt.getMsg().get("gongsi_fuli").get(i).getId()+"",pzxxrslt.getMsg().get("gongsi_fuli").get(i).getName());
				}

				fliflowAdapter = new FliFlowAdapter<XztypeItem>(this);
				fliflowAdapter.setTouchitemgsfli1(touchitemgsfli1);
				fliFlowTagLayout.setAdapter(fliflowAdapter);
				fliflowAdapter.onlyAddAll(csflilist);
				
			}
			// In edit mode a second request loads the posting with mode 0 and placeholder values,
			// and the dialog stays up until the method 38 reply. This runs even when the config
			// errcode is non-zero.
			if (istz == 1) {
				if (Utils.isNetworkAvailable(this)) {
					HomeAPI.getQydantiao(
							this.getApplicationContext(), this, 0,
							getIntent().getStringExtra("userid"), Integer.parseInt(getIntent().getStringExtra("zwid")), "",0,
							"", 0,0,
							0,0, "",
							0, "",
							0,0, 0,
							"", "", "","");
				} else {
					Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			} else {
				dialogxgxm.dismiss();
			}
			break;
		case 37:// 发布新职位
			// The branch is chosen by HomeAPI.isQyxfb. With 1, the list in QYFourthViewFragment is
			// refreshed through its static instance and this screen closes; 3 shows the reply
			// text; 0 and 2 only dismiss the dialog.
			if (HomeAPI.isQyxfb == 0) {
			} else if (HomeAPI.isQyxfb == 1) {
				Toast.makeText(this, "发布成功！", Toast.LENGTH_SHORT).show();
				QYFourthViewFragment.qyfourfrgcon.sxfblv();
				finish();
			} else if (HomeAPI.isQyxfb == 2) {
			} else if (HomeAPI.isQyxfb == 3) {
				Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show();
			}
			dialogxgxm.dismiss();
			break;
		case 38:// 单条职位（读取或保存）
			
			// HomeAPI.isQyxdtzw 0 is treated as a successful save. With 1 the reply carries the
			// loaded posting, and 2 shows the reply text.
			if (HomeAPI.isQyxdtzw == 0) {
				Toast.makeText(this, "发布成功！", Toast.LENGTH_SHORT).show();
				QYFourthViewFragment.qyfourfrgcon.sxfblv();
				finish();
			} else if (HomeAPI.isQyxdtzw == 1) {
				
				QYDantiaozwRslt dtzwjg = (QYDantiaozwRslt) obj;
				
				qyxfbzwmc_et.setText(dtzwjg.getMsg().getMing_cheng());
				// The loaded type id is used directly as an index into jlxzmlist: id 2 shows the
				// name of entry 2.
				jlgzxzid = Integer.parseInt(dtzwjg.getMsg().getLei_xing());
				qyqz_et.setText(jlxzmlist.get(jlgzxzid).getName());
			
				
				jlqyzwid = dtzwjg.getMsg().getLei_bie();
				qyzwlb_et.setText(dtzwjg.getMsg().getLeibie_name());
				qyxfb_hyname=dtzwjg.getMsg().getLeibie_name();
				
				qyzprs_et.setText(dtzwjg.getMsg().getRen_shu());
				qygzdd_et.setText(dtzwjg.getMsg().getDidian_name());
				jlxfbshengid = dtzwjg.getMsg().getSheng();
				jlxfbshiid = dtzwjg.getMsg().getShi();
				jlxfbxianid = dtzwjg.getMsg().getDiqu();
				
				qygzjy_et.setText(dtzwjg.getMsg().getJing_yan());
				// The loaded education id is also used directly as a list index for the display
				// text.
				jlxliid = Integer.parseInt(dtzwjg.getMsg().getXue_li());
				qyxlyq_et.setText(jlxlimlist.get(jlxliid).getName());
				qyzyyq_et.setText(dtzwjg.getMsg().getZhuan_ye());
				jlxb =Integer.parseInt(dtzwjg.getMsg().getXing_bie());
				
				// Restores the three gender buttons to match the loaded code.
				if (jlxb == 0) {
					xfbisxzimbx.setSelected(true);
					xfbisxzimnan.setSelected(false);
					xfbisxzimnv.setSelected(false);
				} else if (jlxb == 1) {
					xfbisxzimbx.setSelected(false);
					xfbisxzimnan.setSelected(true);
					xfbisxzimnv.setSelected(false);
				} else {
					xfbisxzimbx.setSelected(false);
					xfbisxzimnan.setSelected(false);
					xfbisxzimnv.setSelected(true);
				}
				
				
				qyxfbgwms_et.setText(dtzwjg.getMsg().getGangwei_miaoshu());
				qyxfbxgyq_et.setText(dtzwjg.getMsg().getYao_qiu());
				jlxziid = Integer.parseInt(dtzwjg.getMsg().getXin_zi());
				qyxfbxzfw_et.setText(dtzwjg.getMsg().getXinzi_name());
				// The loaded salary-type id doubles as the jlxzdwmlist index for its display text.
				jlxzdwid = Integer.parseInt(dtzwjg.getMsg().getXinzi_leixing());
				qyxzfw_et.setText(jlxzdwmlist.get(jlxzdwid).getName());
				
				// A non-empty other-benefit text switches the other option on and fills its field;
				// otherwise the option is cleared.
				if (!TextUtils.isEmpty(dtzwjg.getMsg().getFuli_qita())) {
					qtx_m = 1;
					xfbqtxim.setSelected(true);
					qyxfbqtx_et.setText(dtzwjg.getMsg().getFuli_qita());
				} else {
					qtx_m = 0;
					xfbqtxim.setSelected(false);
					qyxfbqtx_et.setText("");
				}
				
				// For each loaded benefit id, its name comes from jlflmap and its tag position
				// from jlfliall.indexOf(name), and that tag is marked selected. If two benefits
				// share a name, the first position is used.
				for(int i=0;i<dtzwjg.getMsg().getFu_li().size();i++){
					jlflparam.add(dtzwjg.getMsg().getFu_li().get(i));
					jlflparamname.add(jlflmap.get(dtzwjg.getMsg().getFu_li().get(i)));
					csflilist.get(jlfliall.indexOf(jlflmap.get(dtzwjg.getMsg().getFu_li().get(i)))).setDjnum(1);
				}
				fliflowAdapter.notifyDataSetChanged();
				
			} else if (HomeAPI.isQyxdtzw == 2) {
				Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show();
			}
			dialogxgxm.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Width is measured from the layout params against a 0 parent spec. Height is exact when the
	 * params give a positive height, otherwise unspecified. Views without params get match-width,
	 * wrap-height params.
	 */
	private void measureView(View childView) {
		ViewGroup.LayoutParams p = childView.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
					View.MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		}
		childView.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * djzt is the tapped tag's current state. With 0, the id and name are appended and the tag is
	 * marked selected. Otherwise the id and its name are removed at the same index if present, and
	 * the tag is marked unselected. The tag list is then redrawn.
	 */
	private FliFlowAdapter.Touchitemgsfli1 touchitemgsfli1 = new FliFlowAdapter.Touchitemgsfli1() {
		
		@Override
		public void sendGsfli(int pos, String id,String name, int djzt) {

			if(djzt==0){
				jlflparam.add(id);
				jlflparamname.add(name);
				csflilist.get(pos).setDjnum(1);
			}else{
				if(jlflparam.contains(id)){
					int anum = jlflparam.indexOf(id);
					jlflparam.remove(anum);
					jlflparamname.remove(anum);
				}
			csflilist.get(pos).setDjnum(0);	
			}
			
			fliflowAdapter.notifyDataSetChanged();
		}
	};
}
