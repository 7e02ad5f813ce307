/*
 * Holds one record of 31 String fields, one int field and a nested QYSyelvRslt2 object in gongsi,
 * each with a getter and setter that store and return the value unchanged, with no checks. The
 * Strings start null, gongsi starts null and gongzuo_jy starts 0. No field is computed from
 * another, so values that belong together, such as lng, lat and juli, or the category codes and
 * their names, are only consistent if the code filling the record makes them so. Accessor names
 * keep the underscores, so bean-property tools see names such as jianli_id exactly as written.
 */
package com.rx.qy.bean;

public class QYSyelvRslt1 {
    private String jianli_id;
    private String user_id;  //用户id
    private String tou_xiang;
    private String xing_ming;
    private String xing_bie;
    private String xue_li;
    private String nian_ling;
    /**
     * gongzuo_time is text while gongzuo_jy below is an int; neither is derived from the other, so
     * each must be set separately.
     */
    private String gongzuo_time;
    private String shen_gao;
    private String ti_zhong;
    private String min_zu;
    private String zhengzhi_mianmao;
    private String hu_ji;
    private String sheng;
    private String shi;
    private String diqu;
    private String xian_zhuzhi;
    private String hun_yin;
    private String jian_kang;
    /**
     * mobile and mobile_close are separate Strings; getMobile returns mobile whatever mobile_close
     * holds, so any rule tying the two lives outside this class.
     */
    private String mobile;
    private String mobile_close;
    /**
     * lng and lat are text, so they must be parsed before numeric use, for example with
     * Double.parseDouble, which throws NullPointerException if the field was never set.
     */
    private String lng;
    private String lat;
    private String shuaxin_time;
    /**
     * juli is stored exactly as given; nothing here computes it from lng and lat, so it can
     * disagree with them.
     */
    private String juli;           //距离
    private String gongzuo_xingzhi;    //工作性质
    private String zhiwei_leibie;      //职位类型
    private String hangye_leibie;      //行业类型
    private String qiwang_xinzi;       //期望薪资
    /**
     * zhiwei_name and hangye_name are stored apart from zhiwei_leibie and hangye_leibie, and
     * setting one leaves the other unchanged.
     */
    private String zhiwei_name;        //职位名称
    private String hangye_name;        //行业名称
    /**
     * gongsi is a reference to a nested object that stays null until setGongsi runs, so callers
     * must check it before reading its fields.
     */
    private QYSyelvRslt2 gongsi;    //企业信息

    /**
     * gongzuo_jy is the only int field, so when unset it reads 0 rather than null, and a real 0
     * looks the same as a missing value.
     */
    private int gongzuo_jy;

    public int getGongzuo_jy() {
        return gongzuo_jy;
    }

    public void setGongzuo_jy(int gongzuo_jy) {
        this.gongzuo_jy = gongzuo_jy;
    }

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

    public String getTou_xiang() {
        return tou_xiang;
    }

    public void setTou_xiang(String tou_xiang) {
        this.tou_xiang = tou_xiang;
    }

    public String getXing_ming() {
        return xing_ming;
    }

    public void setXing_ming(String xing_ming) {
        this.xing_ming = xing_ming;
    }

    public String getXing_bie() {
        return xing_bie;
    }

    public void setXing_bie(String xing_bie) {
        this.xing_bie = xing_bie;
    }

    public String getXue_li() {
        return xue_li;
    }

    public void setXue_li(String xue_li) {
        this.xue_li = xue_li;
    }

    public String getNian_ling() {
        return nian_ling;
    }

    public void setNian_ling(String nian_ling) {
        this.nian_ling = nian_ling;
    }

    public String getGongzuo_time() {
        return gongzuo_time;
    }

    public void setGongzuo_time(String gongzuo_time) {
        this.gongzuo_time = gongzuo_time;
    }

    public String getShen_gao() {
        return shen_gao;
    }

    public void setShen_gao(String shen_gao) {
        this.shen_gao = shen_gao;
    }

    public String getTi_zhong() {
        return ti_zhong;
    }

    public void setTi_zhong(String ti_zhong) {
        this.ti_zhong = ti_zhong;
    }

    public String getMin_zu() {
        return min_zu;
    }

    public void setMin_zu(String min_zu) {
        this.min_zu = min_zu;
    }

    public String getZhengzhi_mianmao() {
        return zhengzhi_mianmao;
    }

    public void setZhengzhi_mianmao(String zhengzhi_mianmao) {
        this.zhengzhi_mianmao = zhengzhi_mianmao;
    }

    public String getHu_ji() {
        return hu_ji;
    }

    public void setHu_ji(String hu_ji) {
        this.hu_ji = hu_ji;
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

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getGongzuo_xingzhi() {
        return gongzuo_xingzhi;
    }

    public void setGongzuo_xingzhi(String gongzuo_xingzhi) {
        this.gongzuo_xingzhi = gongzuo_xingzhi;
    }

    public String getZhiwei_leibie() {
        return zhiwei_leibie;
    }

    public void setZhiwei_leibie(String zhiwei_leibie) {
        this.zhiwei_leibie = zhiwei_leibie;
    }

    public String getHangye_leibie() {
        return hangye_leibie;
    }

    public void setHangye_leibie(String hangye_leibie) {
        this.hangye_leibie = hangye_leibie;
    }

    public String getQiwang_xinzi() {
        return qiwang_xinzi;
    }

    public void setQiwang_xinzi(String qiwang_xinzi) {
        this.qiwang_xinzi = qiwang_xinzi;
    }

    public String getZhiwei_name() {
        return zhiwei_name;
    }

    public void setZhiwei_name(String zhiwei_name) {
        this.zhiwei_name = zhiwei_name;
    }

    public String getHangye_name() {
        return hangye_name;
    }

    public void setHangye_name(String hangye_name) {
        this.hangye_name = hangye_name;
    }

    /**
     * Returns the nested object itself, not a copy, so changes made through it show in this
     * record.
     */
    public QYSyelvRslt2 getGongsi() {
        return gongsi;
    }

    public void setGongsi(QYSyelvRslt2 gongsi) {
        this.gongsi = gongsi;
    }
}
