/*
 * Runs one form-encoded POST per task off the UI thread and hands either a parsed object or an
 * error code back on the UI thread. doInBackground builds a short-lived client that uses the
 * TlsSocketFactory registry and the default proxy route, and picks the URL by indexing
 * HomeAPI.API_URLS with the method number. It leaves a result, or null plus mStatusCode.
 * onPostExecute reads both and calls one listener method.
 */
package com.rx.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;

import java.io.InterruptedIOException;
import java.net.ProxySelector;

/**
 * 把参数串 POST 到 HomeAPI.API_URLS[method], 交给 ApiResponseFactory 解析,
 * 在 UI 线程回调 onSuccess(method, 结果), 或 onError(method, 状态码), 超时为 600.
 * 经由 JVM 的标准代理设置 (ProxySelector.getDefault()) 发送.
 */
public class ApiAsyncTask extends AsyncTask<Void, Void, Object> {

	/**
	 * Each task calls exactly one of these two methods, on the UI thread, unless it was built with
	 * a null listener.
	 */
	public interface ApiRequestListener {
		void onSuccess(int method, Object obj);

		void onError(int method, int statusCode);
	}

	/** 超时 */
	public static final int TIMEOUT_ERROR = 600;
	/** 无法连接, 或应答没有可用的结果 */
	public static final int BUSSINESS_ERROR = 610;
	/**
	 * Given in milliseconds to both the connect timeout and the socket read timeout, so each phase
	 * may wait up to 15 seconds.
	 */
	private static final int TIMEOUT = 15000;

	private Context mContext;
	private int mMethod;
	private ApiRequestListener mHandler;
	private String mParameter;
	/**
	 * Written in the background and read in onPostExecute. It matters only when the result is
	 * null, and then holds the non-200 HTTP status, 600 or 610.
	 */
	private int mStatusCode;

	public ApiAsyncTask(Context context, int method, ApiRequestListener handler,
			String parameter, int type) {
		mContext = context;
		mMethod = method;
		mHandler = handler;
		mParameter = parameter;
	}

	@Override
	protected Object doInBackground(Void... params) {
		RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT)
				.setSocketTimeout(TIMEOUT).build();
		try (CloseableHttpClient client = HttpClientBuilder.create()
				.setConnectionManager(new BasicHttpClientConnectionManager(TlsSocketFactory.registry()))
				.setRoutePlanner(new SystemDefaultRoutePlanner(ProxySelector.getDefault()))
				.setDefaultRequestConfig(config).build()) {
			HttpPost post = new HttpPost(HomeAPI.API_URLS[mMethod]);
			post.setEntity(new StringEntity(mParameter, ContentType.create(
					"application/x-www-form-urlencoded", "UTF-8")));
			HttpResponse response = client.execute(post);
			mStatusCode = response.getStatusLine().getStatusCode();
			if (mStatusCode != 200) {
				return null;
			}
			// Set before parsing so that a null from ApiResponseFactory is reported as 610 rather
			// than as the 200 just read.
			mStatusCode = BUSSINESS_ERROR;
			return ApiResponseFactory.getResponse(mContext, mMethod, response);
		} catch (InterruptedIOException e) {
			// Connect and read timeouts are InterruptedIOException subclasses, so this earlier
			// catch gives them 600 before the general catch turns everything else into 610.
			mStatusCode = TIMEOUT_ERROR;
		} catch (Exception e) {
			Log.e("ApiAsyncTask", "请求失败 " + HomeAPI.API_URLS[mMethod], e);
			mStatusCode = BUSSINESS_ERROR;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (mHandler == null) {
			return;
		}
		// A null result always means failure, so a parser that returns null for a 200 response
		// ends in onError.
		if (result == null) {
			mHandler.onError(mMethod, mStatusCode);
		} else {
			mHandler.onSuccess(mMethod, result);
		}
	}
}
