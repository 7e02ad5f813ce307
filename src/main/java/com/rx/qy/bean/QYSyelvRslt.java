/*
 * Parsed reply holding an errcode and a QYSyelvRslt1 list. Only the list is exposed.
 */
package com.rx.qy.bean;

import java.util.List;

/**
 * 企业找人才列表
 */
public class QYSyelvRslt {
	private int errcode;
	private List<QYSyelvRslt1> msg;

	public List<QYSyelvRslt1> getMsg() {
		return msg;
	}
}
