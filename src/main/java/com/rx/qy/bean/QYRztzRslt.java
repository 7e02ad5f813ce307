package com.rx.qy.bean;

import java.util.List;

/**
 * 企业入职通知列表（按职位分组）
 */
public class QYRztzRslt {
	private int errcode;
	private List<QYRztzRslt1> msg;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public List<QYRztzRslt1> getMsg() {
		return msg;
	}

	public void setMsg(List<QYRztzRslt1> msg) {
		this.msg = msg;
	}
}
