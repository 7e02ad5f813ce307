/*
 * Holds one record of thirteen String fields, with a plain getter and setter for each and no other
 * logic. The _time fields and mobile are not parsed or checked, and every field is null until its
 * setter runs.
 */
package com.rx.bean;

public class WqlvRslt1 {

	private String id;
	private String weiquan_user;
	private String gongsi_name;
	private String sheng;
	private String shi;
	private String qu;
	/**
	 * mobile is never turned into a number, so leading zeros and a leading + are kept as written.
	 */
	private String mobile;
	private String user_name;
	/**
	 * ruzhi_time, cizhi_time and shenqing_time are plain Strings, so nothing here enforces any
	 * order between them. Compared as text, "9" ranks after "10".
	 */
	private String ruzhi_time;
	private String cizhi_time;
	private String yuanyin;
	private String zhuang_tai;
	private String shenqing_time;	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getWeiquan_user() {
		return weiquan_user;
	}
	public void setWeiquan_user(String weiquan_user) {
		this.weiquan_user = weiquan_user;
	}
	public String getGongsi_name() {
		return gongsi_name;
	}
	public void setGongsi_name(String gongsi_name) {
		this.gongsi_name = gongsi_name;
	}
	public String getSheng() {
		return sheng;
	}
	public void setSheng(String sheng) {
		this.sheng = sheng;
	}
	public String getShi() {
		return shi;
	}
	public void setShi(String shi) {
		this.shi = shi;
	}
	public String getQu() {
		return qu;
	}
	public void setQu(String qu) {
		this.qu = qu;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getRuzhi_time() {
		return ruzhi_time;
	}
	public void setRuzhi_time(String ruzhi_time) {
		this.ruzhi_time = ruzhi_time;
	}
	public String getCizhi_time() {
		return cizhi_time;
	}
	public void setCizhi_time(String cizhi_time) {
		this.cizhi_time = cizhi_time;
	}
	public String getYuanyin() {
		return yuanyin;
	}
	public void setYuanyin(String yuanyin) {
		this.yuanyin = yuanyin;
	}
	public String getZhuang_tai() {
		return zhuang_tai;
	}
	public void setZhuang_tai(String zhuang_tai) {
		this.zhuang_tai = zhuang_tai;
	}
	public String getShenqing_time() {
		return shenqing_time;
	}
	public void setShenqing_time(String shenqing_time) {
		this.shenqing_time = shenqing_time;
	}
	
	
}
