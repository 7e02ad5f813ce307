package com.rx.common.adapter;

import android.content.Context;

import com.rx.runxueapp.R;

import java.util.List;

/**
 * 办公采购首页商品列表适配器: 每项一行商品 (模拟数据, 只按条数显示).
 */
public class BgcgAdapter extends ConfirmdditemAdp {

	public BgcgAdapter(Context context, List<String> _mlist) {
		super(context, _mlist, R.layout.list_bgcg_item);
	}
}
