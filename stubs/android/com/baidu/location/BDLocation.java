/*
 * 替身: 代替百度定位 SDK (com.baidu.location) 的 BDLocation, 只有应用调用的成员.
 * 一次定位结果; 这个替身只报告城市名.
 */
package com.baidu.location;

public class BDLocation {
	private final String city;

	BDLocation(String city) {
		this.city = city;
	}

	/** 定位到的城市, 如 "北京市"; 定位不到时为 null */
	public String getCity() {
		return city;
	}
}
