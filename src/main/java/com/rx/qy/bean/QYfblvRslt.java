/*
 * Parsed reply holding an errcode and a QYfblvRslt1 list. Only the list is exposed.
 */
package com.rx.qy.bean;

import java.util.List;

/**
 * 企业已发布职位列表的返回结果
 */
public class QYfblvRslt {
	private int errcode;
	private List<QYfblvRslt1> msg;

	public List<QYfblvRslt1> getMsg() {
		return msg;
	}
}
