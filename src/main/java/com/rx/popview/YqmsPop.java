/*
 * Builds a full-screen popup that lists positions in a grid whose adapter the caller supplies, so
 * any selection state lives in that adapter. Confirm goes to the caller's listener, which has to
 * dismiss the popup itself. Cancel dismisses it directly.
 */
package com.rx.popview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rx.qy.adapter.GVYqmsAdapter;
import com.rx.runxueapp.R;

/**
 * 邀请面试弹框：列出企业已发布的职位，选中一个后点确定发出邀请
 */
public class YqmsPop extends PopupWindow {

	private View mMenuView;
	private GridView popyqmsGV;// 职位列表
	private TextView pop_qdbtn, pop_qxbtn;

	public YqmsPop(Context context, GVYqmsAdapter yqmsadp,
			View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.qy_pop_yqms, null);
		popyqmsGV = (GridView) mMenuView.findViewById(R.id.popyqmsGV);
		// The adapter is passed in rather than built here, so the caller keeps the same instance
		// to query or refresh while the popup is shown.
		popyqmsGV.setAdapter(yqmsadp);
		pop_qdbtn = (TextView) mMenuView.findViewById(R.id.pop_qdbtn);
		// 确定由调用者处理
		pop_qdbtn.setOnClickListener(itemsOnClick);
		pop_qxbtn = (TextView) mMenuView.findViewById(R.id.pop_qxbtn);
		pop_qxbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		// 半透明背景
		this.setBackgroundDrawable(new ColorDrawable(0x80000000));
	}
}
