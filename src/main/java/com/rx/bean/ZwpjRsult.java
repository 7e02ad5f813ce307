package com.rx.bean;

/**
 * 自我评价, msg 为简历的自我评价
 */
public class ZwpjRsult {
	private int errcode;
	private ZwpjRsult1 msg;
	public int getErrcode() {
		return errcode;
	}
	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
	public ZwpjRsult1 getMsg() {
		return msg;
	}
	public void setMsg(ZwpjRsult1 msg) {
		this.msg = msg;
	}

}
