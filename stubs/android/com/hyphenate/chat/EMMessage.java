package com.hyphenate.chat;

/**
 * 替身: 环信聊天 SDK (com.hyphenate) 的 EMMessage, 一条文字消息: 发送者, 接收者, 时间和内容.
 */
public class EMMessage {

	private String from;
	private String to;
	private long msgTime;
	private EMTextMessageBody body;

	/** 由当前登录的账号发给 username 的文字消息 */
	public static EMMessage createTxtSendMessage(String content, String username) {
		EMMessage message = new EMMessage();
		message.from = EMClient.getInstance().getCurrentUser();
		message.to = username;
		message.msgTime = System.currentTimeMillis();
		message.body = new EMTextMessageBody(content);
		return message;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public long getMsgTime() {
		return msgTime;
	}

	/**
	 * The SDK's getBody() returns the base EMMessageBody, which callers must cast.
	 */
	public EMTextMessageBody getBody() {
		return body;
	}
}
