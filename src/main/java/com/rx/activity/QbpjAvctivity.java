/*
 * Builds a review page from fixed local data: a collapsible panel of tag chips above a list of
 * review rows. initObject sizes the panel to its collapsed height, fills eight tags with only the
 * first marked selected, and adds three rows that each hold three empty picture URLs. Tapping a
 * tag flips its djnum through touchitemqbpj and redraws the chips; tapping the arrow row switches
 * pjzt_m between collapsed and expanded heights. The request-listener callbacks do nothing and no
 * request is made here.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.custom.vg.list.OnItemLongClickListener;
import com.rx.common.adapter.QbpjAdapter;
import com.rx.common.adapter.QbpjlvAdapter;
import com.rx.entity.PjItem;
import com.rx.entity.XztypeItem;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.tools.Tools;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class QbpjAvctivity extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView qbpjback;

	private ListView lv_qbpj;
	private CustomListView qbpjmylyt;
	private List<XztypeItem> qbpjmListcs = new ArrayList<XztypeItem>();
	private List<PjItem> qbpjlvmListcs = new ArrayList<PjItem>();

	private QbpjAdapter qbpjadp;
	private QbpjlvAdapter qbpjlvadp;

	private SharePreferenceUtil spf;

	/**
	 * lppj is one shared LayoutParams object; each height change edits it and passes it back to
	 * pjclyt so the panel is laid out again.
	 */
	private LinearLayout pjclyt;
	private RelativeLayout xjtrlyt;
	private ImageView xjtimg;
	private LinearLayout.LayoutParams lppj;
	/**
	 * cshheight is the collapsed panel height (80 dp) and addcsheight the extra space added when
	 * expanded (20 dp), both in pixels.
	 */
	private int cshheight;
	private int addcsheight;
	/**
	 * 0 means collapsed and 1 expanded.
	 */
	private int pjzt_m = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			this.getWindow()
					.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_qbpj);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initObject();
	}

	// 评价页面加载初始化
	private void initObject() {
		qbpjback = (ImageView) this.findViewById(R.id.qbpjback);
		qbpjback.setOnClickListener(this);

		pjclyt = (LinearLayout) this.findViewById(R.id.pjclyt);
		lppj = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lppj.setMargins(0, 0, 0, 0);
		qbpjmylyt = (CustomListView) this.findViewById(R.id.qbpjmylyt);

		cshheight = Tools.dip2px(QbpjAvctivity.this, 80);
		addcsheight = Tools.dip2px(QbpjAvctivity.this, 20);
		lppj.height = cshheight;
		pjclyt.setLayoutParams(lppj);

		// djnum 1 marks a tag as selected and 0 as not; only "全部" starts selected.
		XztypeItem xztypei1 = new XztypeItem();
		xztypei1.setTitle("全部");
		xztypei1.setDjnum(1);
		qbpjmListcs.add(xztypei1);
		XztypeItem xztypei2 = new XztypeItem();
		xztypei2.setTitle("有图(2477)");
		xztypei2.setDjnum(0);
		qbpjmListcs.add(xztypei2);
		XztypeItem xztypei3 = new XztypeItem();
		xztypei3.setTitle("很划算(3934)");
		xztypei3.setDjnum(0);
		qbpjmListcs.add(xztypei3);
		XztypeItem xztypei4 = new XztypeItem();
		xztypei4.setTitle("质量很好(2217)");
		xztypei4.setDjnum(0);
		qbpjmListcs.add(xztypei4);
		XztypeItem xztypei5 = new XztypeItem();
		xztypei5.setTitle("快递不错(1511)");
		xztypei5.setDjnum(0);
		qbpjmListcs.add(xztypei5);
		XztypeItem xztypei6 = new XztypeItem();
		xztypei6.setTitle("笔不错(1243)");
		xztypei6.setDjnum(0);
		qbpjmListcs.add(xztypei6);
		XztypeItem xztypei7 = new XztypeItem();
		xztypei7.setTitle("书写效果很好(967)");
		xztypei7.setDjnum(0);
		qbpjmListcs.add(xztypei7);
		XztypeItem xztypei8 = new XztypeItem();
		xztypei8.setTitle("包装一般(156)");
		xztypei8.setDjnum(0);
		qbpjmListcs.add(xztypei8);

		qbpjadp = new QbpjAdapter(QbpjAvctivity.this, qbpjmListcs);
		qbpjadp.setTouchitemqbpj(touchitemqbpj);
		qbpjmylyt.setAdapter(qbpjadp);
		qbpjmylyt.setDividerHeight(5);
		qbpjmylyt.setDividerWidth(5);
		// Taps are handled through touchitemqbpj in the adapter, so this listener is left empty.
		qbpjmylyt.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
			}
		});
		// Returning true consumes the long press so it goes no further.
		qbpjmylyt
				.setOnItemLongClickListener(new OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> adapterView,
							View view, int i, long l) {
						return true;
					}
				});

		lv_qbpj = (ListView) this.findViewById(R.id.lv_qbpj);
		// Three placeholder rows, each given a list of three empty picture URLs.
		for (int i = 0; i < 3; i++) {
			PjItem itemlv = new PjItem();
			List<String> jllvpicurl=new ArrayList<String>();
			jllvpicurl.add("");
			jllvpicurl.add("");
			jllvpicurl.add("");
			itemlv.setQbpjlvurlim(jllvpicurl);
			qbpjlvmListcs.add(itemlv);
		}
		qbpjlvadp=new QbpjlvAdapter(this, qbpjlvmListcs);
		lv_qbpj.setAdapter(qbpjlvadp);
		
		xjtrlyt = (RelativeLayout) this.findViewById(R.id.xjtrlyt);
		xjtrlyt.setOnClickListener(this);
		xjtimg = (ImageView) this.findViewById(R.id.xjtimg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qbpjback:
			finish();
			break;
		case R.id.xjtrlyt:
			switch (pjzt_m) {
			case 0:
				// The arrow is turned 180 degrees to show the expanded state and set back to 0 on
				// collapse.
				xjtimg.setRotation(180);
				// Expanded height is the larger of the chip list's measured height and cshheight,
				// plus addcsheight. If the chips measure less than cshheight the result is
				// cshheight + addcsheight, so expanding never gives a height below the collapsed
				// one.
				if (qbpjmylyt.getHeight() < cshheight) {
					lppj.height = cshheight + addcsheight;
				} else {
					lppj.height = qbpjmylyt.getHeight() + addcsheight;
				}
				pjclyt.setLayoutParams(lppj);
				pjzt_m = 1;
				break;
			case 1:
				xjtimg.setRotation(0);
				// Collapsing always returns to the fixed initial height, whatever the chip list
				// measures.
				lppj.height = cshheight;
				pjclyt.setLayoutParams(lppj);
				pjzt_m = 0;
				break;
			}
			break;
		}
	}

	private QbpjAdapter.Touchitemqbpj touchitemqbpj = new QbpjAdapter.Touchitemqbpj() {
		@Override
		public void sendQbpj(int pos, String Name, int djzt) {
			// Only the tapped tag is flipped: 0 becomes 1 and anything else becomes 0. Other tags
			// keep their state, so several can be selected at once; pos must index into
			// qbpjmListcs.
			if (djzt == 0) {
				qbpjmListcs.get(pos).setDjnum(1);
			} else {
				qbpjmListcs.get(pos).setDjnum(0);
			}
			qbpjadp.notifyDataSetChanged();
		}
	};

	// 触摸空白处时收起软键盘
	public boolean onTouchEvent(MotionEvent event) {
		// If a view holds focus, the touch only hides the soft keyboard; otherwise the default
		// handling runs.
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

	// 返回键关闭页面
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back calls finish and still passes the key to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 成功执行方法
	 */
	public void onSuccess(int method, Object obj) {
		// No request codes are handled, so every reply is ignored.
		switch (method) {
		}
	}

	/**
	 * 数据失败执行方法
	 */
	public void onError(int method, int statusCode) {
	}
}
