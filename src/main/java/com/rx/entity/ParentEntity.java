/*
 * Data holder for a name, an int colour and a list of ChildEntity children. It has only getters
 * and setters.
 */
package com.rx.entity;

import java.util.ArrayList;

/**
 * 一级分类: 名称、颜色和它的二级分类
 */
public class ParentEntity {

	private int groupColor;
	private String groupName;

	private ArrayList<ChildEntity> childs;

	/**
	 * Returns the stored list itself, not a copy, so changes to it reach this entity. It is null
	 * until setChilds is called.
	 */
	public ArrayList<ChildEntity> getChilds() {
		return childs;
	}

	public void setChilds(ArrayList<ChildEntity> childs) {
		this.childs = childs;
	}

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
