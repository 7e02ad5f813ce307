package com.rx.bean;

import java.util.List;

/**
 * 维权管理列表
 */
public class WqlvRslt {
	private int errcode;
	private List<WqlvRslt1> msg;

	public List<WqlvRslt1> getMsg() {
		return msg;
	}
}
