package com.rx.bean;

import java.util.List;
import java.util.Map;

/**
 * 职位类别应答 (getZwlblv): msg 中 "0" 为一级类别, 每个一级类别的 id 下为它的二级类别
 */
public class ZwlblvRslt {

	private int errcode;
	private Map<String, List<ZwlblvRslt1>> msg;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public Map<String, List<ZwlblvRslt1>> getMsg() {
		return msg;
	}

	public void setMsg(Map<String, List<ZwlblvRslt1>> msg) {
		this.msg = msg;
	}
}
