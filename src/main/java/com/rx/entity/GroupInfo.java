/*
 * Group entry that passes id, name and istc straight to BaseInfo.
 */
package com.rx.entity;

//             一级分类



public class GroupInfo extends BaseInfo{

	public GroupInfo(){}
	
	public GroupInfo(String id,String name,int istc){
		super(id,name,istc);
	}
	
}
