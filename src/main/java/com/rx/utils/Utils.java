/*
 * Holds a connectivity check and two HTTP helpers: one opens the entity stream of an Apache
 * HttpResponse and the other drains a stream into UTF-8 text.
 */
package com.rx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service, or no active network, counts as offline.
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 取得应答的内容流, 没有内容时为 null
	 */
	public static InputStream getInputStreamResponse(HttpResponse response)
			throws IOException {
		HttpEntity entity = response.getEntity();
		return entity == null ? null : entity.getContent();
	}

	/**
	 * 把流读成 UTF-8 文字
	 */
	public static String convertStreamToString(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		try {
			while ((n = is.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			// The stream is closed in finally even if a read throws. In that case the bytes
			// already read are dropped along with the exception.
			is.close();
		}
		// Decoding happens only after all bytes are collected, so a multi-byte character split
		// across two reads stays whole.
		return out.toString("UTF-8");
	}
}
