/*
 * Holds one record made of String fields, one list of strings and one nested GsiReslt object, each
 * with a getter and setter and no other logic. It carries most of the fields of SyelvRslt1 and
 * adds gongsi_user. It lacks sheng_name, shi_name, diqu_name, gongsi_name and shijian_jiange.
 * Neither class refers to the other, so moving data between them is a field-by-field copy. All
 * values are kept as given and start as null.
 */
package com.rx.bean;

import java.util.List;

public class ZwxqlvRslt1 {
	private String id;
	private String user_id;
	private String ming_cheng;
	private String lei_xing;
	private String lei_bie;
	private String ren_shu;
	private String sheng;
	private String shi;
	private String shenhe;

	private String diqu;
	private String jing_yan;
	private String xue_li;
	private String xing_bie;
	private String gangwei_miaoshu;
	private String yao_qiu;
	private String xin_zi;
	private String xinzi_leixing;
	private String fuli_qita;
	private String fabu_shijian;
	private String shuaxin_shijian;
	private String is_zanting;
	private String zhuan_ye;
	private String gongzuo_didian;
	/**
	 * setFu_li stores the caller's list itself rather than a copy, so later changes to that list
	 * show through getFu_li. A list that was never set reads as null, not as empty.
	 */
	private List<String> fu_li;
	/**
	 * juli is text, so sorting records by it compares characters: "10" comes before "9".
	 */
	private String juli;
	
	/**
	 * gongsi is stored by reference. One GsiReslt object set on several records is shared, so a
	 * change made through one getter shows through the others.
	 */
	private GsiReslt gongsi;
	private String gongsi_user;
	
	
	
	public String getGongsi_user() {
		return gongsi_user;
	}
	public void setGongsi_user(String gongsi_user) {
		this.gongsi_user = gongsi_user;
	}
	public String getJuli() {
		return juli;
	}
	public void setJuli(String juli) {
		this.juli = juli;
	}
	/**
	 * These accessors use leibie_name before its declaration further down. Java allows a field to
	 * be declared anywhere in the class body, so this behaves the same as a declaration at the
	 * top.
	 */
	public String getLeibie_name() {
		return leibie_name;
	}
	public void setLeibie_name(String leibie_name) {
		this.leibie_name = leibie_name;
	}
	private String leibie_name;
	
	
	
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
	public GsiReslt getGongsi() {
		return gongsi;
	}
	public void setGongsi(GsiReslt gongsi) {
		this.gongsi = gongsi;
	}
	
	
}
