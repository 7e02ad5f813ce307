/*
 * Shared constant values: the server address and port, preference and intent keys, chat message
 * attribute names, a notification id, a database file name and cache paths.
 */
package com.rx.utils;

public class Constants {
	/**
	 * Matches the 8080 default that SharePreferenceUtil.getPort returns when no port has been
	 * saved.
	 */
	public static final int SERVER_PORT = 8080;
	public static final String SERVER_IP = "";
	public static final String SAVE_USER = "saveUserMsg";
	public static final String IP_PORT = "ipPort";
	
	public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
	
	public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
	public static final String ACCOUNT_REMOVED = "account_removed";
	public static final String CHAT_ROOM = "item_chatroom";
	
	public static final String ACTION_MESSAGE="com.ruika.rkhome_parent.message";
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String GROUP_USERNAME = "item_groups";
	public static final int NOTIFY_ID = 2321;
	public static final String BACKKEY_ACTION = "com.way.backKey";
	public static final String DBNAME = "ruika.db";
	public static final int REGISTER_FAIL = 0;	
	public static final String MSGKEY = "message";
	
	/**
	 * Package-private, so only code in com.rx.utils sees it. IMAGE_CACHE_DIR resolves to
	 * rkhome_teacher/cache, a relative path.
	 */
	static final String ROOT_DIR = "rkhome_teacher";
	static final String IMAGE_CACHE_DIR = ROOT_DIR + "/cache";

}
