/*
 * Parsed reply holding an errcode and a QYRztzRslt1 list. Only the list is exposed.
 */
package com.rx.qy.bean;

import java.util.List;

/**
 * 企业入职通知列表（按职位分组）
 */
public class QYRztzRslt {
	private int errcode;
	private List<QYRztzRslt1> msg;

	public List<QYRztzRslt1> getMsg() {
		return msg;
	}
}
