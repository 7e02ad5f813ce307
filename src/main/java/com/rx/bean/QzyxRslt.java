/*
 * Pairs an int errcode, which is 0 until set, with a QzyxRslt1 msg that stays null until set.
 */
package com.rx.bean;

public class QzyxRslt {

	private int errcode;
	private QzyxRslt1 msg;
	public int getErrcode() {
		return errcode;
	}
	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
	public QzyxRslt1 getMsg() {
		return msg;
	}
	public void setMsg(QzyxRslt1 msg) {
		this.msg = msg;
	}

	
}
