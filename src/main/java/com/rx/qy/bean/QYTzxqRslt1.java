/*
 * Holds one flat record of 20 String fields, each with a getter and setter that store and return
 * the value unchanged, with no checks or conversion. The first sixteen fields match QYRztzRslt2's
 * first sixteen in name and type, but the two classes are unrelated types, so values must be
 * copied field by field to move between them. The last four hold names that are set on their own
 * rather than looked up from the id and type fields. Every field starts null, and setters accept
 * null like any other value.
 */
package com.rx.qy.bean;

/**
 * 消息详情
 */
public class QYTzxqRslt1 {
    private String id;   //id
    /**
     * jianli_id and zhiwei_id are text, so they are matched with equals on the string, not by
     * number.
     */
    private String jianli_id; //简历id
    private String zhiwei_id; //职位id
    private String yaoqing_user; //邀请用户
    private String jieshou_user; //接收用户
    private String yuedu_time;   //已读时间
    /**
     * xin_zi is a String, so an amount must be parsed before any sum or comparison, and unset
     * means null.
     */
    private String xin_zi;
    private String xinzi_leixing;   //薪资类型
    private String ruzhi_time;    //入职时间
    private String di_zhi;        //地址
    private String qi_ta;
    private String lianxi_ren;    //联系人姓名
    private String lianxi_phone;  //联系人电话
    /**
     * qiye_tongyi and geren_tongyi are two independent Strings with no combined state, so each
     * must be read and set separately.
     */
    private String qiye_tongyi;
    private String geren_tongyi;
    private String add_time;      //添加时间
    /**
     * These four name fields are filled independently of jieshou_user, yaoqing_user, zhiwei_id and
     * xinzi_leixing; setting jieshou_user, for example, leaves jieshou_name unchanged.
     */
    private String jieshou_name;  //接收人姓名
    private String yaoqing_name;   //发送人姓名
    private String zhiwei_name;     //职位名称
    private String xinzi_leixing_name;  //工资类型名称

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

    public String getYuedu_time() {
        return yuedu_time;
    }

    public void setYuedu_time(String yuedu_time) {
        this.yuedu_time = yuedu_time;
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

    public String getRuzhi_time() {
        return ruzhi_time;
    }

    public void setRuzhi_time(String ruzhi_time) {
        this.ruzhi_time = ruzhi_time;
    }

    public String getDi_zhi() {
        return di_zhi;
    }

    public void setDi_zhi(String di_zhi) {
        this.di_zhi = di_zhi;
    }

    public String getQi_ta() {
        return qi_ta;
    }

    public void setQi_ta(String qi_ta) {
        this.qi_ta = qi_ta;
    }

    public String getLianxi_ren() {
        return lianxi_ren;
    }

    public void setLianxi_ren(String lianxi_ren) {
        this.lianxi_ren = lianxi_ren;
    }

    public String getLianxi_phone() {
        return lianxi_phone;
    }

    public void setLianxi_phone(String lianxi_phone) {
        this.lianxi_phone = lianxi_phone;
    }

    public String getQiye_tongyi() {
        return qiye_tongyi;
    }

    public void setQiye_tongyi(String qiye_tongyi) {
        this.qiye_tongyi = qiye_tongyi;
    }

    public String getGeren_tongyi() {
        return geren_tongyi;
    }

    public void setGeren_tongyi(String geren_tongyi) {
        this.geren_tongyi = geren_tongyi;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getJieshou_name() {
        return jieshou_name;
    }

    public void setJieshou_name(String jieshou_name) {
        this.jieshou_name = jieshou_name;
    }

    public String getYaoqing_name() {
        return yaoqing_name;
    }

    public void setYaoqing_name(String yaoqing_name) {
        this.yaoqing_name = yaoqing_name;
    }

    public String getZhiwei_name() {
        return zhiwei_name;
    }

    public void setZhiwei_name(String zhiwei_name) {
        this.zhiwei_name = zhiwei_name;
    }

    public String getXinzi_leixing_name() {
        return xinzi_leixing_name;
    }

    public void setXinzi_leixing_name(String xinzi_leixing_name) {
        this.xinzi_leixing_name = xinzi_leixing_name;
    }
}
