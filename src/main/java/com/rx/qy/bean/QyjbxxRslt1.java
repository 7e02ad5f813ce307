/*
 * Read-only holder of company profile strings. It has no setters or constructor, so its fields can
 * only be filled by reflection-based population. Each getter returns its field unchanged, and a
 * field that was never filled reads as null.
 */
package com.rx.qy.bean;

/**
 * 企业基本信息
 */
public class QyjbxxRslt1 {
	private String mingcheng;// 企业名称
	private String shenhe;// 审核状态
	/**
	 * sheng, shi and diqu are kept as three separate strings with no combined accessor, so callers
	 * put the region together themselves.
	 */
	private String sheng;
	private String shi;
	private String diqu;
	private String gongzuo_didian;// 地址名称
	private String dizhi;// 详细地址
	private String hangye;
	private String hangye_name;
	private String lianxiren;
	private String lianxiren_close;
	private String tel_phone;
	private String tel_phone_close;
	private String mobile;
	private String email;
	private String jie_shao;// 公司简介
	private String yingye_zhizhao;// 营业执照

	public String getMingcheng() {
		return mingcheng;
	}

	public String getShenhe() {
		return shenhe;
	}

	public String getSheng() {
		return sheng;
	}

	public String getShi() {
		return shi;
	}

	public String getDiqu() {
		return diqu;
	}

	public String getGongzuo_didian() {
		return gongzuo_didian;
	}

	public String getDizhi() {
		return dizhi;
	}

	public String getHangye() {
		return hangye;
	}

	public String getHangye_name() {
		return hangye_name;
	}

	public String getLianxiren() {
		return lianxiren;
	}

	public String getLianxiren_close() {
		return lianxiren_close;
	}

	public String getTel_phone() {
		return tel_phone;
	}

	public String getTel_phone_close() {
		return tel_phone_close;
	}

	public String getMobile() {
		return mobile;
	}

	public String getEmail() {
		return email;
	}

	public String getJie_shao() {
		return jie_shao;
	}

	public String getYingye_zhizhao() {
		return yingye_zhizhao;
	}
}
