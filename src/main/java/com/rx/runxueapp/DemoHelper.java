/*
 * Lazily created singleton that remembers the chat account name, asks EMClient for the connection
 * state, and logs out through it. Logout clears the stored name before calling EMClient. A later
 * asyncGetCurrentUserInfo therefore builds an EaseUser with a null name until setCurrentUserName
 * is called again.
 */
package com.rx.runxueapp;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 环信聊天的帮助类: 当前的环信账号, 是否已登录环信, 退出环信, 当前用户的资料
 */
public class DemoHelper {

	private static DemoHelper instance = null;
	// 当前环信账号 (手机号)
	private String username;
	private UserProfileManager userProManager;

	public synchronized static DemoHelper getInstance() {
		if (instance == null) {
			instance = new DemoHelper();
		}
		return instance;
	}

	/** 是否已登录环信 */
	public boolean isLoggedIn() {
		// Reflects the live connection state, not whether credentials were saved.
		return EMClient.getInstance().isConnected();
	}

	/** 保存当前环信账号 */
	public void setCurrentUserName(String username) {
		this.username = username;
	}

	/** 退出环信, 结果交给 callback */
	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		username = null;
		EMClient.getInstance().logout(unbindDeviceToken, callback);
	}

	public synchronized UserProfileManager getUserProfileManager() {
		if (userProManager == null) {
			userProManager = new UserProfileManager();
		}
		return userProManager;
	}

	/** 当前用户的资料 */
	public class UserProfileManager {

		private EaseUser currentUser;

		/** 取得当前环信账号的用户资料 */
		public void asyncGetCurrentUserInfo() {
			currentUser = new EaseUser(username);
		}
	}
}
