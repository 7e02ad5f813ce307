package com.rx.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.rx.common.adapter.GwcAdapter;
import com.rx.runxueapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: 每个店铺一行, 行内列出该店的商品 (模拟数据); 点"编辑"收起商品详情.
 */
public class GwcActivity extends Activity implements View.OnClickListener {

	private ImageView gwcback;
	private ListView gwclv;
	private GwcAdapter gwcadp;
	//模拟数据
	private List<String> mListcs = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_gwc);
		initObject();
	}

	private void initObject() {
		gwcback = (ImageView) findViewById(R.id.gwcback);
		gwcback.setOnClickListener(this);
		gwclv = (ListView) findViewById(R.id.gwclv);

		mListcs.add("aaa " + 0);
		mListcs.add("bbb " + 1);

		gwcadp = new GwcAdapter(this, mListcs);
		gwclv.setAdapter(gwcadp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gwcback:
			finish();
			break;
		default:
			break;
		}
	}
}
