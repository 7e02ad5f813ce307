/*
 * Pairs an int errorcode, 0 until set, with a LoginRslt1 msg, null until set; the field is
 * errorcode here, not errcode.
 */
package com.rx.bean;

public class LoginRslt {

	private int errorcode;
	private LoginRslt1 msg;
	public int getErrorcode() {
		return errorcode;
	}
	public void setErrorcode(int errorcode) {
		this.errorcode = errorcode;
	}
	public LoginRslt1 getMsg() {
		return msg;
	}
	public void setMsg(LoginRslt1 msg) {
		this.msg = msg;
	}
	
	
}
