package com.rx.runxueapp;

import android.app.Application;

/**
 * 应用程序类
 */
public class DemoApplication extends Application {
	// 当前用户在聊天里的昵称，登录环信成功后设置
	public static String currentUserNick = "";
}
