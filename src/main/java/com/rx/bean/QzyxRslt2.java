package com.rx.bean;

/**
 * 求职意向的行业类别名字
 */
public class QzyxRslt2 {
	private String name;	//行业名字
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

}
