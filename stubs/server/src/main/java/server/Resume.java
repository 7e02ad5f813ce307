package server;

import static server.JobsServer.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人简历的接口: 基本信息, 教育背景, 工作经历, 自我评价, 求职意向, 预览, 完善状态, 头像上传.
 * 每个用户的数据在表 "jbxx" (JbxxRslt1 的字段), "jybj" (JybjlvResult1), "gzjl" (GzjllvResult1),
 * "zwpj" (ZwpjRsult1), "qzyx" (QzyxRslt1), 每行有 user_id; 头像的图片在表 "images".
 * 各项的名字 (学历, 民族, 薪资, 行业, 职位类别, 地区) 按 id 从 data.json 查出.
 * 企业查看简历时用 yulan(user_id) 得到与预览相同的内容.
 */
class Resume {

	/** 头像图片的地址, 后面接图片 id */
	static final String TOUXIANG_URL = "https://www.jobs.example/app/jianli/tou_xiang?id=";

	static void register() {
		// 基本信息: 只有 user_id 时读取, 否则保存
		on("app/jianli/jiben_xinxi", r -> {
			Map<String, Object> jb = find("jbxx", "user_id", r.p("user_id"));
			if (!r.params.containsKey("xing_ming")) {
				return jb == null ? ok("null") : ok(jb);
			}
			Map<String, Object> u = find("users", "user_id", r.p("user_id"));
			if (u == null) {
				return reply(1, "用户不存在");
			}
			if (jb == null) {
				jb = row("jianli_id", nextId(), "user_id", r.p("user_id"), "tou_xiang", u.get("touxiang"));
				table("jbxx").add(jb);
			}
			for (String k : new String[] { "xing_ming", "xing_bie", "xue_li", "nian_ling", "shen_gao",
					"ti_zhong", "min_zu", "zhengzhi_mianmao", "hu_ji", "sheng", "shi", "diqu", "xian_zhuzhi",
					"hun_yin", "jian_kang", "mobile", "mobile_close" }) {
				jb.put(k, r.p(k));
			}
			jb.put("gongzuo_time", ny(r.p("gongzuo_time_nian"), r.p("gongzuo_time_yue")));
			jb.put("lng", "");
			jb.put("lat", "");
			jb.put("shuaxin_time", String.valueOf(System.currentTimeMillis() / 1000));
			u.put("xingming", r.p("xing_ming"));
			return ok("操作成功");
		});

		// 教育背景列表; 带 xuexiao 时新增一条
		on("app/jianli/jiaoyubj", r -> {
			if (!r.params.containsKey("xuexiao")) {
				return list(findAll("jybj", "user_id", r.p("user_id")));
			}
			Map<String, Object> jy = row("xuexiao_id", nextId(), "user_id", r.p("user_id"),
					"jianli_id", jianliId(r.p("user_id")));
			setJybj(jy, r);
			table("jybj").add(jy);
			return ok("操作成功");
		});
		// 一条教育背景; 带 xuexiao 时修改它
		on("app/jianli/jiaoyubj_edit", r -> {
			Map<String, Object> jy = find("jybj", "xuexiao_id", r.p("xuexiao_id"));
			if (jy == null || !r.p("user_id").equals(jy.get("user_id"))) {
				return reply(1, "教育背景不存在");
			}
			if (!r.params.containsKey("xuexiao")) {
				return list(List.of(jy));
			}
			setJybj(jy, r);
			return ok("操作成功");
		});
		on("app/jianli/delete_xuexiao", r -> {
			Map<String, Object> jy = find("jybj", "xuexiao_id", r.p("xuexiao_id"));
			if (jy == null) {
				return reply(1, "教育背景不存在");
			}
			table("jybj").remove(jy);
			return ok("操作成功");
		});

		// 自我评价: 带 ziwo_pingjia 时保存; 没有时为 "false"
		on("app/jianli/ziwopj", r -> {
			Map<String, Object> pj = find("zwpj", "user_id", r.p("user_id"));
			if (!r.params.containsKey("ziwo_pingjia")) {
				return pj == null ? ok("false") : ok(pj);
			}
			if (pj == null) {
				pj = row("ziwo_id", nextId(), "user_id", r.p("user_id"), "jianli_id", jianliId(r.p("user_id")));
				table("zwpj").add(pj);
			}
			pj.put("ziwo_pingjia", r.p("ziwo_pingjia"));
			return ok("操作成功");
		});

		// 工作经历列表; 带 gongsi_name 时新增一条
		on("app/jianli/gongzuojy", r -> {
			if (!r.params.containsKey("gongsi_name")) {
				return list(findAll("gzjl", "user_id", r.p("user_id")));
			}
			Map<String, Object> gz = row("gongzuo_id", nextId(), "user_id", r.p("user_id"),
					"jianli_id", jianliId(r.p("user_id")));
			setGzjl(gz, r);
			table("gzjl").add(gz);
			return ok("操作成功");
		});
		// 一条工作经历; 带 gongsi_name 时修改它
		on("app/jianli/gongzuojy_edit", r -> {
			Map<String, Object> gz = find("gzjl", "gongzuo_id", r.p("gongzuo_id"));
			if (gz == null || !r.p("user_id").equals(gz.get("user_id"))) {
				return reply(1, "工作经历不存在");
			}
			if (!r.params.containsKey("gongsi_name")) {
				return list(List.of(gz));
			}
			setGzjl(gz, r);
			return ok("操作成功");
		});
		on("app/jianli/delete_gongzuo", r -> {
			Map<String, Object> gz = find("gzjl", "gongzuo_id", r.p("gongzuo_id"));
			if (gz == null) {
				return reply(1, "工作经历不存在");
			}
			table("gzjl").remove(gz);
			return ok("操作成功");
		});

		// 求职意向: 带 gongzuo_xingzhi 时保存; 没有时为 "null"
		on("app/jianli/qiuzhiyx", r -> {
			Map<String, Object> yx = find("qzyx", "user_id", r.p("user_id"));
			if (!r.params.containsKey("gongzuo_xingzhi")) {
				return yx == null ? ok("null") : ok(yx);
			}
			if (yx == null) {
				yx = row("qiuzhi_id", nextId(), "user_id", r.p("user_id"), "jianli_id", jianliId(r.p("user_id")));
				table("qzyx").add(yx);
			}
			for (String k : new String[] { "gongzuo_xingzhi", "gongzuo_didian_sheng", "gongzuo_didian_shi",
					"gongzuo_didian_qu", "zhiwei_leibie", "hangye_leibie", "qiwang_xinzi", "gongzuo_zhuangtai" }) {
				yx.put(k, r.p(k));
			}
			yx.put("gongzuo_didian_name", areaName(r.p("gongzuo_didian_sheng"), r.p("gongzuo_didian_shi"),
					r.p("gongzuo_didian_qu")));
			yx.put("gongzuo_xingzhi_name", option("gongzuo_xingzhi", r.p("gongzuo_xingzhi")));
			yx.put("gongzuo_zhuangtai_name", option("gongzuo_zhuangtai", r.p("gongzuo_zhuangtai")));
			yx.put("qiwang_xinzi_name", option("gongzi", r.p("qiwang_xinzi")));
			yx.put("zhiwei_leibie_name", zhiwei(r.p("zhiwei_leibie")));
			// 没有选行业时为 "不限", 与行业选择页的 "不限" 相同
			String hy = hangye(r.p("hangye_leibie"));
			yx.put("hangye_leibie_name", row("name", r.p("hangye_leibie").isEmpty() ? "不限" : hy));
			return ok("操作成功");
		});

		// 简历预览
		on("app/jianli/yu_lan", r -> ok(yulan(r.p("user_id"))));

		// 各部分是否已填写: "编辑" 为已填写, "待完善" 为还要填写
		on("app/jianli/check_info", r -> {
			String uid = r.p("user_id");
			return ok(row("jianli_base", zt(find("jbxx", "user_id", uid) != null),
					"qiuzhiyx", zt(find("qzyx", "user_id", uid) != null),
					"jiaoyu", zt(!findAll("jybj", "user_id", uid).isEmpty()),
					"gzjy", zt(!findAll("gzjl", "user_id", uid).isEmpty()),
					"ziwopj", zt(find("zwpj", "user_id", uid) != null)));
		});

		// 头像上传: multipart 的 filedata 和 user_id, 应答的 msg 为头像的地址
		on("app/jianli/upload_image", r -> {
			Map<String, Object> u = find("users", "user_id", r.p("user_id"));
			byte[] img = r.files.get("filedata");
			if (u == null) {
				return reply(1, "用户不存在");
			}
			if (img == null || img.length == 0) {
				return reply(1, "请选择图片");
			}
			String id = nextId();
			table("images").add(row("id", id, "user_id", r.p("user_id"), "data", img));
			String url = TOUXIANG_URL + id;
			u.put("touxiang", url);
			Map<String, Object> jb = find("jbxx", "user_id", r.p("user_id"));
			if (jb != null) {
				jb.put("tou_xiang", url);
			}
			return ok(url);
		});
		// 头像图片 (应答为图片本身)
		on("app/jianli/tou_xiang", r -> {
			Map<String, Object> img = find("images", "id", r.p("id"));
			return img == null ? reply(1, "图片不存在") : img.get("data");
		});
	}

	/** 预览的内容: baseinfo, qiuzhiyx, ziwopj, jiaoyu, gzjy 都是显示的文字, 没有填写的为 "" */
	static Map<String, Object> yulan(String uid) {
		Map<String, Object> msg = new LinkedHashMap<>();
		Map<String, Object> u = find("users", "user_id", uid);
		msg.put("user_name", u == null ? "" : u.get("username"));
		Map<String, Object> jb = find("jbxx", "user_id", uid);
		Map<String, Object> base = new LinkedHashMap<>();
		for (String k : new String[] { "jianli_id", "tou_xiang", "xing_ming", "nian_ling", "shen_gao", "ti_zhong",
				"zhengzhi_mianmao", "hu_ji", "xian_zhuzhi", "jian_kang", "mobile", "mobile_close" }) {
			base.put(k, s(jb, k));
		}
		if (u != null && s(jb, "tou_xiang").isEmpty()) {
			base.put("tou_xiang", String.valueOf(u.get("touxiang")));
		}
		base.put("xing_bie", "1".equals(s(jb, "xing_bie")) ? "男" : "2".equals(s(jb, "xing_bie")) ? "女" : "");
		base.put("xue_li", option("xueli", s(jb, "xue_li")));
		base.put("min_zu", option("minzu", s(jb, "min_zu")));
		base.put("hun_yin", "1".equals(s(jb, "hun_yin")) ? "未婚" : "2".equals(s(jb, "hun_yin")) ? "已婚" : "");
		base.put("gongzuo_time", s(jb, "gongzuo_time"));
		msg.put("baseinfo", base);

		Map<String, Object> yx = find("qzyx", "user_id", uid);
		msg.put("qiuzhiyx", row("gongzuo_xingzhi", s(yx, "gongzuo_xingzhi_name"),
				"gongzuo_didian", s(yx, "gongzuo_didian_name"),
				"qiwang_xinzi", s(yx, "qiwang_xinzi_name"),
				"zhiwei_leibie", s(yx, "zhiwei_leibie_name"),
				"hangye_leibie", hangye(s(yx, "hangye_leibie")),
				"gongzuo_zhuangtai", s(yx, "gongzuo_zhuangtai_name")));
		msg.put("ziwopj", row("ziwo_pingjia", s(find("zwpj", "user_id", uid), "ziwo_pingjia")));

		List<Map<String, Object>> jiaoyu = new ArrayList<>();
		for (Map<String, Object> jy : findAll("jybj", "user_id", uid)) {
			jiaoyu.add(row("xuexiao", jy.get("xuexiao"), "ruxue_time", jy.get("ruxue_time"),
					"biye_time", jy.get("biye_time"), "xueli", jy.get("xueli_name"), "zhuanye", jy.get("zhuanye")));
		}
		msg.put("jiaoyu", jiaoyu);
		List<Map<String, Object>> gzjy = new ArrayList<>();
		for (Map<String, Object> gz : findAll("gzjl", "user_id", uid)) {
			gzjy.add(row("gongsi_name", gz.get("gongsi_name"), "ruzhi_time", gz.get("ruzhi_time"),
					"cizhi_time", gz.get("cizhi_time"), "hangye_name", gz.get("hangye_value"),
					"gangwei_name", gz.get("gangwei_value"), "gongzi", gz.get("gongzi_name"),
					"lizhi_yuanyin", gz.get("lizhi_yuanyin"), "gongzuo_miaoshu", gz.get("gongzuo_miaoshu")));
		}
		msg.put("gzjy", gzjy);
		return msg;
	}

	private static void setJybj(Map<String, Object> jy, Req r) {
		jy.put("xuexiao", r.p("xuexiao"));
		jy.put("ruxue_time", ny(r.p("ruxue_time_nian"), r.p("ruxue_time_yue")));
		jy.put("biye_time", ny(r.p("biye_time_nian"), r.p("biye_time_yue")));
		jy.put("zhuanye", r.p("zhuanye"));
		jy.put("xueli", r.p("xueli"));
		jy.put("xueli_name", option("xueli", r.p("xueli")));
	}

	/** hangye_name, gangwei_name, gongzi 保存选择的 id, 对应的名字在 hangye_value, gangwei_value, gongzi_name */
	private static void setGzjl(Map<String, Object> gz, Req r) {
		gz.put("gongsi_name", r.p("gongsi_name"));
		gz.put("ruzhi_time", ny(r.p("ruzhi_time_nian"), r.p("ruzhi_time_yue")));
		gz.put("cizhi_time", ny(r.p("cizhi_time_nian"), r.p("cizhi_time_yue")));
		gz.put("hangye_name", r.p("hangye_name"));
		gz.put("hangye_value", hangye(r.p("hangye_name")));
		gz.put("gangwei_name", r.p("gangwei_name"));
		gz.put("gangwei_value", zhiwei(r.p("gangwei_name")));
		gz.put("gongzi", r.p("gongzi"));
		gz.put("gongzi_name", option("gongzi", r.p("gongzi")));
		gz.put("lizhi_yuanyin", r.p("lizhi_yuanyin"));
		gz.put("gongzuo_miaoshu", r.p("gongzuo_miaoshu"));
	}

	private static String jianliId(String uid) {
		return s(find("jbxx", "user_id", uid), "jianli_id");
	}

	/** 年和月合成 "2015-03" */
	private static String ny(String nian, String yue) {
		return nian + "-" + String.format("%02d", Integer.parseInt(yue.trim()));
	}

	private static String zt(boolean filled) {
		return filled ? "编辑" : "待完善";
	}

	private static String s(Map<String, Object> m, String k) {
		return m == null || m.get(k) == null ? "" : String.valueOf(m.get(k));
	}

	@SuppressWarnings("unchecked")
	private static String hangye(String ids) {
		return names((List<Map<String, Object>>) data.get("hangye"), ids);
	}

	/** 职位类别 (二级) 的名字 */
	@SuppressWarnings("unchecked")
	private static String zhiwei(String ids) {
		List<Map<String, Object>> all = new ArrayList<>();
		for (Map<String, Object> z : (List<Map<String, Object>>) data.get("zhiwei")) {
			all.addAll((List<Map<String, Object>>) z.get("children"));
		}
		return names(all, ids);
	}

	/** 省, 市, 区的代码合成 "省-市-区" 的名字 */
	@SuppressWarnings("unchecked")
	private static String areaName(String... codes) {
		StringBuilder sb = new StringBuilder();
		List<Map<String, Object>> level = (List<Map<String, Object>>) data.get("areas");
		for (String code : codes) {
			Map<String, Object> found = null;
			for (Map<String, Object> a : level == null ? List.<Map<String, Object>>of() : level) {
				if (code.equals(a.get("area_code"))) {
					found = a;
				}
			}
			if (found == null) {
				break;
			}
			sb.append(sb.length() > 0 ? "-" : "").append(found.get("area_name"));
			level = (List<Map<String, Object>>) found.get("children");
		}
		return sb.toString();
	}
}
