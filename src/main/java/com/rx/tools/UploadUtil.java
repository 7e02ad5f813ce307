/*
 * Sends one image plus text fields as a multipart POST on a new thread and reports to one listener
 * through a main-looper Handler. uploadFile checks that the file exists. The worker then calls
 * initUpload, sends the request, calls onUploadProcess once with the full size, and ends with one
 * onUploadDone. Every callback reads the listener field when it runs, so setting a new listener on
 * the shared instance redirects callbacks of uploads already running.
 */
package com.rx.tools;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rx.net.TlsSocketFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.net.ProxySelector;
import java.util.Map;

/**
 * 上传图片: 文件和参数以 multipart/form-data POST 到服务器, 在后台线程发送,
 * 经由 JVM 的标准代理设置 (ProxySelector.getDefault()), 结果在 UI 线程回调监听器
 */
public class UploadUtil {

	private static UploadUtil uploadUtil;
	// 上传成功
	public static final int UPLOAD_SUCCESS_CODE = 1;
	// 文件不存在
	public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
	// 服务器出错
	public static final int UPLOAD_SERVER_ERROR_CODE = 3;

	private OnUploadProcessListener onUploadProcessListener;
	/**
	 * Bound to the main looper, so every listener call runs on the UI thread whichever thread
	 * posts it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private UploadUtil() {
	}

	public static UploadUtil getInstance() {
		if (uploadUtil == null) {
			uploadUtil = new UploadUtil();
		}
		return uploadUtil;
	}

	public void setOnUploadProcessListener(
			OnUploadProcessListener onUploadProcessListener) {
		this.onUploadProcessListener = onUploadProcessListener;
	}

	/**
	 * 上传文件, fileKey 为表单中文件的名字, param 为一起发送的参数
	 */
	public void uploadFile(String filePath, final String fileKey,
			final String requestURL, final Map<String, String> param) {
		final File file = new File(filePath);
		// A missing file is reported at once with code 2 and no thread starts, so initUpload never
		// fires for that call.
		if (!file.exists()) {
			sendMessage(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				toUploadFile(file, fileKey, requestURL, param);
			}
		}).start();
	}

	private void toUploadFile(File file, String fileKey, String requestURL,
			Map<String, String> param) {
		// Captured once and used by both initUpload and onUploadProcess, so both report the same
		// count. The int cast keeps it exact only below 2^31 bytes.
		final int fileSize = (int) file.length();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (onUploadProcessListener != null) {
					onUploadProcessListener.initUpload(fileSize);
				}
			}
		});
		try (CloseableHttpClient client = HttpClientBuilder.create()
				.setConnectionManager(new BasicHttpClientConnectionManager(TlsSocketFactory.registry()))
				.setRoutePlanner(new SystemDefaultRoutePlanner(ProxySelector.getDefault()))
				.build()) {
			MultipartEntityBuilder builder = MultipartEntityBuilder.create();
			// Each entry becomes a UTF-8 text part, and an empty map sends only the file part. A
			// null map throws here and ends as code 3 through the catch below.
			for (Map.Entry<String, String> e : param.entrySet()) {
				builder.addTextBody(e.getKey(), e.getValue(),
						ContentType.create("text/plain", "UTF-8"));
			}
			// The part is always labelled image/jpeg and carries the file's own name, whatever the
			// file holds.
			builder.addBinaryBody(fileKey, file, ContentType.create("image/jpeg"),
					file.getName());
			HttpPost post = new HttpPost(requestURL);
			post.setEntity(builder.build());
			HttpResponse response = client.execute(post);
			// Posted only after execute returns, so this single progress call reports the whole
			// size and never intermediate amounts.
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (onUploadProcessListener != null) {
						onUploadProcessListener.onUploadProcess(fileSize);
					}
				}
			});
			int code = response.getStatusLine().getStatusCode();
			// The body is read for every status but passed on only for 200. Other statuses report
			// just the number.
			String result = EntityUtils.toString(response.getEntity(), "UTF-8");
			if (code == 200) {
				sendMessage(UPLOAD_SUCCESS_CODE, result);
			} else {
				sendMessage(UPLOAD_SERVER_ERROR_CODE, "上传失败：code=" + code);
			}
		} catch (Exception e) {
			// Any exception, including connection, TLS and I/O errors, ends as code 3 with the
			// exception message.
			Log.e("UploadUtil", "上传失败 " + requestURL, e);
			sendMessage(UPLOAD_SERVER_ERROR_CODE, "上传失败：error=" + e.getMessage());
		}
	}

	private void sendMessage(final int responseCode, final String responseMessage) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (onUploadProcessListener != null) {
					onUploadProcessListener.onUploadDone(responseCode, responseMessage);
				}
			}
		});
	}

	/**
	 * 上传状态的监听
	 */
	public interface OnUploadProcessListener {
		// 上传完成, responseCode 为 1 时 message 为服务器的应答
		void onUploadDone(int responseCode, String message);

		// 已上传的大小
		void onUploadProcess(int uploadSize);

		// 开始上传, 文件大小
		void initUpload(int fileSize);
	}
}
