package com.rx.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * 订单详情商品列表适配器: 每项一行商品 (模拟数据, 只按条数显示).
 */
public class DetailorderAdp extends ConfirmdditemAdp {

	public DetailorderAdp(Context context, List<String> _mlist, int _zt) {
		super(context, _mlist);
	}
}
