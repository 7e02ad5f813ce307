/*
 * Drives the enterprise side of the app, starting from a fresh enterprise account and
 * QYMainActivity opened in setUp: the company info form, licence upload, the post lifecycle and
 * the membership page. Each screen is opened by clicking on the main fragments, which are reached
 * through their static qyfivefrgcon and qyfourfrgcon fields, and the started activity is then
 * taken with next(). Pickers are replaced by writing their result fields directly or by choose()
 * with the values they would return. Each outcome is checked twice: on screen and through the
 * server's own endpoints via post().
 */
package com.rx.qy;

import static com.rx.runxueapp.TestUi.*;
import static com.rx.runxueapp.TestUsers.post;
import static com.rx.runxueapp.TestUsers.spf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.rx.activity.SelectLvAct;
import com.rx.activity.SelectLvXzAct;
import com.rx.activity.SelectZwmcAct;
import com.rx.qy.activity.QYFbzw;
import com.rx.qy.activity.QYGsjianjAct;
import com.rx.qy.activity.QYHyth;
import com.rx.qy.activity.QYYyzzAct;
import com.rx.qy.activity.QYZwylAct;
import com.rx.qy.activity.QYqyMessage;
import com.rx.qy.fragment.QYFiveViewFragment;
import com.rx.qy.fragment.QYFourthViewFragment;
import com.rx.runxueapp.QYMainActivity;
import com.rx.runxueapp.R;
import com.rx.runxueapp.TestUsers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * 企业的职位和公司: 企业信息, 营业执照上传, 发布/编辑/预览/刷新/暂停/开启/删除职位, 会员特惠.
 * 地区, 行业, 职位类别, 薪资的选择页在这里只以它们交回的结果代替.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

	/**
	 * New enterprise for every test; its phone is put into names so that rows and searches only
	 * match this test's data.
	 */
	private TestUsers user;
	private QYMainActivity main;

	@Before
	public void setUp() throws Exception {
		user = TestUsers.enterprise("136");
		main = open(QYMainActivity.class, null);
		// Waits for the main screen's first requests before tests use the fragments' static
		// fields.
		waitLoaded();
	}

	@After
	public void tearDown() {
		closeOpened();
	}

	/** 从 "我的" 页打开企业信息 */
	private QYqyMessage openCompany() {
		// The "mine" fragment is reached through its static field, and next() returns the activity
		// started from main.
		click(QYFiveViewFragment.qyfivefrgcon.getView().findViewById(R.id.qyxx_rlyt));
		return next(main, QYqyMessage.class);
	}

	@Test
	public void companyInfoIsSavedAndReadBack() throws Exception {
		QYqyMessage q = openCompany();
		type(q, R.id.qyxx_mc_et, "润学科技" + user.phone);
		// 公司地址: 地区选择页写回的值
		q.jlqyshengid = 320000;
		q.jlqyshiid = 320100;
		q.jlqyxianid = 320102;
		q.qyxx_gsdz_et.setText("江苏省-南京市-玄武区");
		type(q, R.id.qyxx_xxdz, "中山路1号");
		// The industry picker is replaced by its result, code "2" with its label.
		choose(q, R.id.qyxx_sshy_et, SelectLvAct.class, "2", "计算机软件");
		type(q, R.id.qyxx_fwllr_et, "王经理");
		// Toggles hiding of the contact name; this is read back as lianxiren_close "1", with
		// bgk_lxr selected and bgk_bgdh not.
		click(q, R.id.qyxx_lxrsp);
		type(q, R.id.qyxx_bgdh, "025-88886666");
		type(q, R.id.qyxx_sjh, user.phone);
		type(q, R.id.qyxx_gsyx, "hr@runxue.example");
		click(q, R.id.qy_bc_btn);
		// Saving with every other field filled but no introduction is refused with this toast.
		assertEquals("请编辑公司简介！", toast());

		click(q, R.id.qyxx_gsjj);
		// The intent is peeked before next() takes it, so deliver() can answer that exact request
		// with the introduction screen's result.
		Intent started = shadowOf(q).peekNextStartedActivity();
		QYGsjianjAct j = next(q, QYGsjianjAct.class);
		type(j, R.id.gsjianj_et, "专注招聘服务");
		click(j, R.id.qygsjianjsaveText);
		deliver(q, started, j);

		click(q, R.id.qy_bc_btn);
		waitLoaded();
		assertEquals("保存成功！", toast());
		// An empty extra reads back the company's saved basic info.
		JSONObject c = post(user, "app/qiye/jiben_xinxi", "").getJSONObject("msg");
		assertEquals("润学科技" + user.phone, c.getString("mingcheng"));
		assertEquals("专注招聘服务", c.getString("jie_shao"));
		assertEquals("1", c.getString("lianxiren_close"));

		// 再打开, 显示保存的内容
		QYqyMessage q2 = openCompany();
		assertEquals("润学科技" + user.phone, text(q2, R.id.qyxx_mc_et));
		assertEquals("江苏省-南京市-玄武区", text(q2, R.id.qyxx_gsdz_et));
		assertEquals("计算机软件", text(q2, R.id.qyxx_sshy_et));
		assertEquals("025-88886666", text(q2, R.id.qyxx_bgdh));
		assertTrue(q2.findViewById(R.id.bgk_lxr).isSelected());
		assertFalse(q2.findViewById(R.id.bgk_bgdh).isSelected());
	}

	/**
	 * Native graphics mode is needed so that the bitmap is really drawn and compressed to PNG
	 * bytes.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void licenceUploadReachesServer() throws Exception {
		QYqyMessage q = openCompany();
		click(q, R.id.qyxx_yyzzscbtn);
		QYYyzzAct y = next(q, QYYyzzAct.class);
		click(y, R.id.qyyyzzscbtn);
		// Uploading before an image is chosen is refused.
		assertEquals("请选择营业执照！", toast());

		// 为这次测试画一张营业执照, 当作相册里选中的图片
		Bitmap bmp = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
		new Canvas(bmp).drawColor(Color.rgb(200, 60, 40));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/36");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		click(y, R.id.qyscheadpic);
		View pop = popup().getContentView();
		// The album option in the photo popup starts an ACTION_PICK intent, which is answered with
		// the registered URI.
		click(pop.findViewById(R.id.topxc_rlyt));
		Intent pick = shadowOf(y).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(y).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

		click(y, R.id.qyyyzzscbtn);
		// The upload is finished once spf().getUserQyTx() holds a non-empty value; that value is
		// then compared with the server's yingye_zhizhao field.
		waitFor(() -> spf().getUserQyTx() != null && !spf().getUserQyTx().isEmpty());
		assertEquals("上传成功！", toast());
		String url = spf().getUserQyTx();
		assertTrue(url, url.startsWith("https://www.jobs.example/"));
		assertEquals(url, post(user, "app/qiye/jiben_xinxi", "").getJSONObject("msg").getString("yingye_zhizhao"));
		// 企业信息页把它交给营业执照页显示
		QYqyMessage q2 = openCompany();
		click(q2, R.id.qyxx_yyzzscbtn);
		// Opening the licence screen from the company info passes the saved URL as the "imurl"
		// extra.
		assertEquals(url, shadowOf(q2).getNextStartedActivity().getStringExtra("imurl"));
	}

	/** 发布职位页上填写一个职位 (不含职位名称), 福利选第 a 和第 b 个 */
	private static void fill(QYFbzw f, int a, int b) {
		click(f, R.id.qyzwxz_rlyt);
		// pick(index) selects an item from the dialog that the preceding click opened; the
		// comments name the items chosen.
		pick(0); // 全职
		choose(f, R.id.qyzwlb_rlyt, SelectZwmcAct.class, "101", "销售代表");
		type(f, R.id.qyzprs_et, "3");
		// 工作地点: 地区选择页写回的值
		f.jlxfbshengid = "320000";
		f.jlxfbshiid = "320100";
		f.jlxfbxianid = "320102";
		f.qygzdd_et.setText("江苏省-南京市-玄武区");
		type(f, R.id.qygzjy_et, "3年");
		click(f, R.id.qyxlyq_rlyt);
		pick(5); // 本科
		type(f, R.id.qyzyyq_et, "市场营销");
		// Sets the gender requirement that the preview shows as "男".
		click(f, R.id.xfbisxzimnan);
		// The salary picker's result code "3" shows as "3000-5000" in the form and as
		// "3000-5000元/月" in the list.
		choose(f, R.id.qyxfbxzfw_et, SelectLvXzAct.class, "3", "3000-5000");
		click(f, R.id.qyxzfw_rlyt);
		pick(0); // 元/月
		ViewGroup tags = (ViewGroup) f.findViewById(R.id.fli_flow_layout);
		// Each click toggles a welfare tag; the edit step below deselects one by clicking it
		// again.
		click(tags.getChildAt(a).findViewById(R.id.qyflimcrlyt));
		click(tags.getChildAt(b).findViewById(R.id.qyflimcrlyt));
		type(f, R.id.qyxfbgwms_et, "开拓客户");
		type(f, R.id.qyxfbxgyq_et, "善于沟通");
	}

	/** 职位列表的第 i 行 */
	private static View row(int i) {
		// Binds a fresh view from the current adapter, so it reflects the latest reload.
		return list().getAdapter().getView(i, null, list());
	}

	private static int rows() {
		return list().getAdapter() == null ? 0 : list().getAdapter().getCount();
	}

	private static ListView list() {
		return (ListView) QYFourthViewFragment.qyfourfrgcon.getView().findViewById(R.id.qyzwgllv);
	}

	/** 点 v, 等提示 text 和重新加载的列表 (新的适配器) */
	private static void act(View v, String text) {
		Object old = list().getAdapter();
		click(v);
		waitFor(() -> text.equals(toast()) && list().getAdapter() != old);
	}

	/** 个人端的找工作列表中按关键字找到的职位名称 */
	private static List<String> seekerSees(String keyword) throws Exception {
		// Public job search with no user and empty filters, matched only by keyword; the
		// enterprise's phone appears in every post name this class creates.
		Object msg = post("app/common/zhao_gongzuo", "user_id=&page=1&hy=&zw=&xz=&fl=&jl=0&diqu=&keywords="
				+ keyword).get("msg");
		List<String> out = new ArrayList<>();
		// The msg field is not a JSON array when nothing matches, and that case gives an empty
		// list.
		if (msg instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) msg).length(); i++) {
				out.add(((JSONArray) msg).getJSONObject(i).getString("ming_cheng"));
			}
		}
		return out;
	}

	@Test
	public void postsArePublishedEditedAndManaged() throws Exception {
		String a = "销售A" + user.phone, b = "销售B" + user.phone;
		// 发布两个职位, 第一个先预览
		click(QYFourthViewFragment.qyfourfrgcon.getView().findViewById(R.id.zwglxfb));
		QYFbzw f = next(main, QYFbzw.class);
		type(f, R.id.qyxfbzwmc_et, a);
		fill(f, 0, 2);
		ViewGroup tags = (ViewGroup) f.findViewById(R.id.fli_flow_layout);
		// Tags 0 and 2 were clicked, so tag 1 stays unselected; the preview shows those two as
		// "五险一金,包住".
		assertTrue(tags.getChildAt(0).findViewById(R.id.qyfliim).isSelected());
		assertFalse(tags.getChildAt(1).findViewById(R.id.qyfliim).isSelected());
		click(f, R.id.zwylanniu);
		QYZwylAct p = next(f, QYZwylAct.class);
		assertEquals(a, text(p, R.id.qyzwyl_zwmc));
		assertEquals("销售代表", text(p, R.id.qyzwyl_zwlb));
		assertEquals("本科", text(p, R.id.qyzwyl_xlyq));
		assertEquals("男", text(p, R.id.qyzwyl_xbyq));
		assertEquals("五险一金,包住", text(p, R.id.qyzwyl_gsfl));
		// Publishing shows the toast, reloads the list and finishes the form.
		act(f.findViewById(R.id.fbzwanniu), "发布成功！");
		assertTrue(f.isFinishing());

		click(QYFourthViewFragment.qyfourfrgcon.getView().findViewById(R.id.zwglxfb));
		f = next(main, QYFbzw.class);
		type(f, R.id.qyxfbzwmc_et, b);
		fill(f, 1, 3);
		act(f.findViewById(R.id.fbzwanniu), "发布成功！");
		assertEquals(2, rows());
		// The newest post is row 0, so post B is first and post A second.
		assertEquals(b, text(row(0), R.id.qyzwglzwstr));
		assertEquals("3000-5000元/月", text(row(1), R.id.qyzwglyxstr));
		assertEquals("五险一金/包住", text(row(1), R.id.qyzwglflistr));
		assertEquals("包吃/双休", text(row(0), R.id.qyzwglflistr));

		// 编辑第一个: 表单显示保存的内容, 改名称和福利
		click(row(1).findViewById(R.id.qyzwglbjbtn));
		f = next(main, QYFbzw.class);
		assertEquals(a, text(f, R.id.qyxfbzwmc_et));
		assertEquals("全职", text(f, R.id.qyqz_et));
		assertEquals("本科", text(f, R.id.qyxlyq_et));
		assertEquals("3000-5000", text(f, R.id.qyxfbxzfw_et));
		tags = (ViewGroup) f.findViewById(R.id.fli_flow_layout);
		assertTrue(tags.getChildAt(2).findViewById(R.id.qyfliim).isSelected());
		click(tags.getChildAt(2).findViewById(R.id.qyflimcrlyt));
		type(f, R.id.qyxfbzwmc_et, a + "主管");
		act(f.findViewById(R.id.fbzwanniu), "发布成功！");
		assertEquals(a + "主管", text(row(1), R.id.qyzwglzwstr));
		assertEquals("五险一金", text(row(1), R.id.qyzwglflistr));

		// 刷新第一个, 排到最前
		act(row(1).findViewById(R.id.qyzwglgxbtn), "更新成功！");
		assertEquals(a + "主管", text(row(0), R.id.qyzwglzwstr));

		// 暂停, 个人端看不到; 开启, 又能看到
		assertEquals("暂停", text(row(0), R.id.qyzwglztbtn));
		act(row(0).findViewById(R.id.qyzwglztbtn), "职位已暂停！");
		assertEquals("开启", text(row(0), R.id.qyzwglztbtn));
		assertEquals(List.of(b), seekerSees(user.phone));
		act(row(0).findViewById(R.id.qyzwglztbtn), "职位已开启！");
		assertEquals("暂停", text(row(0), R.id.qyzwglztbtn));
		assertEquals(2, seekerSees(user.phone).size());

		// 删除第二个 (确认框上点确定)
		click(row(1).findViewById(R.id.qyzwglscbtn));
		View pop = popup().getContentView();
		act(pop.findViewById(R.id.leftstrtxt), "删除成功！");
		assertEquals(1, rows());
		assertEquals(a + "主管", text(row(0), R.id.qyzwglzwstr));
		assertEquals(List.of(a + "主管"), seekerSees(user.phone));
	}

	@Test
	public void postWithoutTitleIsRefused() throws Exception {
		click(QYFourthViewFragment.qyfourfrgcon.getView().findViewById(R.id.zwglxfb));
		QYFbzw f = next(main, QYFbzw.class);
		fill(f, 0, 1);
		click(f, R.id.fbzwanniu);
		assertEquals("请填写职位名称！", toast());
		assertFalse(f.isFinishing());
		// A refused post is not saved on the server; msg is an empty JSON array.
		assertEquals("[]", post(user, "app/qiye_zhiwei/zhiwei_list", "&page=1").getString("msg"));
	}

	@Test
	public void membershipShowsPhonesAndPricesAndKeepsEnquiry() throws Exception {
		click(QYFiveViewFragment.qyfivefrgcon.getView().findViewById(R.id.qy_hyth_rlyt));
		QYHyth h = next(main, QYHyth.class);
		// The phone grid and the price rows are compared with the server's own lists; prices
		// render as name plus ":" and "￥" plus the monthly value plus "/月".
		JSONArray phones = post("app/qiye/huiyuan_mobile", "").getJSONArray("msg");
		GridView gv = (GridView) h.findViewById(R.id.kfdhGV);
		assertEquals(phones.length(), gv.getAdapter().getCount());
		View cell = gv.getAdapter().getView(0, null, gv);
		assertEquals(phones.getString(0), text(cell, R.id.kfdhhao));
		JSONObject price = post("app/qiye/huiyuan_fuwu_jiage", "").getJSONArray("msg").getJSONObject(0);
		ViewGroup prices = (ViewGroup) h.findViewById(R.id.hypricemylv);
		assertEquals(price.getString("name") + ":", text(prices.getChildAt(0), R.id.jgname));
		assertEquals("￥" + price.getInt("yue") + "/月", text(prices.getChildAt(0), R.id.jgyue));

		// 点客服电话, 拨号
		click(cell.findViewById(R.id.kfdhrlyt));
		View pop = popup().getContentView();
		// The left button of the phone popup starts ACTION_DIAL for the tapped number.
		click(pop.findViewById(R.id.leftstrtxt));
		Intent dial = shadowOf(h).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + phones.getString(0), dial.getDataString());

		// 没有地区时不提交; 填好后提交, 服务端保存
		type(h, R.id.qy_hythxm_et, "赵六");
		type(h, R.id.qy_hythphone_et, user.phone);
		click(h, R.id.qy_tjiaobtn);
		// Without a region, the enquiry is not submitted and the server has no record of it.
		assertEquals("请输入所属地区", toast());
		assertEquals("[]", post(user, "zixun/list", "").getString("msg"));
		// The region codes are written as the picker would write them; the server stores them
		// joined by a comma.
		h.jldqshengcode = "320000";
		h.jldqshicode = "320100";
		h.qy_hythdq1_et.setText("江苏省-南京市");
		click(h, R.id.qy_tjiaobtn);
		waitLoaded();
		assertEquals("提交成功，客服会尽快与您联系！", toast());
		JSONObject kept = post(user, "zixun/list", "").getJSONArray("msg").getJSONObject(0);
		assertEquals("赵六", kept.getString("xing_ming"));
		assertEquals(user.phone, kept.getString("dian_hua"));
		assertEquals("320000,320100", kept.getString("di_qu"));
	}
}
