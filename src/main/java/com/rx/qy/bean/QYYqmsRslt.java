/*
 * Parsed reply holding an errcode and a QYYqmsRslt1 list. Only the list is exposed.
 */
package com.rx.qy.bean;

import java.util.List;

/**
 * 企业邀请面试列表（按职位分组）
 */
public class QYYqmsRslt {
	private int errcode;
	private List<QYYqmsRslt1> msg;

	public List<QYYqmsRslt1> getMsg() {
		return msg;
	}
}
