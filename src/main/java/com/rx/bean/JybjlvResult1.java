/*
 * Holds nine String fields for one record, each null until set, with plain getters and setters
 * that neither validate nor convert.
 */
package com.rx.bean;

public class JybjlvResult1 {
	
	private String xuexiao;			//学校名字
	/**
	 * xuexiao_id and xuexiao are independent, so setting one does not fill or check the other.
	 */
	private String xuexiao_id;			//学校id
	/**
	 * ruxue_time and biye_time carry no format or ordering rule here.
	 */
	private String ruxue_time;		//入学时间
	private String biye_time;		//毕业时间
	private String zhuanye;		//所学专业
	/**
	 * xueli and xueli_name are separate fields, so a caller must set both to keep them in step.
	 */
	private String xueli;	//学历
	private String jianli_id;//简历id
	private String user_id;	//用户id
	private String xueli_name;	//学历名字
	public String getXueli_name() {
		return xueli_name;
	}
	public void setXueli_name(String xueli_name) {
		this.xueli_name = xueli_name;
	}
	public String getXuexiao_id() {
		return xuexiao_id;
	}
	public void setXuexiao_id(String xuexiao_id) {
		this.xuexiao_id = xuexiao_id;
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
	public String getXuexiao() {
		return xuexiao;
	}
	public void setXuexiao(String xuexiao) {
		this.xuexiao = xuexiao;
	}
	public String getRuxue_time() {
		return ruxue_time;
	}
	public void setRuxue_time(String ruxue_time) {
		this.ruxue_time = ruxue_time;
	}
	public String getBiye_time() {
		return biye_time;
	}
	public void setBiye_time(String biye_time) {
		this.biye_time = biye_time;
	}
	public String getZhuanye() {
		return zhuanye;
	}
	public void setZhuanye(String zhuanye) {
		this.zhuanye = zhuanye;
	}
	public String getXueli() {
		return xueli;
	}
	public void setXueli(String xueli) {
		this.xueli = xueli;
	}	
	

}
