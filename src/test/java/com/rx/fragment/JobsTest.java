/*
 * Drives the seeker-side job screens under Robolectric against a live backend. Each test first
 * creates an enterprise and publishes posts through the server API, then opens the job list,
 * search, filter or detail activity and checks what the UI shows or starts. Post and company names
 * carry a tag from tag(), so a test finds its own rows among posts that other runs left in the
 * same city. The list helpers wait for a new adapter, because these screens attach a new one after
 * each load. MainActivity reads the static GuideActivity.dwcity, so main() sets it before the
 * activity opens, and tearDown hands cleanup to closeOpened after every test.
 */
package com.rx.fragment;

import static com.rx.runxueapp.TestUi.*;
import static com.rx.runxueapp.TestUsers.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.rx.activity.FldyAct;
import com.rx.activity.GuideActivity;
import com.rx.activity.LoginActivity;
import com.rx.activity.PositionDetail;
import com.rx.activity.SxtjSelect;
import com.rx.activity.SyeSearchAct;
import com.rx.popview.KfdhPop;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.runxueapp.TestUsers;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 找工作: 按城市的职位列表, 刷新和翻页, 搜索的关键字, 薪资和福利筛选, 职位详情, 投递简历.
 * 职位由企业用户经由服务端自己的接口发布, 像企业端那样.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Prefix handed to TestUsers.enterprise and TestUsers.personal for every account this class
	 * creates.
	 */
	static final String PREFIX = "134";
	/** 苏州市姑苏区, 深圳市南山区 */
	static final String SUZHOU = "sheng=320000&shi=320500&diqu=320508";
	/**
	 * Used only for the out-of-city post that must not appear in the Suzhou list.
	 */
	static final String SHENZHEN = "sheng=440000&shi=440300&diqu=440305";
	/**
	 * Static and never reset, so it keeps counting across all tests in one JVM; tag() appends it
	 * so two calls in the same millisecond still differ.
	 */
	private static int seq;

	/** 这次测试独有的一段文字, 放进职位和公司名称 */
	static String tag() {
		// The modulo keeps at most six digits of the clock; for example, a clock ending in 123456
		// with seq becoming 3 gives "T1234563".
		return "T" + (System.currentTimeMillis() % 1000000) + (++seq);
	}

	/**
	 * Puts the whole reply into the failure message and returns the reply, so calls can chain
	 * straight into getJSONArray or getJSONObject.
	 */
	static JSONObject ok(JSONObject reply) throws Exception {
		assertEquals(reply.toString(), 0, reply.getInt("errcode"));
		return reply;
	}

	/** 一个企业用户和它的公司 */
	static TestUsers company(String name) throws Exception {
		// Creates the enterprise account, then fills in its basic info with the contact and office
		// phone both left visible (the _close flags are 0); detail tests expect that contact and
		// landline in the dial popup.
		TestUsers qy = TestUsers.enterprise(PREFIX);
		// The name is used both as the company name and at the start of its introduction, which
		// the detail test reads back as name plus "的介绍".
		ok(post(qy, "app/qiye/jiben_xinxi", "&mingcheng=" + name + "&" + SUZHOU
				+ "&hangye=2&lianxiren=王经理&lianxiren_close=0&tel_phone=051288886666&tel_phone_close=0&mobile="
				+ qy.phone + "&email=hr@example.com&jie_shao=" + name + "的介绍&dizhi=人民路1号"));
		return qy;
	}

	/** 企业发布一个职位 (全职, 销售代表, 大专, 薪资 xinzi 元/月, 福利 fuli), 返回它的 id */
	static String publish(TestUsers qy, String name, String area, int xinzi, String fuli) throws Exception {
		// The add call does not return the new id, so the post is looked up afterwards by its
		// name.
		ok(post(qy, "app/qiye_zhiwei/add", "&ming_cheng=" + name
				+ "&lei_xing=1&lei_bie=101&ren_shu=3&" + area + "&jing_yan=1-3年&xue_li=4&zhuan_ye=市场营销"
				+ "&xing_bie=0&xin_zi=" + xinzi + "&xinzi_leixing=1&fuli_qita=&gangwei_miaoshu=负责" + name
				+ "&yao_qiu=能吃苦&fu_li=" + fuli));
		// Only page 1 of the enterprise's own list is scanned, so the lookup depends on the new
		// post appearing on that page.
		JSONArray mine = ok(post(qy, "app/qiye_zhiwei/zhiwei_list", "&page=1")).getJSONArray("msg");
		for (int i = 0; i < mine.length(); i++) {
			if (name.equals(mine.getJSONObject(i).getString("ming_cheng"))) {
				return mine.getJSONObject(i).getString("id");
			}
		}
		// Reached when no row on page 1 has this name, even if the add call returned errcode 0.
		throw new AssertionError("没有发布 " + name);
	}

	/** 登录一个求职者, resume 时先填好简历的基本信息 */
	static TestUsers seeker(boolean resume) throws Exception {
		TestUsers u = TestUsers.personal(PREFIX);
		if (resume) {
			// A seeker without these basic resume fields is refused at delivery with "请先完善简历", as
			// seekerWithoutResumeIsRefusedFromTheDetail checks.
			ok(post(u, "app/jianli/jiben_xinxi", "&xing_ming=张三&xing_bie=1"
					+ "&xue_li=4&gongzuo_time_nian=2015&gongzuo_time_yue=3&shen_gao=175&ti_zhong=65&min_zu=1"
					+ "&zhengzhi_mianmao=群众&hu_ji=江苏苏州&" + SUZHOU + "&nian_ling=28&jian_kang=良好"
					+ "&xian_zhuzhi=姑苏区&hun_yin=0&mobile=" + u.phone + "&mobile_close=0"));
		}
		return u;
	}

	/** 个人端主界面, 定位在苏州市 */
	static MainActivity main(int isdl) {
		// The static city has to be set before the activity is created; the first test checks that
		// the header shows it.
		GuideActivity.dwcity = "苏州市";
		// Tests pass 1 when a seeker account has just been created and 0 when none has; with 0,
		// the deliver button opens LoginActivity.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isdl", isdl);
		return open(MainActivity.class, i);
	}

	/** 主界面第一页的职位列表, 等它载入 */
	static ListView jobs(MainActivity m) {
		ListView lv = (ListView) m.findViewById(R.id.syelv);
		// Attaching any adapter counts as the end of the first load here; later refreshes are
		// detected by comparing adapters or polling rows.
		waitFor(() -> lv.getAdapter() != null);
		return lv;
	}

	/** 列表中职位名称为 name 的一行, 没有时为 null */
	static View row(ListView lv, int nameId, String name) {
		ListAdapter adp = lv.getAdapter();
		// A null adapter ends the loop at once and gives null, so callers can poll this inside
		// waitFor before the list has loaded.
		for (int i = 0; adp != null && i < adp.getCount(); i++) {
			// Passing a null convertView binds a fresh view for every position, so rows that are
			// off screen are also found, and clicks on the returned view go to that newly bound
			// row.
			View v = adp.getView(i, null, lv);
			if (name.equals(text(v, nameId))) {
				return v;
			}
		}
		return null;
	}

	/** 点搜索, 等到结果列表换成新的 */
	static void search(SyeSearchAct s, ListView lv) {
		// The wait compares adapter identity, so it ends only if the activity attaches a new
		// adapter for the search; a search that refilled the same adapter would not satisfy it.
		ListAdapter before = lv.getAdapter();
		click(s.findViewById(R.id.sysssaveText));
		waitFor(() -> lv.getAdapter() != before);
	}

	static int count(ListView lv) {
		// A missing list or adapter counts as 0, so waits can poll before the first response
		// arrives.
		return lv == null || lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
	}

	@After
	public void tearDown() {
		closeOpened();
	}

	@Test
	public void listShowsThePostsOfTheCityAndRefreshes() throws Exception {
		String t = tag();
		TestUsers qy = company("苏州" + t + "公司");
		// Salary code 4 and welfare "1,4" are the values the row assertions below expect to render
		// as "5000-8000元/月" and "五险一金/双休".
		publish(qy, "销售代表" + t, SUZHOU, 4, "1,4");
		// Same company and tag but in the Shenzhen district, to show that the list is filtered by
		// the located city.
		publish(qy, "深圳销售" + t, SHENZHEN, 4, "1");
		MainActivity m = main(0);
		assertEquals("苏州市", text(m, R.id.sydzmc));
		ListView lv = jobs(m);
		View r = row(lv, R.id.syezwstr, "销售代表" + t);
		assertNotNull(r);
		assertEquals("苏州" + t + "公司", text(r, R.id.syegsstr));
		assertEquals("5000-8000元/月", text(r, R.id.syeyxstr));
		assertEquals("五险一金/双休", text(r, R.id.syeflistr));
		assertNull(row(lv, R.id.syezwstr, "深圳销售" + t));

		// 新发布的职位, 下拉刷新后出现
		publish(qy, "新职位" + t, SUZHOU, 5, "");
		// A downward drag (100 to 700) is the pull-to-refresh gesture; the upward drags (600 to 0)
		// in other tests load the next page.
		drag(m.findViewById(R.id.refresh_viewsye), 100, 700);
		waitFor(() -> row(lv, R.id.syezwstr, "新职位" + t) != null);
	}

	@Test
	public void searchKeywordAndSalaryFilterNarrowTheList() throws Exception {
		String t = tag();
		TestUsers qy = company("搜索公司");
		publish(qy, "文员" + t, SUZHOU, 4, "1");
		publish(qy, "主管" + t, SUZHOU, 5, "1");
		// Carries no tag, so the keyword search must leave it out even though it has the same city
		// and salary as the tagged posts.
		publish(qy, "别的职位", SUZHOU, 5, "1");
		SyeSearchAct s = Robolectric.buildActivity(SyeSearchAct.class).setup().get();
		ListView lv = (ListView) s.findViewById(R.id.sssyelv);
		// The initial unfiltered load must finish first, so that search() compares against that
		// adapter and not against a null one.
		waitFor(() -> count(lv) > 0);

		type(s, R.id.searchtext, t);
		search(s, lv);
		// Only the two tagged posts match the keyword.
		assertEquals(2, count(lv));
		assertNotNull(row(lv, R.id.syezwstr, "文员" + t));

		// 薪资要求: 8000-12000
		click(s.findViewById(R.id.ss_xzfw));
		ListView xz = (ListView) s.findViewById(R.id.syss_xzfwlv);
		assertEquals(View.VISIBLE, xz.getVisibility());
		// Of the two tagged posts, only the one with salary code 5 is expected to remain under the
		// 8000-12000 option.
		click(row(xz, R.id.syssimctxt, "8000-12000").findViewById(R.id.syssiview));
		search(s, lv);
		assertEquals(1, count(lv));
		assertNotNull(row(lv, R.id.syezwstr, "主管" + t));
		// Choosing a range also collapses the option list.
		assertEquals(View.GONE, xz.getVisibility());

		// 上拉加载: 没有下一页时, 已有的结果留在列表中
		drag(s.findViewById(R.id.refresh_viewsssye), 600, 0);
		// With no further page, the load-more request must not clear the rows it already has.
		waitToast("暂无更多！");
		assertEquals(1, count(lv));
	}

	@Test
	public void listLoadsTheNextPage() throws Exception {
		String t = tag();
		TestUsers qy = company("翻页" + t + "公司");
		// Eleven posts from one company, one more than the page size that the next assertions
		// expect.
		for (int i = 1; i <= 11; i++) {
			publish(qy, "职位" + i + t, SUZHOU, 4, "1");
		}
		MainActivity m = main(0);
		ListView lv = jobs(m);
		// The first page holds 10 rows and shows the newest post (number 11) but not the oldest,
		// so the list is newest first.
		assertEquals(10, count(lv));
		assertNotNull(row(lv, R.id.syezwstr, "职位11" + t));
		assertNull(row(lv, R.id.syezwstr, "职位1" + t));

		// 拉到底, 上拉加载第二页
		lv.setSelection(9);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		drag(m.findViewById(R.id.refresh_viewsye), 600, 0);
		// The oldest post can only arrive with page 2, so its appearance proves that the next page
		// was appended.
		waitFor(() -> row(lv, R.id.syezwstr, "职位1" + t) != null);
		assertTrue(count(lv) > 10);
	}

	@Test
	public void filterScreenNarrowsTheJobListByWelfare() throws Exception {
		String t = tag();
		TestUsers qy = company("福利" + t + "公司");
		publish(qy, "双休岗" + t, SUZHOU, 4, "1,4");
		publish(qy, "无双休" + t, SUZHOU, 4, "1");
		// 不合条件的职位多过一页
		for (int k = 0; k < 10; k++) {
			publish(qy, "其他职位", SUZHOU, 4, "1");
		}
		MainActivity m = main(0);
		jobs(m);
		click(m.findViewById(R.id.ssneirong));
		// Robolectric only records the started intent, so the filter screen is built by hand from
		// that intent; it carries the located city as "dwcity".
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals("苏州市", i.getStringExtra("dwcity"));
		SxtjSelect sx = Robolectric.buildActivity(SxtjSelect.class, i).setup().get();
		type(sx, R.id.sskeywords, t);
		// 福利待遇的选择页交回 "双休"
		choose(sx, R.id.fldy_rlyt, FldyAct.class, "4", "双休");
		click(sx.findViewById(R.id.ssanniurlyt));
		assertTrue(sx.isFinishing());

		ListView lv = (ListView) m.findViewById(R.id.syelv);
		// Only the tagged post that has welfare 4 matches both the keyword and the welfare filter.
		waitFor(() -> count(lv) == 1);
		assertNotNull(row(lv, R.id.syezwstr, "双休岗" + t));
		// The search box on the main screen shows the keyword followed by the chosen welfare
		// label.
		assertEquals(t + "双休", text(m, R.id.ssneirong));

		// 上拉加载的下一页仍按筛选条件
		drag(m.findViewById(R.id.refresh_viewsye), 600, 0);
		waitToast("暂无更多！");
		assertEquals(1, count(lv));
	}

	@Test
	public void searchInACityWithNoPostsSaysSoAndKeepsTheListEmpty() throws Exception {
		// The city is set by hand instead of through main(), because the tests expect it to have
		// no posts; waitLoaded is used instead of jobs(), which would wait for an adapter.
		GuideActivity.dwcity = "济南市";
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isdl", 0);
		MainActivity m = open(MainActivity.class, i);
		waitLoaded();
		click(m.findViewById(R.id.ssneirong));
		SxtjSelect sx = Robolectric.buildActivity(SxtjSelect.class, shadowOf(m).getNextStartedActivity())
				.setup().get();
		type(sx, R.id.sskeywords, "会计");
		click(sx.findViewById(R.id.ssanniurlyt));
		// An empty search result is reported with a toast, and the list stays at 0 rows.
		waitToast("暂无搜索结果！");
		assertEquals(0, count((ListView) m.findViewById(R.id.syelv)));
	}

	@Test
	public void detailShowsThePostAndDialsTheContact() throws Exception {
		String t = tag();
		TestUsers qy = company("详情" + t + "公司");
		String id = publish(qy, "店长" + t, SUZHOU, 4, "1,4");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PositionDetail.class).putExtra("zwid", id);
		PositionDetail d = Robolectric.buildActivity(PositionDetail.class, i).setup().get();
		// Details load asynchronously; an empty title means the reply has not been bound yet.
		waitFor(() -> text(d, R.id.zwxqzwstr).length() > 0);
		assertEquals("店长" + t, text(d, R.id.zwxqzwstr));
		assertEquals("5000-8000元/月", text(d, R.id.zwxqyxstr));
		assertEquals("详情" + t + "公司", text(d, R.id.zwxqgsstr));
		assertEquals("五险一金/双休", text(d, R.id.zwxqflistr));
		assertEquals("人民路1号", text(d, R.id.zwxqbgdd));
		// These fields come from the fixed values in publish() (type 1, 3 people, education 4,
		// gender 0) and are expected to render as shown.
		assertEquals("全职", text(d, R.id.zwxq_qz));
		assertEquals("销售代表", text(d, R.id.zwxq_zwlb));
		assertEquals("3人", text(d, R.id.zwxq_zprs));
		assertEquals("大专", text(d, R.id.zwxq_xlyq));
		assertEquals("不限", text(d, R.id.zwxq_xbyq));
		assertEquals("负责店长" + t, text(d, R.id.zwxqmstxt));
		assertEquals("详情" + t + "公司的介绍", text(d, R.id.zwxqgsjstxt));

		click(d.findViewById(R.id.dhzxrlyt));
		// The consult button opens a popup with the company contact; its dial button starts
		// ACTION_DIAL with the landline from company(), not the account's mobile.
		View pop = popup().getContentView();
		assertEquals("联系人：王经理", text(pop, R.id.dhlxrtxt));
		click(pop.findViewById(R.id.dhbhbtn));
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:051288886666", dial.getDataString());
	}

	@Test
	public void loggedInSeekerDeliversOnceAndASecondDeliveryIsRefused() throws Exception {
		String t = tag();
		TestUsers qy = company("投递" + t + "公司");
		String id = publish(qy, "客服" + t, SUZHOU, 4, "1");
		TestUsers me = seeker(true);
		// Logged-in main screen (isdl 1) created after seeker(true), so delivery passes the login
		// and resume checks.
		ListView lv = jobs(main(1));

		// The row is freshly bound by row(), and clicking its deliver button opens a confirmation
		// popup whose right button sends the resume.
		click(row(lv, R.id.syezwstr, "客服" + t).findViewById(R.id.tjlbtn));
		click(popup().getContentView().findViewById(R.id.rightstrtxt));
		// The confirmation popup is replaced by a KfdhPop showing the result, so the wait checks
		// both its type and that it is showing.
		waitFor(() -> popup() instanceof KfdhPop && popup().isShowing());
		assertEquals("恭喜您，简历投递成功!", text(popup().getContentView(), R.id.kfdhmsgtxt));
		click(popup().getContentView().findViewById(R.id.onestrtxt));

		// 投递记录和企业收到的简历里都有这次投递
		JSONObject mine = ok(post(me, "app/geren/toudi_list", "&page=1"))
				.getJSONArray("msg").getJSONObject(0);
		assertEquals(id, mine.getString("zhiwei_id"));
		JSONObject got = ok(post(qy, "app/qiye/mianshi_guanli_list", "&page=1"))
				.getJSONArray("msg").getJSONObject(0);
		assertEquals("客服" + t, got.getString("ming_cheng"));

		// Delivering the same post again is rejected by a toast, and the seeker still has one
		// delivery record.
		click(row(lv, R.id.syezwstr, "客服" + t).findViewById(R.id.tjlbtn));
		click(popup().getContentView().findViewById(R.id.rightstrtxt));
		waitToast("您已投递过该职位");
		assertEquals(1, post(me, "app/geren/toudi_list", "&page=1").getJSONArray("msg").length());
	}

	@Test
	public void nobodyLoggedInIsSentToLoginToDeliver() throws Exception {
		String t = tag();
		publish(company("登录" + t + "公司"), "前台" + t, SUZHOU, 4, "1");
		MainActivity m = main(0);
		ListView lv = jobs(m);
		// Without a login (isdl 0), the deliver button starts LoginActivity instead of showing the
		// confirmation popup.
		click(row(lv, R.id.syezwstr, "前台" + t).findViewById(R.id.tjlbtn));
		started(m, LoginActivity.class);
	}

	@Test
	public void seekerWithoutResumeIsRefusedFromTheDetail() throws Exception {
		String t = tag();
		String id = publish(company("简历" + t + "公司"), "仓管" + t, SUZHOU, 4, "1");
		seeker(false);
		jobs(main(1));
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PositionDetail.class).putExtra("zwid", id);
		PositionDetail d = Robolectric.buildActivity(PositionDetail.class, i).setup().get();
		waitFor(() -> text(d, R.id.zwxqzwstr).length() > 0);
		// Delivery from the detail screen also goes through a confirmation popup before the resume
		// check refuses it.
		click(d.findViewById(R.id.tdjlrlytan));
		click(popup().getContentView().findViewById(R.id.rightstrtxt));
		waitToast("请先完善简历");
	}
}
