/*
 * Robolectric tests that run against the server. A company user publishes two posts and sends
 * interview invitations and onboarding notices through the company endpoints. A logged-in seeker
 * then sees and answers them in MainActivity's message tab, and the result is read back from the
 * server. Rights claims are added through WqxxAct, listed and withdrawn on the fourth tab, and a
 * claim without a company is refused. setUpCompanyAndSeeker fills the fields and must run before
 * sendNotice or openNotice.
 */
package com.rx.fragment;

import static com.rx.fragment.JobsTest.*;
import static com.rx.runxueapp.TestUi.*;
import static com.rx.runxueapp.TestUsers.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.rx.activity.RuzhiTz;
import com.rx.activity.WqxxAct;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.runxueapp.TestUsers;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 个人的消息和维权: 入职通知 (查看, 同意, 拒绝), 职位邀请, 投递记录, 维权的申请, 列表和撤销.
 * 邀请和入职通知由企业用户经由服务端自己的接口发出, 像企业端那样.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	/** 企业, 它的两个职位, 投了第一个职位的求职者 (登录中) */
	private TestUsers qy, me;
	/**
	 * t comes from tag() and is added to every company and post name, so rows from this run can be
	 * found by their text.
	 */
	private String t, post1, post2, jianliId;

	@After
	public void tearDown() {
		closeOpened();
	}

	private void setUpCompanyAndSeeker() throws Exception {
		t = tag();
		qy = company("消息" + t + "公司");
		post1 = publish(qy, "收银员" + t, SUZHOU, 3, "1");
		post2 = publish(qy, "理货员" + t, SUZHOU, 3, "1");
		me = seeker(true);
		// The seeker's resume id comes from msg.jianli_id of the basic-info endpoint. The seeker
		// then applies to post1 only, and that application is what the delivery list shows.
		jianliId = ok(post(me, "app/jianli/jiben_xinxi", "")).getJSONObject("msg").getString("jianli_id");
		ok(post(me, "app/geren/TD_JL", "&zhiwei_id=" + post1));
	}

	/** 企业给求职者发一份职位的入职通知 */
	private void sendNotice(String post, String qita) throws Exception {
		// The fixed salary, date and address come back in the notice text checked later as
		// 4500元/月, 2030-03-01 and 人民路1号.
		ok(post(qy, "app/qiye/qiye_ruzhi_tongzhi_add", "&jianli_id=" + jianliId
				+ "&xin_zi=4500&xinzi_leixing=1&ruzhi_time=2030-03-01&lianxi_ren=李主管&lianxi_phone=13900001111"
				+ "&jieshou_user=" + me.userId + "&di_zhi=人民路1号&zhiwei_id=" + post + "&qi_ta=" + qita));
	}

	/** 打开消息页, 等入职通知和投递记录载入 */
	private static MainActivity messages() {
		// The page waits for both the notice list and the delivery list to have rows, because each
		// loads separately after the tab is clicked.
		MainActivity m = main(1);
		click(m.findViewById(R.id.main_tab_two));
		waitFor(() -> count(list(m, R.id.msonelv)) > 0 && count(list(m, R.id.msthreelv)) > 0);
		return m;
	}

	private static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	/** 在入职通知列表中点开公司的通知, 打开通知详情 */
	private RuzhiTz openNotice(MainActivity m, int pos) {
		ListView one = (ListView) m.findViewById(R.id.msonelv);
		click(row(one, pos).findViewById(R.id.rztzallrlyt));
		Intent i = shadowOf(m).getNextStartedActivity();
		// The started Intent is built into a new RuzhiTz, and the wait on the name field ensures
		// its details have loaded before anything is checked.
		RuzhiTz r = Robolectric.buildActivity(RuzhiTz.class, i).setup().get();
		waitFor(() -> text(r, R.id.rzhitz_name).length() > 0);
		return r;
	}

	private JSONObject noticeOnServer(String id) throws Exception {
		// The notice is read as the server stores it, with no user, to check geren_tongyi.
		return ok(post("app/qiye/ruzhi_xq", "id=" + id)).getJSONObject("msg");
	}

	@Test
	public void seekerSeesNoticesInvitationsAndDeliveriesAndRefreshes() throws Exception {
		setUpCompanyAndSeeker();
		// The invitation is for post2 and the notice for post1, so the invitation list and the
		// delivery list each have their own post to look for.
		ok(post(qy, "app/qiye/yaoqing_mianshi_qiye", "&jianli_id=" + jianliId + "&zhiwei_id=" + post2));
		sendNotice(post1, "身份证");
		MainActivity m = messages();

		ListView one = (ListView) m.findViewById(R.id.msonelv);
		View n = row(one, 0);
		assertEquals("入职通知(消息" + t + "公司)", text(n, R.id.rztzstr));
		assertEquals(View.VISIBLE, n.findViewById(R.id.rztzdot).getVisibility());

		// The middle selector switches to the invitation list, which loads only after the tap,
		// hence the wait.
		click(m.findViewById(R.id.middlerlyt));
		assertTrue(m.findViewById(R.id.middlerlyt).isSelected());
		ListView two = list(m, R.id.mstwolv);
		waitFor(() -> count(two) > 0);
		View v = row(two, R.id.mstwozwstr, "理货员" + t);
		assertNotNull(v);
		assertEquals("消息" + t + "公司", text(v, R.id.yqrgsname));
		assertEquals("3000-5000元/月", text(v, R.id.mstwoyxstr));

		ListView three = (ListView) m.findViewById(R.id.msthreelv);
		View d = row(three, R.id.msthreezwstr, "收银员" + t);
		assertNotNull(d);
		assertEquals("消息" + t + "公司", text(d, R.id.msthreegsstr));
		assertEquals("五险一金", text(d, R.id.msthreeflistr));

		// 又一份入职通知, 下拉刷新后出现
		sendNotice(post2, "");
		// Dragging the notice refresh view down from y 100 to 700 reloads the list, which then
		// includes the second notice.
		drag(m.findViewById(R.id.refresh_viewmsone), 100, 700);
		waitFor(() -> count(one) == 2);
	}

	@Test
	public void seekerAcceptsOneNoticeAndRefusesAnother() throws Exception {
		setUpCompanyAndSeeker();
		sendNotice(post1, "身份证");
		sendNotice(post2, "");
		MainActivity m = messages();
		ListView one = (ListView) m.findViewById(R.id.msonelv);
		// Both notices must be loaded before one is opened by its position.
		waitFor(() -> count(one) == 2);

		// 最新的在前: 第二个是收银员的通知
		RuzhiTz r = openNotice(m, 1);
		assertEquals("张三", text(r, R.id.rzhitz_name));
		assertEquals("　　您已通过收银员" + t + "职位的面试，薪资待遇为4500元/月，请于2030-03-01，至人民路1号办理入职手续。入职时请携带：",
				text(r, R.id.rzhitz_zw1));
		assertEquals("身份证", text(r, R.id.rzhitz_qtaet));
		assertEquals("消息" + t + "公司", text(r, R.id.rzhitz_gsmcstr));
		// The answer buttons are shown only until the seeker answers; answering hides them.
		assertEquals(View.VISIBLE, r.findViewById(R.id.rzhicz_lyt).getVisibility());
		click(r.findViewById(R.id.rzhi_qdbtn));
		waitFor(() -> "您已同意邀请，请等待企业回复!".equals(text(r, R.id.rzhcztstxt)));
		assertEquals(View.GONE, r.findViewById(R.id.rzhicz_lyt).getVisibility());
		String id1 = r.getIntent().getStringExtra("id");
		// Accepting stores geren_tongyi "1" on the server, and refusing stores "-1".
		assertEquals("1", noticeOnServer(id1).getString("geren_tongyi"));

		RuzhiTz r2 = openNotice(m, 0);
		click(r2.findViewById(R.id.rzhi_qxbtn));
		waitFor(() -> "您已拒绝此入职邀请!".equals(text(r2, R.id.rzhcztstxt)));
		assertEquals("-1", noticeOnServer(r2.getIntent().getStringExtra("id")).getString("geren_tongyi"));

		// 企业同意已接受的那份之后, 通知显示企业已同意
		ok(post("app/qiye/tongyi", "id=" + id1));
		// A new RuzhiTz is opened instead of reusing r, so the status shown is what the server now
		// returns.
		RuzhiTz r3 = openNotice(m, 1);
		assertEquals("企业已经同意入职!", text(r3, R.id.rzhcztstxt));
	}

	/** 点开日期选择器, 选今天 */
	private static void pickToday(Activity a, int id) {
		click(a, id);
		pick();
	}

	@Test
	public void rightsClaimIsAddedListedAndWithdrawn() throws Exception {
		seeker(false);
		MainActivity m = main(1);
		click(m.findViewById(R.id.main_tab_four));
		// MainActivity.dialogim is static, and the test waits for it to close before reading the
		// claims area.
		waitFor(() -> !MainActivity.dialogim.isShowing());
		assertEquals(View.VISIBLE, m.findViewById(R.id.zwwq).getVisibility());

		click(m.findViewById(R.id.addwqText));
		Intent i = shadowOf(m).getNextStartedActivity();
		WqxxAct w = Robolectric.buildActivity(WqxxAct.class, i).setup().get();
		String gs = "欠薪" + tag() + "公司";
		type(w, R.id.wqxx_gsmc_et, gs);
		// Both dates are set to today, so the start and end dates are equal.
		pickToday(w, R.id.wqxx_kssj_et);
		pickToday(w, R.id.wqxx_jssj_et);
		type(w, R.id.wqxx_wqsy_et, "拖欠三个月工资");
		click(w.findViewById(R.id.wqxxsaveText));
		// A successful save finishes WqxxAct and toasts 添加成功！.
		waitFor(w::isFinishing);
		assertEquals("添加成功！", toast());

		ExpandableListView lv = (ExpandableListView) m.findViewById(R.id.wqgllv);
		// The list is read only once it is visible and the dialog has closed; it then holds one
		// group, the claim just added.
		waitFor(() -> lv.getVisibility() == View.VISIBLE && !MainActivity.dialogim.isShowing());
		ExpandableListAdapter adp = lv.getExpandableListAdapter();
		assertEquals(1, adp.getGroupCount());
		View g = adp.getGroupView(0, false, null, lv);
		assertEquals(gs, text(g, R.id.wqzw_name));
		assertEquals("申请中", text(g, R.id.wq_wqzt));
		// 点开这条维权, 看详情, 撤销
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(lv.isGroupExpanded(0));
		assertEquals("拖欠三个月工资", text(lv, R.id.wqzt_jtsytxt));
		assertEquals("撤销维权", text(lv, R.id.wqzt_cxwq));
		click(lv.findViewById(R.id.wqzt_cxwq));
		waitToast("撤销成功");
		// After withdrawing, the group's status turns to 撤销成功 once the list has reloaded.
		waitFor(() -> "撤销成功".equals(text(lv.getExpandableListAdapter().getGroupView(0, false, null, lv),
				R.id.wq_wqzt)));
	}

	@Test
	public void claimWithoutCompanyIsRefusedWithTheScreensMessage() throws Exception {
		TestUsers u = seeker(false);
		WqxxAct w = Robolectric.buildActivity(WqxxAct.class).setup().get();
		type(w, R.id.wqxx_wqsy_et, "拖欠工资");
		click(w.findViewById(R.id.wqxxsaveText));
		// Without a company name the screen shows its check message as a toast. A second of looper
		// time later the server still lists no claims for this seeker.
		assertEquals("请填写公司名称！", toast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("[]", post(u, "app/geren/weiquan_list", "&page=1").getString("msg"));
	}
}
