/*
 * Carries fourteen values in a mutable bean with one getter and setter per field and no logic of
 * its own. All eight fields of QYXXtzRslt2 reappear here with the same names and types, so a copy
 * by name maps them one to one. The other six, from id through yuedu_time, occur only here between
 * those two beans. QYYqmsRslt1 holds a list of these.
 */
package com.rx.qy.bean;

public class QYYqmsRslt2 {
    /**
     * id is a separate value from jianli_id and zhiwei_id, and the bean neither relates nor checks
     * the three against each other.
     */
    private String id;
    private String jianli_id;
    private String zhiwei_id;
    private String yaoqing_user;
    private String jieshou_user;
    /**
     * yaoqing_time and yuedu_time are plain Strings, so no date format, and no ordering between
     * the two, is checked here.
     */
    private String yaoqing_time;
    private String yuedu_time;
    private String tou_xiang;
    private String xing_bie;
    private String nian_ling;
    private String xing_ming;
    private String shen_gao;
    private String xue_li;
    /**
     * As in QYXXtzRslt2, this is the one primitive field. It defaults to 0 where every String
     * field defaults to null.
     */
    private int gongzuo_jingyan;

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
