package server;

import static server.JobsServer.*;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * 账号的接口: 登录, 注册, 修改密码, 短信验证码, 多次登录检查, 找回密码.
 * 用户保存在表 "users" (user_id, username 即手机号, password, jibie 3 企业 4 个人, token, xingming, touxiang),
 * 验证码按手机号保存在表 "codes"; 替身不发短信, 短信的文字写到服务端的输出, 并放进表 "sms",
 * 由 sms/inbox?mobile= 取出最近的一条 (代替手机收到的短信).
 */
class Accounts {

	private static final Random random = new Random();

	static void register() {
		// 登录: 每次登录发一个新的 token, 以最后一次登录的为准
		on("app/yonghu/denglu", r -> {
			Map<String, Object> u = find("users", "username", r.p("username"));
			if (u == null || !r.p("password").equals(u.get("password"))) {
				return reply(1, "用户名或密码错误");
			}
			u.put("token", UUID.randomUUID().toString().replace("-", ""));
			String uid = String.valueOf(u.get("user_id"));
			Object xingming = u.get("xingming");
			Object touxiang = u.get("touxiang");
			Object zhizhao = "";
			Map<String, Object> jbxx = find("jbxx", "user_id", uid);
			Map<String, Object> company = find("company", "user_id", uid);
			if (jbxx != null && jbxx.get("xing_ming") != null) {
				xingming = jbxx.get("xing_ming");
			}
			if (company != null) {
				if (company.get("mingcheng") != null) {
					xingming = company.get("mingcheng");
				}
				if (company.get("yingye_zhizhao") != null) {
					zhizhao = company.get("yingye_zhizhao");
				}
			}
			return ok(row("user_id", uid, "xingming", xingming, "touxiang", touxiang,
					"jibie", u.get("jibie"), "token", u.get("token"), "yingye_zhizhao", zhizhao));
		});
		// 注册: 手机号, 密码, 级别, 验证码
		on("app/yonghu/zhuce", r -> {
			if (find("users", "username", r.p("username")) != null) {
				return reply(1, "该手机号已注册");
			}
			if (!useCode(r.p("username"), r.p("yanzhengma"))) {
				return reply(1, "验证码错误");
			}
			table("users").add(row("user_id", nextId(), "username", r.p("username"),
					"password", r.p("password"), "jibie", r.p("jibie"), "token", "", "xingming", "",
					"touxiang", ""));
			return ok("操作成功");
		});
		// 修改密码
		on("app/yonghu/xiugaimima", r -> {
			Map<String, Object> u = find("users", "user_id", r.p("user_id"));
			if (u == null) {
				return reply(1, "用户不存在");
			}
			if (!r.p("oldpasswd").equals(u.get("password"))) {
				return reply(1, "原密码错误");
			}
			u.put("password", r.p("passwd"));
			return ok("操作成功");
		});
		// 发送验证码
		on("app/yonghu/yanzhengma", r -> {
			String mobile = r.p("mobile");
			String code = String.format("%06d", random.nextInt(1000000));
			Map<String, Object> c = find("codes", "mobile", mobile);
			if (c == null) {
				table("codes").add(row("mobile", mobile, "code", code));
			} else {
				c.put("code", code);
			}
			String text = "您的验证码是" + code + ", 请勿告诉他人";
			table("sms").add(row("mobile", mobile, "text", text, "time", System.currentTimeMillis()));
			System.out.println("短信 " + mobile + ": " + text);
			return ok("操作成功");
		});
		// 多次登录: token 不是该用户最后一次登录的 token 时 errcode 为 1
		on("app/socket/main", r -> {
			Map<String, Object> u = find("users", "user_id", r.p("user_id"));
			if (u != null && !r.p("token").equals(u.get("token"))) {
				return reply(1, "您的帐号已在其它终端登陆");
			}
			return ok("操作成功");
		});
		// 找回密码: 手机号, 验证码, 新密码
		on("app/yonghu/zhaohuimima", r -> {
			Map<String, Object> u = find("users", "username", r.p("mobile"));
			if (u == null) {
				return reply(1, "该手机号未注册");
			}
			if (!useCode(r.p("mobile"), r.p("yanzhengma"))) {
				return reply(1, "验证码错误");
			}
			u.put("password", r.p("password"));
			return ok("操作成功");
		});
		// 替身的短信收件箱: 该手机号最近收到的一条短信
		on("sms/inbox", r -> {
			Object text = "";
			for (Map<String, Object> m : findAll("sms", "mobile", r.p("mobile"))) {
				text = m.get("text");
			}
			return ok(text);
		});
	}

	/** 验证码正确时用掉它 */
	private static boolean useCode(String mobile, String code) {
		Map<String, Object> c = find("codes", "mobile", mobile);
		if (c == null || code.isEmpty() || !code.equals(c.get("code"))) {
			return false;
		}
		table("codes").remove(c);
		return true;
	}
}
