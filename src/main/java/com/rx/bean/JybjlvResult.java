package com.rx.bean;

import java.util.List;

/**
 * 教育背景列表, msg 为每一条教育经历
 */
public class JybjlvResult {
	private int errcode;
	private List<JybjlvResult1> msg;
	public int getErrcode() {
		return errcode;
	}
	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
	public List<JybjlvResult1> getMsg() {
		return msg;
	}
	public void setMsg(List<JybjlvResult1> msg) {
		this.msg = msg;
	}

}
