package com.hyphenate;

/**
 * 替身: 环信聊天 SDK (com.hyphenate) 的 EMCallBack, 登录和退出的回调.
 * 这里的替身没有服务器, 在调用的线程上直接回调.
 */
public interface EMCallBack {

	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
