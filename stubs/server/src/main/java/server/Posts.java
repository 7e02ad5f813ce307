package server;

import static server.JobsServer.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业端的职位和公司接口: 职位列表 (getQyzwfblv), 发布 (getQyxfb), 读取和保存一个职位 (getQydantiao),
 * 刷新 (getQyzwgx), 暂停 (getQyzwzt), 取消暂停 (getQyzwqxzt), 删除 (getQyzwsc), 企业基本信息 (getQyjbxx),
 * 营业执照上传 (QYPICURL), 会员咨询 (getQYHyzx), 客服电话 (getQYHydh), 会员价格 (getQYHythprice).
 * 职位在表 "posts": QYDantiaozwRslt1 的字段 (选项为 id, fu_li 为福利 id 的列表) 加 is_delete;
 * 暂停的 is_zanting 为 "1", 删除的 is_delete 为 "1" (个人端都不显示). 表中的顺序即刷新的顺序.
 * 公司在表 "company" (QyjbxxRslt1 的字段加 user_id), 会员咨询在表 "zixun".
 */
class Posts {

	/** 每页条数 */
	private static final int PAGE_SIZE = 10;
	static final String ZHIZHAO_URL = "https://www.jobs.example/app/qiye/zhizhao_tupian?id=";

	/** 职位中由应用发送的字段 */
	private static final String[] POST_FIELDS = { "ming_cheng", "lei_xing", "lei_bie", "ren_shu", "sheng", "shi",
			"diqu", "jing_yan", "xue_li", "zhuan_ye", "xing_bie", "gangwei_miaoshu", "yao_qiu", "xin_zi",
			"xinzi_leixing", "fuli_qita" };
	/** 公司中由应用发送的字段 */
	private static final String[] COMPANY_FIELDS = { "mingcheng", "sheng", "shi", "diqu", "hangye", "lianxiren",
			"lianxiren_close", "tel_phone", "tel_phone_close", "mobile", "email", "jie_shao", "dizhi" };

	static void register() {
		// 企业已发布的职位, 最近刷新的在前; 薪资, 薪资类型和福利给名称
		on("app/qiye_zhiwei/zhiwei_list", r -> {
			List<Map<String, Object>> mine = new ArrayList<>();
			for (Map<String, Object> p : table("posts")) {
				if (r.p("user_id").equals(str(p.get("user_id"))) && !"1".equals(p.get("is_delete"))) {
					mine.add(p);
				}
			}
			Collections.reverse(mine);
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> p : page(mine, r.p("page"), PAGE_SIZE)) {
				Map<String, Object> m = new LinkedHashMap<>(p);
				m.remove("is_delete");
				m.put("xin_zi", option("gongzi", p.get("xin_zi")));
				m.put("xinzi_leixing", option("gongzi_leixing", p.get("xinzi_leixing")));
				List<String> fuli = new ArrayList<>();
				for (Object id : (List<?>) p.get("fu_li")) {
					fuli.add(option("gongsi_fuli", id));
				}
				m.put("fu_li", fuli);
				m.put("gongsi_name", str(company(str(p.get("user_id"))).get("mingcheng")));
				out.add(m);
			}
			return list(out);
		});
		// 发布职位
		on("app/qiye_zhiwei/add", r -> {
			Map<String, Object> u = find("users", "user_id", r.p("user_id"));
			if (u == null || !"3".equals(str(u.get("jibie")))) {
				return reply(1, "请先登录企业账号");
			}
			if (r.p("ming_cheng").trim().isEmpty()) {
				return reply(1, "请填写职位名称！");
			}
			String now = now();
			Map<String, Object> p = row("id", nextId(), "user_id", r.p("user_id"));
			fill(p, r);
			p.put("fabu_shijian", now);
			p.put("shuaxin_shijian", now);
			p.put("is_zanting", "0");
			// 没有人工审核, 发布即通过
			p.put("shenhe", "1");
			p.put("is_delete", "0");
			table("posts").add(p);
			return ok("操作成功");
		});
		// 一个职位: 只有 user_id 和 zhiwei_id 时读取, 带着职位的字段时保存
		on("app/qiye_zhiwei/edit", r -> {
			Map<String, Object> p = find("posts", "id", r.p("zhiwei_id"));
			if (p == null || "1".equals(p.get("is_delete")) || !r.p("user_id").equals(str(p.get("user_id")))) {
				return reply(1, "职位不存在");
			}
			if (!r.params.containsKey("ming_cheng")) {
				Map<String, Object> m = new LinkedHashMap<>(p);
				m.remove("is_delete");
				return ok(m);
			}
			if (r.p("ming_cheng").trim().isEmpty()) {
				return reply(1, "请填写职位名称！");
			}
			fill(p, r);
			return ok("操作成功");
		});
		// 刷新: 刷新时间为现在, 排到最前
		on("app/qiye_zhiwei/shua_xin", r -> {
			Map<String, Object> p = post(r.p("id"));
			if (p == null) {
				return reply(1, "职位不存在");
			}
			p.put("shuaxin_shijian", now());
			table("posts").remove(p);
			table("posts").add(p);
			return ok("操作成功");
		});
		// 暂停
		on("app/qiye_zhiwei/zan_ting", r -> zanting(r.p("id"), "1"));
		// 取消暂停
		on("app/qiye_zhiwei/quxiao_zan_ting", r -> zanting(r.p("id"), "0"));
		// 删除: 记为已删除, 投递和邀请中仍能查到这个职位
		on("app/qiye_zhiwei/delete", r -> {
			Map<String, Object> p = post(r.p("id"));
			if (p == null) {
				return reply(1, "职位不存在");
			}
			p.put("is_delete", "1");
			return ok("操作成功");
		});

		// 企业基本信息: 只有 user_id 时读取 (没有填写时为 "[]"), 带着公司的字段时保存
		on("app/qiye/jiben_xinxi", r -> {
			if (!r.params.containsKey("mingcheng")) {
				Map<String, Object> c = find("company", "user_id", r.p("user_id"));
				if (c == null) {
					return ok("[]");
				}
				Map<String, Object> m = new LinkedHashMap<>(c);
				m.put("gongzuo_didian", area(c));
				m.put("hangye_name", hangye(c.get("hangye")));
				return ok(m);
			}
			if (find("users", "user_id", r.p("user_id")) == null) {
				return reply(1, "用户不存在");
			}
			if (r.p("mingcheng").trim().isEmpty()) {
				return reply(1, "请填写企业名称！");
			}
			Map<String, Object> c = newCompany(r.p("user_id"));
			for (String f : COMPANY_FIELDS) {
				c.put(f, r.p(f));
			}
			return ok("操作成功");
		});
		// 营业执照上传: multipart 的 filedata 和 user_id, 应答的 msg 为图片的地址
		on("app/qiye/yingye_zhizhao", r -> {
			byte[] img = r.files.get("filedata");
			if (find("users", "user_id", r.p("user_id")) == null) {
				return reply(1, "用户不存在");
			}
			if (img == null || !isImage(img)) {
				return reply(1, "请选择营业执照图片");
			}
			String id = nextId();
			table("zhizhao").add(row("id", id, "user_id", r.p("user_id"), "data", img));
			String url = ZHIZHAO_URL + id;
			newCompany(r.p("user_id")).put("yingye_zhizhao", url);
			return ok(url);
		});
		// 营业执照图片 (应答为图片本身)
		on("app/qiye/zhizhao_tupian", r -> {
			Map<String, Object> img = find("zhizhao", "id", r.p("id"));
			return img == null ? reply(1, "图片不存在") : img.get("data");
		});

		// 会员咨询: 保存姓名, 电话, 地区
		on("app/qiye/huiyuan_zixun", r -> {
			if (r.p("xing_ming").trim().isEmpty() || r.p("dian_hua").trim().isEmpty()) {
				return reply(1, "请输入姓名和手机号");
			}
			table("zixun").add(row("id", nextId(), "user_id", r.p("user_id"), "xing_ming", r.p("xing_ming"),
					"dian_hua", r.p("dian_hua"), "di_qu", r.p("di_qu"), "shijian", now()));
			return ok("提交成功，客服会尽快与您联系！");
		});
		// 替身查看一个企业提交的会员咨询 (代替客服后台)
		on("zixun/list", r -> list(findAll("zixun", "user_id", r.p("user_id"))));
		// 客服电话
		on("app/qiye/huiyuan_mobile", r -> list((List<?>) data.get("kfdh")));
		// 会员服务价格, 价格为整数
		on("app/qiye/huiyuan_fuwu_jiage", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Object o : (List<?>) data.get("hyprice")) {
				Map<String, Object> m = new LinkedHashMap<>();
				for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
					Object v = e.getValue();
					m.put((String) e.getKey(), v instanceof Number ? ((Number) v).intValue() : v);
				}
				out.add(m);
			}
			return list(out);
		});
	}

	/** 把请求中职位的字段写进 p; fu_li 为逗号分开的福利 id; 名称由选项 id 得出 */
	private static void fill(Map<String, Object> p, Req r) {
		for (String f : POST_FIELDS) {
			p.put(f, r.p(f));
		}
		List<String> fuli = new ArrayList<>();
		for (String id : r.p("fu_li").split(",")) {
			if (!id.trim().isEmpty()) {
				fuli.add(id.trim());
			}
		}
		p.put("fu_li", fuli);
		p.put("leibie_name", category(r.p("lei_bie")));
		p.put("xinzi_name", option("gongzi", r.p("xin_zi")));
		p.put("didian_name", area(p));
	}

	private static Object zanting(String id, String zt) {
		Map<String, Object> p = post(id);
		if (p == null) {
			return reply(1, "职位不存在");
		}
		p.put("is_zanting", zt);
		return ok("操作成功");
	}

	/** 没有删除的职位 */
	private static Map<String, Object> post(String id) {
		Map<String, Object> p = find("posts", "id", id);
		return p == null || "1".equals(p.get("is_delete")) ? null : p;
	}

	/** 用户的公司, 没有时新建一个空的 (未审核) */
	private static Map<String, Object> newCompany(String userId) {
		Map<String, Object> c = find("company", "user_id", userId);
		if (c == null) {
			c = row("user_id", userId, "shenhe", "0", "yingye_zhizhao", "");
			for (String f : COMPANY_FIELDS) {
				c.put(f, f.endsWith("_close") || f.equals("sheng") || f.equals("shi") || f.equals("diqu")
						|| f.equals("hangye") ? "0" : "");
			}
			table("company").add(c);
		}
		return c;
	}

	private static Map<String, Object> company(String userId) {
		Map<String, Object> c = find("company", "user_id", userId);
		return c == null ? row() : c;
	}

	/** PNG 或 JPEG 的文件头 */
	private static boolean isImage(byte[] b) {
		return b.length > 4 && ((b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
				|| (b[0] == (byte) 0xFF && b[1] == (byte) 0xD8));
	}

	/** 行业名称 */
	@SuppressWarnings("unchecked")
	private static String hangye(Object id) {
		for (Map<String, Object> h : (List<Map<String, Object>>) data.get("hangye")) {
			if (str(h.get("id")).equals(str(id))) {
				return str(h.get("name"));
			}
		}
		return "";
	}

	/** 职位类别 id (逗号分开) 的名称, 逗号分开 */
	@SuppressWarnings("unchecked")
	private static String category(String ids) {
		List<String> names = new ArrayList<>();
		for (String id : ids.split(",")) {
			for (Map<String, Object> z : (List<Map<String, Object>>) data.get("zhiwei")) {
				for (Map<String, Object> c : (List<Map<String, Object>>) z.get("children")) {
					if (id.trim().equals(str(c.get("id")))) {
						names.add(str(c.get("name")));
					}
				}
			}
		}
		return String.join(",", names);
	}

	/** 省-市-区的名称, 如选择地区时显示的 "江苏省-南京市-玄武区"; 没有选择时为 "" */
	private static String area(Map<String, Object> m) {
		String sheng = areaName(data.get("areas"), str(m.get("sheng")));
		if (sheng.isEmpty()) {
			return "";
		}
		return sheng + "-" + areaName(data.get("areas"), str(m.get("shi"))) + "-"
				+ areaName(data.get("areas"), str(m.get("diqu")));
	}

	@SuppressWarnings("unchecked")
	private static String areaName(Object level, String code) {
		if (level == null) {
			return "";
		}
		for (Map<String, Object> a : (List<Map<String, Object>>) level) {
			if (code.equals(str(a.get("area_code")))) {
				return str(a.get("area_name"));
			}
			String n = areaName(a.get("children"), code);
			if (!n.isEmpty()) {
				return n;
			}
		}
		return "";
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

}
