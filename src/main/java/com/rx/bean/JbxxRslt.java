/*
 * Pairs an int errcode, which is 0 until set, with a JbxxRslt1 msg that stays null until set.
 */
package com.rx.bean;

public class JbxxRslt {

	private int errcode;
	private JbxxRslt1 msg;
	public int getErrcode() {
		return errcode;
	}
	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
	public JbxxRslt1 getMsg() {
		return msg;
	}
	public void setMsg(JbxxRslt1 msg) {
		this.msg = msg;
	}
	
	
}
