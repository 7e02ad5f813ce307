package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * 替身: 环信聊天 SDK (com.hyphenate) 的 EMConversation, 与一个用户的单聊会话, 消息按时间先后.
 */
public class EMConversation {

	private String conversationId;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(String conversationId) {
		this.conversationId = conversationId;
	}

	/** 对方的用户名 */
	public String conversationId() {
		return conversationId;
	}

	public List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	public EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	void appendMessage(EMMessage message) {
		messages.add(message);
	}
}
