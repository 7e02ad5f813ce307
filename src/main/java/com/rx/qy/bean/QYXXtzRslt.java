/*
 * Parsed reply holding an errcode and a QYXXtzRslt1 list. Only the list is exposed.
 */
package com.rx.qy.bean;

import java.util.List;

/**
 * 企业消息通知列表（按职位分组）
 */
public class QYXXtzRslt {
	private int errcode;
	private List<QYXXtzRslt1> msg;

	public List<QYXXtzRslt1> getMsg() {
		return msg;
	}
}
