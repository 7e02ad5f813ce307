/*
 * Turns method arguments into form-style "key=value&key=value" strings and starts one new
 * ApiAsyncTask per request, passing the context, an action number, the listener, that string and
 * 0. Each action number equals the matching ACTION_* constant, which is also the position of the
 * endpoint path in API_URLS, so a new endpoint must be appended to both in the same order. Every
 * method returns right after execute is called, and any response is left to the task and the
 * listener handed to it. Only some password and free-text values pass through encode; the rest are
 * appended as given, and a null String becomes the text null. The class also holds public static
 * int fields, starting at 0, that any code can read and change.
 */
package com.rx.net;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Every member is static, so the class carries no per-instance state and is used only through its
 * constants, fields and static request methods.
 */
public class HomeAPI {

	/**
	 * The trailing slash lets each entry in API_URLS append its path with no leading slash; for
	 * example "app/yonghu/denglu" joins it to form the URL at index 0.
	 */
	public static final String API_HOST_JAVA = "https://www.jobs.example/";

	/**
	 * These public static ints are not final, so any class can change them, and the value stays
	 * for as long as the class is loaded. Nothing in this class reads or writes them after
	 * initialization, so what a given value means is defined outside this file.
	 */
	public static int isCls = 0;
	public static int isLogin = 0;
	// 简历基本信息
	public static int isJbxx = 0;
	// 查询教育背景
	public static int isCxJybjlv = 0;
	public static int isCxJybj = 0;
	/**
	 * Starts at 0 like the other flags in this group.
	 */
	public static int isZwpj = 0;
	// 工作经历
	public static int isCxGzjllv = 0;
	public static int isCxGzjl = 0;
	// 添加求职意向
	public static int isQzyx = 0;
	// 企业基本信息
	public static int isQyjbxx = 0;
	// 企业职位发布
	public static int isQyfblv = 0;
	/**
	 * Starts at 0 like the other flags; because the field is static, one value is shared by every
	 * reader.
	 */
	public static int isQyxfb = 0;
	public static int isQyxdtzw = 0;
	public static int isQyrztz = 0;
	public static int isQyxxtz = 0;
	public static int isQyyqms = 0;
	public static int isGrzgz = 0;
	public static int isQyzrc = 0;
	public static int isQyhydh = 0;
	// 个人职位邀请
	public static int isZwyqType = 0;
	public static int isZwyq = 0;
	public static int isRztz = 0;
	public static int isTdjl = 0;
	// 个人维权管理
	public static int isWqgl = 0;
	
	/**
	 * A complete URL built apart from API_URLS. No ACTION_* index points at it, so code that uses
	 * it has to name this constant directly.
	 */
	public static final String PICURL = "https://www.jobs.example/app/jianli/upload_image";
	/**
	 * Like PICURL, this is a full URL kept outside the indexed array.
	 */
	public static final String QYPICURL = "https://www.jobs.example/app/qiye/yingye_zhizhao";
	// 下标与 ACTION_* 常量一一对应
	public static final String[] API_URLS = { API_HOST_JAVA
			+ "app/yonghu/denglu", API_HOST_JAVA + "app/yonghu/zhuce",
			API_HOST_JAVA + "app/yonghu/xiugaimima",
			API_HOST_JAVA + "api/area/get", API_HOST_JAVA + "app/common/xin_xi",
			API_HOST_JAVA + "app/yonghu/yanzhengma",
			API_HOST_JAVA+ "api/area/all",
			API_HOST_JAVA + "app/socket/main",
			API_HOST_JAVA+"app/yonghu/zhaohuimima",
			// 简历相关
			// 简历基本信息
			API_HOST_JAVA+"app/jianli/jiben_xinxi",
			// 教育经历列表
			API_HOST_JAVA+"app/jianli/jiaoyubj",
			// 一个教育经历
			API_HOST_JAVA+"app/jianli/jiaoyubj_edit",
			// 删除教育经历
			API_HOST_JAVA+"app/jianli/delete_xuexiao",
			// 自我评价
			API_HOST_JAVA+"app/jianli/ziwopj",
			// 工作经历列表
			API_HOST_JAVA+"app/jianli/gongzuojy",
			// 行业ID列表和名字
			API_HOST_JAVA+"app/common/hangye",
			// 职位类别列表
			API_HOST_JAVA+"app/common/zhiwei",API_HOST_JAVA+"app/jianli/gongzuojy_edit",
			// 删除工作经历
			API_HOST_JAVA+"app/jianli/delete_gongzuo",
			// 求职意向
			API_HOST_JAVA+"app/jianli/qiuzhiyx",
			// 简历预览
			API_HOST_JAVA+"app/jianli/yu_lan",
			// 完善简历提示信息
			API_HOST_JAVA+"app/jianli/check_info",

			// 首页找工作
			API_HOST_JAVA+"app/common/zhao_gongzuo",
			// 首页职位详情
			API_HOST_JAVA+"app/common/zhiwei_xq",
			// 投递简历
			API_HOST_JAVA+"app/geren/TD_JL",
			// 投递的简历列表
			API_HOST_JAVA+"app/geren/toudi_list",
			// 面试管理列表
			API_HOST_JAVA+"app/geren/mianshi_guanli_list",
			// 职位邀请列表
			API_HOST_JAVA+"app/geren/zhiwei_yaoqing_list",
			// 入职邀请详情
			API_HOST_JAVA+"app/geren/ruzhi_xiangxi",
			// 入职邀请同意
			API_HOST_JAVA+"app/geren/ru_zhi_tongyi",
			// 入职邀请拒绝
			API_HOST_JAVA+"app/geren/ruzhi_ju_jue",
			// 维权管理列表
			API_HOST_JAVA+"app/geren/weiquan_list",
			// 申请维权
			API_HOST_JAVA+"app/geren/shenqing_weiquan_add",
			// 撤销维权
			API_HOST_JAVA+"app/geren/chexiao_weiquan",

			// 企业基本信息
			API_HOST_JAVA+"app/qiye/jiben_xinxi",
			// 企业预览简历
			API_HOST_JAVA+"app/qiye/yu_lan",
			// 企业职位列表
			API_HOST_JAVA+"app/qiye_zhiwei/zhiwei_list",
			// 添加企业职位
			API_HOST_JAVA+"app/qiye_zhiwei/add",
			// 企业编辑职位
			API_HOST_JAVA+"app/qiye_zhiwei/edit",
			// 刷新职位
			API_HOST_JAVA+"app/qiye_zhiwei/shua_xin",
			// 暂停职位
			API_HOST_JAVA+"app/qiye_zhiwei/zan_ting",
			// 取消暂停职位
			API_HOST_JAVA+"app/qiye_zhiwei/quxiao_zan_ting",
			// 删除企业职位
			API_HOST_JAVA+"app/qiye_zhiwei/delete",
			// 企业首页人才
			API_HOST_JAVA+"app/qiye_index/zhao_rencai",
			// 企业预览简历
			API_HOST_JAVA+"app/qiye_index/qiye_yulanjl",
			// 入职通知
			API_HOST_JAVA+"app/qiye/ruzhi_tongzhi_list",
			// 入职通知详情
			API_HOST_JAVA+"app/qiye/qiye_ruzhi_tongzhi",
			// 面试管理列表
			API_HOST_JAVA+"app/qiye/mianshi_guanli_list",
			// 发送入职通知
			API_HOST_JAVA+"app/qiye/qiye_ruzhi_tongzhi_add",
			// 入职详情
			API_HOST_JAVA+"app/qiye/ruzhi_xq",
			// 同意入职
			API_HOST_JAVA+"app/qiye/tongyi",
			// 取消入职
			API_HOST_JAVA+"app/qiye/qu_xiao",
			// 邀请面试列表
			API_HOST_JAVA+"app/qiye/yaoqing_list",
			// 邀请面试
			API_HOST_JAVA+"app/qiye/yaoqing_mianshi_qiye",
			// 会员咨询
			API_HOST_JAVA+"app/qiye/huiyuan_zixun",
			// 会员电话
			API_HOST_JAVA+"app/qiye/huiyuan_mobile",
			// 会员服务价格
			API_HOST_JAVA+"app/qiye/huiyuan_fuwu_jiage",

	};

	/**
	 * Each ACTION_* value is an index into API_URLS. The values 0 through 56 cover all 57 array
	 * entries in order, so inserting a path anywhere but the end shifts every later index and
	 * breaks the link between the two lists.
	 */
	public static final int ACTION_LOGIN = 0;
	public static final int ACTION_REGISTER = 1;
	public static final int ACTION_CHANGE_PASSWORD = 2;
	public static final int ACTION_GET_ROOTAREA = 3;
	public static final int ACTION_GET_PZXX = 4;
	public static final int ACTION_SEND_CODE = 5;
	public static final int ACTION_GET_ALLDQ = 6;
	public static final int ACTION_CHECKLOGIN = 7;
	public static final int ACTION_FINDPWD = 8;
	// 基本信息
	public static final int ACTION_JLJBXX = 9;
	// 教育经历
	public static final int ACTION_JYBJLV = 10;
	// 一个教育经历
	public static final int ACTION_ONEJYBJ = 11;
	/**
	 * Index 12 holds the delete_xuexiao path; getDeleteJybj sends this action with only the
	 * xuexiao_id key.
	 */
	public static final int ACTION_DELETEJYBJ = 12;
	// 自我评价
	public static final int ACTION_ZWPJ = 13;
	// 工作经历列表
	public static final int ACTION_GZJLLV = 14;
	// 行业类别列表
	public static final int ACTION_HYLBLV = 15;
	// 职位类别列表
	public static final int ACTION_ZWLBLV = 16;
	// 工作经历
	public static final int ACTION_ONLYGZJL = 17;
	/**
	 * Index 18 holds the delete_gongzuo path, used by getDeleteGzjl.
	 */
	public static final int ACTION_DELETEGZJL = 18;
	/**
	 * Index 19 holds the qiuzhiyx path, used by getAddQzyx.
	 */
	public static final int ACTION_ADDQZYX = 19;
	// 简历预览
	public static final int ACTION_YLJL = 20;
	/**
	 * Index 21 holds the check_info path, used by getYljlWszt.
	 */
	public static final int ACTION_YLJLWSZT = 21;
	// 首页广场
	public static final int ACTION_GR_ZGZ = 22;
	// 首页职位详情
	public static final int ACTION_GR_ZWXQ = 23;
	// 选择某一职位得到的投递简历
	public static final int ACTION_TDJL = 24;
	// 投递简历列表
	public static final int ACTION_JLTDJL = 25;
	// 入职通知列表
	public static final int ACTION_RZTZLV = 26;
	// 职位邀请列表
	public static final int ACTION_ZWYQ = 27;
	// 入职通知详情
	public static final int ACTION_RZTZXQ = 28;
	// 同意入职
	public static final int ACTION_TYRZ = 29;
	// 拒绝入职
	public static final int ACTION_JJRZ = 30;
	// 维权管理列表
	public static final int ACTION_SQWQLV = 31;
	// 添加维权公司信息
	public static final int ACTION_ADDWQXX = 32;
	// 撤销维权
	public static final int ACTION_CXWQ = 33;

	// -------------------企业相关-----------------------------------
	public static final int ACTION_QYJBXX = 34;
	// 企业预览简历
	public static final int ACTION_QYYLJL = 35;
	// 企业职位列表
	public static final int ACTION_QYZWLV = 36;
	// 企业发布新职位
	public static final int ACTION_QYXFB = 37;
	// 企业编辑单条职位
	public static final int ACTION_QYDANZW = 38;
	// 企业单条职位刷新
	public static final int ACTION_QYDANGX = 39;
	// 企业单条招聘暂停
	public static final int ACTION_QYDANZT = 40;
	// 企业单条招聘取消暂停
	public static final int ACTION_QYDANQXZT = 41;
	// 企业单条招聘删除
	public static final int ACTION_QYDANSC = 42;
	// 企业获取招人才所有人才数据
	public static final int ACTION_QYZRC = 43;
	// 企业获取所查看的人才简历详情
	public static final int ACTION_QYJLXQ = 44;
	// 企业入职通知列表
	public static final int ACTION_QYRZTZLV = 45;
	// 企业查看入职通知详情
	public static final int ACTION_QYRZMSG = 46;
	// 企业消息通知列表
	public static final int ACTION_QYXXTZLV = 47;
	// 企业发送入职通知
	public static final int ACTION_QYSENDTZ = 48;
	// 企业入职通知详情
	public static final int ACTION_QYTZXQ = 49;
	// 企业同意入职通知
	public static final int ACTION_QYTYRZ = 50;
	// 企业取消入职通知
	public static final int ACTION_QYQXRZ = 51;
	// 企业邀请面试列表
	public static final int ACTION_QYYQMS = 52;
	// 企业邀请面试
	public static final int ACTION_QYMS = 53;
	// 企业会员咨询
	public static final int ACTION_QYHYZX = 54;
	// 企业会员电话
	public static final int ACTION_QYHYDH = 55;
	//企业会员套餐
	public static final int ACTION_QYHYTHJG = 56;

	/**
	 * Form-encodes one value as UTF-8, so unsafe characters cannot split the request string. For
	 * example, "a b&c" becomes "a+b%26c": the space turns into '+' and '&' into "%26". A null
	 * input returns null, and concatenating that null later writes the four letters null into the
	 * string.
	 */
	private static String encode(String value) {
		// Returning early keeps URLEncoder from being handed a null value.
		if (value == null) {
			return null;
		}
		// Every Java platform is required to support UTF-8, so the catch below is reached only if
		// that charset name were refused.
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// On that failure the raw, unencoded value goes into the request.
			return value;
		}
	}
	
	// 登录
	public static void login(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String username, String password) {
		// Both fields are encoded. Username "a b" with password "p&q" gives
		// "username=a+b&password=p%26q", so the '&' in the password cannot start a new key.
		String str = "username=" + encode(username) + "&password="
				+ encode(password);
		// Action 0 equals ACTION_LOGIN and selects the first API_URLS entry. The final 0 is the
		// same value passed by every request in this class.
		new ApiAsyncTask(paramContext, 0, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 注册
	public static void register(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String username, String password, int vertify, String checkcode) {
		// The int vertify is sent under the jibie key, and checkcode is appended unencoded, so it
		// has to be form-safe already.
		String str = "username=" + encode(username) + "&password=" + encode(password)
				+ "&jibie=" + vertify + "&yanzhengma=" + checkcode;
		new ApiAsyncTask(paramContext, 1, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 修改密码
	public static void changePassword(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener, String uid,
			String oldPassword, String newPassword, String signStr) {
		// Only the two passwords are encoded; uid goes in as given under user_id.
		String str = "user_id=" + uid + "&oldpasswd=" + encode(oldPassword) + "&passwd="
				+ encode(newPassword);
		// Action 2 equals ACTION_CHANGE_PASSWORD.
		new ApiAsyncTask(paramContext, 2, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 获取第一次省/直辖市列表
	public static void getRootArea(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener, String Pcode) {
		// Pcode is sent unencoded under the area_code key.
		String str = "area_code=" + Pcode;
		// Action 3 equals ACTION_GET_ROOTAREA.
		new ApiAsyncTask(paramContext, 3, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 获取简历配置信息
	public static void getPzxx(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener) {
		// An empty body: this request sends no parameters, and the action number alone picks the
		// endpoint.
		String str = "";
		// Action 4 equals ACTION_GET_PZXX.
		new ApiAsyncTask(paramContext, 4, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 获取所有地区的信息
	public static void getAlldq(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener) {
		// Also an empty body. Action 6 below equals ACTION_GET_ALLDQ.
		String str = "";
		new ApiAsyncTask(paramContext, 6, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 发送验证码
	public static void sendCode(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener, String telNo) {
		// telNo is sent unencoded under the mobile key.
		String str = "mobile=" + telNo;
		// Action 5 equals ACTION_SEND_CODE, even though this method is declared after the action 6
		// one.
		new ApiAsyncTask(paramContext, 5, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 多次登录
	public static void getOtherLogin(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String userid, String registeId, int jibie) {
		// registeId is sent under the token key and the int jibie is written out in decimal, for
		// example "user_id=7&token=abc&jibie=1".
		String str = "user_id=" + userid + "&token=" + registeId + "&jibie="
				+ jibie;
		// Action 7 equals ACTION_CHECKLOGIN.
		new ApiAsyncTask(paramContext, 7, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 获取新密码
	public static void getPwd_NewPwd(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String userid, String new_code, String new_pwd) {
		// The userid argument is sent under the mobile key, not user_id. Only the new password is
		// encoded.
		String str = "mobile=" + userid + "&yanzhengma=" + new_code
				+ "&password=" + encode(new_pwd);
		// Action 8 equals ACTION_FINDPWD.
		new ApiAsyncTask(paramContext, 8, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	/**
	 * With isall 0 only user_id is sent and every other argument is ignored. Any other value,
	 * negative included, sends the full record. Apart from user_id, every field in that record is
	 * appended unencoded.
	 */
	public static void getJljbxx(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall, String user_id, 
			String xing_ming,
			int xing_bie,
			int xue_li, int gongzuo_time_nian, int gongzuo_time_yue,
			int shen_gao, int ti_zhong, int min_zu, String zhengzhi_mianmao,
			String hu_ji, String sheng, String shi, String diqu, int nian_ling,
			String jian_kang, String xian_zhuzhi, int hun_yin, String mobile,
			int mobile_close) {
		String str="";
		// Example: isall 0 with user_id "5" produces just "user_id=5".
		if (isall == 0) {
			str = "user_id=" + user_id;
		} else {
			// The int fields are written in decimal, and String fields such as hu_ji and
			// xian_zhuzhi are appended unencoded, so a null one appears as the text null.
			str = "user_id=" + user_id + "&xing_ming="
					+ xing_ming + "&xing_bie=" + xing_bie + "&xue_li=" + xue_li
					+ "&gongzuo_time_nian=" + gongzuo_time_nian
					+ "&gongzuo_time_yue=" + gongzuo_time_yue + "&shen_gao="
					+ shen_gao + "&ti_zhong=" + ti_zhong + "&min_zu=" + min_zu
					+ "&zhengzhi_mianmao=" + zhengzhi_mianmao + "&hu_ji="
					+ hu_ji + "&sheng=" + sheng + "&shi=" + shi + "&diqu="
					+ diqu + "&nian_ling=" + nian_ling + "&jian_kang="
					+ jian_kang + "&xian_zhuzhi=" + xian_zhuzhi+"&hun_yin="+hun_yin
					+ "&mobile=" + mobile	+ "&mobile_close=" + mobile_close;
		}
		// Action 9 equals ACTION_JLJBXX, used for both the short and the full form.
		new ApiAsyncTask(paramContext, 9, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	/**
	 * Follows the same isall rule as getJljbxx: 0 sends only user_id, and anything else adds the
	 * school, dates, major and xueli.
	 */
	public static void getJybjlv(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall, String user_id, String xuexiao, String ruxue_time_nian,
			String ruxue_time_yue, String biye_time_nian, String biye_time_yue,
			String zhuanye, int xueli) {
		String str="";
		if (isall == 0) {
			str = "user_id=" + user_id;
		} else {
			str = "user_id=" + user_id + "&xuexiao=" + xuexiao
					+ "&ruxue_time_nian=" + ruxue_time_nian
					+ "&ruxue_time_yue=" + ruxue_time_yue + "&biye_time_nian="
					+ biye_time_nian + "&biye_time_yue=" + biye_time_yue
					+ "&zhuanye=" + zhuanye + "&xueli=" + xueli;
		}
		// Action 10 equals ACTION_JYBJLV.
		new ApiAsyncTask(paramContext, 10, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	/**
	 * Unlike getJybjlv, even the isall 0 form includes xuexiao_id, so one record is always
	 * addressed.
	 */
	public static void getOneJybj(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall, String user_id, String xuexiao, int xuexiao_id,
			String ruxue_time_nian, String ruxue_time_yue,
			String biye_time_nian, String biye_time_yue, String zhuanye,
			int xueli) {
		String str="";
		if (isall == 0) {
			// Example: isall 0, user_id "5" and xuexiao_id 12 give "user_id=5&xuexiao_id=12".
			str = "user_id=" + user_id + "&xuexiao_id=" + xuexiao_id;
		} else {
			str = "user_id=" + user_id + "&xuexiao=" + xuexiao
					+ "&xuexiao_id=" + xuexiao_id + "&ruxue_time_nian="
					+ ruxue_time_nian + "&ruxue_time_yue=" + ruxue_time_yue
					+ "&biye_time_nian=" + biye_time_nian + "&biye_time_yue="
					+ biye_time_yue + "&zhuanye=" + zhuanye + "&xueli=" + xueli;
		}
		// Action 11 equals ACTION_ONEJYBJ.
		new ApiAsyncTask(paramContext, 11, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	public static void getDeleteJybj(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int xuexiao_id) {
		// Only the record id is sent here, with no user_id.
		String str = "xuexiao_id=" + xuexiao_id;
		new ApiAsyncTask(paramContext, 12, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	/**
	 * isall 0 sends only user_id. Otherwise the free text ziwo_pingjia is also sent, and it is the
	 * one value here passed through encode.
	 */
	public static void getZwpj(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall, String user_id, String ziwo_pingjia) {
		String str="";
		if (isall == 0) {
			str = "user_id=" + user_id;
		} else {
			str = "user_id=" + user_id + "&ziwo_pingjia=" + encode(ziwo_pingjia);
		}
		// Action 13 equals ACTION_ZWPJ.
		new ApiAsyncTask(paramContext, 13, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	/**
	 * Follows the isall rule. In the full form only lizhi_yuanyin and gongzuo_miaoshu are encoded;
	 * the company, post and industry names go in as given.
	 */
	public static void getGzjllv(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall, String user_id, String gongsi_name,
			String ruzhi_time_nian, String ruzhi_time_yue,
			String cizhi_time_nian, String cizhi_time_yue, String gangwei_name,
			String hangye_name, String lizhi_yuanyin, int gongzi,
			String gongzuo_miaoshu) {
		String str="";
		if (isall == 0) {
			str = "user_id=" + user_id;
		} else {
			str = "user_id=" + user_id + "&gongsi_name=" + gongsi_name
					+ "&ruzhi_time_nian=" + ruzhi_time_nian
					+ "&ruzhi_time_yue=" + ruzhi_time_yue + "&cizhi_time_nian="
					+ cizhi_time_nian + "&cizhi_time_yue=" + cizhi_time_yue
					+ "&gangwei_name=" + gangwei_name + "&hangye_name="
					+ hangye_name + "&lizhi_yuanyin=" + encode(lizhi_yuanyin)
					+ "&gongzi=" + gongzi + "&gongzuo_miaoshu="
					+ encode(gongzuo_miaoshu);
		}
		// Action 14 equals ACTION_GZJLLV.
		new ApiAsyncTask(paramContext, 14, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	/**
	 * isall 0 leaves the body empty, and any other value sends only hangye_id.
	 */
	public static void getHylblv(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall, int hangye_id) {
		// Starting from "" means the empty branch below sends a request with no parameters.
		String str = "";
		if (isall == 0) {
			// 查询全部行业时不带参数
		} else {
			str = "hangye_id=" + hangye_id;
		}
		// Action 15 equals ACTION_HYLBLV.
		new ApiAsyncTask(paramContext, 15, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	public static void getZwlblv(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener) {
		// An empty body. Action 16 below equals ACTION_ZWLBLV.
		String str = "";
		new ApiAsyncTask(paramContext, 16, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	/**
	 * Like getOneJybj, the isall 0 form still carries gongzuo_id. Here the dates are ints, while
	 * getGzjllv takes them as Strings.
	 */
	public static void getOnlyGzjl(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall, String user_id, int gongzuo_id, String gongsi_name,
			int ruzhi_time_nian, int ruzhi_time_yue, int cizhi_time_nian,
			int cizhi_time_yue, String gangwei_name, String hangye_name,
			String lizhi_yuanyin, int gongzi, String gongzuo_miaoshu) {
		String str="";
		if (isall == 0) {
			// Example: user_id "5" with gongzuo_id 3 gives "user_id=5&gongzuo_id=3".
			str = "user_id=" + user_id + "&gongzuo_id=" + gongzuo_id;
		} else {
			str = "user_id=" + user_id + "&gongzuo_id=" + gongzuo_id
					+ "&gongsi_name=" + gongsi_name + "&ruzhi_time_nian="
					+ ruzhi_time_nian + "&ruzhi_time_yue=" + ruzhi_time_yue
					+ "&cizhi_time_nian=" + cizhi_time_nian + "&cizhi_time_yue="
					+ cizhi_time_yue + "&gangwei_name=" + gangwei_name
					+ "&hangye_name=" + hangye_name + "&lizhi_yuanyin="
					+ encode(lizhi_yuanyin) + "&gongzi=" + gongzi + "&gongzuo_miaoshu="
					+ encode(gongzuo_miaoshu);
		}
		// Action 17 equals ACTION_ONLYGZJL.
		new ApiAsyncTask(paramContext, 17, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 删除工作经历
	public static void getDeleteGzjl(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int gongzuo_id) {
		// Only gongzuo_id is sent. Action 18 below equals ACTION_DELETEGZJL.
		String str = "gongzuo_id=" + gongzuo_id;
		new ApiAsyncTask(paramContext, 18, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	/**
	 * Under the isall rule, the three dian* arguments are sent under the gongzuo_didian_sheng,
	 * gongzuo_didian_shi and gongzuo_didian_qu keys, not under their parameter names.
	 */
	public static void getAddQzyx(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall, String user_id, int gongzuo_xingzhi,
			String gongzuo_dianSheng, String gongzuo_dianShi,
			String gongzuo_dianQu, String zhiwei_leibie, String hangye_leibie,
			int qiwang_xinzi, int gongzuo_zhuangtai) {
		String str="";
		if (isall == 0) {
			str = "user_id=" + user_id;
		} else {
			str = "user_id=" + user_id + "&gongzuo_xingzhi=" + gongzuo_xingzhi
					+ "&gongzuo_didian_sheng=" + gongzuo_dianSheng
					+ "&gongzuo_didian_shi=" + gongzuo_dianShi
					+ "&gongzuo_didian_qu=" + gongzuo_dianQu + "&zhiwei_leibie="
					+ zhiwei_leibie + "&hangye_leibie=" + hangye_leibie
					+ "&qiwang_xinzi=" + qiwang_xinzi + "&gongzuo_zhuangtai="
					+ gongzuo_zhuangtai;
		}
		// Action 19 equals ACTION_ADDQZYX.
		new ApiAsyncTask(paramContext, 19, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 简历基本信息，教育经历，自我评价，工作信息，求职意向
	public static void getYljl(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id) {
		// Action 20 below equals ACTION_YLJL; the body is just the user id.
		String str = "user_id=" + user_id;
		new ApiAsyncTask(paramContext, 20, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	// 完善简历提示信息
	public static void getYljlWszt(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id) {
		// Builds the same body as getYljl but sends action 21, ACTION_YLJLWSZT.
		String str = "user_id=" + user_id;
		new ApiAsyncTask(paramContext, 21, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	/**
	 * The filters go out under short keys: zhiwei_hy as hy, zhiwei_zw as zw, zhiwei_xz as xz,
	 * zhiwei_fl as fl, zhiwei_jl as jl, plus diqu and keywords, together with the page number.
	 * None of them is encoded.
	 */
	public static void getGrZgz(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall, String user_id, int pageNum, String zhiwei_hy,
			String zhiwei_zw, String zhiwei_xz, String zhiwei_fl, int zhiwei_jl,
			String zhiwei_diqu, String zhiwei_keywords) {
		String str="";
		if (isall == 0) {
			str = "user_id=" + user_id + "&page=" + pageNum + "&hy="
					+ zhiwei_hy + "&zw=" + zhiwei_zw + "&xz=" + zhiwei_xz
					+ "&fl=" + zhiwei_fl + "&jl=" + zhiwei_jl + "&diqu="
					+ zhiwei_diqu + "&keywords=" + zhiwei_keywords;
		} else {
			str = "user_id=" + user_id + "&page=" + pageNum + "&hy="
					+ zhiwei_hy + "&zw=" + zhiwei_zw + "&xz=" + zhiwei_xz
					+ "&fl=" + zhiwei_fl + "&jl=" + zhiwei_jl + "&diqu="
					+ zhiwei_diqu + "&keywords=" + zhiwei_keywords;
		}
		// Action 22 equals ACTION_GR_ZGZ.
		new ApiAsyncTask(paramContext, 22, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	public static void getZwxq(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id, int zhiwei_id) {
		// zhiwei_id is sent under the plain key id. Action 23 equals ACTION_GR_ZWXQ.
		String str = "user_id=" + user_id + "&id=" + zhiwei_id;
		new ApiAsyncTask(paramContext, 23, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}

	public static void getTdjl(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id,String zhiweiid) {
		// Here the job id is a String sent under zhiwei_id. Action 24 equals ACTION_TDJL.
		String str = "user_id=" + user_id + "&zhiwei_id=" + zhiweiid;
		new ApiAsyncTask(paramContext, 24, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
		
	public static void getJljltd(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id,int pagenum) {
		// A paged list: the caller supplies the page number. Action 25 equals ACTION_JLTDJL.
		String str = "user_id=" + user_id + "&page=" + pagenum;
		new ApiAsyncTask(paramContext, 25, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getRztzlv(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id,int page) {
		// Same body shape as getJljltd; only action 26 (ACTION_RZTZLV) tells the two requests
		// apart.
		String str = "user_id=" + user_id + "&page=" + page;
		new ApiAsyncTask(paramContext, 26, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getZwyq(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id,int page) {
		// Same body again, sent with action 27, ACTION_ZWYQ.
		String str = "user_id=" + user_id + "&page=" + page;
		new ApiAsyncTask(paramContext, 27, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getRztzXq(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int id,String user_id) {
		// The bodies of getRztzXq, getTyrz and getJjrz are identical; only the action numbers 28,
		// 29 and 30 decide which endpoint runs.
		String str = "id=" + id + "&user_id=" + user_id;
		new ApiAsyncTask(paramContext, 28, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
		
	public static void getTyrz(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int id,String user_id) {
		// Action 29 equals ACTION_TYRZ.
		String str = "id=" + id + "&user_id=" + user_id;
		new ApiAsyncTask(paramContext, 29, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getJjrz(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int id,String user_id) {
		// Action 30 equals ACTION_JJRZ.
		String str = "id=" + id + "&user_id=" + user_id;
		new ApiAsyncTask(paramContext, 30, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getSqwqlv(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int page,String user_id) {
		// Here page comes before user_id in both the parameters and the body. Action 31 equals
		// ACTION_SQWQLV.
		String str = "page=" + page + "&user_id=" + user_id;
		new ApiAsyncTask(paramContext, 31, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getAddwqxx(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String gongsi_name,String ruzhi_time,String cizhi_time, String yuanyin,String user_id) {
		// Only yuanyin is encoded. The company name and the two time strings are appended as
		// given, for example "gongsi_name=X&ruzhi_time=T1&...".
		String str = "gongsi_name=" + gongsi_name + "&ruzhi_time=" + ruzhi_time + "&cizhi_time=" + cizhi_time + "&yuanyin=" + encode(yuanyin) + "&user_id=" + user_id;
		// Action 32 equals ACTION_ADDWQXX.
		new ApiAsyncTask(paramContext, 32, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getCxwq(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int id) {
		// Only the record id is sent. Action 33 equals ACTION_CXWQ.
		String str = "id=" + id ;
		new ApiAsyncTask(paramContext, 33, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
		
	

	//-------------------企业---------------------------------
	public static void getQyjbxx(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall,String user_id,String mingcheng,int sheng,int shi,int diqu,int hangye,String lianxiren,int lianxiren_close,
			String tel_phone,int tel_phone_close,String mobile,String email,String jie_shao,String dizhi) {
		String str="";
		// isall 0 sends only user_id. Otherwise every field is sent unencoded, including jie_shao
		// and dizhi, and the int area and industry codes are written in decimal.
		if (isall == 0) {
			str = "user_id=" + user_id;
		} else {
			str = "user_id=" + user_id+"&mingcheng="+mingcheng+"&sheng="+sheng+"&shi="+shi+"&diqu="+diqu
					+"&hangye="+hangye+"&lianxiren="+lianxiren+"&lianxiren_close="+lianxiren_close+"&tel_phone="+tel_phone
					+"&tel_phone_close="+tel_phone_close+"&mobile="+mobile+"&email="+email+"&jie_shao="+jie_shao+"&dizhi="+dizhi;
		}
		// Action 34 equals ACTION_QYJBXX, the first of the enterprise actions.
		new ApiAsyncTask(paramContext, 34, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQyyljl(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int jianli_id) {
		// Only jianli_id is sent. Action 35 equals ACTION_QYYLJL.
		String str = "jianli_id=" + jianli_id;
		new ApiAsyncTask(paramContext, 35, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQyzwfblv(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,String user_id,int page) {
		// A paged list of postings. Action 36 equals ACTION_QYZWLV.
		String str = "user_id="+user_id+"&page="+page;
		new ApiAsyncTask(paramContext, 36, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQyxfb(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,String user_id,String ming_cheng,int lei_xing,
			String lei_bie,int ren_shu,int sheng,int shi,int diqu,String jing_yan,int xue_li,String zhuan_ye,
			int xing_bie,int xin_zi,int xinzi_leixing,String fuli_qita,String gangwei_miaoshu,String yao_qiu,String fu_li) {
		String str="";
		// There is no isall switch, so every field is always sent. Only gangwei_miaoshu and
		// yao_qiu are encoded, and fu_li and fuli_qita go in as given.
		str="user_id="+user_id+"&ming_cheng="+ming_cheng+"&lei_xing="+lei_xing+"&lei_bie="+lei_bie+
				"&ren_shu="+ren_shu+"&sheng="+sheng+"&shi="+shi+"&diqu="+diqu+"&jing_yan="+jing_yan+"&xue_li="+xue_li+
				"&zhuan_ye="+zhuan_ye+"&xing_bie="+xing_bie+"&xin_zi="+xin_zi+"&xinzi_leixing="+xinzi_leixing+"&fuli_qita="+fuli_qita+
				"&gangwei_miaoshu="+encode(gangwei_miaoshu)+"&yao_qiu="+encode(yao_qiu)+"&fu_li="+fu_li;
		// Action 37 equals ACTION_QYXFB.
		new ApiAsyncTask(paramContext, 37, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQydantiao(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall,String user_id,int zhiweiid,String ming_cheng,int lei_xing,
			String lei_bie,int ren_shu,int sheng,int shi,int diqu,String jing_yan,int xue_li,String zhuan_ye,
			int xing_bie,int xin_zi,int xinzi_leixing,String fuli_qita,String gangwei_miaoshu,String yao_qiu,String fu_li) {
		String str="";
		// isall 0 sends only user_id and zhiwei_id. Any other value sends the same fields as
		// getQyxfb, plus zhiwei_id.
		if (isall == 0) {
			str = "user_id=" + user_id+"&zhiwei_id="+zhiweiid;
		} else {
			str = "user_id=" + user_id+ "&zhiwei_id="+zhiweiid+
					"&ming_cheng="+ming_cheng+"&lei_xing="+lei_xing+"&lei_bie="+lei_bie+
					"&ren_shu="+ren_shu+"&sheng="+sheng+"&shi="+shi+"&diqu="+diqu+"&jing_yan="+jing_yan+"&xue_li="+xue_li+
					"&zhuan_ye="+zhuan_ye+"&xing_bie="+xing_bie+"&xin_zi="+xin_zi+"&xinzi_leixing="+xinzi_leixing+"&fuli_qita="+fuli_qita+
					"&gangwei_miaoshu="+encode(gangwei_miaoshu)+"&yao_qiu="+encode(yao_qiu)+"&fu_li="+fu_li;
		}
		// Action 38 equals ACTION_QYDANZW.
		new ApiAsyncTask(paramContext, 38, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQyzwgx(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String id) {
		// The bodies of getQyzwgx, getQyzwzt, getQyzwqxzt and getQyzwsc are the same "id=..."
		// string; only the actions 39, 40, 41 and 42 pick refresh, pause, resume or delete.
		String str = "id=" + id;
		new ApiAsyncTask(paramContext, 39, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQyzwzt(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String id) {
		String str = "id=" + id;
		// Action 40 equals ACTION_QYDANZT.
		new ApiAsyncTask(paramContext, 40, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQyzwqxzt(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String id) {
		String str = "id=" + id;
		// Action 41 equals ACTION_QYDANQXZT.
		new ApiAsyncTask(paramContext, 41, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQyzwsc(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String id) {
		String str = "id=" + id;
		// Action 42 equals ACTION_QYDANSC.
		new ApiAsyncTask(paramContext, 42, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	/**
	 * Sends the page plus about a dozen filters. The age range goes as two separate strings,
	 * nianling_min and nianling_max, and none of the filters is encoded.
	 */
	public static void getQYZrc(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			int isall,String user_id,int page,String hy,String zw,String xz,int fl,int jl,String diqu,String xue_li,
			String gz_xz,String nianling_min,String nianling_max,String keywords,String xing_bie,int gong_ling) {
		String str="";
		if (isall == 0) {
			str = "user_id=" + user_id+"&page="+page+"&hy="+hy+"&zw="+zw+"&xz="+xz+"&fl="+fl
					+"&jl="+jl+"&diqu="+diqu+"&xue_li="+xue_li+"&gz_xz="+gz_xz+"&nianling_min="+nianling_min
					+"&nianling_max="+nianling_max+"&keywords="+keywords+"&xing_bie="+xing_bie+"&gong_ling="+gong_ling;
		} else {
			str = "user_id=" + user_id+"&page="+page+"&hy="+hy+"&zw="+zw+"&xz="+xz+"&fl="+fl
					+"&jl="+jl+"&diqu="+diqu+"&xue_li="+xue_li+"&gz_xz="+gz_xz+"&nianling_min="+nianling_min
					+"&nianling_max="+nianling_max+"&keywords="+keywords+"&xing_bie="+xing_bie+"&gong_ling="+gong_ling;
		}
		// Action 43 equals ACTION_QYZRC.
		new ApiAsyncTask(paramContext, 43, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQyjlxq(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String jianli_id) {
		// Unlike getQyyljl, jianli_id is a String here. Action 44 equals ACTION_QYJLXQ.
		String str = "jianli_id="+jianli_id;
		new ApiAsyncTask(paramContext, 44, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYRztzlv(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id,int page) {
		// Action 45 below equals ACTION_QYRZTZLV.
		String str = "user_id="+user_id+"&page="+page;
		new ApiAsyncTask(paramContext, 45, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYRzmsg(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id,String jianli_id,String zhiwei_id) {
		// The same three keys are also sent by getQYms; action 46 here versus 53 there chooses the
		// endpoint.
		String str = "user_id="+user_id+"&jianli_id="+jianli_id+"&zhiwei_id="+zhiwei_id;
		new ApiAsyncTask(paramContext, 46, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYxxtzlv(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id,int page) {
		// Same paged body as getQYRztzlv, sent with action 47, ACTION_QYXXTZLV.
		String str = "user_id="+user_id+"&page="+page;
		new ApiAsyncTask(paramContext, 47, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYSendTz(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id,String jianli_id,String xin_zi,int xinzi_leixing,String ruzhi_time,String lianxi_ren,
			String lianxi_phone,String jieshou_user,String di_zhi,String zhiwei_id,String qi_ta) {
		// None of the eleven values is encoded. xinzi_leixing is the only int and is written in
		// decimal.
		String str = "user_id="+user_id+"&jianli_id="+jianli_id+"&xin_zi="+xin_zi+"&xinzi_leixing="+xinzi_leixing
				+"&ruzhi_time="+ruzhi_time+"&lianxi_ren="+lianxi_ren+"&lianxi_phone="+lianxi_phone+"&jieshou_user="+jieshou_user
				+"&di_zhi="+di_zhi+"&zhiwei_id="+zhiwei_id+"&qi_ta="+qi_ta;
		// Action 48 equals ACTION_QYSENDTZ.
		new ApiAsyncTask(paramContext, 48, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYRztzxq(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String id) {
		// getQYRztzxq, getQYTyrz and getQYQxrz share this body; actions 49, 50 and 51 tell them
		// apart.
		String str = "id="+id;
		new ApiAsyncTask(paramContext, 49, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYTyrz(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String id) {
		String str = "id="+id;
		// Action 50 equals ACTION_QYTYRZ.
		new ApiAsyncTask(paramContext, 50, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYQxrz(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String id) {
		String str = "id="+id;
		// Action 51 equals ACTION_QYQXRZ.
		new ApiAsyncTask(paramContext, 51, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYYqmslv(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id,int page) {
		// Action 52 below equals ACTION_QYYQMS.
		String str = "user_id="+user_id+"&page="+page;
		new ApiAsyncTask(paramContext, 52, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYms(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String user_id,String jianli_id,String zhiwei_id) {
		String str = "user_id="+user_id+"&jianli_id="+jianli_id+"&zhiwei_id="+zhiwei_id;
		// Action 53 equals ACTION_QYMS.
		new ApiAsyncTask(paramContext, 53, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYHyzx(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener,
			String xing_ming,String dian_hua,String di_qu,String user_id) {
		// Name, phone and area are sent unencoded, so each must already be form-safe. Action 54
		// equals ACTION_QYHYZX.
		String str = "xing_ming="+xing_ming+"&dian_hua="+dian_hua+"&di_qu="+di_qu+"&user_id="+user_id;
		new ApiAsyncTask(paramContext, 54, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYHydh(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener) {
		// An empty body. Action 55 below equals ACTION_QYHYDH.
		String str = "";
		new ApiAsyncTask(paramContext, 55, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	public static void getQYHythprice(Context paramContext,
			ApiAsyncTask.ApiRequestListener paramApiRequestListener) {
		// An empty body. Action 56, ACTION_QYHYTHJG, is the last index in API_URLS, so any new
		// endpoint would take index 57.
		String str = "";
		new ApiAsyncTask(paramContext, 56, paramApiRequestListener, str, 0)
				.execute(new Void[0]);
	}
	
	
	
}
