package com.rx.bean;

import java.util.List;

/**
 * 入职通知列表
 */
public class RztzRslt {
	private int errcode;
	private List<RztzRslt1> msg;

	public List<RztzRslt1> getMsg() {
		return msg;
	}
}
