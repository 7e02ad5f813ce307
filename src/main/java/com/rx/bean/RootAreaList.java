package com.rx.bean;

import java.util.List;

/**
 * 地区列表应答 (getRootArea): result 为所给地区代码的下一级地区
 */
public class RootAreaList {

	private int errcode;
	private String msg;
	private List<RootAreaListResult> result;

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

	public List<RootAreaListResult> getResult() {
		return result;
	}

	public void setResult(List<RootAreaListResult> result) {
		this.result = result;
	}
}
