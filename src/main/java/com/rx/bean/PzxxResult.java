package com.rx.bean;

import java.util.List;
import java.util.Map;

/**
 * 配置信息应答 (getPzxx): msg 按名称 (xueli, nian, minzu, gongzi, gongsi_fuli, gongzuo_xingzhi,
 * gongzuo_zhuangtai, gongzi_leixing, gongling) 放各个选项列表
 */
public class PzxxResult {

	private int errcode;
	private Map<String, List<PzxxResult1>> msg;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public Map<String, List<PzxxResult1>> getMsg() {
		return msg;
	}

	public void setMsg(Map<String, List<PzxxResult1>> msg) {
		this.msg = msg;
	}
}
