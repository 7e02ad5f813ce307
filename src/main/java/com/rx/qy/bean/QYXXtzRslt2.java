/*
 * Holds eight values in a plain mutable bean. Each private field is read and written only through
 * its own getter and setter, with no validation, copying or derived state.
 */
package com.rx.qy.bean;

public class QYXXtzRslt2 {
    private String jianli_id;
    private String nian_ling;
    private String xing_ming;
    private String shen_gao;
    private String xue_li;
    /**
     * This is the only primitive field, so it starts at 0 where the String fields start null, and
     * an unset value cannot be told apart from an explicit 0.
     */
    private int gongzuo_jingyan;
    private String tou_xiang;
    private String xing_bie;

    /**
     * Accessor names repeat the field names with the first letter raised, so under JavaBeans
     * naming the property names equal the underscored field names.
     */
    public String getTou_xiang() {
        return tou_xiang;
    }

    public void setTou_xiang(String tou_xiang) {
        this.tou_xiang = tou_xiang;
    }

    public String getXing_bie() {
        return xing_bie;
    }

    public void setXing_bie(String xing_bie) {
        this.xing_bie = xing_bie;
    }

    public String getJianli_id() {
        return jianli_id;
    }

    public void setJianli_id(String jianli_id) {
        this.jianli_id = jianli_id;
    }

    public String getNian_ling() {
        return nian_ling;
    }

    public void setNian_ling(String nian_ling) {
        this.nian_ling = nian_ling;
    }

    public String getXing_ming() {
        return xing_ming;
    }

    public void setXing_ming(String xing_ming) {
        this.xing_ming = xing_ming;
    }

    public String getShen_gao() {
        return shen_gao;
    }

    public void setShen_gao(String shen_gao) {
        this.shen_gao = shen_gao;
    }

    public String getXue_li() {
        return xue_li;
    }

    public void setXue_li(String xue_li) {
        this.xue_li = xue_li;
    }

    public int getGongzuo_jingyan() {
        return gongzuo_jingyan;
    }

    public void setGongzuo_jingyan(int gongzuo_jingyan) {
        this.gongzuo_jingyan = gongzuo_jingyan;
    }
}
