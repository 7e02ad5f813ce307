package server;

import static server.JobsServer.*;

import java.time.Year;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 参考数据的接口: 地区 (getRootArea, getAlldq), 配置选项 (getPzxx), 行业 (getHylblv),
 * 职位类别 (getZwlblv); 数据全部来自 data.json 的 areas, pzxx, nian_qishi, hangye, zhiwei.
 */
class Reference {

	static void register() {
		// 地区代码的下一级地区, "0" 为省/直辖市
		on("api/area/get", r -> {
			List<Map<String, Object>> children = children(areas(), r.p("area_code"));
			List<Map<String, Object>> result = new ArrayList<>();
			if (children != null) {
				for (Map<String, Object> a : children) {
					result.add(row("area_code", a.get("area_code"), "area_name", a.get("area_name")));
				}
			}
			return row("errcode", 0, "msg", "操作成功", "result", result);
		});
		// 全部地区
		on("api/area/all", r -> {
			List<Map<String, Object>> all = new ArrayList<>();
			flatten(areas(), all);
			return ok(all);
		});
		// 配置选项; nian 为 "不限" 和从今年到 nian_qishi 的各年
		on("app/common/xin_xi", r -> {
			Map<String, Object> msg = new LinkedHashMap<>(map(data.get("pzxx")));
			List<Map<String, Object>> nian = new ArrayList<>();
			nian.add(row("id", "0", "name", "不限"));
			int from = ((Number) data.get("nian_qishi")).intValue();
			for (int y = Year.now().getValue(); y >= from; y--) {
				nian.add(row("id", String.valueOf(y), "name", String.valueOf(y)));
			}
			msg.put("nian", nian);
			return ok(msg);
		});
		// 行业列表; 带 hangye_id 时只有这一个行业
		on("app/common/hangye", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> h : rows(data.get("hangye"))) {
				if (r.p("hangye_id").isEmpty() || r.p("hangye_id").equals(h.get("id"))) {
					out.add(h);
				}
			}
			return ok(out);
		});
		// 职位类别: "0" 为一级类别, 每个一级类别的 id 下为它的二级类别
		on("app/common/zhiwei", r -> {
			Map<String, Object> msg = new LinkedHashMap<>();
			List<Map<String, Object>> top = new ArrayList<>();
			msg.put("0", top);
			for (Map<String, Object> z : rows(data.get("zhiwei"))) {
				top.add(row("id", z.get("id"), "name", z.get("name")));
				msg.put((String) z.get("id"), z.get("children"));
			}
			return ok(msg);
		});
	}

	private static List<Map<String, Object>> areas() {
		return rows(data.get("areas"));
	}

	/** 代码为 code 的地区的下一级; code 为 "0" 时为最上一级, 找不到时为 null */
	private static List<Map<String, Object>> children(List<Map<String, Object>> level, String code) {
		if ("0".equals(code)) {
			return level;
		}
		for (Map<String, Object> a : level) {
			List<Map<String, Object>> sub = rows(a.get("children"));
			if (code.equals(a.get("area_code"))) {
				return sub;
			}
			List<Map<String, Object>> found = children(sub, code);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void flatten(List<Map<String, Object>> level, List<Map<String, Object>> out) {
		for (Map<String, Object> a : level) {
			out.add(row("area_code", a.get("area_code"), "area_name", a.get("area_name")));
			flatten(rows(a.get("children")), out);
		}
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(Object o) {
		return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(Object o) {
		return (Map<String, Object>) o;
	}
}
