package com.rx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.QYMainActivity;
import com.rx.utils.SharePreferenceUtil;

/**
 * 启动界面：先定位城市, 再按保存的登录状态进入企业端或个人端
 */
public class GuideActivity extends Activity {
	// 定位到的城市
	public static String dwcity = "";

	private SharePreferenceUtil spf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		final LocationClient locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location.getCity() != null) {
					dwcity = location.getCity();
				}
				locationClient.stop();
				jinru();
			}
		});
		locationClient.start();
	}

	/** 进入企业端或个人端 */
	private void jinru() {
		Intent intent;
		if ("logining".equals(spf.getIslogin())) {
			if (spf.getJibie() == 3) {
				// 企业用户
				intent = new Intent(GuideActivity.this, QYMainActivity.class);
			} else {
				// 个人用户，已登录
				intent = new Intent(GuideActivity.this, MainActivity.class);
				intent.putExtra("isdl", 1);
			}
		} else {
			// 未登录，进入个人端浏览
			intent = new Intent(GuideActivity.this, MainActivity.class);
			intent.putExtra("isdl", 0);
		}
		startActivity(intent);
		finish();
	}
}
