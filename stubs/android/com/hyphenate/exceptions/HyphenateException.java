package com.hyphenate.exceptions;

/**
 * 替身: 环信聊天 SDK (com.hyphenate) 的 HyphenateException, 带错误代码 (见 EMError) 的异常.
 */
public class HyphenateException extends Exception {

	private int errorCode;

	public HyphenateException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
