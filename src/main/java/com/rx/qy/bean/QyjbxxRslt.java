/*
 * Parsed reply holding an errcode and one QyjbxxRslt1 record, exposed through getMsg.
 */
package com.rx.qy.bean;

/**
 * 企业基本信息的返回结果
 */
public class QyjbxxRslt {
	private int errcode;
	private QyjbxxRslt1 msg;

	public QyjbxxRslt1 getMsg() {
		return msg;
	}
}
