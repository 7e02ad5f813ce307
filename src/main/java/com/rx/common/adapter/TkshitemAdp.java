package com.rx.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * 退款/售后列表中每单的商品适配器: 每项一行商品 (模拟数据, 只按条数显示).
 */
public class TkshitemAdp extends ConfirmdditemAdp {

	/**
	 * Passes the context and the string list straight to ConfirmdditemAdp and changes nothing
	 * else.
	 */
	public TkshitemAdp(Context context, List<String> _mlist) {
		super(context, _mlist);
	}
}
