package com.rx.bean;

import java.util.List;

/**
 * 投递简历列表
 */
public class JltdjlRslt {
	private int errcode;
	private List<JltdjlRslt1> msg;

	public List<JltdjlRslt1> getMsg() {
		return msg;
	}
}
