package com.rx.bean;

import java.util.List;

/**
 * 所有地区应答 (getAlldq): msg 为全部省、市、区县
 */
public class AllShengShiRslt {

	private int errcode;
	private List<RootAreaListResult> msg;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public List<RootAreaListResult> getMsg() {
		return msg;
	}

	public void setMsg(List<RootAreaListResult> msg) {
		this.msg = msg;
	}
}
