/*
 * Holds a title and one int flag for a list row, with plain getters and setters.
 */
package com.rx.entity;

public class GwccpItem {
	
	//  热销产品  列表数据Entity类
	
	private int bjinum;   //  半价,0或1
	private String title;
	
	public int getBjinum() {
		return bjinum;
	}
	/**
	 * Stores any int; nothing here limits it to 0 or 1.
	 */
	public void setBjinum(int bjinum) {
		this.bjinum = bjinum;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
