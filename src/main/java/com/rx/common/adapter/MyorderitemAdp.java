package com.rx.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * 我的订单中每单的商品适配器: 每项一行商品 (模拟数据, 只按条数显示).
 */
public class MyorderitemAdp extends ConfirmdditemAdp {

	public MyorderitemAdp(Context context, List<String> _mlist, int _zt) {
		super(context, _mlist);
	}
}
