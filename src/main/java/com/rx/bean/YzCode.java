package com.rx.bean;

/**
 * 发送验证码的返回结果, 成功时 msg 为 "操作成功"
 */
public class YzCode {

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
