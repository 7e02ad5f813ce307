package com.hyphenate.easeui.domain;

/**
 * 替身: 环信 EaseUI 的 EaseUser, 一个聊天用户, 只有用户名.
 */
public class EaseUser {

	private String username;

	public EaseUser(String username) {
		this.username = username;
	}
}
