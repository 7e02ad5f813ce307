package com.rx.common.adapter;

import android.content.Context;

import com.rx.runxueapp.R;

import java.util.List;

/**
 * 收货地址选择列表适配器: 点击一行选中该地址 (只选一个), 选中的地址打勾; 开始时选中第一个 (默认地址).
 */
public class AdressxzAdapter extends AdressAdapter {

	public AdressxzAdapter(Context context, List<String> _mlist) {
		super(context, _mlist, R.layout.list_adressxz_item, R.id.adressxzrlyt, R.id.adressxzim);
	}
}
