package com.rx.bean;

import java.util.List;

/**
 * 首页找工作的职位列表
 */
public class SyelvRslt {
	private int errcode;
	private List<SyelvRslt1> msg;

	public List<SyelvRslt1> getMsg() {
		return msg;
	}
}
