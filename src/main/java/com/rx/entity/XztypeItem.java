/*
 * Data holder for an int id, a title and an int selection flag, with getters and setters and no
 * checks on the values.
 */
package com.rx.entity;

/**
 * 分类标签项: id, 标题和点击状态, djnum 为1时选中, 0 未选中.
 */
public class XztypeItem {

	private int id;
	private String title;
	private int djnum;   //  点击状态,0或1

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getDjnum() {
		return djnum;
	}
	public void setDjnum(int djnum) {
		this.djnum = djnum;
	}

}
