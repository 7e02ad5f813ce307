/*
 * Shows one résumé and lets an employer-level user contact or invite its owner. onCreate sends one
 * of two requests, chosen by the "istz" extra, and both replies reach onSuccess under different
 * method codes. Each résumé branch fills the same text views and the education and work lists, but
 * only code 44 also stores the owner's contact data and résumé id in fields. The chat, video,
 * phone and invitation actions read those fields later. The invitation takes two requests,
 * position list (36) then invite (53), and the shared progress dialog is shown before each request
 * and dismissed in the matching onSuccess case or in onError.
 */
package com.rx.activity;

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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.glide.view.GlideCircleTransform;
import com.hyphenate.chat.EMClient;
import com.rx.bean.GzjllvResult1;
import com.rx.bean.JybjlvResult1;
import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.YljlgzjyAdapter;
import com.rx.common.adapter.YljljybjAdapter;
import com.rx.hx.activity.ChatActivity;
import com.rx.hx.activity.VideoCallActivity;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.myviewlyt.Yljlgzjylytv;
import com.rx.myviewlyt.Yljljybjlytv;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.popview.DhPop;
import com.rx.popview.YqmsPop;
import com.rx.qy.activity.QYRuzhiTz;
import com.rx.qy.adapter.GVYqmsAdapter;
import com.rx.qy.bean.QYfblvRslt;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简历详情页
 */
public class YlResume extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	private ImageView yljlback;
	private TextView yljlyxstr;
	private TextView yljlyxhystr;
	private TextView gzjltzrztext;
	private ImageView yljlheadpic ;// 头像
	private TextView yljllxdh_btn;//联系电话 在下方列表中选项
	private TextView yljlxm_et;// 姓名
	private TextView yljlxb_et;// 性别
	private TextView yljlsg_et;// 身高
	private TextView yljltz_et;// 体重
	private TextView yljlmz_et;// 民族
	private TextView yljlzzmm_et;// 政治面貌
	private TextView yljlhjszd_et;// 户籍所在地
	private TextView yljlxzz_et;// 现住址
	private TextView yljlhyzk_et;// 婚姻状况
	private TextView yljljkzk_et;// 健康状态
	private TextView yljllxdh_et;// 联系电话

	private TextView yljlgzxz_et;// 工作性质
	private TextView yljlgzdd_et;// 工作地点
	private TextView yljlqwxz_et;// 期望薪资
	private TextView yljlzwlb_et;// 职务类别
	private TextView yljlhylb_et;// 行业类别
	private TextView yljlgzzt_et;// 工作状态

	private TextView yljlzwpjtxt;//自我评价

	private RelativeLayout qyzxgtrlyt;//在线沟通
	private RelativeLayout qyspmsrlyt;//视频面试
	private RelativeLayout qydhzxrlyt;//电话咨询人
	private RelativeLayout qytdjlrlytan;//邀请面试

	private LinearLayout qyyljldilyt;

	private CustomProgressDialog dialogxgxm;// 进度条提示框
	private SharePreferenceUtil spf;

	private Yljljybjlytv yljljybjmylv;
	private YljljybjAdapter yljljybjadp;
	private List<JybjlvResult1> jlyljybjmlist = new ArrayList<>();

	private Yljlgzjylytv yljlgzjymylv;
	private YljlgzjyAdapter yljlgzjyadp;
	private List<GzjllvResult1> jlylgzjymlist = new ArrayList<>();

	/**
	 * Contact fields start empty and are filled only by response 44, so in own-résumé mode, or
	 * before that reply arrives, chat and video get an empty peer id.
	 */
	private String jlgsuser="";//环信id
	private String jlgzzw="";//工作职位
	private String jlgsname="";//对方名称
	private String jlgslxr="";//联系人 传递过去方便给名字
	private String jlgstel="";//联系电话
	/**
	 * Holds the server's mobile_close value, where "0" means public; while it is still "" the
	 * phone action reports the number as not public.
	 */
	private String jlgstelisopen="";//电话是否公开
	private DhPop dhpop;//打电话pop

	private YqmsPop yqmspopjl;//邀请面试pop
	private GVYqmsAdapter yqmspopadpjl;

	/**
	 * Filled from baseinfo.jianli_id in response 44 rather than from the intent, and sent as the
	 * résumé id when inviting.
	 */
	private String jljliid ;//简历id
	/**
	 * Id of the position picked in the invitation popup; it is set by touchitemyqmsjl and must be
	 * non-empty before the invite request is sent.
	 */
	private String jlzwid;//简历选中的职位id


	/**
	 * Rebuilt from scratch on every position-list response, so the popup always reflects the
	 * latest list.
	 */
	private ArrayList<GridItem> yqmsGridDatajl=null;
	/**
	 * Order matters here: spf must exist before initObject, which reads the user level, and the
	 * views must be bound before any response can fill them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent status and navigation flags exist only from API 19, so older devices
		// keep opaque bars.
		if (Build.VERSION.SDK_INT>=19){
			Window window=getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_yljl);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// One dialog instance is reused by every request this screen sends.
		if (dialogxgxm==null){
			dialogxgxm = CustomProgressDialog.createDialog(this);
		}
		jljliid="";
		jlzwid="";
		initObject();
		// With no network no request is sent and the dialog is never shown.
		if (Utils.isNetworkAvailable(this)) {
			dialogxgxm.setMessage("保存中，请稍候...");
			dialogxgxm.show();
			// An istz of 0 loads the signed-in user's own résumé (reply code 20); any other value
			// loads the résumé named by the "jianliid" extra (reply code 44).
			if (getIntent().getIntExtra("istz",0)==0){
				HomeAPI.getYljl(getApplicationContext(), this, spf.getUserId());
			}else {
				HomeAPI.getQyjlxq(getApplicationContext(), this, getIntent().getStringExtra("jianliid"));
			}

		} else {
			Toast.makeText(YlResume.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Binds every view and sets click listeners; it reads both the intent and the stored user
	 * level, so it must run after setContentView and spf setup.
	 */
	private void initObject() {
		yljlback = (ImageView) findViewById(R.id.yljlback);
		yljlback.setOnClickListener(this);
		yljlyxstr = (TextView) findViewById(R.id.yljlyxstr);
		yljlyxhystr = (TextView) findViewById(R.id.yljlyxhystr);
		gzjltzrztext=(TextView)findViewById(R.id.gzjltzrztext);
		gzjltzrztext.setOnClickListener(this);
		// The onboarding-notice link appears only when the screen was opened with istz equal to 2.
		if (getIntent().getIntExtra("istz",0)==2){
			gzjltzrztext.setVisibility(View.VISIBLE);
		}else {
			gzjltzrztext.setVisibility(View.GONE);
		}
		yljlheadpic = (ImageView) findViewById(R.id.yljlheadpic);
		yljllxdh_btn=(TextView) findViewById(R.id.yljllxdh_btn);
		// The phone button inside the detail list is always hidden; the bottom bar's phone action
		// is used instead.
		yljllxdh_btn.setVisibility(View.GONE);
		yljlxm_et = (TextView) findViewById(R.id.yljlxm_et);
		yljlxb_et = (TextView) findViewById(R.id.yljlxb_et);
		yljlsg_et = (TextView) findViewById(R.id.yljlsg_et);
		yljltz_et = (TextView) findViewById(R.id.yljltz_et);
		yljlmz_et = (TextView) findViewById(R.id.yljlmz_et);
		yljlzzmm_et = (TextView) findViewById(R.id.yljlzzmm_et);
		yljlhjszd_et = (TextView) findViewById(R.id.yljlhjszd_et);
		yljlxzz_et = (TextView) findViewById(R.id.yljlxzz_et);
		yljlhyzk_et = (TextView) findViewById(R.id.yljlhyzk_et);
		yljljkzk_et = (TextView) findViewById(R.id.yljljkzk_et);
		yljllxdh_et = (TextView) findViewById(R.id.yljllxdh_et);

		yljlgzxz_et = (TextView) findViewById(R.id.yljlgzxz_et);
		yljlgzdd_et = (TextView) findViewById(R.id.yljlgzdd_et);
		yljlqwxz_et = (TextView) findViewById(R.id.yljlqwxz_et);
		yljlzwlb_et = (TextView) findViewById(R.id.yljlzwlb_et);
		yljlhylb_et = (TextView) findViewById(R.id.yljlhylb_et);
		yljlgzzt_et = (TextView) findViewById(R.id.yljlgzzt_et);

		yljlzwpjtxt = (TextView) findViewById(R.id.yljlzwpjtxt);
		//教育列表
		yljljybjmylv=(Yljljybjlytv)findViewById(R.id.yljljybjmylv);
		//工作经验列表
		yljlgzjymylv=(Yljlgzjylytv)findViewById(R.id.yljlgzjymylv);
		qyyljldilyt=(LinearLayout)findViewById(R.id.qyyljldilyt);
		// The bottom action bar (chat, video, phone, invite) is visible only for user level 3.
		if (spf.getJibie() == 3) {
			qyyljldilyt.setVisibility(View.VISIBLE);
		}else {
			qyyljldilyt.setVisibility(View.GONE);
		}
		qyzxgtrlyt=(RelativeLayout)findViewById(R.id.qyzxgtrlyt);
		qyzxgtrlyt.setOnClickListener(this);
		qyspmsrlyt=(RelativeLayout)findViewById(R.id.qyspmsrlyt);
		qyspmsrlyt.setOnClickListener(this);
		qydhzxrlyt=(RelativeLayout)findViewById(R.id.qydhzxrlyt);
		qydhzxrlyt.setOnClickListener(this);
		qytdjlrlytan=(RelativeLayout)findViewById(R.id.qytdjlrlytan);
		qytdjlrlytan.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.yljlback:
				finish();
				break;
			case R.id.gzjltzrztext://跳转入职通知
				// Forwards the incoming "jianliid" and "zhiweiid" extras under the keys the notice
				// screen reads, "jianli_id" and "zhiwei_id".
				Intent intenttzrz=new Intent(YlResume.this,QYRuzhiTz.class);
				intenttzrz.putExtra("jianli_id", getIntent().getStringExtra("jianliid"));
				intenttzrz.putExtra("zhiwei_id", getIntent().getStringExtra("zhiweiid"));
				startActivity(intenttzrz);
				break;
			case R.id.qyzxgtrlyt:
				//跳转聊天
				Intent intent = new Intent(YlResume.this, ChatActivity.class);
				// it's single chat
				intent.putExtra("userId", jlgsuser);//聊天人id
				// Name and phone travel with the chat intent so the chat screen can show them;
				// they are the values cached from response 44.
				intent.putExtra("usergsname", jlgsname);//聊天人名称
				intent.putExtra("usergzzw", "");//聊天人工作职位
				intent.putExtra("chatType", 1);
				intent.putExtra("dhzxgs",jlgsname);
				intent.putExtra("dhzxren", jlgslxr);
				intent.putExtra("dhzxtel",jlgstel);
				startActivity(intent);
				break;
			case R.id.qyspmsrlyt:
				startVideoCall();
				break;
			case R.id.qydhzxrlyt:
				// Three outcomes: mobile_close "1" shows "not public"; "0" with an empty number
				// shows "no number"; "0" with a number opens the dial popup.
				if ("0".equals(jlgstelisopen)) {
					if (TextUtils.isEmpty(jlgstel)){
						Toast.makeText(YlResume.this, "暂无联系电话！", Toast.LENGTH_SHORT).show();
					}else {
						//弹出pop
						dhpop=new DhPop(YlResume.this,"人才联系电话",jlgslxr,jlgstel,dhpop_itemsOnClick);
						// The popup is anchored to the root layout and centred on screen.
						dhpop.showAtLocation((View) findViewById(R.id.all_yljl),
								Gravity.CENTER, 0, 0);
					}
				} else {
					Toast.makeText(YlResume.this, "联系电话暂未公开！", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.qytdjlrlytan://邀请面试
				// Clears any earlier selection so a position picked in a previous popup is not
				// reused silently.
				jlzwid="";
				if (Utils.isNetworkAvailable(this)) {
					dialogxgxm.setMessage("邀请中...");
					dialogxgxm.show();
					// The reply comes back as method 36 and opens the position-picker popup.
					HomeAPI.getQyzwfblv(getApplicationContext(), this,spf.getUserId(),1);
				} else {
					Toast.makeText(YlResume.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * When some view holds focus, a touch on the activity only hides the soft keyboard, and the
	 * return value is whether hiding succeeded; otherwise default handling applies.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		View v = getCurrentFocus();
		boolean ret = false;
		if (v != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			ret = mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} else {
			ret = super.onTouchEvent(event);
		}
		return ret;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

			// Back finishes the activity, and the event is still passed on to the default handling
			// below.
			case KeyEvent.KEYCODE_BACK:
				finish();
				break;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method){
			case 20://自己的简历
				JSONObject yljlrslt = (JSONObject) obj;
				try {
					// Any errcode other than 0 leaves the screen empty and only dismisses the
					// dialog.
					int errorcode = yljlrslt.getInt("errcode");
				if (errorcode == 0) {
				JSONObject jsmsg = yljlrslt.getJSONObject("msg");
					// Memory and disk caching are both turned off so a changed avatar at the same
					// URL is fetched fresh; a failed load shows circlesharp, and the image is
					// cropped to a circle.
					Glide.with(this).load(jsmsg.getJSONObject("baseinfo").getString("tou_xiang")).
							error(R.drawable.circlesharp).
							skipMemoryCache(true).
							diskCacheStrategy( DiskCacheStrategy.NONE ).
							transform(new GlideCircleTransform(this)).
							into(yljlheadpic);

					yljlxm_et.setText(jsmsg.getJSONObject("baseinfo").getString("xing_ming"));
					yljlxb_et.setText(jsmsg.getJSONObject("baseinfo").getString("xing_bie"));
					yljlsg_et.setText(jsmsg.getJSONObject("baseinfo").getString("shen_gao"));
					yljltz_et.setText(jsmsg.getJSONObject("baseinfo").getString("ti_zhong"));
					yljlmz_et.setText(jsmsg.getJSONObject("baseinfo").getString("min_zu"));
					yljlzzmm_et.setText(jsmsg.getJSONObject("baseinfo").getString("zhengzhi_mianmao"));
					yljlhjszd_et.setText(jsmsg.getJSONObject("baseinfo").getString("hu_ji"));
					yljlxzz_et.setText(jsmsg.getJSONObject("baseinfo").getString("xian_zhuzhi"));
					yljlhyzk_et.setText(jsmsg.getJSONObject("baseinfo").getString("hun_yin"));
					yljljkzk_et.setText(jsmsg.getJSONObject("baseinfo").getString("jian_kang"));
					// The number is shown only when mobile_close is "0"; any other value shows the
					// "not public" text.
					if ("0".equals(jsmsg.getJSONObject("baseinfo").getString("mobile_close"))) {
						yljllxdh_et.setText(jsmsg.getJSONObject("baseinfo").getString("mobile"));
					} else {
						yljllxdh_et.setText("未公开");
					}
					yljlgzxz_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("gongzuo_xingzhi"));
					yljlgzdd_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("gongzuo_didian"));
					yljlqwxz_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("qiwang_xinzi"));
					yljlzwlb_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("zhiwei_leibie"));
					// The job category also goes into the header line yljlyxstr.
					yljlyxstr.setText(jsmsg.getJSONObject("qiuzhiyx").getString("zhiwei_leibie"));
					// org.json returns the text "null" for a JSON null, so both an empty value and
					// "null" become "暂无" in the detail row and in the header.
					if (TextUtils.isEmpty(jsmsg.getJSONObject("qiuzhiyx").getString("hangye_leibie"))
							|| "null".equals(jsmsg.getJSONObject("qiuzhiyx").getString("hangye_leibie"))) {
						yljlhylb_et.setText("暂无");
						yljlyxhystr.setText("暂无");
					} else {
						yljlhylb_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("hangye_leibie"));
						yljlyxhystr.setText(jsmsg.getJSONObject("qiuzhiyx").getString("hangye_leibie"));
					}
					yljlgzzt_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("gongzuo_zhuangtai"));
					yljlzwpjtxt.setText(jsmsg.getJSONObject("ziwopj").getString("ziwo_pingjia"));

					//教育背景
					JSONArray jsonArrayjy = new JSONArray(jsmsg.getString("jiaoyu"));
					for (int i = 0; i < jsonArrayjy.length(); i++) {
						JSONObject jsjybjitem = (JSONObject) jsonArrayjy.getJSONObject(i);
						JybjlvResult1 jlr = new JybjlvResult1();
						jlr.setXuexiao(jsjybjitem.getString("xuexiao"));
						jlr.setRuxue_time(jsjybjitem.getString("ruxue_time"));
						jlr.setBiye_time(jsjybjitem.getString("biye_time"));
						jlr.setXueli(jsjybjitem.getString("xueli"));
						jlr.setZhuanye(jsjybjitem.getString("zhuanye"));
						// Rows are appended to the existing list, and the adapter below is rebuilt
						// around that same list.
						jlyljybjmlist.add(jlr);
					}
					yljljybjadp = new YljljybjAdapter(YlResume.this, jlyljybjmlist);
					yljljybjmylv.setYljljybjAdapter(yljljybjadp);
					//工作经历
					JSONArray jsonArraygzjy = new JSONArray(jsmsg.getString("gzjy"));
					for (int i = 0; i < jsonArraygzjy.length(); i++) {
						JSONObject jsgzjyitem = (JSONObject) jsonArraygzjy.getJSONObject(i);
						GzjllvResult1 jlgzr = new GzjllvResult1();
						jlgzr.setGongsi_name(jsgzjyitem.getString("gongsi_name"));
						jlgzr.setRuzhi_time(jsgzjyitem.getString("ruzhi_time"));
						jlgzr.setCizhi_time(jsgzjyitem.getString("cizhi_time"));
						jlgzr.setHangye_value(jsgzjyitem.getString("hangye_name"));
						jlgzr.setGangwei_value(jsgzjyitem.getString("gangwei_name"));
						jlgzr.setGongzi(jsgzjyitem.getString("gongzi"));
						jlgzr.setLizhi_yuanyin(jsgzjyitem.getString("lizhi_yuanyin"));
						jlgzr.setGongzuo_miaoshu(jsgzjyitem.getString("gongzuo_miaoshu"));
						jlylgzjymlist.add(jlgzr);
					}
					yljlgzjyadp=new YljlgzjyAdapter(YlResume.this,jlylgzjymlist);
					yljlgzjymylv.setYljlgzjyAdapter(yljlgzjyadp);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			dialogxgxm.dismiss();
				break;

			// Same filling as case 20, but it first caches the owner's contact data and résumé id
			// for the bottom-bar actions.
			case 44://指定简历详情
				JSONObject yljlrslt1 = (JSONObject) obj;
				try {
					int errorcode = yljlrslt1.getInt("errcode");
					if (errorcode == 0) {
					JSONObject jsmsg = yljlrslt1.getJSONObject("msg");
					//获取对方环信id及联系信息
					jlgsuser=jsmsg.getString("user_name");
					jlgsname=jsmsg.getJSONObject("baseinfo").getString("xing_ming");
					jlgslxr=jsmsg.getJSONObject("baseinfo").getString("xing_ming");
					jlgstel=jsmsg.getJSONObject("baseinfo").getString("mobile");
					jlgstelisopen=jsmsg.getJSONObject("baseinfo").getString("mobile_close");
					jljliid=jsmsg.getJSONObject("baseinfo").getString("jianli_id");
					Glide.with(this).load(jsmsg.getJSONObject("baseinfo").getString("tou_xiang")).
							error(R.drawable.circlesharp).
							skipMemoryCache(true).
							diskCacheStrategy( DiskCacheStrategy.NONE ).
							transform(new GlideCircleTransform(this)).
							into(yljlheadpic);
					yljlxm_et.setText(jsmsg.getJSONObject("baseinfo").getString("xing_ming"));
					yljlxb_et.setText(jsmsg.getJSONObject("baseinfo").getString("xing_bie"));
					yljlsg_et.setText(jsmsg.getJSONObject("baseinfo").getString("shen_gao"));
					yljltz_et.setText(jsmsg.getJSONObject("baseinfo").getString("ti_zhong"));
					yljlmz_et.setText(jsmsg.getJSONObject("baseinfo").getString("min_zu"));
					yljlzzmm_et.setText(jsmsg.getJSONObject("baseinfo").getString("zhengzhi_mianmao"));
					yljlhjszd_et.setText(jsmsg.getJSONObject("baseinfo").getString("hu_ji"));
					yljlxzz_et.setText(jsmsg.getJSONObject("baseinfo").getString("xian_zhuzhi"));
					yljlhyzk_et.setText(jsmsg.getJSONObject("baseinfo").getString("hun_yin"));
					yljljkzk_et.setText(jsmsg.getJSONObject("baseinfo").getString("jian_kang"));
					// Uses the cached flag, so the displayed number and the phone-popup rule
					// always agree.
					if ("0".equals(jlgstelisopen)) {
						yljllxdh_et.setText(jsmsg.getJSONObject("baseinfo").getString("mobile"));
					} else {
						yljllxdh_et.setText("未公开");
					}
					yljlgzxz_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("gongzuo_xingzhi"));
					yljlgzdd_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("gongzuo_didian"));
					yljlqwxz_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("qiwang_xinzi"));
					yljlzwlb_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("zhiwei_leibie"));
					yljlyxstr.setText(jsmsg.getJSONObject("qiuzhiyx").getString("zhiwei_leibie"));
					if (TextUtils.isEmpty(jsmsg.getJSONObject("qiuzhiyx").getString("hangye_leibie"))
							|| "null".equals(jsmsg.getJSONObject("qiuzhiyx").getString("hangye_leibie"))) {
						yljlhylb_et.setText("暂无");
						yljlyxhystr.setText("暂无");
					} else {
						yljlhylb_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("hangye_leibie"));
						yljlyxhystr.setText(jsmsg.getJSONObject("qiuzhiyx").getString("hangye_leibie"));
					}
					yljlgzzt_et.setText(jsmsg.getJSONObject("qiuzhiyx").getString("gongzuo_zhuangtai"));
					yljlzwpjtxt.setText(jsmsg.getJSONObject("ziwopj").getString("ziwo_pingjia"));
					//教育背景
					JSONArray jsonArrayjy = new JSONArray(jsmsg.getString("jiaoyu"));
					for (int i = 0; i < jsonArrayjy.length(); i++) {
						JSONObject jsjybjitem = (JSONObject) jsonArrayjy.getJSONObject(i);
						JybjlvResult1 jlr = new JybjlvResult1();
						jlr.setXuexiao(jsjybjitem.getString("xuexiao"));
						jlr.setRuxue_time(jsjybjitem.getString("ruxue_time"));
						jlr.setBiye_time(jsjybjitem.getString("biye_time"));
						jlr.setXueli(jsjybjitem.getString("xueli"));
						jlr.setZhuanye(jsjybjitem.getString("zhuanye"));
						jlyljybjmlist.add(jlr);
					}
					yljljybjadp = new YljljybjAdapter(YlResume.this, jlyljybjmlist);
					yljljybjmylv.setYljljybjAdapter(yljljybjadp);
					//工作经历
					JSONArray jsonArraygzjy = new JSONArray(jsmsg.getString("gzjy"));
					for (int i = 0; i < jsonArraygzjy.length(); i++) {
						JSONObject jsgzjyitem = (JSONObject) jsonArraygzjy.getJSONObject(i);
						GzjllvResult1 jlgzr = new GzjllvResult1();
						jlgzr.setGongsi_name(jsgzjyitem.getString("gongsi_name"));
						jlgzr.setRuzhi_time(jsgzjyitem.getString("ruzhi_time"));
						jlgzr.setCizhi_time(jsgzjyitem.getString("cizhi_time"));
						jlgzr.setHangye_value(jsgzjyitem.getString("hangye_name"));
						jlgzr.setGangwei_value(jsgzjyitem.getString("gangwei_name"));
						jlgzr.setGongzi(jsgzjyitem.getString("gongzi"));
						jlgzr.setLizhi_yuanyin(jsgzjyitem.getString("lizhi_yuanyin"));
						jlgzr.setGongzuo_miaoshu(jsgzjyitem.getString("gongzuo_miaoshu"));
						jlylgzjymlist.add(jlgzr);
					}
					yljlgzjyadp=new YljlgzjyAdapter(YlResume.this,jlylgzjymlist);
					yljlgzjymylv.setYljlgzjyAdapter(yljlgzjyadp);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			dialogxgxm.dismiss();
				break;
			// The static HomeAPI.isQyfblv selects the branch: 0 means no posted positions, 1 means
			// obj is the position list, and 2 means obj carries a message to show.
			case 36://已发布职位列表
				if (HomeAPI.isQyfblv==0) {
					Toast.makeText(YlResume.this, "您还未发布职位！", Toast.LENGTH_SHORT).show();
				}else if(HomeAPI.isQyfblv==1) {
					QYfblvRslt qyfblvjg = (QYfblvRslt) obj;
					yqmsGridDatajl =new ArrayList<GridItem>();
					// Each posted position becomes a grid cell whose title is its name and whose
					// areacode holds its id; sendYqms hands that id back when a cell is picked.
					for (int i = 0; i < qyfblvjg.getMsg().size(); i++) {
						GridItem item = new GridItem();
						item.setTitle(qyfblvjg.getMsg().get(i).getMing_cheng());
						item.setAreacode(qyfblvjg.getMsg().get(i).getId());
						yqmsGridDatajl.add(item);
					}
					yqmspopadpjl =new GVYqmsAdapter(YlResume.this,0,yqmsGridDatajl);
					yqmspopadpjl.setTouchitemyqms(touchitemyqmsjl);
					// The popup's confirm button is handled by jlyqmspop_itemsOnClick, and cell
					// picks go through touchitemyqmsjl.
					yqmspopjl=new YqmsPop(YlResume.this,yqmspopadpjl,jlyqmspop_itemsOnClick);
					yqmspopjl.showAtLocation((View) findViewById(R.id.all_yljl),
							Gravity.CENTER, 0, 0);
				}else if(HomeAPI.isQyfblv==2) {
					Toast.makeText(YlResume.this, obj.toString(), Toast.LENGTH_SHORT).show();
				}
				dialogxgxm.dismiss();
				break;
			// The server's reply text is shown as-is, whether the invite succeeded or not.
			case 53://邀请面试结果
				Toast.makeText(YlResume.this,obj.toString(),Toast.LENGTH_SHORT).show();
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
			Toast.makeText(YlResume.this, "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(YlResume.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}

	//跳转到打电话
	private View.OnClickListener dhpop_itemsOnClick=new View.OnClickListener(){
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.dhbhbtn:
					// ACTION_DIAL opens the dialer with the number filled in; the call itself is
					// placed by the user.
					Uri telUri = Uri.parse("tel:"+jlgstel);
					Intent intentbh = new Intent(Intent.ACTION_DIAL, telUri);
					startActivity(intentbh);
					break;
				case R.id.dhqxbtn:
					// The cancel button only closes the popup.
					dhpop.dismiss();
					break;
			}
		}
	};

	//视频面试
	private void startVideoCall() {
		// The Hyphenate client must be connected to the server; otherwise a toast is shown and no
		// call screen opens.
		if (!EMClient.getInstance().isConnected())
			Toast.makeText(YlResume.this, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
		else {
			// Opens the call screen as an outgoing call to the cached peer id.
			startActivity(new Intent(YlResume.this, VideoCallActivity.class).putExtra("username", jlgsuser)
					.putExtra("isComingCall", false));
		}
	}
	//邀请面试pop
	private GVYqmsAdapter.Touchitemyqms touchitemyqmsjl= new GVYqmsAdapter.Touchitemyqms() {
		@Override
		public void sendYqms(int pos, String name,String areacode) {
			// Only the id is kept; position and name are ignored, and each new pick overwrites the
			// last.
			jlzwid=areacode;
		}
	};
	/**
	 * Handles the confirm button of the position popup; other button ids fall through with no
	 * action.
	 */
	private View.OnClickListener jlyqmspop_itemsOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.pop_qdbtn:
					// Stops the invite until a position has been picked in the current popup.
					if (TextUtils.isEmpty(jlzwid)) {
						Toast.makeText(YlResume.this, "请选择职位", Toast.LENGTH_SHORT).show();
					}else {
						if (Utils.isNetworkAvailable(YlResume.this)) {
							// The popup closes before the request is sent, so a retry means
							// opening the invite flow again.
							yqmspopjl.dismiss();
							dialogxgxm.setMessage("正在邀请...");
							dialogxgxm.show();
							// Sends the user id, the cached résumé id and the picked position id;
							// the reply comes back as method 53.
							HomeAPI.getQYms(getApplicationContext(), YlResume.this, spf.getUserId(), jljliid, jlzwid);
						} else {
							Toast.makeText(YlResume.this, "请检查网络！", Toast.LENGTH_SHORT).show();
						}
					}
				break;

			}
		}
	};
}
