/*
 * Plain data holder with getters and setters for a name and an int colour value. It has no logic.
 */
package com.rx.entity;

/**
 * 三级分类 (最末一级): 名称和颜色
 */
public class ChildZiEntity {

	private int groupColor;
	private String groupName;

	public int getGroupColor() {
		return groupColor;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupColor(int groupColor) {
		this.groupColor = groupColor;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

}
