/*
 * Holds one record of fifteen String fields plus a List<String> fu_li, all null until set. Each
 * getter hands back the stored reference and each setter stores its argument without checks or
 * copies.
 */
package com.rx.bean;

import java.util.List;

public class JltdjlRslt1 {

	/**
	 * id, jianli_id and zhiwei_id are String keys, and nothing here ties them together or checks
	 * them.
	 */
	private String id;
	private String jianli_id;
	private String zhiwei_id;
	/**
	 * toudi_user and jieshou_user are two separate user references, and the class does not check
	 * that they differ.
	 */
	private String toudi_user;
	private String jieshou_user;
	/**
	 * toudi_time and yuedu_time are free text; yuedu_time can stay null while toudi_time is set,
	 * and nothing orders them.
	 */
	private String toudi_time;
	private String yuedu_time;
	/**
	 * juli is text, so any distance arithmetic needs the caller to parse it first.
	 */
	private String juli;	//距离
	/**
	 * xin_zi and xinzi_leixing are set independently, and nothing keeps the pay and its type
	 * consistent.
	 */
	private String xin_zi;	//职位薪资
	private String xinzi_leixing;	//薪资类型
	private String gongsi_name;	//公司名
	private String zhiwei_name;		//职位名称
	private String diqu;	//所在地区
	private String dizhi;	//具体地址
	/**
	 * fu_li holds the caller's list itself, not a copy, so later changes to that list show through
	 * getFu_li, and it is null if never set.
	 */
	private List<String> fu_li;		//福利
	/**
	 * fuli_qita is kept apart from fu_li and is never added to the list.
	 */
	private String fuli_qita;	//其他福利
	
	public String getDizhi() {
		return dizhi;
	}
	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}
	public String getDiqu() {
		return diqu;
	}
	public void setDiqu(String diqu) {
		this.diqu = diqu;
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
	public String getToudi_user() {
		return toudi_user;
	}
	public void setToudi_user(String toudi_user) {
		this.toudi_user = toudi_user;
	}
	public String getJieshou_user() {
		return jieshou_user;
	}
	public void setJieshou_user(String jieshou_user) {
		this.jieshou_user = jieshou_user;
	}
	public String getToudi_time() {
		return toudi_time;
	}
	public void setToudi_time(String toudi_time) {
		this.toudi_time = toudi_time;
	}
	public String getYuedu_time() {
		return yuedu_time;
	}
	public void setYuedu_time(String yuedu_time) {
		this.yuedu_time = yuedu_time;
	}
	public String getJuli() {
		return juli;
	}
	public void setJuli(String juli) {
		this.juli = juli;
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
	public String getGongsi_name() {
		return gongsi_name;
	}
	public void setGongsi_name(String gongsi_name) {
		this.gongsi_name = gongsi_name;
	}
	public String getZhiwei_name() {
		return zhiwei_name;
	}
	public void setZhiwei_name(String zhiwei_name) {
		this.zhiwei_name = zhiwei_name;
	}
	public List<String> getFu_li() {
		return fu_li;
	}
	public void setFu_li(List<String> fu_li) {
		this.fu_li = fu_li;
	}
	public String getFuli_qita() {
		return fuli_qita;
	}
	public void setFuli_qita(String fuli_qita) {
		this.fuli_qita = fuli_qita;
	}
	
	
}
