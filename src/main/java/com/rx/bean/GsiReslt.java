package com.rx.bean;

/**
 * 职位所属公司的信息
 */
public class GsiReslt {
	private String mingcheng;	//公司名称
	private String lianxiren;	//联系人
	private String tel_phone;	//联系电话
	private String dizhi;	//公司地址
	private String jie_shao;	//公司介绍

	public String getMingcheng() {
		return mingcheng;
	}

	public String getLianxiren() {
		return lianxiren;
	}

	public String getTel_phone() {
		return tel_phone;
	}

	public String getDizhi() {
		return dizhi;
	}

	public String getJie_shao() {
		return jie_shao;
	}
}
