/*
 * Eagerly created singleton: getInstance always returns the same instance, and closeDB does
 * nothing.
 */
package com.rx.hx.db;

/**
 * 环信本地数据库管理。聊天的替身把会话和消息都放在内存里，本地没有打开的数据库，
 * 所以关闭数据库时无事可做。
 */
public class DemoDBManager {
	private static DemoDBManager dbMgr = new DemoDBManager();

	public static synchronized DemoDBManager getInstance() {
		return dbMgr;
	}

	/**
	 * 关闭数据库
	 */
	public synchronized void closeDB() {
	}
}
