package server;

import static server.JobsServer.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人端的找工作和消息接口: 找工作列表 (getGrZgz), 职位详情 (getZwxq), 投递简历 (getTdjl),
 * 投递记录 (getJljltd), 入职通知 (getRztzlv, getRztzXq, getTyrz, getJjrz), 职位邀请 (getZwyq),
 * 维权 (getSqwqlv, getAddwqxx, getCxwq).
 * 职位在表 "posts" (Posts 写入), 公司在 "company", 面试邀请在 "invites" 和入职通知在 "notices"
 * (Talents 写入); 投递在 "deliveries" (id, user_id 和 toudi_user 投递人, jieshou_user 企业, jianli_id, zhiwei_id,
 * toudi_time, yuedu_time), 维权在 "claims" (WqlvRslt1 的字段). 职位里的选项是 id, 给个人端时换成 data.json 里的名称.
 */
class Jobs {

	/** 每页条数 */
	private static final int PAGE_SIZE = 10;

	static void register() {
		// 找工作: 按地区, 关键字, 行业, 职位类别, 薪资, 福利筛选, 暂停和删除的职位不显示, 最近刷新的在前
		on("app/common/zhao_gongzuo", r -> {
			List<Map<String, Object>> found = new ArrayList<>();
			for (Map<String, Object> p : table("posts")) {
				if (shown(p) && inArea(p, r.p("diqu")) && hasKeywords(p, r.p("keywords"))
						&& anyOf(r.p("hy"), str(company(p).get("hangye")))
						&& anyOf(r.p("zw"), str(p.get("lei_bie")))
						&& anyOf(r.p("xz"), str(p.get("xin_zi")))
						&& allOf(r.p("fl"), ids(p.get("fu_li")))) {
					found.add(p);
				}
			}
			// 表中的顺序即刷新的顺序
			Collections.reverse(found);
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> p : page(found, r.p("page"), PAGE_SIZE)) {
				out.add(job(p));
			}
			return list(out);
		});
		// 职位详情
		on("app/common/zhiwei_xq", r -> {
			Map<String, Object> p = find("posts", "id", r.p("id"));
			if (p == null) {
				return reply(1, "职位不存在");
			}
			Map<String, Object> m = job(p);
			Map<String, Object> u = find("users", "user_id", str(p.get("user_id")));
			m.put("gongsi_user", u == null ? "" : u.get("username"));
			return ok(m);
		});
		// 投递简历: 要有简历, 同一职位只投一次
		on("app/geren/TD_JL", r -> {
			Map<String, Object> p = find("posts", "id", r.p("zhiwei_id"));
			if (p == null || !shown(p)) {
				return reply(1, "该职位已停止招聘");
			}
			Map<String, Object> jbxx = find("jbxx", "user_id", r.p("user_id"));
			if (jbxx == null) {
				return reply(1, "请先完善简历");
			}
			for (Map<String, Object> d : findAll("deliveries", "zhiwei_id", r.p("zhiwei_id"))) {
				if (r.p("user_id").equals(str(d.get("toudi_user")))) {
					return reply(1, "您已投递过该职位");
				}
			}
			table("deliveries").add(row("id", nextId(), "user_id", r.p("user_id"),
					"toudi_user", r.p("user_id"), "jieshou_user", str(p.get("user_id")),
					"jianli_id", str(jbxx.get("jianli_id")), "zhiwei_id", r.p("zhiwei_id"),
					"toudi_time", now(), "yuedu_time", "0"));
			return ok("投递成功");
		});
		// 投递记录
		on("app/geren/toudi_list", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> d : page(newest(findAll("deliveries", "toudi_user", r.p("user_id"))),
					r.p("page"), PAGE_SIZE)) {
				Map<String, Object> p = post(d.get("zhiwei_id"));
				Map<String, Object> c = company(p);
				out.add(row("id", d.get("id"), "jianli_id", d.get("jianli_id"), "zhiwei_id", d.get("zhiwei_id"),
						"toudi_user", d.get("toudi_user"), "jieshou_user", d.get("jieshou_user"),
						"toudi_time", d.get("toudi_time"), "yuedu_time", d.get("yuedu_time"), "juli", "",
						"xin_zi", option("gongzi", p.get("xin_zi")),
						"xinzi_leixing", option("gongzi_leixing", p.get("xinzi_leixing")),
						"gongsi_name", str(c.get("mingcheng")), "zhiwei_name", str(p.get("ming_cheng")),
						"diqu", area(p), "dizhi", str(c.get("dizhi")), "fu_li", fuli(p),
						"fuli_qita", str(p.get("fuli_qita"))));
			}
			return list(out);
		});
		// 入职通知列表
		on("app/geren/mianshi_guanli_list", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> n : page(newest(findAll("notices", "jieshou_user", r.p("user_id"))),
					r.p("page"), PAGE_SIZE)) {
				Map<String, Object> m = new LinkedHashMap<>(n);
				m.put("gongsi_name", str(company(post(n.get("zhiwei_id"))).get("mingcheng")));
				out.add(m);
			}
			return list(out);
		});
		// 职位邀请列表, 列出即为已读
		on("app/geren/zhiwei_yaoqing_list", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> v : page(newest(findAll("invites", "jieshou_user", r.p("user_id"))),
					r.p("page"), PAGE_SIZE)) {
				if (unread(v.get("yuedu_time"))) {
					v.put("yuedu_time", now());
				}
				Map<String, Object> p = post(v.get("zhiwei_id"));
				Map<String, Object> c = company(p);
				out.add(row("id", v.get("id"), "jianli_id", v.get("jianli_id"), "zhiwei_id", v.get("zhiwei_id"),
						"yaoqing_user", v.get("yaoqing_user"), "jieshou_user", v.get("jieshou_user"),
						"yaoqing_time", v.get("yaoqing_time"), "yuedu_time", v.get("yuedu_time"),
						"zhiwei_mingcheng", str(p.get("ming_cheng")), "gongsi_mingcheng", str(c.get("mingcheng")),
						"gongsi_dizhi", str(c.get("dizhi")), "zhiwei_fuli", String.join("/", fuli(p)),
						"xin_zi", option("gongzi", p.get("xin_zi")),
						"xinzi_leixing", option("gongzi_leixing", p.get("xinzi_leixing")), "juli", ""));
			}
			return list(out);
		});
		// 入职通知详情, 打开即为已读
		on("app/geren/ruzhi_xiangxi", r -> {
			Map<String, Object> n = notice(r);
			if (n == null) {
				return reply(1, "入职通知不存在");
			}
			if (unread(n.get("yuedu_time"))) {
				n.put("yuedu_time", now());
			}
			Map<String, Object> m = new LinkedHashMap<>(n);
			Map<String, Object> p = post(n.get("zhiwei_id"));
			m.put("jieshou_name", name(str(n.get("jieshou_user"))));
			m.put("yaoqing_name", str(company(p).get("mingcheng")));
			m.put("zhiwei_name", str(p.get("ming_cheng")));
			m.put("xinzi_leixing_name", option("gongzi_leixing", n.get("xinzi_leixing")));
			return ok(m);
		});
		// 同意入职
		on("app/geren/ru_zhi_tongyi", r -> answer(notice(r), "1"));
		// 拒绝入职
		on("app/geren/ruzhi_ju_jue", r -> answer(notice(r), "-1"));
		// 维权列表
		on("app/geren/weiquan_list", r -> list(page(newest(findAll("claims", "weiquan_user", r.p("user_id"))),
				r.p("page"), PAGE_SIZE)));
		// 申请维权
		on("app/geren/shenqing_weiquan_add", r -> {
			Map<String, Object> u = find("users", "user_id", r.p("user_id"));
			if (u == null) {
				return reply(1, "请先登录");
			}
			Map<String, Object> jbxx = find("jbxx", "user_id", r.p("user_id"));
			table("claims").add(row("id", nextId(), "weiquan_user", r.p("user_id"),
					"gongsi_name", r.p("gongsi_name"), "sheng", jbxx == null ? "" : str(jbxx.get("sheng")),
					"shi", jbxx == null ? "" : str(jbxx.get("shi")), "qu", jbxx == null ? "" : str(jbxx.get("diqu")),
					"mobile", u.get("username"), "user_name", name(r.p("user_id")),
					"ruzhi_time", r.p("ruzhi_time"), "cizhi_time", r.p("cizhi_time"), "yuanyin", r.p("yuanyin"),
					"zhuang_tai", "0", "shenqing_time", now()));
			return ok("操作成功");
		});
		// 撤销维权: 只有申请中的维权能撤销
		on("app/geren/chexiao_weiquan", r -> {
			Map<String, Object> c = find("claims", "id", r.p("id"));
			if (c == null) {
				return reply(1, "维权不存在");
			}
			if (!"0".equals(c.get("zhuang_tai"))) {
				return reply(1, "该维权已在处理，不能撤销");
			}
			c.put("zhuang_tai", "-1");
			return ok("撤销成功");
		});
	}

	/** 招聘中的职位: 没有暂停, 没有删除 */
	private static boolean shown(Map<String, Object> p) {
		return !"1".equals(str(p.get("is_zanting"))) && !"1".equals(str(p.get("is_delete")));
	}

	/** 地区为空, "null" 或 "选择地区" 时不限; 否则与职位的省, 市或区的名称相同 (不计末尾的省/市/区) */
	private static boolean inArea(Map<String, Object> p, String diqu) {
		String d = trimArea(diqu);
		if (d.isEmpty() || "null".equals(d) || "选择地区".equals(d)) {
			return true;
		}
		for (Object code : Arrays.asList(p.get("sheng"), p.get("shi"), p.get("diqu"))) {
			if (d.equals(trimArea(areaName(str(code))))) {
				return true;
			}
		}
		return false;
	}

	private static String trimArea(String s) {
		s = s.trim();
		return s.length() > 2 && (s.endsWith("省") || s.endsWith("市") || s.endsWith("区"))
				? s.substring(0, s.length() - 1) : s;
	}

	/** 关键字出现在职位名称, 公司名称, 职位类别或职位描述里 */
	private static boolean hasKeywords(Map<String, Object> p, String keywords) {
		String k = keywords.trim();
		if (k.isEmpty() || "null".equals(k)) {
			return true;
		}
		for (String s : Arrays.asList(str(p.get("ming_cheng")), str(company(p).get("mingcheng")),
				str(p.get("leibie_name")), str(p.get("gangwei_miaoshu")))) {
			if (s.contains(k)) {
				return true;
			}
		}
		return false;
	}

	/** 条件为空时不限, 否则职位有条件中的每一项 */
	private static boolean allOf(String wanted, List<String> have) {
		for (String w : split(wanted)) {
			if (!have.contains(w)) {
				return false;
			}
		}
		return true;
	}

	/** 个人端看到的一个职位 (SyelvRslt1, ZwxqlvRslt1 的字段) */
	private static Map<String, Object> job(Map<String, Object> p) {
		Map<String, Object> c = company(p);
		boolean telClosed = "1".equals(str(c.get("tel_phone_close")));
		boolean lxrClosed = "1".equals(str(c.get("lianxiren_close")));
		Map<String, Object> gongsi = row("mingcheng", str(c.get("mingcheng")),
				"lianxiren", lxrClosed ? "" : str(c.get("lianxiren")),
				"tel_phone", telClosed ? "" : str(c.get("tel_phone")),
				"dizhi", str(c.get("dizhi")), "jie_shao", str(c.get("jie_shao")));
		String sheng = areaName(str(p.get("sheng")));
		String shi = areaName(str(p.get("shi")));
		String qu = areaName(str(p.get("diqu")));
		return row("id", str(p.get("id")), "user_id", str(p.get("user_id")), "ming_cheng", str(p.get("ming_cheng")),
				"lei_xing", option("gongzuo_xingzhi", p.get("lei_xing")), "lei_bie", str(p.get("lei_bie")),
				"ren_shu", str(p.get("ren_shu")), "sheng", str(p.get("sheng")), "shi", str(p.get("shi")),
				"shenhe", str(p.get("shenhe")), "diqu", str(p.get("diqu")), "jing_yan", str(p.get("jing_yan")),
				"xue_li", option("xueli", p.get("xue_li")), "zhuan_ye", str(p.get("zhuan_ye")),
				"xing_bie", sex(p.get("xing_bie")), "gangwei_miaoshu", str(p.get("gangwei_miaoshu")),
				"yao_qiu", str(p.get("yao_qiu")), "xin_zi", option("gongzi", p.get("xin_zi")),
				"xinzi_leixing", option("gongzi_leixing", p.get("xinzi_leixing")),
				"fuli_qita", str(p.get("fuli_qita")), "fabu_shijian", str(p.get("fabu_shijian")),
				"shuaxin_shijian", str(p.get("shuaxin_shijian")), "is_zanting", str(p.get("is_zanting")),
				"shijian_jiange", ago(time(p)), "fu_li", fuli(p), "juli", "",
				"sheng_name", sheng, "shi_name", shi, "diqu_name", qu,
				"gongsi_name", str(c.get("mingcheng")), "leibie_name", str(p.get("leibie_name")),
				"gongzuo_didian", sheng.equals(shi) ? shi + qu : sheng + shi + qu, "gongsi", gongsi);
	}

	private static Map<String, Object> post(Object id) {
		Map<String, Object> p = find("posts", "id", id);
		return p == null ? row() : p;
	}

	/** 职位所属的公司, 没有填写时为空 */
	private static Map<String, Object> company(Map<String, Object> p) {
		Map<String, Object> c = find("company", "user_id", str(p.get("user_id")));
		return c == null ? row() : c;
	}

	/** 这个用户收到的一条入职通知 */
	private static Map<String, Object> notice(Req r) {
		Map<String, Object> n = find("notices", "id", r.p("id"));
		return n != null && r.p("user_id").equals(str(n.get("jieshou_user"))) ? n : null;
	}

	/** 个人同意 ("1") 或拒绝 ("-1") 入职, 只能回复一次, 企业取消后不能回复 */
	private static Object answer(Map<String, Object> n, String tongyi) {
		if (n == null) {
			return reply(1, "入职通知不存在");
		}
		if ("-2".equals(str(n.get("qiye_tongyi")))) {
			return reply(1, "企业已经取消入职");
		}
		if (!"0".equals(str(n.get("geren_tongyi")))) {
			return reply(1, "您已处理过此入职通知");
		}
		n.put("geren_tongyi", tongyi);
		return ok("操作成功");
	}

	/** 个人的姓名: 简历上的姓名, 没有时为账号的姓名 */
	private static String name(String userId) {
		Map<String, Object> jbxx = find("jbxx", "user_id", userId);
		if (jbxx != null && !str(jbxx.get("xing_ming")).isEmpty()) {
			return str(jbxx.get("xing_ming"));
		}
		Map<String, Object> u = find("users", "user_id", userId);
		return u == null ? "" : str(u.get("xingming"));
	}

	private static String sex(Object xb) {
		switch (str(xb)) {
		case "1":
			return "男";
		case "2":
			return "女";
		default:
			return "不限";
		}
	}

	/** 职位的福利名称 */
	private static List<String> fuli(Map<String, Object> p) {
		List<String> out = new ArrayList<>();
		for (String id : ids(p.get("fu_li"))) {
			String n = option("gongsi_fuli", id);
			if (!n.isEmpty()) {
				out.add(n);
			}
		}
		return out;
	}

	/** 列表或逗号分开的 id */
	private static List<String> ids(Object v) {
		List<String> out = new ArrayList<>();
		if (v instanceof List) {
			for (Object o : (List<?>) v) {
				out.add(str(o));
			}
		} else {
			out.addAll(split(str(v)));
		}
		return out;
	}

	/** 职位的省市区名称 */
	private static String area(Map<String, Object> p) {
		String sheng = areaName(str(p.get("sheng")));
		String shi = areaName(str(p.get("shi")));
		return (sheng.equals(shi) ? "" : sheng) + shi + areaName(str(p.get("diqu")));
	}

	/** 地区代码的名称 */
	@SuppressWarnings("unchecked")
	private static String areaName(String code) {
		List<Object> level = (List<Object>) data.get("areas");
		return areaName(level, code);
	}

	@SuppressWarnings("unchecked")
	private static String areaName(List<Object> level, String code) {
		if (level == null || code.isEmpty()) {
			return "";
		}
		for (Object o : level) {
			Map<String, Object> a = (Map<String, Object>) o;
			if (code.equals(str(a.get("area_code")))) {
				return str(a.get("area_name"));
			}
			String n = areaName((List<Object>) a.get("children"), code);
			if (!n.isEmpty()) {
				return n;
			}
		}
		return "";
	}

	/** 最新的在前 (按 id) */
	private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
		rows.sort((a, b) -> Long.compare(num(b.get("id")), num(a.get("id"))));
		return rows;
	}

	private static boolean unread(Object yuedu) {
		return yuedu == null || str(yuedu).isEmpty() || "0".equals(str(yuedu));
	}

	/** 职位最后刷新 (没有时为发布) 的时间 */
	private static long time(Map<String, Object> p) {
		String t = str(p.get("shuaxin_shijian"));
		if (t.isEmpty()) {
			t = str(p.get("fabu_shijian"));
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
		} catch (Exception e) {
			return 0;
		}
	}

	/** 距现在多久, 如 "3小时前" */
	private static String ago(long t) {
		long m = (System.currentTimeMillis() - t) / 60000;
		if (t == 0) {
			return "";
		} else if (m < 1) {
			return "刚刚";
		} else if (m < 60) {
			return m + "分钟前";
		} else if (m < 24 * 60) {
			return m / 60 + "小时前";
		}
		return m / (24 * 60) + "天前";
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static long num(Object o) {
		try {
			return Long.parseLong(str(o));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
