package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 替身: 环信聊天 SDK (com.hyphenate) 的 EMChatManager. 所有账号的会话都在内存中;
 * 发送的消息同时记入发送者和接收者的会话. 接收者正是当前登录的账号时, 消息交给消息监听.
 */
public class EMChatManager {

	/** 每个账号的会话: 账号 -> (对方 -> 会话) */
	private final Map<String, Map<String, EMConversation>> store = new HashMap<String, Map<String, EMConversation>>();
	private final List<EMMessageListener> listeners = new ArrayList<EMMessageListener>();

	/** 载入当前账号的会话: 替身的会话一直在内存中, 不必另外载入 */
	public void loadAllConversations() {
	}

	public synchronized void addMessageListener(EMMessageListener listener) {
		listeners.add(listener);
	}

	public void sendMessage(EMMessage message) {
		List<EMMessageListener> receivers;
		synchronized (this) {
			conversation(message.getFrom(), message.getTo()).appendMessage(message);
			if (!message.getTo().equals(message.getFrom())) {
				conversation(message.getTo(), message.getFrom()).appendMessage(message);
			}
			receivers = new ArrayList<EMMessageListener>(listeners);
		}
		if (message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
			// Listeners run synchronously on the sending thread here; the SDK calls
			// onMessageReceived from its own background thread.
			for (EMMessageListener listener : receivers) {
				listener.onMessageReceived(Collections.singletonList(message));
			}
		}
	}

	/** 当前账号与 username 的会话, 还没有消息时为 null */
	public synchronized EMConversation getConversation(String username) {
		return conversationsOf(EMClient.getInstance().getCurrentUser()).get(username);
	}

	/** 当前账号的所有会话: 对方 -> 会话 */
	public synchronized Map<String, EMConversation> getAllConversations() {
		return new HashMap<String, EMConversation>(conversationsOf(EMClient.getInstance().getCurrentUser()));
	}

	private Map<String, EMConversation> conversationsOf(String user) {
		Map<String, EMConversation> map = store.get(user);
		if (map == null) {
			map = new HashMap<String, EMConversation>();
			store.put(user, map);
		}
		return map;
	}

	private EMConversation conversation(String owner, String peer) {
		Map<String, EMConversation> map = conversationsOf(owner);
		EMConversation conversation = map.get(peer);
		if (conversation == null) {
			conversation = new EMConversation(peer);
			map.put(peer, conversation);
		}
		return conversation;
	}
}
