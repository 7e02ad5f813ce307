/*
 * Drives the enterprise's talent screens against the server. setUp registers two seekers with
 * resumes, an enterprise with one Beijing post and a Beijing location, and then builds
 * QYMainActivity. Tests browse and filter the talent list, open a resume, invite to an interview,
 * send onboarding notices and handle accepted ones, checking each step on screen and through the
 * seeker's endpoints. Rows are matched by name prefix, and the grouped message lists are reduced
 * to the group for this test's post through a reflective getZhiwei_id call, because other runs
 * leave data in the same city. tearDown destroys the activity and restores the static city.
 */
package com.rx.qy;

import static com.rx.runxueapp.TestUi.*;
import static com.rx.runxueapp.TestUsers.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.rx.activity.GuideActivity;
import com.rx.activity.YlResume;
import com.rx.qy.activity.QYRuzhiTz;
import com.rx.qy.activity.QYRuzhiTzWc;
import com.rx.qy.activity.QYSxtjSelect;
import com.rx.qy.activity.QYSyeSearchAct;
import com.rx.qy.activity.QYXzxlAct;
import com.rx.runxueapp.QYMainActivity;
import com.rx.runxueapp.R;
import com.rx.runxueapp.TestUsers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * 企业找人才: 人才列表和筛选, 看简历, 邀请面试, 发送入职通知, 企业的消息三页, 同意或取消入职.
 * 两个求职者的简历和企业的职位经由服务端各自的接口填写 (那些界面由各自的测试驱动).
 */
@RunWith(RobolectricTestRunner.class)
public class TalentsTest {

	/**
	 * Seeker a is saved with gender 1 and education 5, which the list shows as 男 and 本科; b is
	 * saved with gender 2 and education 4, and is the one the female filter keeps and the 本科
	 * filter drops.
	 */
	private TestUsers a, b, e;
	private String nameA, nameB, jidA, jidB, zwid;
	private ActivityController<QYMainActivity> main;
	private String city;

	@Before
	public void setUp() throws Exception {
		a = TestUsers.register("135", 4);
		b = TestUsers.register("135", 4);
		// The phone from index 7 onward makes each name unique to this run.
		nameA = "甲" + a.phone.substring(7);
		nameB = "乙" + b.phone.substring(7);
		jidA = resume(a, nameA, 1, 5, 2015);
		jidB = resume(b, nameB, 2, 4, 2020);
		e = TestUsers.enterprise("135");
		// A fresh enterprise, so the first row of its post list is this post.
		post(e, "app/qiye_zhiwei/add", "&ming_cheng=销售经理&lei_xing=1&lei_bie=101&ren_shu=2&sheng=110000&shi=110100"
				+ "&diqu=110101&jing_yan=1&xue_li=5&zhuan_ye=&xing_bie=0&xin_zi=3&xinzi_leixing=1&fuli_qita="
				+ "&gangwei_miaoshu=销售&yao_qiu=&fu_li=1");
		zwid = post(e, "app/qiye_zhiwei/zhiwei_list", "&page=1").getJSONArray("msg").getJSONObject(0).getString("id");
		// dwcity is static, so its old value is kept here and restored in tearDown.
		city = GuideActivity.dwcity;
		GuideActivity.dwcity = "北京市";
		// The controller is kept so tearDown can destroy the activity.
		main = Robolectric.buildActivity(QYMainActivity.class).setup();
	}

	@After
	public void tearDown() {
		main.destroy();
		GuideActivity.dwcity = city;
	}

	/** 经由服务端填写基本信息和求职意向, 返回简历 id */
	private static String resume(TestUsers u, String name, int xb, int xl, int nian) throws Exception {
		// Logs in to fill userId before the resume calls; notice() later sends the same id as
		// jieshou_user.
		u.userId = post("app/yonghu/denglu", "username=" + u.phone + "&password=" + TestUsers.PASSWORD)
				.getJSONObject("msg").getString("user_id");
		post(u, "app/jianli/jiben_xinxi", "&xing_ming=" + name + "&xing_bie=" + xb + "&xue_li=" + xl
				+ "&gongzuo_time_nian=" + nian + "&gongzuo_time_yue=3&shen_gao=175&ti_zhong=65&min_zu=1"
				+ "&zhengzhi_mianmao=群众&hu_ji=北京&sheng=110000&shi=110100&diqu=110101&nian_ling=26&jian_kang=健康"
				+ "&xian_zhuzhi=东城区&hun_yin=1&mobile=" + u.phone + "&mobile_close=0");
		post(u, "app/jianli/qiuzhiyx", "&gongzuo_xingzhi=1&gongzuo_didian_sheng=110000&gongzuo_didian_shi=110100"
				+ "&gongzuo_didian_qu=110101&zhiwei_leibie=101&hangye_leibie=1&qiwang_xinzi=3&gongzuo_zhuangtai=1");
		post(u, "app/jianli/ziwopj", "&ziwo_pingjia=吃苦耐劳" + name);
		// Reading the basic info back is how the new resume id is obtained.
		return post(u, "app/jianli/jiben_xinxi", "").getJSONObject("msg").getString("jianli_id");
	}

	/** 列表各行中 id 的文字 */
	private static List<String> texts(AdapterView<?> lv, int id) {
		List<String> out = new ArrayList<>();
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
			out.add(text(row(lv, i), id));
		}
		return out;
	}

	/** 人才列表中名字以 name 开头的行 */
	private static int find(AdapterView<?> lv, String name) {
		List<String> t = texts(lv, R.id.qysyerc);
		for (int i = 0; i < t.size(); i++) {
			if (t.get(i).startsWith(name + "/")) {
				return i;
			}
		}
		return -1;
	}

	/** 分组列表中职位 zwid 那一组的各行界面 */
	private List<View> children(ExpandableListView lv) {
		List<View> out = new ArrayList<>();
		ExpandableListAdapter ad = lv.getExpandableListAdapter();
		for (int g = 0; ad != null && g < ad.getGroupCount(); g++) {
			// The group check sits in the inner loop condition, so groups for other posts
			// contribute no rows.
			for (int c = 0; zwid.equals(zhiweiId(ad.getGroup(g))) && c < ad.getChildrenCount(g); c++) {
				out.add(ad.getChildView(g, c, false, null, lv));
			}
		}
		return out;
	}

	private static String zhiweiId(Object group) {
		try {
			// The group type is looked up by reflection, and any failure becomes an
			// AssertionError.
			return (String) group.getClass().getMethod("getZhiwei_id").invoke(group);
		} catch (Exception ex) {
			throw new AssertionError(ex);
		}
	}

	/** 企业的第二页 (消息) 的第 tab 个分页 */
	private ExpandableListView messages(int tab, int lvId) {
		QYMainActivity act = main.get();
		// Opens the second main tab and then the sub-tab, and waits until this post's group has at
		// least one row.
		click(act.findViewById(R.id.qy_main_tab_two));
		click(act.findViewById(tab));
		ExpandableListView lv = (ExpandableListView) act.findViewById(lvId);
		waitFor(() -> !children(lv).isEmpty());
		return lv;
	}

	@Test
	public void talentListIsNarrowedByAFilter() throws Exception {
		QYMainActivity act = main.get();
		AdapterView<?> lv = (AdapterView<?>) act.findViewById(R.id.qysyelv);
		waitFor(() -> find(lv, nameA) >= 0 && find(lv, nameB) >= 0);
		assertEquals("北京市", text(act, R.id.qysydzmc));
		View ra = row(lv, find(lv, nameA));
		// Each row reads name/gender/age/height/education/, then further fields.
		assertTrue(text(ra, R.id.qysyerc).startsWith(nameA + "/男/26/175cm/本科/"));
		assertEquals("销售代表", text(ra, R.id.qysy_yxgwstr));
		// 北京的人才多过一页: 再加十个大专, 不筛选时第二页从大专的乙开始
		for (int k = 0; k < 10; k++) {
			resume(TestUsers.register("135", 4), "丙" + k, 1, 4, 2018);
		}

		// 筛选: 学历选本科
		click(act.findViewById(R.id.qyssneirong));
		QYSxtjSelect sx = next(act, QYSxtjSelect.class);
		assertEquals("北京市", text(sx, R.id.qysxydzmc));
		click(sx.findViewById(R.id.qyxzxl_rlyt));
		// The intent is peeked before next() takes it, so the education screen's result can be
		// delivered back to the filter screen.
		Intent started = shadowOf(sx).peekNextStartedActivity();
		QYXzxlAct xl = next(sx, QYXzxlAct.class);
		AdapterView<?> gv = (AdapterView<?>) xl.findViewById(R.id.qyxzxlGV);
		// The "本科" cell is found by its text instead of by a fixed position.
		click(row(gv, texts(gv, R.id.xzismc).indexOf("本科")).findViewById(R.id.xzismcrlyt));
		deliver(sx, started, xl);
		assertEquals("本科", text(sx, R.id.qyxzxl_xl_et));
		click(sx.findViewById(R.id.qyssanniurlyt));
		assertTrue(sx.isFinishing());
		assertEquals("本科", text(act, R.id.qyssneirong));
		waitFor(() -> find(lv, nameB) < 0);
		assertTrue(find(lv, nameA) >= 0);
		// 上拉加载的下一页仍按筛选条件
		int shown = texts(lv, R.id.qysyerc).size();
		drag(act.findViewById(R.id.refresh_viewqysye), 600, 0);
		// Either the next page arrives or a toast says there is no more; in both cases, every row
		// must still show 本科.
		waitFor(() -> "暂无更多！".equals(toast()) || texts(lv, R.id.qysyerc).size() > shown);
		for (String s : texts(lv, R.id.qysyerc)) {
			assertTrue(s, s.contains("/本科/"));
		}
	}

	@Test
	public void searchScreenFiltersByGender() throws Exception {
		QYSyeSearchAct ss = Robolectric.buildActivity(QYSyeSearchAct.class).setup().get();
		AdapterView<?> lv = (AdapterView<?>) ss.findViewById(R.id.qysssyelv);
		waitFor(() -> find(lv, nameA) >= 0 && find(lv, nameB) >= 0);
		click(ss.findViewById(R.id.qyss_xzxb));
		AdapterView<?> xb = (AdapterView<?>) ss.findViewById(R.id.qysyss_xzxblv);
		assertEquals(View.VISIBLE, xb.getVisibility());
		// Choosing an option in the gender list, then saving, collapses the list and reloads the
		// results.
		click(row(xb, texts(xb, R.id.syssimctxt).indexOf("女")).findViewById(R.id.syssiview));
		click(ss.findViewById(R.id.qysysssaveText));
		assertEquals(View.GONE, xb.getVisibility());
		waitFor(() -> find(lv, nameA) < 0);
		assertTrue(find(lv, nameB) >= 0);
	}

	@Test
	public void resumeShowsEnteredDataAndInvitesToAnInterview() throws Exception {
		QYMainActivity act = main.get();
		AdapterView<?> lv = (AdapterView<?>) act.findViewById(R.id.qysyelv);
		waitFor(() -> find(lv, nameA) >= 0);
		click(row(lv, find(lv, nameA)).findViewById(R.id.qysyeitemrlyt));
		YlResume y = next(act, YlResume.class);
		waitFor(() -> text(y, R.id.yljlxm_et).equals(nameA));
		assertEquals("男", text(y, R.id.yljlxb_et));
		assertEquals("175", text(y, R.id.yljlsg_et));
		assertEquals(a.phone, text(y, R.id.yljllxdh_et));
		assertEquals("销售代表", text(y, R.id.yljlzwlb_et));
		assertEquals("3000-5000", text(y, R.id.yljlqwxz_et));
		assertEquals("吃苦耐劳" + nameA, text(y, R.id.yljlzwpjtxt));
		// Opened from the talent list, the resume shows the interview button and hides the
		// onboarding-notice entry.
		assertEquals(View.VISIBLE, y.findViewById(R.id.qyyljldilyt).getVisibility());
		assertEquals(View.GONE, y.findViewById(R.id.gzjltzrztext).getVisibility());

		// 邀请面试: 弹框列出本企业的职位, 不选职位时不发送
		click(y.findViewById(R.id.qytdjlrlytan));
		waitLoaded();
		PopupWindow pop = popup();
		assertTrue(pop.isShowing());
		// Confirming the invitation popup before a post is chosen is refused.
		click(pop.getContentView().findViewById(R.id.pop_qdbtn));
		assertEquals("请选择职位", toast());
		AdapterView<?> gv = (AdapterView<?>) pop.getContentView().findViewById(R.id.popyqmsGV);
		assertEquals("销售经理", texts(gv, R.id.provincemc).get(0));
		click(row(gv, 0).findViewById(R.id.provincemcrlyt));
		click(pop.getContentView().findViewById(R.id.pop_qdbtn));
		waitToast("邀请成功");
		assertFalse(pop.isShowing());

		// 求职者的职位邀请
		JSONArray yq = post(a, "app/geren/zhiwei_yaoqing_list", "&page=1").getJSONArray("msg");
		assertEquals(zwid, yq.getJSONObject(0).getString("zhiwei_id"));
		assertEquals("销售经理", yq.getJSONObject(0).getString("zhiwei_mingcheng"));
		// 企业的邀请面试页
		List<View> rows = children(messages(R.id.qymiddlerlyt, R.id.qymstwolv));
		assertEquals(1, rows.size());
		assertTrue(text(rows.get(0), R.id.qyzwyqstr).startsWith(nameA + "/男/26岁"));
	}

	/** 求职者投递后, 企业从消息通知打开简历, 进入发送入职通知 */
	private QYRuzhiTz openNotice() throws Exception {
		// Seeker a delivers through the API; the left message tab then lists that delivery, and
		// opening it shows the resume with the onboarding-notice entry visible.
		post(a, "app/geren/TD_JL", "&zhiwei_id=" + zwid);
		List<View> rows = children(messages(R.id.qyleftrlyt, R.id.qymsonelv));
		assertEquals(1, rows.size());
		click(rows.get(0).findViewById(R.id.qyxxtzallrlyt));
		YlResume y = next(main.get(), YlResume.class);
		waitFor(() -> text(y, R.id.yljlxm_et).equals(nameA));
		assertEquals(View.VISIBLE, y.findViewById(R.id.gzjltzrztext).getVisibility());
		click(y.findViewById(R.id.gzjltzrztext));
		QYRuzhiTz tz = next(y, QYRuzhiTz.class);
		assertEquals(nameA, text(tz, R.id.qyrzhitz_name));
		assertEquals("销售经理", text(tz, R.id.qyrzhitz_zwet));
		return tz;
	}

	@Test
	public void noticeWithoutSalaryIsRefused() throws Exception {
		QYRuzhiTz tz = openNotice();
		type(tz, R.id.qyrzhitz3_dzet, "东城区1号");
		click(tz.findViewById(R.id.qyrzhitz_tzrzbtn));
		assertEquals("请填薪资！", toast());
		assertFalse(tz.isFinishing());
		// The refused notice does not reach the seeker.
		assertEquals("[]", post(a, "app/geren/mianshi_guanli_list", "&page=1").getString("msg"));
	}

	@Test
	public void noticeIsSentAndShownOnBothSides() throws Exception {
		QYRuzhiTz tz = openNotice();
		type(tz, R.id.qyrzhitz2_yxet, "6000");
		click(tz.findViewById(R.id.qyrzhitz2_yxrlyt));
		// The first unit option renders as "元/月".
		pick(0);
		assertEquals("元/月", text(tz, R.id.qyrztz_yxet));
		click(tz.findViewById(R.id.qyrzhitz2_timerlyt));
		// pick with three numbers sets the date picker, and the field shows the year, a
		// zero-padded month and day, and the Chinese unit characters.
		pick(2027, 1, 5);
		assertEquals("2027年01月05日", text(tz, R.id.qyrzhitz2_timeet));
		type(tz, R.id.qyrzhitz3_dzet, "东城区1号");
		type(tz, R.id.qyrzhitz_qtaet, "身份证");
		type(tz, R.id.qyrzhitz_rzlxrstr, "王经理");
		type(tz, R.id.qyrzhitz_rzlxdhstr, "13900000000");
		click(tz.findViewById(R.id.qyrzhitz_tzrzbtn));
		waitFor(tz::isFinishing);
		assertEquals("发送成功", toast());

		// 求职者的入职通知
		JSONObject n = post(a, "app/geren/mianshi_guanli_list", "&page=1").getJSONArray("msg").getJSONObject(0);
		assertEquals("6000", n.getString("xin_zi"));
		assertEquals("2027年01月05日", n.getString("ruzhi_time"));
		// The new notice reaches the seeker with qiye_tongyi "0".
		assertEquals("0", n.getString("qiye_tongyi"));
		// 企业的入职通知页 (消息页在发送前已打开, 下拉刷新)
		click(main.get().findViewById(R.id.qyrightrlyt));
		ExpandableListView lv = (ExpandableListView) main.get().findViewById(R.id.qymsthreelv);
		assertTrue(children(lv).isEmpty());
		drag((View) lv.getParent(), 10, 600);
		waitFor(() -> !children(lv).isEmpty());
		List<View> rows = children(lv);
		assertEquals(1, rows.size());
		assertTrue(text(rows.get(0), R.id.qyrztzstr).startsWith(nameA + "/"));
	}

	/** 企业经由服务端给 u 发一条入职通知, 返回通知 id */
	private String notice(TestUsers u, String jid) throws Exception {
		// The enterprise sends the notice through the API; the seeker is new, so entry 0 of their
		// list is this notice.
		post(e, "app/qiye/qiye_ruzhi_tongzhi_add", "&jianli_id=" + jid + "&xin_zi=5000&xinzi_leixing=1"
				+ "&ruzhi_time=2027年02月01日&lianxi_ren=王经理&lianxi_phone=13900000000&jieshou_user=" + u.userId
				+ "&di_zhi=东城区1号&zhiwei_id=" + zwid + "&qi_ta=");
		return post(u, "app/geren/mianshi_guanli_list", "&page=1").getJSONArray("msg").getJSONObject(0).getString("id");
	}

	/** 入职通知页上 name 那一行 */
	private View noticeRow(ExpandableListView lv, String name) {
		for (View v : children(lv)) {
			if (text(v, R.id.qyrztzstr).startsWith(name + "/")) {
				return v;
			}
		}
		// Fails with the name when no row on the notices tab matches it.
		throw new AssertionError(name);
	}

	private static String status(View row) {
		return text(row, R.id.qyrztznumtxt);
	}

	@Test
	public void onboardingIsAgreedOrCancelledAfterTheSeekerAccepts() throws Exception {
		String na = notice(a, jidA);
		String nb = notice(b, jidB);
		// Both seekers accept through the API, so the enterprise's row shows "对方同意".
		assertEquals(0, post(a, "app/geren/ru_zhi_tongyi", "&id=" + na).getInt("errcode"));
		assertEquals(0, post(b, "app/geren/ru_zhi_tongyi", "&id=" + nb).getInt("errcode"));
		ExpandableListView lv = messages(R.id.qyrightrlyt, R.id.qymsthreelv);
		assertEquals("对方同意", status(noticeRow(lv, nameA)));

		// 同意 a 的入职
		click(noticeRow(lv, nameA).findViewById(R.id.qyrztzthreerlyt));
		QYRuzhiTzWc wc = next(main.get(), QYRuzhiTzWc.class);
		assertEquals(nameA, text(wc, R.id.qyrzhitzwc_name));
		assertTrue(text(wc, R.id.qyrzhitzwc_zw1).contains("销售经理职位的面试，薪资待遇为5000元/月"));
		// The completion screen shows the agree and cancel buttons while the notice is still open.
		assertEquals(View.VISIBLE, wc.findViewById(R.id.qyrzhitzwc_tyqxrlyt).getVisibility());
		click(wc.findViewById(R.id.qyrztz_tyrza));
		waitFor(wc::isFinishing);
		assertEquals("已同意入职", toast());
		// Agreeing changes the row to "同意入职" and sets qiye_tongyi to "1" on the server.
		waitFor(() -> "同意入职".equals(status(noticeRow(lv, nameA))));
		assertEquals("1", post(a, "app/geren/ruzhi_xiangxi", "&id=" + na).getJSONObject("msg").getString("qiye_tongyi"));

		// 取消 b 的入职
		click(noticeRow(lv, nameB).findViewById(R.id.qyrztzthreerlyt));
		QYRuzhiTzWc wc2 = next(main.get(), QYRuzhiTzWc.class);
		click(wc2.findViewById(R.id.qyrztz_qxrza));
		waitFor(wc2::isFinishing);
		assertEquals("已取消入职", toast());
		// Cancelling changes the row to "申请取消" and sets qiye_tongyi to "-2".
		waitFor(() -> "申请取消".equals(status(noticeRow(lv, nameB))));
		assertEquals("-2", post(b, "app/geren/ruzhi_xiangxi", "&id=" + nb).getJSONObject("msg").getString("qiye_tongyi"));

		// 处理过的通知再打开时只显示结果
		click(noticeRow(lv, nameA).findViewById(R.id.qyrztzthreerlyt));
		QYRuzhiTzWc wc3 = next(main.get(), QYRuzhiTzWc.class);
		// Once the notice has been handled, the buttons are hidden and only the outcome message is
		// shown.
		assertEquals(View.GONE, wc3.findViewById(R.id.qyrzhitzwc_anlyt).getVisibility());
		assertEquals("您已经同意入职啦", text(wc3, R.id.qyrzhits));
	}
}
