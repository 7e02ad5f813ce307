/*
 * 替身: 代替百度定位 SDK (com.baidu.location) 的 BDLocationListener, 只有应用调用的成员.
 * 定位结果由 LocationClient 在主线程交给这个监听.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
