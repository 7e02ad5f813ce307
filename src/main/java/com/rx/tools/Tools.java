/*
 * Stateless helpers for phone and email checks, dp-to-pixel conversion and date strings. Dates
 * formatted for the wheel picker are split into digit runs by shuzi, and the other date helpers
 * rebuild those runs with Chinese unit characters or pick one of them by index.
 */
package com.rx.tools;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {

	/**
	 * 手机号: 1 开头的 11 位数字
	 */
	public static boolean isMobileNO1(String mobiles) {
		// The second digit must be 3-9, followed by nine more digits, for 11 in all; null gives
		// false.
		return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
	}

	public static boolean isEmail(String email) {
		return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest for positive values: 3 dp at density 1.5
		// gives 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 时间选择器的日期, 如 2016-03-08
	 */
	public static String getWheelTime(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}

	/**
	 * 时间选择器的年月, 如 2016-03
	 */
	public static String getWheelTimeNY(Date date) {
		return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
	}

	/**
	 * 日期中的各段数字
	 */
	private static List<String> shuzi(String data) {
		List<String> list = new ArrayList<String>();
		if (data != null) {
			// Each maximal run of digits becomes one entry, so "2016-03-08" gives
			// ["2016","03","08"]. Null, or text with no digits, gives an empty list.
			Matcher m = Pattern.compile("\\d+").matcher(data);
			while (m.find()) {
				list.add(m.group());
			}
		}
		return list;
	}

	/**
	 * 2016-03-08 -> 2016年03月08日
	 */
	public static String getDatatoZi(String data) {
		List<String> sz = shuzi(data);
		if (sz.size() < 3) {
			// With too few parts the input is returned unchanged, or "" for null.
			return data == null ? "" : data;
		}
		return sz.get(0) + "年" + sz.get(1) + "月" + sz.get(2) + "日";
	}

	/**
	 * 2016-03 -> 2016年03月
	 */
	public static String getDatatoZiNY(String data) {
		List<String> sz = shuzi(data);
		if (sz.size() < 2) {
			return data == null ? "" : data;
		}
		return sz.get(0) + "年" + sz.get(1) + "月";
	}

	/**
	 * 年月中的第 index 段 (0 为年, 1 为月), 没有时为 ""
	 */
	public static String getDatatoNianYueS(String data, int index) {
		List<String> sz = shuzi(data);
		// An index past the end gives "", but a negative index makes get throw.
		return index < sz.size() ? sz.get(index) : "";
	}

	/**
	 * 年月中的第 index 段的数值, 没有时为 0
	 */
	public static int getDatatoNianYue(String data, int index) {
		String s = getDatatoNianYueS(data, index);
		// A digit run beyond int range makes parseInt throw NumberFormatException.
		return s.length() == 0 ? 0 : Integer.parseInt(s);
	}

	/**
	 * JSON 文字的类型: 1 为对象, 2 为数组, 0 为其他
	 */
	public static int getJSONType(String str) {
		if (str == null) {
			return 0;
		}
		// Only the first non-blank character is looked at; the rest of the text is not checked.
		String s = str.trim();
		if (s.startsWith("{")) {
			return 1;
		} else if (s.startsWith("[")) {
			return 2;
		}
		return 0;
	}
}
