package com.rx.bean;

/**
 * 配置信息的一个选项: id 和名称
 */
public class PzxxResult1 {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
