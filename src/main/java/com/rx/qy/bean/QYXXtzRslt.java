package com.rx.qy.bean;

import java.util.List;

/**
 * 企业消息通知列表（按职位分组）
 */
public class QYXXtzRslt {
	private int errcode;
	private List<QYXXtzRslt1> msg;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public List<QYXXtzRslt1> getMsg() {
		return msg;
	}

	public void setMsg(List<QYXXtzRslt1> msg) {
		this.msg = msg;
	}
}
