package com.rx.qy.bean;

import java.util.List;

/**
 * 企业邀请面试列表（按职位分组）
 */
public class QYYqmsRslt {
	private int errcode;
	private List<QYYqmsRslt1> msg;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public List<QYYqmsRslt1> getMsg() {
		return msg;
	}

	public void setMsg(List<QYYqmsRslt1> msg) {
		this.msg = msg;
	}
}
