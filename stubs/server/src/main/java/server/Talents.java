/*
 * Registers employer-side routes with on(...); each handler reads or changes string-keyed row maps
 * obtained through table, find and findAll. The talent search keeps jbxx rows whose user has jibie
 * "4" and that pass every city, option, age, seniority and keyword filter. It sorts them by
 * shuaxin_time and then by jianli_id, both descending, and returns pages of ten. Invites and entry
 * notices are appended only after duplicate checks. The list routes sort rows by id descending,
 * group them by zhiwei_id, and page the groups. The agree and cancel routes change qiye_tongyi
 * only while it is still "0", and any value that fails to parse as a number counts as 0.
 */
package server;

import static server.JobsServer.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业端的人才接口: 找人才 (getQYZrc), 看简历 (getQyjlxq, getQyyljl), 邀请面试 (getQYms, getQYYqmslv),
 * 收到的简历 (getQYxxtzlv), 入职通知 (getQYRzmsg, getQYSendTz, getQYRztzlv, getQYRztzxq, getQYTyrz, getQYQxrz).
 * 人才是填了简历的个人用户 (Resume 的表 "jbxx", "qzyx", "zwpj", "gzjl"); 面试邀请写入表 "invites"
 * (id, jianli_id, zhiwei_id, yaoqing_user 企业, jieshou_user 个人, yaoqing_time, yuedu_time),
 * 入职通知写入表 "notices" (RztzRslt1 的字段, qiye_tongyi 0 待定 / 1 同意 / -2 取消,
 * geren_tongyi 0 待定 / 1 接受 / -1 拒绝), 个人端由 Jobs 读出; 投递在 "deliveries" (Jobs 写入).
 */
class Talents {

	/** 每页条数 (人才), 每页职位组数 (消息) */
	private static final int PAGE_SIZE = 10;

	static void register() {
		// 企业首页找人才: 按城市, 行业, 职位类别, 期望薪资, 学历, 工作性质, 年龄, 关键字, 性别, 工龄筛选,
		// 最近刷新的在前 (刷新时间只到秒, 同一秒的后建的在前)
		on("app/qiye_index/zhao_rencai", r -> {
			List<Map<String, Object>> found = new ArrayList<>();
			for (Map<String, Object> jb : table("jbxx")) {
				String uid = str(jb.get("user_id"));
				Map<String, Object> u = find("users", "user_id", uid);
				if (u == null || !"4".equals(str(u.get("jibie")))) {
					continue;
				}
				Map<String, Object> yx = find("qzyx", "user_id", uid);
				if (yx == null) {
					yx = row();
				}
				int jy = years(str(jb.get("gongzuo_time")));
				if (inCity(r.p("diqu"), jb, yx) && anyOf(r.p("hy"), str(yx.get("hangye_leibie")))
						&& anyOf(r.p("zw"), str(yx.get("zhiwei_leibie")))
						&& anyOf(r.p("xz"), str(yx.get("qiwang_xinzi")))
						&& anyOf(r.p("xue_li"), str(jb.get("xue_li")))
						&& anyOf(r.p("gz_xz"), str(yx.get("gongzuo_xingzhi")))
						&& anyOf(r.p("xing_bie"), str(jb.get("xing_bie")))
						&& inAge(r.p("nianling_min"), r.p("nianling_max"), str(jb.get("nian_ling")))
						&& inGongling(r.p("gong_ling"), jy) && hasKeywords(r.p("keywords"), uid)) {
					found.add(jb);
				}
			}
			found.sort(Comparator.<Map<String, Object>> comparingLong(jb -> num(jb.get("shuaxin_time")))
					.thenComparingLong(jb -> num(jb.get("jianli_id"))).reversed());
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> jb : page(found, r.p("page"), PAGE_SIZE)) {
				out.add(talent(jb));
			}
			return list(out);
		});
		// 企业查看一份简历 (与个人预览的内容相同)
		on("app/qiye_index/qiye_yulanjl", r -> resume(r.p("jianli_id")));
		on("app/qiye/yu_lan", r -> resume(r.p("jianli_id")));

		// 邀请面试: 企业自己的职位, 同一职位只邀请一次
		on("app/qiye/yaoqing_mianshi_qiye", r -> {
			Map<String, Object> p = find("posts", "id", r.p("zhiwei_id"));
			Map<String, Object> jb = find("jbxx", "jianli_id", r.p("jianli_id"));
			if (p == null || !r.p("user_id").equals(str(p.get("user_id")))) {
				return reply(1, "职位不存在");
			}
			if (jb == null) {
				return reply(1, "简历不存在");
			}
			for (Map<String, Object> v : findAll("invites", "jianli_id", r.p("jianli_id"))) {
				if (r.p("zhiwei_id").equals(str(v.get("zhiwei_id")))) {
					return reply(1, "已邀请过该人才");
				}
			}
			table("invites").add(row("id", nextId(), "jianli_id", r.p("jianli_id"), "zhiwei_id", r.p("zhiwei_id"),
					"yaoqing_user", r.p("user_id"), "jieshou_user", str(jb.get("user_id")),
					"yaoqing_time", now(), "yuedu_time", "0"));
			return ok("邀请成功");
		});
		// 企业的邀请面试列表, 按职位分组; yuedu_time 为 "0" 时对方还没有看
		on("app/qiye/yaoqing_list", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (List<Map<String, Object>> g : page(groups(findAll("invites", "yaoqing_user", r.p("user_id"))),
					r.p("page"), PAGE_SIZE)) {
				List<Map<String, Object>> items = new ArrayList<>();
				for (Map<String, Object> v : g) {
					Map<String, Object> m = new LinkedHashMap<>(v);
					m.putAll(person(str(v.get("jieshou_user")), true));
					items.add(m);
				}
				out.add(group(g, "yaoqing_time", items, true));
			}
			return list(out);
		});
		// 企业收到的简历 (消息通知), 按职位分组; 列出后即为已读
		on("app/qiye/mianshi_guanli_list", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (List<Map<String, Object>> g : page(groups(findAll("deliveries", "jieshou_user", r.p("user_id"))),
					r.p("page"), PAGE_SIZE)) {
				List<Map<String, Object>> items = new ArrayList<>();
				for (Map<String, Object> d : g) {
					Map<String, Object> m = row("jianli_id", d.get("jianli_id"));
					m.putAll(person(str(d.get("toudi_user")), true));
					items.add(m);
				}
				Map<String, Object> m = group(g, "toudi_time", items, true);
				m.put("gongsi_name", str(company(r.p("user_id")).get("mingcheng")));
				out.add(m);
				for (Map<String, Object> d : g) {
					if (unread(d.get("yuedu_time"))) {
						d.put("yuedu_time", now());
					}
				}
			}
			return list(out);
		});

		// 发送入职通知前的信息: 投递人, 本公司, 职位, 投递时间
		on("app/qiye/qiye_ruzhi_tongzhi", r -> {
			Map<String, Object> jb = find("jbxx", "jianli_id", r.p("jianli_id"));
			Map<String, Object> p = find("posts", "id", r.p("zhiwei_id"));
			if (jb == null || p == null) {
				return reply(1, "简历或职位不存在");
			}
			String time = "";
			for (Map<String, Object> d : findAll("deliveries", "jianli_id", r.p("jianli_id"))) {
				if (r.p("zhiwei_id").equals(str(d.get("zhiwei_id")))) {
					time = str(d.get("toudi_time"));
				}
			}
			return ok(row("toudi_name", str(jb.get("xing_ming")),
					"jieshou_name", str(company(r.p("user_id")).get("mingcheng")),
					"zhiwei_name", str(p.get("ming_cheng")), "jianli_id", r.p("jianli_id"),
					"zhiwei_id", r.p("zhiwei_id"), "jieshou_user", str(jb.get("user_id")), "time", time));
		});
		// 发送入职通知; 同一简历同一职位还有未取消的通知时不再发送
		on("app/qiye/qiye_ruzhi_tongzhi_add", r -> {
			Map<String, Object> jb = find("jbxx", "jianli_id", r.p("jianli_id"));
			if (jb == null || find("posts", "id", r.p("zhiwei_id")) == null) {
				return reply(1, "简历或职位不存在");
			}
			for (Map<String, Object> n : findAll("notices", "jianli_id", r.p("jianli_id"))) {
				if (r.p("zhiwei_id").equals(str(n.get("zhiwei_id"))) && !"-2".equals(str(n.get("qiye_tongyi")))
						&& !"-1".equals(str(n.get("geren_tongyi")))) {
					return reply(1, "已发送过入职通知");
				}
			}
			table("notices").add(row("id", nextId(), "jianli_id", r.p("jianli_id"), "zhiwei_id", r.p("zhiwei_id"),
					"yaoqing_user", r.p("user_id"), "jieshou_user", str(jb.get("user_id")), "yuedu_time", "0",
					"xin_zi", r.p("xin_zi"), "xinzi_leixing", r.p("xinzi_leixing"), "ruzhi_time", r.p("ruzhi_time"),
					"di_zhi", r.p("di_zhi"), "qi_ta", r.p("qi_ta"), "lianxi_ren", r.p("lianxi_ren"),
					"lianxi_phone", r.p("lianxi_phone"), "qiye_tongyi", "0", "geren_tongyi", "0", "add_time", now()));
			return ok("发送成功");
		});
		// 企业发出的入职通知, 按职位分组
		on("app/qiye/ruzhi_tongzhi_list", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (List<Map<String, Object>> g : page(groups(findAll("notices", "yaoqing_user", r.p("user_id"))),
					r.p("page"), PAGE_SIZE)) {
				List<Map<String, Object>> items = new ArrayList<>();
				for (Map<String, Object> n : g) {
					Map<String, Object> m = new LinkedHashMap<>(n);
					m.putAll(person(str(n.get("jieshou_user")), false));
					items.add(m);
				}
				Map<String, Object> m = group(g, "add_time", items, false);
				out.add(m);
			}
			return list(out);
		});
		// 入职通知详情
		on("app/qiye/ruzhi_xq", r -> {
			Map<String, Object> n = find("notices", "id", r.p("id"));
			if (n == null) {
				return reply(1, "入职通知不存在");
			}
			Map<String, Object> m = new LinkedHashMap<>(n);
			Map<String, Object> jb = find("jbxx", "user_id", str(n.get("jieshou_user")));
			m.put("jieshou_name", jb == null ? "" : str(jb.get("xing_ming")));
			m.put("yaoqing_name", str(company(str(n.get("yaoqing_user"))).get("mingcheng")));
			m.put("zhiwei_name", str(post(n.get("zhiwei_id")).get("ming_cheng")));
			m.put("xinzi_leixing_name", option("gongzi_leixing", str(n.get("xinzi_leixing"))));
			return ok(m);
		});
		// 企业同意入职: 对方接受之后
		on("app/qiye/tongyi", r -> {
			Map<String, Object> n = find("notices", "id", r.p("id"));
			if (n == null) {
				return reply(1, "入职通知不存在");
			}
			if (!"0".equals(str(n.get("qiye_tongyi"))) || !"1".equals(str(n.get("geren_tongyi")))) {
				return reply(1, "对方还未接受入职通知");
			}
			n.put("qiye_tongyi", "1");
			return ok("已同意入职");
		});
		// 企业取消入职
		on("app/qiye/qu_xiao", r -> {
			Map<String, Object> n = find("notices", "id", r.p("id"));
			if (n == null) {
				return reply(1, "入职通知不存在");
			}
			if (!"0".equals(str(n.get("qiye_tongyi")))) {
				return reply(1, "该入职通知已处理");
			}
			n.put("qiye_tongyi", "-2");
			return ok("已取消入职");
		});
	}

	/** 一份简历的内容, 与个人的预览相同 */
	private static Object resume(String jianliId) {
		Map<String, Object> jb = find("jbxx", "jianli_id", jianliId);
		return jb == null ? reply(1, "简历不存在") : ok(Resume.yulan(str(jb.get("user_id"))));
	}

	/** 人才列表的一行 (QYSyelvRslt1 的字段), 选项为显示的名字 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> talent(Map<String, Object> jb) {
		String uid = str(jb.get("user_id"));
		Map<String, Object> y = Resume.yulan(uid);
		Map<String, Object> base = (Map<String, Object>) y.get("baseinfo");
		Map<String, Object> yx = find("qzyx", "user_id", uid);
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : new String[] { "jianli_id", "user_id", "nian_ling", "gongzuo_time", "shen_gao", "ti_zhong",
				"zhengzhi_mianmao", "hu_ji", "sheng", "shi", "diqu", "xian_zhuzhi", "jian_kang", "mobile_close",
				"lng", "lat" }) {
			m.put(k, str(jb.get(k)));
		}
		for (String k : new String[] { "tou_xiang", "xing_ming", "xing_bie", "xue_li", "min_zu", "hun_yin" }) {
			m.put(k, str(base.get(k)));
		}
		m.put("mobile", "0".equals(str(jb.get("mobile_close"))) ? str(jb.get("mobile")) : "");
		m.put("shuaxin_time", date(num(jb.get("shuaxin_time")) * 1000));
		m.put("juli", "");
		for (String k : new String[] { "gongzuo_xingzhi", "zhiwei_leibie", "hangye_leibie", "qiwang_xinzi" }) {
			m.put(k, yx == null ? "" : str(yx.get(k)));
		}
		Map<String, Object> qzyx = (Map<String, Object>) y.get("qiuzhiyx");
		m.put("zhiwei_name", str(qzyx.get("zhiwei_leibie")));
		m.put("hangye_name", str(qzyx.get("hangye_leibie")));
		m.put("gongzuo_jy", years(str(jb.get("gongzuo_time"))));
		return m;
	}

	/** 个人在消息列表中的简介: 头像, 姓名, 性别, 年龄, 身高, 学历, 工作年限 (整数或文字) */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> person(String uid, boolean jyInt) {
		Map<String, Object> base = (Map<String, Object>) Resume.yulan(uid).get("baseinfo");
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : new String[] { "tou_xiang", "xing_ming", "xing_bie", "nian_ling", "shen_gao", "xue_li" }) {
			m.put(k, str(base.get(k)));
		}
		int jy = years(str(base.get("gongzuo_time")));
		m.put("gongzuo_jingyan", jyInt ? (Object) jy : String.valueOf(jy));
		return m;
	}

	/** 按职位分组, 最新的组在前, 组内最新的在前 */
	private static List<List<Map<String, Object>>> groups(List<Map<String, Object>> rows) {
		rows.sort((a, b) -> Long.compare(num(b.get("id")), num(a.get("id"))));
		Map<String, List<Map<String, Object>>> byPost = new LinkedHashMap<>();
		for (Map<String, Object> row : rows) {
			byPost.computeIfAbsent(str(row.get("zhiwei_id")), k -> new ArrayList<>()).add(row);
		}
		return new ArrayList<>(byPost.values());
	}

	/** 一个职位组: 未读的条数, 有未读时 yuedu_time 为 "0", 否则为最新一条的时间 */
	private static Map<String, Object> group(List<Map<String, Object>> g, String timeKey,
			List<Map<String, Object>> items, boolean countInt) {
		int notRead = 0;
		for (Map<String, Object> row : g) {
			if (unread(row.get("yuedu_time"))) {
				notRead++;
			}
		}
		String zwid = str(g.get(0).get("zhiwei_id"));
		return row("zhiwei_id", zwid, "ming_cheng", str(post(zwid).get("ming_cheng")),
				"yuedu_time", notRead > 0 ? "0" : str(g.get(0).get(timeKey)),
				"has_not_read", countInt ? (Object) notRead : String.valueOf(notRead), "list", items);
	}

	/** 城市为空时不限; 否则与现居住的市或期望工作的市相同 (不计末尾的 "市") */
	private static boolean inCity(String diqu, Map<String, Object> jb, Map<String, Object> yx) {
		String d = trimCity(diqu);
		if (d.isEmpty() || "null".equals(d)) {
			return true;
		}
		return d.equals(trimCity(areaName(str(jb.get("shi"))))) || d.equals(trimCity(areaName(str(yx.get("gongzuo_didian_shi")))));
	}

	private static String trimCity(String s) {
		s = s.trim();
		return s.length() > 2 && s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
	}

	private static boolean inAge(String min, String max, String age) {
		long a = num(age);
		return (num(min) == 0 || a >= num(min)) && (num(max) == 0 || a <= num(max));
	}

	/** 工龄的选项 (data.json 的 gongling): 1 一年以下, 2 1-3年, 3 3-5年, 4 5-10年, 5 10年以上; -1 和 0 不限 */
	private static boolean inGongling(String gl, int jy) {
		int[] from = { 0, 0, 1, 3, 5, 10 };
		int[] to = { 100, 1, 3, 5, 10, 100 };
		int i = (int) num(gl);
		return i <= 0 || i >= from.length || (jy >= from[i] && jy < to[i]);
	}

	/** 关键字出现在姓名, 意向职位, 意向行业, 现居住地, 自我评价或工作经历的岗位和公司里 */
	@SuppressWarnings("unchecked")
	private static boolean hasKeywords(String keywords, String uid) {
		String k = keywords.trim();
		if (k.isEmpty() || "null".equals(k)) {
			return true;
		}
		Map<String, Object> y = Resume.yulan(uid);
		StringBuilder sb = new StringBuilder();
		sb.append(((Map<String, Object>) y.get("baseinfo")).get("xing_ming")).append('|')
				.append(((Map<String, Object>) y.get("baseinfo")).get("xian_zhuzhi")).append('|')
				.append(((Map<String, Object>) y.get("qiuzhiyx")).get("zhiwei_leibie")).append('|')
				.append(((Map<String, Object>) y.get("qiuzhiyx")).get("hangye_leibie")).append('|')
				.append(((Map<String, Object>) y.get("ziwopj")).get("ziwo_pingjia"));
		for (Map<String, Object> gz : (List<Map<String, Object>>) y.get("gzjy")) {
			sb.append('|').append(gz.get("gangwei_name")).append('|').append(gz.get("gongsi_name"));
		}
		return sb.toString().contains(k);
	}

	/** 参加工作时间 ("2015-03") 到现在的整年数 */
	private static int years(String gongzuoTime) {
		String[] ny = gongzuoTime.split("-");
		if (ny.length < 2 || num(ny[0]) == 0) {
			return 0;
		}
		Calendar c = Calendar.getInstance();
		long months = (c.get(Calendar.YEAR) - num(ny[0])) * 12 + (c.get(Calendar.MONTH) + 1 - num(ny[1]));
		return (int) Math.max(0, months / 12);
	}

	private static Map<String, Object> post(Object id) {
		Map<String, Object> p = find("posts", "id", id);
		return p == null ? row() : p;
	}

	private static Map<String, Object> company(String userId) {
		Map<String, Object> c = find("company", "user_id", userId);
		return c == null ? row() : c;
	}

	/** 地区代码的名称 */
	@SuppressWarnings("unchecked")
	private static String areaName(String code) {
		List<Object> level = (List<Object>) data.get("areas");
		List<Object> next = new ArrayList<>();
		while (level != null && !code.isEmpty()) {
			for (Object o : level) {
				Map<String, Object> a = (Map<String, Object>) o;
				if (code.equals(str(a.get("area_code")))) {
					return str(a.get("area_name"));
				}
				if (a.get("children") != null) {
					next.addAll((List<Object>) a.get("children"));
				}
			}
			level = next.isEmpty() ? null : next;
			next = new ArrayList<>();
		}
		return "";
	}

	private static boolean unread(Object yuedu) {
		return yuedu == null || str(yuedu).isEmpty() || "0".equals(str(yuedu));
	}

	private static String now() {
		return date(System.currentTimeMillis());
	}

	private static String date(long millis) {
		return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	private static long num(Object o) {
		try {
			return Long.parseLong(str(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
