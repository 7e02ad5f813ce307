/*
 * Exercises the résumé flow as a personal test user. It drives the real screens with Robolectric,
 * then reads saved data back through TestUsers.post and compares it with what the UI showed. setUp
 * creates the user and opens MainActivity, from which openManager reaches the résumé manager, and
 * tearDown closes what open started. Edit screens hand results to their lists through finishInto.
 * saveBase stores basic information directly, because the other sections stay locked until it
 * exists. Picker screens are replaced by choose or by writing the fields they would set.
 */
package com.rx.activity;

import static com.rx.runxueapp.TestUi.*;
import static com.rx.runxueapp.TestUsers.post;
import static com.rx.runxueapp.TestUsers.spf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.rx.fragment.FiveViewFragment;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.runxueapp.TestUsers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * 个人简历: 从 "我的" 页进入简历管理, 填写基本信息, 教育背景, 工作经历, 自我评价, 求职意向,
 * 预览和头像上传, 对照界面和服务端保存的内容.
 * 地区, 行业, 职位类别, 薪资的选择页 (参考数据的各页) 在这里只以它们交回的结果代替.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

	private TestUsers user;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		// Each test starts from a user with no résumé data, which the pending-label and
		// null-record checks below rely on.
		user = TestUsers.personal("133");
		main = open(MainActivity.class, new Intent().putExtra("isdl", 1));
	}

	@After
	public void tearDown() {
		closeOpened();
	}

	/** 从 "我的" 页进入简历管理, 等完善状态回来 */
	private YResumeManager openManager() {
		FiveViewFragment.fivefrgcon.getView().findViewById(R.id.jlgl_rlyt).performClick();
		YResumeManager m = next(main, YResumeManager.class);
		// The basic-info label stays empty until the completeness status arrives, so waiting on it
		// keeps later checks from reading unset labels.
		waitFor(() -> !text(m, R.id.yjbxx_et).isEmpty());
		return m;
	}

	/** 编辑页保存后把结果交回列表页, 列表页重新加载 */
	private static void finishInto(Activity edit, Activity list, Intent started) {
		// The edit screen finishes only after its save request, and its result is then delivered
		// to the list. waitLoaded lets the list's reload finish before rows are read.
		waitFor(edit::isFinishing);
		deliver(list, started, edit);
		waitLoaded();
	}

	/** 经由服务端保存基本信息, 供其他部分的测试使用 */
	private void saveBase() throws Exception {
		// xing_bie=2 here is why the preview test expects the female label, and the user's own
		// phone is why the preview shows user.phone.
		post(user, "app/jianli/jiben_xinxi", "&xing_ming=李四&xing_bie=2&xue_li=4&gongzuo_time_nian=2016&gongzuo_time_yue=7"
				+ "&shen_gao=165&ti_zhong=50&min_zu=1&zhengzhi_mianmao=团员&hu_ji=山东省-济南市-历下区&sheng=370000"
				+ "&shi=370100&diqu=370102&nian_ling=25&jian_kang=健康&xian_zhuzhi=济南&hun_yin=1&mobile=" + user.phone
				+ "&mobile_close=0");
	}

	@Test
	public void basicInfoIsSavedAndReadBack() throws Exception {
		YResumeManager m = openManager();
		assertEquals("待完善", text(m, R.id.yjbxx_et));
		click(m, R.id.yjbxxrlyt);
		BaseMessage b = next(m, BaseMessage.class);
		type(b, R.id.xm_et, "张三");
		click(b, R.id.yxbrlyt);
		pick(1); // 女
		click(b, R.id.yxli_et);
		pick(4); // 本科
		type(b, R.id.nl_et, "28");
		type(b, R.id.sg_et, "175");
		type(b, R.id.tz_et, "70");
		click(b, R.id.cjgzsj_et);
		// pick(year, month) sets the date wheels. The form later shows 2015年03月 while the server
		// keeps 2015-03.
		pick(2015, 3);
		click(b, R.id.mz_et);
		pick(1);
		// The ethnicity label for option 1 is captured, not hard-coded, and compared after
		// reopening.
		String mz = text(b, R.id.mz_et);
		type(b, R.id.zzmm_et, "群众");
		// 户籍: 地区选择页写回的值
		b.jlshengid = "370000";
		b.jlshiid = "370100";
		b.jlxianid = "370102";
		b.hjszd_et.setText("山东省-济南市-历下区");
		type(b, R.id.xzz_et, "济南市历下区");
		click(b, R.id.hyzk_et);
		pick(0); // 未婚
		type(b, R.id.jkzk_et, "良好");
		type(b, R.id.sjhm_et, user.phone);
		click(b, R.id.ysaveText);
		waitFor(b::isFinishing);
		assertEquals("保存成功！", toast());
		// A successful save flips the manager's label to edit and renames the header on the "mine"
		// page to the new name.
		assertEquals("编辑", text(m, R.id.yjbxx_et));
		assertEquals("张三", FiveViewFragment.fivefrgcon.usertxt.getText().toString());

		// An empty field string reads back the stored record without changing it.
		JSONObject jb = post(user, "app/jianli/jiben_xinxi", "").getJSONObject("msg");
		// Gender wheel index 1 is stored as code 2.
		assertEquals("2", jb.getString("xing_bie"));
		assertEquals("2015-03", jb.getString("gongzuo_time"));

		// 再打开基本信息, 显示保存的内容
		click(m, R.id.yjbxxrlyt);
		BaseMessage b2 = next(m, BaseMessage.class);
		assertEquals("张三", text(b2, R.id.xm_et));
		assertEquals("女", text(b2, R.id.xbnan_et));
		assertEquals("本科", text(b2, R.id.yxli_et));
		assertEquals("2015年03月", text(b2, R.id.cjgzsj_et));
		assertEquals(mz, text(b2, R.id.mz_et));
		assertEquals("山东省-济南市-历下区", text(b2, R.id.hjszd_et));
		assertEquals("未婚", text(b2, R.id.hyzk_et));
		assertEquals(user.phone, text(b2, R.id.sjhm_et));
	}

	@Test
	public void basicInfoPickerOpensOnlyOnceItsOptionsArrive() throws Exception {
		// 配置选项还在路上时点 "学历": 不打开选择器 (也不崩溃); 选项到了再点, 选择器打开
		List<Runnable> held = new ArrayList<>();
		// Holding every AsyncTask in a list keeps the options request from running, so the first
		// tap on education happens with no options loaded. Restoring the pool executor and running
		// the held tasks then lets them load.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		BaseMessage b = open(BaseMessage.class, null);
		shadowOf(b).setCurrentFocus(b.getWindow().getCurrentFocus());
		click(b, R.id.yxli_et);
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		held.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
		waitLoaded();
		// Once the options are in, the same tap opens the picker, and index 4 shows 本科 as in the
		// full basic-info test.
		click(b, R.id.yxli_et);
		pick(4);
		assertEquals("本科", text(b, R.id.yxli_et));
	}

	@Test
	public void emptyNameIsRefused() throws Exception {
		YResumeManager m = openManager();
		click(m, R.id.yjbxxrlyt);
		BaseMessage b = next(m, BaseMessage.class);
		type(b, R.id.nl_et, "28");
		click(b, R.id.ysaveText);
		// Saving without a name is stopped in the app: a toast, the screen stays open, and the
		// server record still reads back as the text null.
		assertEquals("请填写姓名！", toast());
		assertTrue(!b.isFinishing());
		assertEquals("null", post(user, "app/jianli/jiben_xinxi", "").getString("msg"));
	}

	@Test
	public void sectionsAreLockedUntilBasicInfo() throws Exception {
		YResumeManager m = openManager();
		click(m, R.id.yjybjrlyt);
		// Without basic information the education row only shows a toast and starts no screen.
		assertEquals("请先完善基本信息！", toast());
		assertEquals(null, shadowOf(m).getNextStartedActivity());
	}

	/** 在教育背景列表上新增一条 */
	private void addSchool(JybjLvAct lv, String school, String major) {
		click(lv, R.id.addjybjlvbtn);
		// peek leaves the intent queued so next can still take it, while finishInto needs the same
		// intent to deliver the result.
		Intent started = shadowOf(lv).peekNextStartedActivity();
		JybjAct e = next(lv, JybjAct.class);
		type(e, R.id.jybj_xxmc_et, school);
		click(e, R.id.jybj_rxsj_et);
		pick(2010, 9);
		click(e, R.id.jybj_bysj_et);
		pick(2014, 6);
		type(e, R.id.jybj_zymc_et, major);
		click(e, R.id.jybj_xlxw_et);
		pick(4); // 本科
		click(e, R.id.jybjsaveText);
		finishInto(e, lv, started);
	}

	private static String rowText(Activity a, int list, int i, int id) {
		return text(row(a, list, i), id);
	}

	@Test
	public void educationIsAddedEditedAndDeleted() throws Exception {
		saveBase();
		YResumeManager m = openManager();
		click(m, R.id.yjybjrlyt);
		JybjLvAct lv = next(m, JybjLvAct.class);
		// An empty list announces itself with a toast as soon as the screen opens.
		assertEquals("暂无学历背景，请添加！", toast());
		addSchool(lv, "山东大学", "计算机");
		addSchool(lv, "济南大学", "数学");
		ViewGroup list = (ViewGroup) lv.findViewById(R.id.jybjlvmylv);
		assertEquals(2, list.getChildCount());
		// Rows keep insertion order. Row 1 is the second school, whose education code and major
		// show joined as "本科 | 数学".
		assertEquals("2010-09至2014-06", rowText(lv, R.id.jybjlvmylv, 0, R.id.jybjitem_time));
		assertEquals("本科 | 数学", rowText(lv, R.id.jybjlvmylv, 1, R.id.jybjlvitem_xlizy));
		assertEquals("编辑", text(m, R.id.yjybj_et));

		// 修改第一条的专业
		row(lv, R.id.jybjlvmylv, 0).findViewById(R.id.jybjlvitem_view).performClick();
		Intent started = shadowOf(lv).peekNextStartedActivity();
		JybjAct e = next(lv, JybjAct.class);
		assertEquals("山东大学", text(e, R.id.jybj_xxmc_et));
		assertEquals("2010年09月", text(e, R.id.jybj_rxsj_et));
		type(e, R.id.jybj_zymc_et, "软件工程");
		click(e, R.id.jybjsaveText);
		finishInto(e, lv, started);
		assertEquals("本科 | 软件工程", rowText(lv, R.id.jybjlvmylv, 0, R.id.jybjlvitem_xlizy));

		// 删除第二条
		row(lv, R.id.jybjlvmylv, 1).findViewById(R.id.jybjlvitem_view).performClick();
		started = shadowOf(lv).peekNextStartedActivity();
		JybjAct d = next(lv, JybjAct.class);
		// Deleting from the edit screen also finishes it, and after reloading the list has one
		// row.
		click(d, R.id.jybj_scbtn);
		finishInto(d, lv, started);
		assertEquals("删除成功！", toast());
		assertEquals(1, list.getChildCount());

		// The server keeps one record carrying the edited major, so both the edit and the delete
		// reached storage.
		JSONArray rows = post(user, "app/jianli/jiaoyubj", "").getJSONArray("msg");
		assertEquals(1, rows.length());
		assertEquals("软件工程", rows.getJSONObject(0).getString("zhuanye"));
	}

	/** 在工作经历列表上新增一条 */
	private void addJob(GzjyLvAct lv, String company, String reason) {
		click(lv, R.id.addgzjylvbtn);
		Intent started = shadowOf(lv).peekNextStartedActivity();
		GzjlAct e = next(lv, GzjlAct.class);
		type(e, R.id.gzjl_gsmc_et, company);
		click(e, R.id.gzjl_kssj_et);
		pick(2014, 7);
		click(e, R.id.gzjl_jssj_et);
		pick(2016, 12);
		// choose supplies the id and display text the industry, position and salary pickers would
		// return.
		choose(e, R.id.gzjl_szhy_et, SelectLvAct.class, "2", "计算机软件");
		choose(e, R.id.gzjl_gwmc_et, SelectZwmcAct.class, "501", "Android工程师");
		choose(e, R.id.gzjlzwxj_et, SelectLvXzAct.class, "4", "5000-8000");
		type(e, R.id.gzjl_lzyy_et, reason);
		type(e, R.id.gzjl_gzms_et, "开发应用");
		click(e, R.id.gzjlsaveText);
		finishInto(e, lv, started);
	}

	@Test
	public void workIsAddedEditedAndDeleted() throws Exception {
		saveBase();
		YResumeManager m = openManager();
		click(m, R.id.ygzjyrlyt);
		GzjyLvAct lv = next(m, GzjyLvAct.class);
		addJob(lv, "甲公司", "发展");
		addJob(lv, "乙公司", "搬家");
		ViewGroup list = (ViewGroup) lv.findViewById(R.id.gzjylvmylv);
		assertEquals(2, list.getChildCount());
		// Work rows reuse the education row's ids and join industry and position with " | ".
		assertEquals("计算机软件 | Android工程师", rowText(lv, R.id.gzjylvmylv, 0, R.id.jybjlvitem_xlizy));
		assertEquals("编辑", text(m, R.id.ygzjy_et));

		row(lv, R.id.gzjylvmylv, 0).findViewById(R.id.jybjlvitem_view).performClick();
		Intent started = shadowOf(lv).peekNextStartedActivity();
		GzjlAct e = next(lv, GzjlAct.class);
		// The salary set through choose survives a save and reopen.
		assertEquals("5000-8000", text(e, R.id.gzjlzwxj_et));
		type(e, R.id.gzjl_gsmc_et, "丙公司");
		click(e, R.id.gzjlsaveText);
		finishInto(e, lv, started);
		assertEquals("丙公司", rowText(lv, R.id.gzjylvmylv, 0, R.id.jybjitem_school));

		row(lv, R.id.gzjylvmylv, 1).findViewById(R.id.jybjlvitem_view).performClick();
		started = shadowOf(lv).peekNextStartedActivity();
		GzjlAct d = next(lv, GzjlAct.class);
		click(d, R.id.gzjl_scbtn);
		finishInto(d, lv, started);
		assertEquals(1, list.getChildCount());

		JSONArray rows = post(user, "app/jianli/gongzuojy", "").getJSONArray("msg");
		assertEquals(1, rows.length());
		assertEquals("丙公司", rows.getJSONObject(0).getString("gongsi_name"));
		// gongzi_name holds the salary text, not its id 4.
		assertEquals("5000-8000", rows.getJSONObject(0).getString("gongzi_name"));
	}

	@Test
	public void selfEvaluationIsSavedAndReadBack() throws Exception {
		saveBase();
		YResumeManager m = openManager();
		click(m, R.id.yzwpjrlyt);
		ZwpjAct z = next(m, ZwpjAct.class);
		type(z, R.id.zwpjnr_et, "认真负责，善于沟通");
		click(z, R.id.zwpjsaveText);
		waitFor(z::isFinishing);
		assertEquals("编辑", text(m, R.id.yzwpj_et));
		click(m, R.id.yzwpjrlyt);
		ZwpjAct z2 = next(m, ZwpjAct.class);
		assertEquals("认真负责，善于沟通", text(z2, R.id.zwpjnr_et));

		// 含 & 和 + 的评价原样保存
		type(z2, R.id.zwpjnr_et, "熟悉C++ & Java");
		// In a form-encoded body & separates fields and + decodes as a space. Reading the same
		// text back shows both are escaped before sending.
		click(z2, R.id.zwpjsaveText);
		waitFor(z2::isFinishing);
		click(m, R.id.yzwpjrlyt);
		assertEquals("熟悉C++ & Java", text(next(m, ZwpjAct.class), R.id.zwpjnr_et));
	}

	@Test
	public void jobIntentionIsSavedAndReadBack() throws Exception {
		saveBase();
		YResumeManager m = openManager();
		click(m, R.id.yqzyxrlyt);
		QzyxAct q = next(m, QzyxAct.class);
		// With nothing set, saving is refused first by the job-type check.
		click(q, R.id.qzyxsaveText);
		assertEquals("请选择工作性质！", toast());
		click(q, R.id.qzyx_gzxz_et);
		pick(0); // 全职
		// 工作地点: 地区选择页写回的值
		q.jlqzyxshengid = "370000";
		q.jlqzyxshiid = "370100";
		q.jlqzyxxianid = "370102";
		q.qzyx_gzdd_et.setText("山东省-济南市-历下区");
		choose(q, R.id.qzyx_zwlb_et, SelectZwmcAct.class, "501", "Android工程师");
		choose(q, R.id.qzyx_hylb_et, SelectLvAct.class, "2", "计算机软件");
		choose(q, R.id.qzyx_qwxj_et, SelectLvXzAct.class, "4", "5000-8000");
		click(q, R.id.qzyx_gzzt_et);
		pick(1); // 在职，考虑机会
		click(q, R.id.qzyxsaveText);
		waitFor(q::isFinishing);
		assertEquals("保存成功！", toast());
		assertEquals("编辑", text(m, R.id.yqzyx_et));

		click(m, R.id.yqzyxrlyt);
		QzyxAct q2 = next(m, QzyxAct.class);
		assertEquals("全职", text(q2, R.id.qzyx_gzxz_et));
		assertEquals("山东省-济南市-历下区", text(q2, R.id.qzyx_gzdd_et));
		assertEquals("计算机软件", text(q2, R.id.qzyx_hylb_et));
		assertEquals("5000-8000", text(q2, R.id.qzyx_qwxj_et));
		assertEquals("在职，考虑机会", text(q2, R.id.qzyx_gzzt_et));
	}

	@Test
	public void managerAndPreviewShowWhatIsEntered() throws Exception {
		saveBase();
		// Stored education code 5 shows in the preview as 本科, the label the wheel gives at index
		// 4.
		post(user, "app/jianli/jiaoyubj", "&xuexiao=山东大学&ruxue_time_nian=2010&ruxue_time_yue=09&biye_time_nian=2014"
				+ "&biye_time_yue=06&zhuanye=计算机&xueli=5");
		post(user, "app/jianli/ziwopj", "&ziwo_pingjia=踏实");
		YResumeManager m = openManager();
		// The three sections with data show edit, and the two without still show the pending
		// label.
		assertEquals("编辑", text(m, R.id.yjbxx_et));
		assertEquals("编辑", text(m, R.id.yjybj_et));
		assertEquals("编辑", text(m, R.id.yzwpj_et));
		assertEquals("待完善", text(m, R.id.ygzjy_et));
		assertEquals("待完善", text(m, R.id.yqzyx_et));

		click(m, R.id.yglyljltxt);
		YlResume p = next(m, YlResume.class);
		assertEquals("李四", text(p, R.id.yljlxm_et));
		assertEquals("女", text(p, R.id.yljlxb_et));
		assertEquals("未婚", text(p, R.id.yljlhyzk_et));
		assertEquals(user.phone, text(p, R.id.yljllxdh_et));
		assertEquals("踏实", text(p, R.id.yljlzwpjtxt));
		// With no job intention saved, the industry falls back to 暂无.
		assertEquals("暂无", text(p, R.id.yljlhylb_et));
		assertEquals(1, ((ViewGroup) p.findViewById(R.id.yljljybjmylv)).getChildCount());
		assertEquals("山东大学", rowText(p, R.id.yljljybjmylv, 0, R.id.yljlxxmc_et));
		assertEquals("本科", rowText(p, R.id.yljljybjmylv, 0, R.id.yljlxlxw_et));
		assertEquals(0, ((ViewGroup) p.findViewById(R.id.yljlgzjymylv)).getChildCount());
		assertEquals(View.GONE, p.findViewById(R.id.qyyljldilyt).getVisibility());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void avatarIsUploadedAndShownRound() throws Exception {
		// 相册里选中的图片: Robolectric 的 MediaStore 为这个 uri 给出一张图片
		Uri uri = Uri.parse("content://media/external/images/media/5");

		FiveViewFragment.fivefrgcon.getView().findViewById(R.id.headpic).performClick();
		// Idling lets the popup appear before popup() reads it.
		idle();
		View pop = popup().getContentView();
		pop.findViewById(R.id.topxc_rlyt).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

		// The avatar URL is stored locally only after the upload, so its presence marks
		// completion.
		waitFor(() -> spf().getUserTx() != null && !spf().getUserTx().isEmpty());
		String url = spf().getUserTx();
		assertTrue(url, url.startsWith("https://www.jobs.example/"));
		JSONObject login = post("app/yonghu/denglu", "username=" + user.phone + "&password="
				+ TestUsers.PASSWORD).getJSONObject("msg");
		// Login returns the same URL, so the server stored it and not just local preferences.
		assertEquals(url, login.getString("touxiang"));

		// 再打开 "我的" 页: 头像是服务器上的图片, 裁成圆形
		Bitmap served = BitmapFactory.decodeStream(new URL(url).openStream());
		// The centre pixel of the served image is the reference colour.
		int want = served.getPixel(served.getWidth() / 2, served.getHeight() / 2);
		open(MainActivity.class, new Intent().putExtra("isdl", 1));
		View head = FiveViewFragment.fivefrgcon.getView().findViewById(R.id.headpic);
		Bitmap shown = Bitmap.createBitmap(head.getWidth(), head.getHeight(), Bitmap.Config.ARGB_8888);
		// Redraws until the centre matches, which waits out the image load. The summed RGB
		// difference must stay under 24 to allow for scaling: differences of 5, 8 and 10 sum to 23
		// and pass.
		waitFor(() -> {
			shown.eraseColor(Color.TRANSPARENT);
			head.draw(new Canvas(shown));
			int c = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
			return Math.abs(Color.red(c) - Color.red(want)) + Math.abs(Color.green(c) - Color.green(want))
					+ Math.abs(Color.blue(c) - Color.blue(want)) < 24;
		});
		// 角上透明: 圆形
		assertEquals(0, Color.alpha(shown.getPixel(1, 1)));
	}
}
