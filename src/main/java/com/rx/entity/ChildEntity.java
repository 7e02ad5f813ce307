/*
 * Holds one group's name, an int color and its list of ChildZiEntity children; the setters store
 * values and the list reference as given, with no checks, and fields stay null or 0 until set.
 */
package com.rx.entity;

import java.util.ArrayList;

public class ChildEntity {
	
	private int groupColor;
	private String groupName;
	
	private ArrayList<ChildZiEntity> childziety;

	public ArrayList<ChildZiEntity> getChildziety() {
		return childziety;
	}

	public void setChildziety(ArrayList<ChildZiEntity> childziety) {
		this.childziety = childziety;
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
