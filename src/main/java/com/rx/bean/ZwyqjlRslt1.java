/*
 * Holds one record of fourteen String fields, with a getter and setter for each and no other
 * logic. The _id and _time fields, xin_zi and juli are all kept as text, with no parsing, range or
 * format check. Every field is null until its setter runs.
 */
package com.rx.bean;

public class ZwyqjlRslt1 {

	private String id;
	private String jianli_id;
	private String zhiwei_id;
	private String yaoqing_user;
	private String jieshou_user;
	private String yaoqing_time;
	private String yuedu_time;
	/**
	 * SyelvRslt1 and ZwxqlvRslt1 hold a nested GsiReslt, but this class keeps gongsi_mingcheng and
	 * gongsi_dizhi as flat Strings. Likewise, zhiwei_fuli is a single String where those classes
	 * use a List<String>. Copying between these types needs an explicit conversion.
	 */
	private String zhiwei_mingcheng;
	private String gongsi_mingcheng;
	private String gongsi_dizhi;
	private String zhiwei_fuli;
	private String xin_zi;
	private String xinzi_leixing;
	/**
	 * juli as a String orders by characters, so "10" sorts before "9". Convert it to a number
	 * before comparing.
	 */
	private String juli;
	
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
	public String getYaoqing_time() {
		return yaoqing_time;
	}
	public void setYaoqing_time(String yaoqing_time) {
		this.yaoqing_time = yaoqing_time;
	}
	public String getYuedu_time() {
		return yuedu_time;
	}
	public void setYuedu_time(String yuedu_time) {
		this.yuedu_time = yuedu_time;
	}
	public String getZhiwei_mingcheng() {
		return zhiwei_mingcheng;
	}
	public void setZhiwei_mingcheng(String zhiwei_mingcheng) {
		this.zhiwei_mingcheng = zhiwei_mingcheng;
	}
	public String getGongsi_mingcheng() {
		return gongsi_mingcheng;
	}
	public void setGongsi_mingcheng(String gongsi_mingcheng) {
		this.gongsi_mingcheng = gongsi_mingcheng;
	}
	public String getGongsi_dizhi() {
		return gongsi_dizhi;
	}
	public void setGongsi_dizhi(String gongsi_dizhi) {
		this.gongsi_dizhi = gongsi_dizhi;
	}
	public String getZhiwei_fuli() {
		return zhiwei_fuli;
	}
	public void setZhiwei_fuli(String zhiwei_fuli) {
		this.zhiwei_fuli = zhiwei_fuli;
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
	public String getJuli() {
		return juli;
	}
	public void setJuli(String juli) {
		this.juli = juli;
	}
	
}
