package com.hyphenate.chat;

/**
 * 替身: 环信聊天 SDK (com.hyphenate) 的 EMGroupManager. 应用只有单聊, 替身不保存群组,
 * 所以载入群组时没有可载入的.
 */
public class EMGroupManager {

	public void loadAllGroups() {
		// 替身中没有群组
	}
}
