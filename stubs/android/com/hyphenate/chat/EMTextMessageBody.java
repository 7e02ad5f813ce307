package com.hyphenate.chat;

/**
 * 替身: 环信聊天 SDK (com.hyphenate) 的 EMTextMessageBody, 文字消息的内容.
 */
public class EMTextMessageBody {

	private String message;

	public EMTextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
