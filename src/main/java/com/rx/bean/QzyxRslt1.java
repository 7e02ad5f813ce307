/*
 * Holds twelve String fields for one record plus five matching name fields, four of them Strings
 * and hangye_leibie_name of type QzyxRslt2. All start null, and every setter stores its argument
 * unchanged. Each field and its name field are set by separate setters, so nothing here keeps a
 * value and its name in step.
 */
package com.rx.bean;

public class QzyxRslt1 {

	private String qiuzhi_id;
	private String jianli_id;	//简历ID
	private String user_id;
	private String gongzuo_xingzhi;		//工作性质
	/**
	 * The four gongzuo_didian fields are independent Strings; changing gongzuo_didian_sheng does
	 * not clear or check the shi, qu or name fields.
	 */
	private String gongzuo_didian_sheng;	//工作地点-省
	private String gongzuo_didian_shi;	 //工作地点-市
	private String gongzuo_didian_qu;	//工作地点-区
	private String gongzuo_didian_name;//工作地点：具体
	private String zhiwei_leibie;		//职位类别
	private String hangye_leibie;		//行业类别
	/**
	 * qiwang_xinzi is text, so any comparison of pay needs the caller to parse it first.
	 */
	private String qiwang_xinzi;	//期望薪资
	private String gongzuo_zhuangtai;//工作状态
	
	//对应名字
	private String gongzuo_zhuangtai_name;
	private String qiwang_xinzi_name;
	private String gongzuo_xingzhi_name;
	private String zhiwei_leibie_name;
	/**
	 * hangye_leibie_name is a QzyxRslt2 rather than a String like the other name fields, so code
	 * that treats it as text must go through that type; it stays null until set.
	 */
	private QzyxRslt2 hangye_leibie_name;
	
	
	
	/**
	 * Returns the same QzyxRslt2 object that was set, not a copy.
	 */
	public QzyxRslt2 getHangye_leibie_name() {
		return hangye_leibie_name;
	}
	public void setHangye_leibie_name(QzyxRslt2 hangye_leibie_name) {
		this.hangye_leibie_name = hangye_leibie_name;
	}
	public String getZhiwei_leibie_name() {
		return zhiwei_leibie_name;
	}
	public void setZhiwei_leibie_name(String zhiwei_leibie_name) {
		this.zhiwei_leibie_name = zhiwei_leibie_name;
	}
	public String getGongzuo_xingzhi_name() {
		return gongzuo_xingzhi_name;
	}
	public void setGongzuo_xingzhi_name(String gongzuo_xingzhi_name) {
		this.gongzuo_xingzhi_name = gongzuo_xingzhi_name;
	}
	public String getQiuzhi_id() {
		return qiuzhi_id;
	}
	public void setQiuzhi_id(String qiuzhi_id) {
		this.qiuzhi_id = qiuzhi_id;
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
	public String getGongzuo_xingzhi() {
		return gongzuo_xingzhi;
	}
	public void setGongzuo_xingzhi(String gongzuo_xingzhi) {
		this.gongzuo_xingzhi = gongzuo_xingzhi;
	}
	public String getGongzuo_didian_sheng() {
		return gongzuo_didian_sheng;
	}
	public void setGongzuo_didian_sheng(String gongzuo_didian_sheng) {
		this.gongzuo_didian_sheng = gongzuo_didian_sheng;
	}
	public String getGongzuo_didian_shi() {
		return gongzuo_didian_shi;
	}
	public void setGongzuo_didian_shi(String gongzuo_didian_shi) {
		this.gongzuo_didian_shi = gongzuo_didian_shi;
	}
	public String getGongzuo_didian_qu() {
		return gongzuo_didian_qu;
	}
	public void setGongzuo_didian_qu(String gongzuo_didian_qu) {
		this.gongzuo_didian_qu = gongzuo_didian_qu;
	}
	public String getGongzuo_didian_name() {
		return gongzuo_didian_name;
	}
	public void setGongzuo_didian_name(String gongzuo_didian_name) {
		this.gongzuo_didian_name = gongzuo_didian_name;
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
	public String getGongzuo_zhuangtai() {
		return gongzuo_zhuangtai;
	}
	public void setGongzuo_zhuangtai(String gongzuo_zhuangtai) {
		this.gongzuo_zhuangtai = gongzuo_zhuangtai;
	}
	public String getGongzuo_zhuangtai_name() {
		return gongzuo_zhuangtai_name;
	}
	public void setGongzuo_zhuangtai_name(String gongzuo_zhuangtai_name) {
		this.gongzuo_zhuangtai_name = gongzuo_zhuangtai_name;
	}
	public String getQiwang_xinzi_name() {
		return qiwang_xinzi_name;
	}
	public void setQiwang_xinzi_name(String qiwang_xinzi_name) {
		this.qiwang_xinzi_name = qiwang_xinzi_name;
	}

	
}
