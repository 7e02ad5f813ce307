/*
 * personal and enterprise chain register, which requests a code, reads it back through smsCode and
 * signs up, with login, which copies the server's reply into the saveUserMsg preferences and
 * creates the chat account. Every request goes through post, which sends a form-encoded UTF-8 body
 * and parses the reply as JSON. The static seq is the only state the methods share.
 */
package com.rx.runxueapp;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.rx.net.HomeAPI;
import com.rx.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 测试用户: 经由服务端自己的接口 (发验证码, 注册, 登录) 注册并登录一个个人 (jibie 4) 或企业 (jibie 3) 用户,
 * 并像 LoginActivity 那样把登录保存到 saveUserMsg. 手机号为调用者的前缀加 8 位数字, 每次不同.
 * 个人用户登录后 LoginActivity 以 isdl=1 打开 MainActivity, 测试也应如此.
 */
public class TestUsers {

	public static final String PASSWORD = "123456";
	/**
	 * Starts at the clock so each run begins at a different number; newPhone increments it and
	 * keeps its last 8 digits.
	 */
	private static long seq = System.currentTimeMillis();

	public final String phone;
	public final int jibie;
	public String userId, token;

	private TestUsers(String phone, int jibie) {
		this.phone = phone;
		this.jibie = jibie;
	}

	/** 注册并登录一个个人用户 */
	public static TestUsers personal(String prefix) throws Exception {
		return register(prefix, 4).login();
	}

	/** 注册并登录一个企业用户 */
	public static TestUsers enterprise(String prefix) throws Exception {
		return register(prefix, 3).login();
	}

	/** 用服务端发来的验证码注册一个新用户, 还没有登录 */
	public static TestUsers register(String prefix, int jibie) throws Exception {
		String phone = newPhone(prefix);
		post("app/yonghu/yanzhengma", "mobile=" + phone);
		// The code is read from sms/inbox only after the send request above, so that request has
		// to come first.
		JSONObject r = post("app/yonghu/zhuce", "username=" + phone + "&password=" + PASSWORD
				+ "&jibie=" + jibie + "&yanzhengma=" + smsCode(phone));
		if (r.getInt("errcode") != 0) {
			throw new IllegalStateException("注册失败: " + r);
		}
		return new TestUsers(phone, jibie);
	}

	/** 新的手机号: 前缀加 8 位数字 */
	public static synchronized String newPhone(String prefix) {
		// Synchronized so two callers never share a seq. For example, prefix 139 and seq
		// 12345678901 give 45678902 after ++ and % 100000000, so the phone is 13945678902.
		return prefix + String.format("%08d", ++seq % 100000000L);
	}

	/** 登录, 并像 LoginActivity 那样保存登录信息和环信账号 (先退出上一个用户的环信) */
	public TestUsers login() throws Exception {
		JSONObject msg = post("app/yonghu/denglu", "username=" + phone + "&password=" + PASSWORD)
				.getJSONObject("msg");
		userId = msg.getString("user_id");
		token = msg.getString("token");
		SharePreferenceUtil spf = spf();
		spf.setIslogin("logining");
		// The stored level comes from the server's reply, while the avatar choice below uses the
		// jibie this object was created with.
		spf.setJibie(Integer.parseInt(msg.getString("jibie")));
		spf.setPhone(phone);
		spf.setUserId(userId);
		spf.setToken(token);
		spf.setXingming(msg.getString("xingming"));
		if (jibie == 3) {
			spf.setUserQyTx(msg.getString("yingye_zhizhao"));
		} else {
			spf.setUserTx(msg.getString("touxiang"));
		}
		DemoHelper.getInstance().logout(false, null);
		try {
			EMClient.getInstance().createAccount(phone, PASSWORD);
		} catch (HyphenateException e) {
			// 环信账号已有
		}
		DemoHelper.getInstance().setCurrentUserName(phone);
		spf.setHXUserId(phone);
		spf.setHXPwd(PASSWORD);
		return this;
	}

	/** 服务端发给 phone 的最近一条短信中的验证码 */
	public static String smsCode(String phone) throws Exception {
		// Every non-digit is stripped, so a message such as 验证码 4821 yields 4821; any other digits
		// in the text would be joined onto the code.
		return post("sms/inbox", "mobile=" + phone).getString("msg").replaceAll("\\D", "");
	}

	/** 保存的登录信息 (saveUserMsg) */
	public static SharePreferenceUtil spf() {
		return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "saveUserMsg");
	}

	/** 以用户 u 的 user_id 加上 params 把请求 POST 到服务端的 path */
	public static JSONObject post(TestUsers u, String path, String params) throws Exception {
		// params is appended right after the id, so it must start with &: id 42 and &page=1 give
		// user_id=42&page=1.
		return post(path, "user_id=" + u.userId + params);
	}

	/** 把参数 POST 到服务端的 path (与应用一样经由 https.proxyHost), 返回应答 */
	public static JSONObject post(String path, String params) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(HomeAPI.API_HOST_JAVA + path).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream os = c.getOutputStream()) {
			os.write(params.getBytes(StandardCharsets.UTF_8));
		}
		// For an HTTP error status (400 and up), getInputStream throws an IOException, so a
		// failing call never returns JSON.
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}
}
