package com.rx.qy.bean;

import java.util.List;

/**
 * 企业找人才列表
 */
public class QYSyelvRslt {
	private int errcode;
	private List<QYSyelvRslt1> msg;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public List<QYSyelvRslt1> getMsg() {
		return msg;
	}

	public void setMsg(List<QYSyelvRslt1> msg) {
		this.msg = msg;
	}
}
