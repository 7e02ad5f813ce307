package com.rx.bean;

import java.util.List;

/**
 * 职位邀请列表
 */
public class ZwyqjlRslt {
	private int errcode;
	private List<ZwyqjlRslt1> msg;

	public List<ZwyqjlRslt1> getMsg() {
		return msg;
	}
}
