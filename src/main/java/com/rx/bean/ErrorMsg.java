package com.rx.bean;

/**
 * 只有 errcode 和 msg 的返回结果
 */
public class ErrorMsg {

	private int errcode;
	private String msg;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
