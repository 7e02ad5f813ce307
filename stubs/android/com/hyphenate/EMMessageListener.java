package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 替身: 环信聊天 SDK (com.hyphenate) 的 EMMessageListener, 收到消息和消息状态变动的监听.
 * 替身没有服务器, 不会凭空收到别的设备发来的消息.
 */
public interface EMMessageListener {

	void onMessageReceived(List<EMMessage> messages);

	void onCmdMessageReceived(List<EMMessage> messages);

	void onMessageReadAckReceived(List<EMMessage> messages);

	void onMessageDeliveryAckReceived(List<EMMessage> messages);

	void onMessageChanged(EMMessage message, Object change);
}
