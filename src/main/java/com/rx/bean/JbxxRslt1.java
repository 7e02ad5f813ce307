/*
 * Holds twenty-four String fields for one record, each null until its setter runs, with getters
 * that return exactly what was stored. Every value is text, including nian_ling, shen_gao,
 * ti_zhong, lng, lat and mobile_close, so no parsing, range check or unit is applied here.
 */
package com.rx.bean;

public class JbxxRslt1 {

	/**
	 * jianli_id and user_id are separate ids, and nothing here links them or checks that either is
	 * set.
	 */
	private String jianli_id;
	private String user_id;
	private String tou_xiang;
	private String xing_ming;
	private String xing_bie;
	private String xue_li;
	/**
	 * nian_ling and gongzuo_time are stored as given and never computed from other fields, so they
	 * stay as last written until a caller sets them again.
	 */
	private String nian_ling;
	private String gongzuo_time;
	private String shen_gao;
	private String ti_zhong;
	private String min_zu;
	private String zhengzhi_mianmao;
	private String hu_ji;
	/**
	 * sheng, shi and diqu are three independent Strings; setting one never clears or checks the
	 * others, so a caller changing sheng must also update shi and diqu.
	 */
	private String sheng;
	private String shi;
	private String diqu;
	/**
	 * xian_zhuzhi is held apart from sheng, shi and diqu and is not built from them.
	 */
	private String xian_zhuzhi;//现住址
	
	private String hun_yin;//婚姻
	private String  jian_kang;//健康
	private String mobile ;//手机
	/**
	 * mobile_close is a String rather than a boolean, so callers must agree on the text that marks
	 * it; mobile is stored whatever mobile_close holds.
	 */
	private String mobile_close;// 是否不公开手机号
	
	/**
	 * lng and lat are text, so a caller doing distance arithmetic must parse them and handle null
	 * or malformed values itself.
	 */
	private String lng;//经度
	private String lat;//纬度
	/**
	 * shuaxin_time has no format enforced here, and nothing updates it when other fields change.
	 */
	private String shuaxin_time;//刷新时间
	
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

	//头像
	public String getTou_xiang() {
		return tou_xiang;
	}
	public void setTou_xiang(String tou_xiang) {
		this.tou_xiang = tou_xiang;
	}
	//姓名
	public String getXing_ming() {
		return xing_ming;
	}
	public void setXing_ming(String xing_ming) {
		this.xing_ming = xing_ming;
	}
	//性别
	public String getXing_bie() {
		return xing_bie;
	}
	public void setXing_bie(String xing_bie) {
		this.xing_bie = xing_bie;
	}
	//学历
	public String getXue_li() {
		return xue_li;
	}
	public void setXue_li(String xue_li) {
		this.xue_li = xue_li;
	}
	//年龄
	public String getNian_ling() {
		return nian_ling;
	}
	public void setNian_ling(String nian_ling) {
		this.nian_ling = nian_ling;
	}
	
	//工作时间
	public String getGongzuo_time() {
		return gongzuo_time;
	}
	public void setGongzuo_time(String gongzuo_time) {
		this.gongzuo_time = gongzuo_time;
	}
	//身高
	public String getShen_gao() {
		return shen_gao;
	}
	public void setShen_gao(String shen_gao) {
		this.shen_gao = shen_gao;
	}
	//体重
	public String getTi_zhong() {
		return ti_zhong;
	}
	public void setTi_zhong(String ti_zhong) {
		this.ti_zhong = ti_zhong;
	}
	//民族
	public String getMin_zu() {
		return min_zu;
	}
	public void setMin_zu(String min_zu) {
		this.min_zu = min_zu;
	}
	//政治面貌
	public String getZhengzhi_mianmao() {
		return zhengzhi_mianmao;
	}
	public void setZhengzhi_mianmao(String zhengzhi_mianmao) {
		this.zhengzhi_mianmao = zhengzhi_mianmao;
	}
	//户籍
	public String getHu_ji() {
		return hu_ji;
	}
	public void setHu_ji(String hu_ji) {
		this.hu_ji = hu_ji;
	}
	//省
	public String getSheng() {
		return sheng;
	}
	public void setSheng(String sheng) {
		this.sheng = sheng;
	}
	//市
	public String getShi() {
		return shi;
	}
	public void setShi(String shi) {
		this.shi = shi;
	}
	//区
	public String getDiqu() {
		return diqu;
	}
	public void setDiqu(String diqu) {
		this.diqu = diqu;
	}
	//现住址
	public String getXian_zhuzhi() {
		return xian_zhuzhi;
	}
	public void setXian_zhuzhi(String xian_zhuzhi) {
		this.xian_zhuzhi = xian_zhuzhi;
	}
	
	public String getHun_yin() {
		return hun_yin;
	}
	public void setHun_yin(String hun_yin) {
		this.hun_yin = hun_yin;
	}
	public String getJian_kang() {
		return jian_kang;
	}
	public void setJian_kang(String jian_kang) {
		this.jian_kang = jian_kang;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMobile_close() {
		return mobile_close;
	}
	public void setMobile_close(String mobile_close) {
		this.mobile_close = mobile_close;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getShuaxin_time() {
		return shuaxin_time;
	}
	public void setShuaxin_time(String shuaxin_time) {
		this.shuaxin_time = shuaxin_time;
	}

    
}
