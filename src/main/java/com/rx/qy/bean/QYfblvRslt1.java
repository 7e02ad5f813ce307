/*
 * Holds twenty-four values in a flat mutable bean, each reached only through its own getter and
 * setter with no checks or conversions. Every field except the fu_li list is a String, so the bean
 * never parses or range-checks any value. Several field names, such as id, ming_cheng, xue_li and
 * xing_bie, also occur in the other beans of this package, but this class refers to none of them.
 */
package com.rx.qy.bean;

import java.util.List;

public class QYfblvRslt1{
	    private String id;
	    private String user_id;
	    private String ming_cheng;
	    private String lei_xing;
	    private String lei_bie;
	    private String ren_shu;
	    private String sheng;
	    private String shi;
	    private String diqu;
	    private String jing_yan;
	    private String xue_li;
	    private String zhuan_ye;
	    private String xing_bie;
	    private String gangwei_miaoshu;
	    private String yao_qiu;
	    private String xin_zi;
	    private String xinzi_leixing;
	    /**
	     * fuli_qita is a single String kept apart from the fu_li list, and the bean does not merge
	     * or sync the two.
	     */
	    private String fuli_qita;
	    /**
	     * setFu_li stores the given List reference and getFu_li hands the same reference back, so
	     * callers share one mutable list. It is null until it is set.
	     */
	    private List<String> fu_li;
	    /**
	     * fabu_shijian and shuaxin_shijian are free-form Strings, and the bean enforces no format
	     * or order between them.
	     */
	    private String fabu_shijian;
	    private String shuaxin_shijian;
	    /**
	     * is_zanting and shenhe are Strings rather than booleans, so which values count as
	     * accepted is decided outside this bean. Both start null.
	     */
	    private String is_zanting;
	    private String shenhe;
	    private String gongsi_name;

    public List<String> getFu_li() {
        return fu_li;
    }

    public void setFu_li(List<String> fu_li) {
        this.fu_li = fu_li;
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

	public String getGongsi_name() {
		return gongsi_name;
	}

	/**
	 * Like every field here, gongsi_name has no default and reads null until this setter is
	 * called.
	 */
	public void setGongsi_name(String gongsi_name) {
		this.gongsi_name = gongsi_name;
	}
}
