package com.rx.bean;

/**
 * 一个地区: 代码和名称
 */
public class RootAreaListResult {

	private String area_code;	//地区代码
	private String area_name;	//地区名称

	public String getArea_code() {
		return area_code;
	}

	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
}
