package com.hyphenate;

/**
 * 替身: 环信聊天 SDK (com.hyphenate) 的 EMError, 出错的代码.
 * NETWORK_ERROR 为 2, 与 RegisterActivity 直接比较的值相同; 其余两个是替身自己的代码.
 */
public class EMError {

	/** 网络错误 */
	public static final int NETWORK_ERROR = 2;
	/** 注册时账号已存在 */
	public static final int USER_ALREADY_EXIST = 3;
	/** 登录时账号不存在或密码不对 */
	public static final int USER_AUTHENTICATION_FAILED = 4;
}
