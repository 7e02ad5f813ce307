package com.rx.bean;

/**
 * 一个行业; ischeck 为 1 时在列表中选中 (不来自服务器)
 */
public class HylblvRslt1 {

	private String id;
	private String name;
	private int ischeck;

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

	public int getIscheck() {
		return ischeck;
	}

	public void setIscheck(int ischeck) {
		this.ischeck = ischeck;
	}
}
