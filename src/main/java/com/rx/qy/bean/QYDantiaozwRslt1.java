/*
 * Holds one record as a set of plain fields, each with a getter and setter that store and return
 * the value unchanged, with no checks, conversion or derived values. Every field but fu_li is a
 * String, so any value a caller treats as a number stays text and must be parsed outside this
 * class. All fields start null, and setters accept null like any other value. Accessor names copy
 * the underscored field names, so bean-property tools see names such as user_id and ming_cheng
 * exactly as written.
 */
package com.rx.qy.bean;

import java.util.List;

public class QYDantiaozwRslt1 {
    /**
     * id is text, so ids must be compared with equals, and "7" and "07" count as different ids.
     */
    private String id;
    private String user_id;
    private String ming_cheng;
    private String lei_xing;
    private String lei_bie;
    private String ren_shu;
    private String sheng;
    private String shi;
    private String diqu;
    private String jing_yan;   //经验
    private String xue_li;
    private String zhuan_ye;
    private String xing_bie;
    private String gangwei_miaoshu;  //职位描述
    private String yao_qiu;
    private String xin_zi;
    private String xinzi_leixing;
    private String fuli_qita;  //福利其他
    private String fabu_shijian;
    private String shuaxin_shijian;
    /**
     * Though it records a yes/no state, it is held as a String rather than a boolean, so callers
     * compare text values, and null means it was never set.
     */
    private String is_zanting;  //职位是否暂停
     private String shenhe; //审核状态
    /**
     * This is the only collection field, separate from the single fuli_qita String, so one record
     * can carry both a list and a free value.
     */
    private List<String> fu_li ; //福利
     /**
      * These three name fields are stored directly; nothing in this class derives them from any
      * other field, so each must be set on its own.
      */
     private String leibie_name; //类别名称
     private String xinzi_name;//薪资类型名称
     private String didian_name;//地点名称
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

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this record; it
     * is null until setFu_li runs.
     */
    public List<String> getFu_li() {
        return fu_li;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up here.
     */
    public void setFu_li(List<String> fu_li) {
        this.fu_li = fu_li;
    }

    public String getLeibie_name() {
        return leibie_name;
    }

    public void setLeibie_name(String leibie_name) {
        this.leibie_name = leibie_name;
    }

    public String getXinzi_name() {
        return xinzi_name;
    }

    public void setXinzi_name(String xinzi_name) {
        this.xinzi_name = xinzi_name;
    }

    public String getDidian_name() {
        return didian_name;
    }

    public void setDidian_name(String didian_name) {
        this.didian_name = didian_name;
    }
}
