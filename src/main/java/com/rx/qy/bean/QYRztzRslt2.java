/*
 * Holds one flat record of 23 String fields and is the element type of QYRztzRslt1's list. Each
 * field has a getter and setter that store and return the value unchanged, with no checks or
 * conversion. Every field starts null, and setters accept null like any other value. The first
 * sixteen fields share their names and types with the first sixteen of QYTzxqRslt1, but the two
 * classes are unrelated types, so values must be copied field by field to move between them.
 */
package com.rx.qy.bean;

public class QYRztzRslt2 {
    /**
     * Ids here are text, so matching them against other records uses equals on the string, and "1"
     * and "01" would not match.
     */
    private String id;  //意向id
    private String jianli_id;  //简历id
    /**
     * QYRztzRslt1 also has a zhiwei_id; nothing here checks that an entry's value matches the
     * value on the record that holds its list.
     */
    private String zhiwei_id;  //职位id
    private String yaoqing_user; //邀请用户
    private String jieshou_user; //接收用户
    /**
     * The holding QYRztzRslt1 has its own yuedu_time as well; the two are stored independently,
     * and setting one never updates the other.
     */
    private String yuedu_time;   //已读时间
    private String xin_zi;
    private String xinzi_leixing;  //薪资类型
    private String ruzhi_time;     //入职时间
    private String  di_zhi;         //地址
    private String qi_ta;
    private  String lianxi_ren;    //联系人
    private String lianxi_phone;  //联系方式
    /**
     * qiye_tongyi and geren_tongyi are two separate Strings with no combined state, so each one is
     * read and set on its own.
     */
    private String qiye_tongyi;
    private String geren_tongyi;
    private String add_time;

    /**
     * The seven fields from here on are stored like the sixteen above, and no link between the two
     * groups is kept or checked.
     */
    private String tou_xiang;//头像
    private String xing_bie;
    /**
     * nian_ling and shen_gao are Strings, so even when they hold digits they need parsing before
     * any arithmetic, and text ordering differs from numeric: "9" sorts after "10".
     */
    private String nian_ling;
    private String xing_ming;
    private String shen_gao;
    private String xue_li;
    private String gongzuo_jingyan; //工作经验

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

    public String getGongzuo_jingyan() {
        return gongzuo_jingyan;
    }

    public void setGongzuo_jingyan(String gongzuo_jingyan) {
        this.gongzuo_jingyan = gongzuo_jingyan;
    }
}
