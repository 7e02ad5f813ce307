/*
 * Lets the user pick up to three benefits from a fixed grid of fifteen and sends them back to the
 * caller. The upper grid holds GridItem entries: isdj tracks each one's highlight, and isadd marks
 * a benefit already copied down. The lower grid holds YXGridItem chips, and each chip remembers
 * its source position through isjlxz. Tapping a benefit above adds a chip, and tapping a chip
 * removes it and frees its benefit again. Leaving by the arrow or the back key returns the chips'
 * names through setFldyResult.
 */
package com.rx.qy.activity;

import android.annotation.SuppressLint;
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

import com.rx.common.adapter.FldyGVAdapter;
import com.rx.common.adapter.GridItem;
import com.rx.common.adapter.YXGridItem;
import com.rx.common.adapter.YxflGVAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;

//福利待遇页面
public class QYFldyAct extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	/**
	 * Back arrow; like the back key, it hands the chosen benefits back to the caller.
	 */
	private ImageView qyfldyback;
	private GridView qyfldygv;
	/**
	 * Holds the fifteen fixed benefits, built once in initObject. Adapter positions index into
	 * this list, and chips store those positions, so its order must not change after setup.
	 */
	private ArrayList<GridItem> qyfldymGridData = null;
	private FldyGVAdapter qyfldygridadp;

	private SharePreferenceUtil spf;

	private GridView qyyxfldyGV; // 已选
	/**
	 * Holds the chosen benefits in tap order, capped at three by sendFldy; this order becomes the
	 * order of the returned string.
	 */
	private ArrayList<YXGridItem> qyyxflmGridData = null;
	private YxflGVAdapter qyyxgridadp;

	private String qyjlflis;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 透明状态栏和导航栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.qy_main_fldy);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		initObject();
	}

	private void initObject() {
		qyfldyback = (ImageView) findViewById(R.id.qyfldyback);
		qyfldyback.setOnClickListener(this);

		qyfldygv = (GridView) findViewById(R.id.qyfldyGV);
		qyfldymGridData = new ArrayList<GridItem>();
		// The index alone picks each title, so moving a title also moves the position that chips
		// record for it.
		for (int i = 0; i < 15; i++) {
			GridItem item = new GridItem();
			if (i == 0) {
				item.setTitle("定期体检");
			} else if (i == 1) {
				item.setTitle("三/五险");
			} else if (i == 2) {
				item.setTitle("住房公积金");
			} else if (i == 3) {
				item.setTitle("双休");
			} else if (i == 4) {
				item.setTitle("带薪年假");
			} else if (i == 5) {
				item.setTitle("年终将");
			} else if (i == 6) {
				item.setTitle("午餐");
			} else if (i == 7) {
				item.setTitle("岗位技能培训");
			} else if (i == 8) {
				item.setTitle("年底双薪");
			} else if (i == 9) {
				item.setTitle("公费旅游");
			} else if (i == 10) {
				item.setTitle("8小时工作制");
			} else if (i == 11) {
				item.setTitle("提供住宿");
			} else if (i == 12) {
				item.setTitle("加班补贴");
			} else if (i == 13) {
				item.setTitle("交通补贴");
			} else if (i == 14) {
				item.setTitle("技校奖金");
			} else {
				item.setTitle("更多福利");
			}
			// Every benefit starts unhighlighted and not yet chosen.
			item.setIsdj(0);
			item.setIsadd(0);
			qyfldymGridData.add(item);
		}
		qyfldygridadp = new FldyGVAdapter(this, 0, qyfldymGridData);
		qyfldygridadp.setTouchitemfldy(touchitemfldy);
		qyfldygv.setAdapter(qyfldygridadp);

		qyyxfldyGV = (GridView) findViewById(R.id.qyyxfldyGV);
		qyyxflmGridData = new ArrayList<YXGridItem>();
		qyyxgridadp = new YxflGVAdapter(this, 0, qyyxflmGridData);
		// Chip taps go to touchitemyxfldy, which undoes what sendFldy added.
		qyyxgridadp.setTouchitemyxfldy(touchitemyxfldy);
		qyyxfldyGV.setAdapter(qyyxgridadp);
	}

	private FldyGVAdapter.Touchitemfldy touchitemfldy = new FldyGVAdapter.Touchitemfldy() {

		@Override
		public void sendFldy(int pos, String id, String name, int isdj) {
			qyjlflis = name;
			if (isdj != 1) {
				if (qyyxflmGridData.size() < 3) {
					// isadd stops a second chip from being made for the same benefit.
					if (qyfldymGridData.get(pos).getIsadd() == 0) {
						qyfldymGridData.get(pos).setIsadd(1);
						YXGridItem itemzj = new YXGridItem();
						itemzj.setTitle(name);
						// The chip keeps its source position so sendYxFldy can clear isadd on the
						// right benefit later.
						itemzj.setIsjlxz(pos);
						qyyxflmGridData.add(itemzj);
						qyyxgridadp.notifyDataSetChanged();
					}
				}
			}
			if (qyfldymGridData.get(pos).getIsdj() == 1) {
				qyfldymGridData.get(pos).setIsdj(0);
			} else {
				qyfldymGridData.get(pos).setIsdj(1);
			}
			// A fresh adapter is built and set, with the callback attached again, so the grid
			// redraws with the new isdj flags.
			qyfldygridadp = new FldyGVAdapter(QYFldyAct.this, 0, qyfldymGridData);
			qyfldygridadp.setTouchitemfldy(touchitemfldy);
			qyfldygv.setAdapter(qyfldygridadp);
		}
	};

	private YxflGVAdapter.Touchitemyxfldy touchitemyxfldy = new YxflGVAdapter.Touchitemyxfldy() {

		@Override
		public void sendYxFldy(int pos, String name) {
			// Finds the benefit through the chip's stored position, not through pos, then drops
			// the chip. For example, removing chip 0 that came from position 4 clears isadd on
			// entry 4, so that benefit can be added again; its highlight above is not touched.
			qyfldymGridData.get(qyyxflmGridData.get(pos).getIsjlxz()).setIsadd(0);
			qyyxflmGridData.remove(pos);
			qyyxgridadp.notifyDataSetChanged();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qyfldyback:
			// The result must be set before finish so it reaches the caller.
			setFldyResult();
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * The chosen benefits go back as "qyfldy", their names joined with commas in the order
	 * chosen. With none chosen no result is set, so the caller keeps its earlier choice.
	 */
	private void setFldyResult() {
		if (qyyxflmGridData.size() > 0) {
			StringBuffer bufstr = new StringBuffer("");
			for (int i = 0; i < qyyxflmGridData.size(); i++) {
				// A comma goes before every name but the first; for example, chips 双休 then 午餐 give
				// "双休,午餐".
				if (i != 0)
					bufstr.append(',');
				bufstr.append(qyyxflmGridData.get(i).getTitle());
			}
			Intent intentfl = new Intent();
			intentfl.putExtra("qyfldy", bufstr.toString());
			setResult(RESULT_OK, intentfl);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCurrentFocus() != null) {
			// 点击屏幕关闭键盘
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// While a view holds focus, the touch is used up: the method returns the hide call's
			// result instead of passing the event on.
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back hands the chosen benefits back, as the arrow does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setFldyResult();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
	}

}
