/*
 * Holds fourteen String fields for one entry, each null until its setter runs, with a getter and
 * setter per field that store and return the reference unchanged. No method checks, trims, parses
 * or converts a value, so callers decide the format of times, pay and ids.
 */
package com.rx.bean;

public class GzjllvResult1 {
	
	private String gongsi_name;		//公司名称
	/**
	 * ruzhi_time and cizhi_time are free text, so nothing here orders them or checks that the
	 * second comes after the first.
	 */
	private String ruzhi_time;		//入职时间
	private String cizhi_time;		//辞职时间
	private String hangye_name;	//所在行业
	private String gangwei_name;	//所属岗位
	/**
	 * gongzi is kept as text next to gongzi_name; the two are set separately and nothing keeps
	 * them consistent.
	 */
	private String gongzi;			//入职工资 
	private String lizhi_yuanyin;	//离职原因 
	private String gongzuo_miaoshu;	//工作描述 
	private String gongzi_name;		//工资名字
	/**
	 * hangye_value and gangwei_value sit beside hangye_name and gangwei_name, and each pair is
	 * written by separate setters, so a caller that changes one must also set the other itself.
	 */
	private String hangye_value;	//所在行业类别
	private String gangwei_value;	//所属岗位
	/**
	 * jianli_id, user_id and gongzuo_id are String ids that nothing here parses, so an empty or
	 * non-numeric id passes through untouched.
	 */
	private String jianli_id;		//简历id
	private String user_id;			//用户id
	private String gongzuo_id;		//工作经历id
	public String getGongzuo_id() {
		return gongzuo_id;
	}
	public void setGongzuo_id(String gongzuo_id) {
		this.gongzuo_id = gongzuo_id;
	}
	public String getJianli_id() {
		return jianli_id;
	}
	public void setJianli_id(String jianli_id) {
		this.jianli_id = jianli_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getGongsi_name() {
		return gongsi_name;
	}
	public void setGongsi_name(String gongsi_name) {
		this.gongsi_name = gongsi_name;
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
	public String getHangye_name() {
		return hangye_name;
	}
	public void setHangye_name(String hangye_name) {
		this.hangye_name = hangye_name;
	}
	public String getGangwei_name() {
		return gangwei_name;
	}
	public void setGangwei_name(String gangwei_name) {
		this.gangwei_name = gangwei_name;
	}
	public String getGongzi() {
		return gongzi;
	}
	public void setGongzi(String gongzi) {
		this.gongzi = gongzi;
	}
	public String getLizhi_yuanyin() {
		return lizhi_yuanyin;
	}
	public void setLizhi_yuanyin(String lizhi_yuanyin) {
		this.lizhi_yuanyin = lizhi_yuanyin;
	}
	public String getGongzuo_miaoshu() {
		return gongzuo_miaoshu;
	}
	public void setGongzuo_miaoshu(String gongzuo_miaoshu) {
		this.gongzuo_miaoshu = gongzuo_miaoshu;
	}
	public String getGongzi_name() {
		return gongzi_name;
	}
	public void setGongzi_name(String gongzi_name) {
		this.gongzi_name = gongzi_name;
	}
	public String getHangye_value() {
		return hangye_value;
	}
	public void setHangye_value(String hangye_value) {
		this.hangye_value = hangye_value;
	}
	public String getGangwei_value() {
		return gangwei_value;
	}
	public void setGangwei_value(String gangwei_value) {
		this.gangwei_value = gangwei_value;
	}
	
	
	

}
