/*
 * Pairs an int errcode with one ZwxqlvRslt1 record. errcode reads 0 and msg reads null until they
 * are set.
 */
package com.rx.bean;

public class ZwxqlvRslt {
	private int errcode;
	private ZwxqlvRslt1 msg;
	public int getErrcode() {
		return errcode;
	}
	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
	public ZwxqlvRslt1 getMsg() {
		return msg;
	}
	public void setMsg(ZwxqlvRslt1 msg) {
		this.msg = msg;
	}
	
	
}
