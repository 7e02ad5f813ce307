/*
 * Parsed reply holding an errcode and a list of strings. Only the list is exposed.
 */
package com.rx.qy.bean;

import java.util.List;

/**
 * 会员特惠 - 客服电话列表的返回结果
 */
public class QYHydhRslt {
	private int errcode;
	private List<String> msg;

	public List<String> getMsg() {
		return msg;
	}
}
