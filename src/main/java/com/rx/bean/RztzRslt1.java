/*
 * Holds seventeen String fields for one record, each null until set, with getters and setters that
 * store and return values unchanged and run no checks.
 */
package com.rx.bean;

public class RztzRslt1 {

	private String id;
	private String jianli_id;
	private String zhiwei_id;
	/**
	 * yaoqing_user and jieshou_user are separate user references, and nothing here checks that
	 * they differ or exist.
	 */
	private String yaoqing_user;
	private String jieshou_user;
	/**
	 * yuedu_time, ruzhi_time and add_time are free text with no format or order enforced, and
	 * yuedu_time may stay null while the others are set.
	 */
	private String yuedu_time;	//阅读时间
	/**
	 * xin_zi and xinzi_leixing are set independently, and nothing keeps the pay and its type
	 * consistent.
	 */
	private String xin_zi;	//薪资
	private String xinzi_leixing;	//薪资类型
	private String ruzhi_time;	//入职时间
	private String di_zhi;	//地址
	private String qi_ta;	//其他
	private String lianxi_ren;	//联系人
	/**
	 * lianxi_phone is stored as given, with no format check, alongside lianxi_ren.
	 */
	private String lianxi_phone;
	/**
	 * qiye_tongyi and geren_tongyi are Strings rather than booleans, each set on its own, so the
	 * class never combines them or makes any decision from them, and callers must agree on the
	 * text each holds.
	 */
	private String qiye_tongyi;	//企业同意
	private String geren_tongyi;//个人同意
	private String add_time;//添加时间
	private String gongsi_name;//公司名字
	
	
	
	public String getGongsi_name() {
		return gongsi_name;
	}
	public void setGongsi_name(String gongsi_name) {
		this.gongsi_name = gongsi_name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getJianli_id() {
		return jianli_id;
	}
	public void setJianli_id(String jianli_id) {
		this.jianli_id = jianli_id;
	}
	public String getZhiwei_id() {
		return zhiwei_id;
	}
	public void setZhiwei_id(String zhiwei_id) {
		this.zhiwei_id = zhiwei_id;
	}
	public String getYaoqing_user() {
		return yaoqing_user;
	}
	public void setYaoqing_user(String yaoqing_user) {
		this.yaoqing_user = yaoqing_user;
	}
	public String getJieshou_user() {
		return jieshou_user;
	}
	public void setJieshou_user(String jieshou_user) {
		this.jieshou_user = jieshou_user;
	}
	public String getYuedu_time() {
		return yuedu_time;
	}
	public void setYuedu_time(String yuedu_time) {
		this.yuedu_time = yuedu_time;
	}
	public String getXin_zi() {
		return xin_zi;
	}
	public void setXin_zi(String xin_zi) {
		this.xin_zi = xin_zi;
	}
	public String getXinzi_leixing() {
		return xinzi_leixing;
	}
	public void setXinzi_leixing(String xinzi_leixing) {
		this.xinzi_leixing = xinzi_leixing;
	}
	public String getRuzhi_time() {
		return ruzhi_time;
	}
	public void setRuzhi_time(String ruzhi_time) {
		this.ruzhi_time = ruzhi_time;
	}
	public String getDi_zhi() {
		return di_zhi;
	}
	public void setDi_zhi(String di_zhi) {
		this.di_zhi = di_zhi;
	}
	public String getQi_ta() {
		return qi_ta;
	}
	public void setQi_ta(String qi_ta) {
		this.qi_ta = qi_ta;
	}
	public String getLianxi_ren() {
		return lianxi_ren;
	}
	public void setLianxi_ren(String lianxi_ren) {
		this.lianxi_ren = lianxi_ren;
	}
	public String getLianxi_phone() {
		return lianxi_phone;
	}
	public void setLianxi_phone(String lianxi_phone) {
		this.lianxi_phone = lianxi_phone;
	}
	public String getQiye_tongyi() {
		return qiye_tongyi;
	}
	public void setQiye_tongyi(String qiye_tongyi) {
		this.qiye_tongyi = qiye_tongyi;
	}
	public String getGeren_tongyi() {
		return geren_tongyi;
	}
	public void setGeren_tongyi(String geren_tongyi) {
		this.geren_tongyi = geren_tongyi;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	
	

	
}
