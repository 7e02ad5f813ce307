/*
 * Holds one record made of String fields, one list of strings and one nested GsiReslt object, each
 * with a getter and setter and no other logic. Every value is stored as given, with no parsing or
 * validation, and stays null until set. Most field names also appear in ZwxqlvRslt1; this class
 * adds sheng_name, shi_name, diqu_name, gongsi_name and shijian_jiange. Neither type refers to the
 * other, so moving data between them is a field-by-field copy. The accessors are independent, so
 * no call order is required.
 */
package com.rx.bean;

import java.util.List;

public class SyelvRslt1 {

	private String id;
	private String user_id;
	private String ming_cheng;
	private String lei_xing;
	private String lei_bie;
	private String ren_shu;
	private String sheng;
	private String shi;
	/**
	 * shenhe is declared in the first group of fields, but its accessors sit near the end of the
	 * class; member order has no effect on behaviour.
	 */
	private String shenhe;

	private String diqu;
	private String jing_yan;
	private String xue_li;
	private String zhuan_ye;
	private String xing_bie;
	private String gangwei_miaoshu;
	private String yao_qiu;
	private String xin_zi;
	private String xinzi_leixing;
	private String fuli_qita;
	private String fabu_shijian;
	private String shuaxin_shijian;
	private String is_zanting;
	private String shijian_jiange;
	/**
	 * fu_li is the only collection field. setFu_li stores the caller's list reference itself, so
	 * later adds or removes on that list show through getFu_li, and the getter hands out the same
	 * mutable list. A record whose list was never set returns null, not an empty list.
	 */
	private List<String> fu_li;
	/**
	 * juli is text like the other fields, so sorting records by it compares characters: "10" comes
	 * before "9". Any arithmetic or numeric ordering needs a conversion first.
	 */
	private String juli;
	/**
	 * sheng_name, shi_name and diqu_name sit beside sheng, shi and diqu, but nothing here derives
	 * one from the other. Each must be set on its own, and the two can hold values that do not
	 * match.
	 */
	private String sheng_name;
	private String shi_name;
	private String diqu_name;
	
	private String gongsi_name;
	private String leibie_name;
	
	private String gongzuo_didian;
	/**
	 * gongsi is assigned by reference, not copied. One GsiReslt object set on several records is
	 * therefore shared, and a change made through one getter shows through all of them.
	 */
	private GsiReslt gongsi;
	
	public GsiReslt getGongsi() {
		return gongsi;
	}

	public void setGongsi(GsiReslt gongsi) {
		this.gongsi = gongsi;
	}

	public String getJuli() {
		return juli;
	}

	public void setJuli(String juli) {
		this.juli = juli;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getMing_cheng() {
		return ming_cheng;
	}

	public void setMing_cheng(String ming_cheng) {
		this.ming_cheng = ming_cheng;
	}

	public String getLei_xing() {
		return lei_xing;
	}

	public void setLei_xing(String lei_xing) {
		this.lei_xing = lei_xing;
	}

	public String getLei_bie() {
		return lei_bie;
	}

	public void setLei_bie(String lei_bie) {
		this.lei_bie = lei_bie;
	}

	public String getRen_shu() {
		return ren_shu;
	}

	public void setRen_shu(String ren_shu) {
		this.ren_shu = ren_shu;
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

	public String getDiqu() {
		return diqu;
	}

	public void setDiqu(String diqu) {
		this.diqu = diqu;
	}

	public String getJing_yan() {
		return jing_yan;
	}

	public void setJing_yan(String jing_yan) {
		this.jing_yan = jing_yan;
	}

	public String getXue_li() {
		return xue_li;
	}

	public void setXue_li(String xue_li) {
		this.xue_li = xue_li;
	}

	public String getZhuan_ye() {
		return zhuan_ye;
	}

	public void setZhuan_ye(String zhuan_ye) {
		this.zhuan_ye = zhuan_ye;
	}

	public String getXing_bie() {
		return xing_bie;
	}

	public void setXing_bie(String xing_bie) {
		this.xing_bie = xing_bie;
	}

	public String getGangwei_miaoshu() {
		return gangwei_miaoshu;
	}

	public void setGangwei_miaoshu(String gangwei_miaoshu) {
		this.gangwei_miaoshu = gangwei_miaoshu;
	}

	public String getYao_qiu() {
		return yao_qiu;
	}

	public void setYao_qiu(String yao_qiu) {
		this.yao_qiu = yao_qiu;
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

	public String getFuli_qita() {
		return fuli_qita;
	}

	public void setFuli_qita(String fuli_qita) {
		this.fuli_qita = fuli_qita;
	}

	public String getFabu_shijian() {
		return fabu_shijian;
	}

	public void setFabu_shijian(String fabu_shijian) {
		this.fabu_shijian = fabu_shijian;
	}

	public String getShuaxin_shijian() {
		return shuaxin_shijian;
	}

	public void setShuaxin_shijian(String shuaxin_shijian) {
		this.shuaxin_shijian = shuaxin_shijian;
	}

	public String getIs_zanting() {
		return is_zanting;
	}

	public void setIs_zanting(String is_zanting) {
		this.is_zanting = is_zanting;
	}

	public String getShenhe() {
		return shenhe;
	}

	public void setShenhe(String shenhe) {
		this.shenhe = shenhe;
	}

	public String getShijian_jiange() {
		return shijian_jiange;
	}

	public void setShijian_jiange(String shijian_jiange) {
		this.shijian_jiange = shijian_jiange;
	}

	public List<String> getFu_li() {
		return fu_li;
	}

	public void setFu_li(List<String> fu_li) {
		this.fu_li = fu_li;
	}

	public String getGongzuo_didian() {
		return gongzuo_didian;
	}

	public void setGongzuo_didian(String gongzuo_didian) {
		this.gongzuo_didian = gongzuo_didian;
	}

	public String getLeibie_name() {
		return leibie_name;
	}

	public void setLeibie_name(String leibie_name) {
		this.leibie_name = leibie_name;
	}

	public String getGongsi_name() {
		return gongsi_name;
	}

	public void setGongsi_name(String gongsi_name) {
		this.gongsi_name = gongsi_name;
	}

	public String getSheng_name() {
		return sheng_name;
	}

	public void setSheng_name(String sheng_name) {
		this.sheng_name = sheng_name;
	}

	public String getShi_name() {
		return shi_name;
	}

	public void setShi_name(String shi_name) {
		this.shi_name = shi_name;
	}

	public String getDiqu_name() {
		return diqu_name;
	}

	public void setDiqu_name(String diqu_name) {
		this.diqu_name = diqu_name;
	}
	
	
	
	
	

}
