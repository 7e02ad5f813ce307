package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/**
 * 替身: 环信聊天 SDK (com.hyphenate) 的 EMClient. 没有服务器: 账号 (用户名和密码, 昵称),
 * 会话和消息都保存在本进程的内存中; 登录只核对在这里注册过的账号, 登录后即为已连接, 退出后断开.
 * 回调在调用的线程上直接进行.
 */
public class EMClient {

	private static EMClient instance = new EMClient();

	/** 注册过的账号: 用户名 -> 密码 */
	private final Map<String, String> accounts = new HashMap<String, String>();
	/** 账号的昵称 */
	private final Map<String, String> nicks = new HashMap<String, String>();
	/** 当前登录的账号, 未登录时为 null */
	private String currentUser;
	private final EMChatManager chatManager = new EMChatManager();
	private final EMGroupManager groupManager = new EMGroupManager();

	public static EMClient getInstance() {
		return instance;
	}

	/** 注册账号, 账号已存在时抛出 USER_ALREADY_EXIST */
	public synchronized void createAccount(String username, String pwd) throws HyphenateException {
		if (accounts.containsKey(username)) {
			throw new HyphenateException(EMError.USER_ALREADY_EXIST, "用户已存在");
		}
		accounts.put(username, pwd);
	}

	public void login(String username, String pwd, EMCallBack callback) {
		boolean ok;
		synchronized (this) {
			ok = pwd != null && pwd.equals(accounts.get(username));
			if (ok) {
				currentUser = username;
			}
		}
		if (ok) {
			callback.onSuccess();
		} else {
			callback.onError(EMError.USER_AUTHENTICATION_FAILED, "用户名或密码错误");
		}
	}

	/**
	 * unbindToken is ignored here; the SDK uses it to unbind the push token before logging out.
	 */
	public void logout(boolean unbindToken, EMCallBack callback) {
		synchronized (this) {
			currentUser = null;
		}
		if (callback != null) {
			callback.onSuccess();
		}
	}

	public synchronized boolean isConnected() {
		return currentUser != null;
	}

	public synchronized boolean updateCurrentUserNick(String nickname) {
		if (currentUser == null) {
			return false;
		}
		nicks.put(currentUser, nickname);
		return true;
	}

	synchronized String getCurrentUser() {
		return currentUser;
	}

	public EMChatManager chatManager() {
		return chatManager;
	}

	public EMGroupManager groupManager() {
		return groupManager;
	}
}
