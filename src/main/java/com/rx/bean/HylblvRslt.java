package com.rx.bean;

import java.util.List;

/**
 * 行业列表应答 (getHylblv)
 */
public class HylblvRslt {

	private int errcode;
	private List<HylblvRslt1> msg;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public List<HylblvRslt1> getMsg() {
		return msg;
	}

	public void setMsg(List<HylblvRslt1> msg) {
		this.msg = msg;
	}
}
