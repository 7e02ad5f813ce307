package com.rx.bean;

/**
 * 一个职位类别; ischeck 为是否已选 (不来自服务器)
 */
public class ZwlblvRslt1 {

	private String id;
	private String name;
	private boolean ischeck;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isIscheck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}
}
