/*
 * 替身: 代替百度定位 SDK (com.baidu.location) 的 LocationClient, 只有应用调用的成员.
 * 一台简单的定位设备: start() 之后在主线程把一次定位交给已注册的监听, 定位到的城市是
 * 系统属性 location.city 的值 (如 -Dlocation.city=北京市); 没有这个属性时设备定位不到城市,
 * 报告的定位没有城市 (getCity() 为 null), 与真实设备定位失败时一样.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	/** 给出定位城市的系统属性 */
	private static final String CITY_PROPERTY = "location.city";

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	private final Runnable report = new Runnable() {
		public void run() {
			if (!started) {
				return;
			}
			String city = System.getProperty(CITY_PROPERTY);
			BDLocation location = new BDLocation(city == null || city.isEmpty() ? null : city);
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
		}
	};

	/**
	 * The context is not used here; the real client needs it to reach the positioning service.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** 替身设备不用定位参数 (见 LocationClientOption) */
	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
		handler.post(report);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}
}
