/*
 * Holds one record of twenty String fields, with a plain getter and setter for each and no other
 * logic. Every value is kept exactly as given, with no parsing, trimming or format check, so "12"
 * and "abc" are stored alike. Each field is null until its setter runs. No accessor depends on
 * another, so setters can be called in any order.
 */
package com.rx.bean;

public class RztzxqRslt1 {

	private String id;
	/**
	 * jianli_id and zhiwei_id are Strings even though they end in _id, so a key such as 42 is held
	 * as "42", and comparing two records needs equals rather than ==.
	 */
	private String jianli_id;
	private String zhiwei_id;
	private String yaoqing_user;
	private String jieshou_user;
	private String yuedu_time;
	private String xin_zi;
	private String xinzi_leixing;
	private String ruzhi_time;
	private String di_zhi;
	private String qi_ta;
	private String lianxi_ren;
	private String lianxi_phone;
	private String qiye_tongyi;
	private String geren_tongyi;
	private String add_time;
	/**
	 * The four _name fields sit beside fields with matching stems (jieshou_user, yaoqing_user,
	 * zhiwei_id, xinzi_leixing). Nothing in this class links a _name value to its partner, so each
	 * one must be set separately, and the two can disagree.
	 */
	private String jieshou_name;
	private String yaoqing_name;
	private String zhiwei_name;
	private String xinzi_leixing_name;
	/**
	 * Each getter returns the stored reference unchanged, and each setter overwrites it without a
	 * null check, so setId(null) clears the value rather than failing.
	 */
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
	public String getJieshou_name() {
		return jieshou_name;
	}
	public void setJieshou_name(String jieshou_name) {
		this.jieshou_name = jieshou_name;
	}
	public String getYaoqing_name() {
		return yaoqing_name;
	}
	public void setYaoqing_name(String yaoqing_name) {
		this.yaoqing_name = yaoqing_name;
	}
	public String getZhiwei_name() {
		return zhiwei_name;
	}
	public void setZhiwei_name(String zhiwei_name) {
		this.zhiwei_name = zhiwei_name;
	}
	public String getXinzi_leixing_name() {
		return xinzi_leixing_name;
	}
	public void setXinzi_leixing_name(String xinzi_leixing_name) {
		this.xinzi_leixing_name = xinzi_leixing_name;
	}
	
	
}
