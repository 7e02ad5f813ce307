/*
 * Holds four String fields with getters and setters and no other logic. Each value is kept as
 * given and is null until set.
 */
package com.rx.bean;

public class ZwpjRsult1 {

	private String user_id;
	private String jianli_id;
	private String ziwo_pingjia;
	private String ziwo_id;
	
	/**
	 * The ziwo_id accessors come first even though the field is declared last; this order has no
	 * effect.
	 */
	public String getZiwo_id() {
		return ziwo_id;
	}
	public void setZiwo_id(String ziwo_id) {
		this.ziwo_id = ziwo_id;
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
	public String getZiwo_pingjia() {
		return ziwo_pingjia;
	}
	public void setZiwo_pingjia(String ziwo_pingjia) {
		this.ziwo_pingjia = ziwo_pingjia;
	}
	
}
