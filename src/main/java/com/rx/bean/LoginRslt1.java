/*
 * Holds six String fields for one record, each null until set, with getters and setters that store
 * and return the reference unchanged.
 */
package com.rx.bean;

public class LoginRslt1 {

	private String user_id;
	private String xingming;
	private String touxiang;
	private String jibie;
	/**
	 * token is plain text with no expiry or check here, so whatever the caller sets is returned as
	 * is.
	 */
	private String token;
	private String yingye_zhizhao;
	
	
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getXingming() {
		return xingming;
	}
	public void setXingming(String xingming) {
		this.xingming = xingming;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getJibie() {
		return jibie;
	}
	public void setJibie(String jibie) {
		this.jibie = jibie;
	}
	public String getTouxiang() {
		return touxiang;
	}
	public void setTouxiang(String touxiang) {
		this.touxiang = touxiang;
	}
	public String getYingye_zhizhao() {
		return yingye_zhizhao;
	}
	public void setYingye_zhizhao(String yingye_zhizhao) {
		this.yingye_zhizhao = yingye_zhizhao;
	}

	
	
}
