/*
 * Keeps an id, a name and an int flag set through the constructor. It has no accessors, so the
 * values cannot be read from outside.
 */
package com.rx.entity;

/**
 * 分类的基本信息: id、名称、是否弹出 (istc)
 */
public class BaseInfo {

	private String id;
	private String name;
	private int istc;

	public BaseInfo() {
	}

	public BaseInfo(String id, String name, int istc) {
		this.id = id;
		this.name = name;
		this.istc = istc;
	}
}
