package com.rx.bean;

import java.util.List;

/**
 * 工作经历列表, msg 为每一条工作经历
 */
public class GzjllvResult {
	private int errcode;
	private List<GzjllvResult1> msg;
	public int getErrcode() {
		return errcode;
	}
	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
	public List<GzjllvResult1> getMsg() {
		return msg;
	}
	public void setMsg(List<GzjllvResult1> msg) {
		this.msg = msg;
	}

}
