/*
 * 替身: 代替百度定位 SDK (com.baidu.location) 的 LocationClientOption, 只有应用调用的成员.
 * 替身设备不区分精度, 坐标系或间隔, 每次 start() 只报告一次定位, 所以这些参数都不起作用.
 */
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		/**
		 * Baidu's enum also has Battery_Saving and Device_Sensors.
		 */
		Hight_Accuracy
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String type) {
	}

	public void setScanSpan(int span) {
	}

	public void setIsNeedAddress(boolean need) {
	}

	public void setOpenGps(boolean open) {
	}

	public void setLocationNotify(boolean notify) {
	}

	public void setIsNeedLocationDescribe(boolean need) {
	}

	public void setIsNeedLocationPoiList(boolean need) {
	}

	public void setIgnoreKillProcess(boolean ignore) {
	}

	public void SetIgnoreCacheException(boolean ignore) {
	}

	public void setEnableSimulateGps(boolean enable) {
	}
}
