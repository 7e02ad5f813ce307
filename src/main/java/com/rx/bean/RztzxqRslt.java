/*
 * Pairs an int errcode, which is 0 until set, with a RztzxqRslt1 msg that stays null until its
 * setter runs.
 */
package com.rx.bean;

public class RztzxqRslt {

	private int errcode;
	private RztzxqRslt1 msg;
	public int getErrcode() {
		return errcode;
	}
	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
	public RztzxqRslt1 getMsg() {
		return msg;
	}
	public void setMsg(RztzxqRslt1 msg) {
		this.msg = msg;
	}
	
}
