/*
 * Robolectric tests that open the shop activities with their built-in data, tap through them, and
 * check both the visible views and the Intents each tap starts. One test follows an order from
 * product detail through type choice, confirmation and address choice to the payment code
 * countdown. Others cover the procurement home page, cart editing, the type grid, review tags,
 * order lists and logistics, refunds, review writing and pull-to-refresh. The local helpers open,
 * clickOpens and pickImage work together with those imported from TestUi. Each test builds its
 * activities fresh, and an Intent returned by clickOpens is used as the start Intent of the next
 * page.
 */
package com.rx.activity;

import static com.rx.runxueapp.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rx.runxueapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * 商城页面: 各页带着自己的模拟数据打开, 点击按代码所写的响应, 下单流程走到付款页.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// setup() takes the activity through create, start and resume, with or without a start
		// Intent. idle() is then called before the test reads any views.
		T a = (intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent)).setup().get();
		idle();
		return a;
	}

	/** 点击 view, 返回它启动的页面的 Intent, 并断言是 cls */
	private static Intent clickOpens(Activity a, View v, Class<?> cls) {
		click(v);
		return started(a, cls);
	}

	/** 相册选图: 点开选图弹框的"相册", 再把一张新做的图片作为结果交回页面 */
	private static void pickImage(Activity a, int albumId) throws Exception {
		PopupWindow pop = popup();
		assertTrue(pop.isShowing());
		pop.getContentView().findViewById(albumId).performClick();
		// The page must have called startActivityForResult with ACTION_PICK, and that Intent is
		// answered below with RESULT_OK.
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		Bitmap bm = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bm.eraseColor(Color.BLUE);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, png);
		// Each call registers its own stream under a fresh nanoTime-based URI, so calling it again
		// never reuses an earlier URI.
		Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
		shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		// The URI goes back as the result data, and idling lets the page decode the image and show
		// it.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		idle();
	}

	@Test
	public void procurementHomeOpensCartOrdersAndRefunds() {
		BgcgActivity a = open(BgcgActivity.class, null);
		// 热门用品在滚动页里全部显示 (两行)
		assertEquals(8, ((ViewGroup) a.findViewById(R.id.rmbgypGV)).getChildCount());
		assertEquals(5, ((ViewGroup) a.findViewById(R.id.bgcgmylv)).getChildCount());
		// 分类标签滚过顶部后固定在顶部
		View buy = a.findViewById(R.id.buy), top = a.findViewById(R.id.top_buy_layout);
		View sv = a.findViewById(R.id.scrollView);
		// Before scrolling, the pinned tab bar sits at the same top as the inline tab row. After
		// scrolling 30 px past that row, the bar's top equals scrollY, so it stays at the visible
		// top.
		assertEquals(buy.getTop(), top.getTop());
		sv.scrollTo(0, buy.getTop() + 30);
		assertTrue(sv.getScrollY() > buy.getTop());
		assertEquals(sv.getScrollY(), top.getTop());
		TextView bglz = top.findViewById(R.id.cg_bglz);
		// Tapping a category in the pinned bar colours it greenmo and turns the other category
		// grey.
		bglz.performClick();
		assertEquals(a.getResources().getColor(R.color.greenmo), bglz.getCurrentTextColor());
		assertEquals(a.getResources().getColor(R.color.colorgrey),
				((TextView) top.findViewById(R.id.cg_bgyp)).getCurrentTextColor());

		clickOpens(a, a.findViewById(R.id.gwc_rlyt), GwcActivity.class);
		Intent dfk = clickOpens(a, a.findViewById(R.id.dfk_rlyt), SpztActivity.class);
		// The pending-payment entry passes btnum 1 and its title to SpztActivity.
		assertEquals(1, dfk.getIntExtra("btnum", -1));
		assertEquals("待付款", dfk.getStringExtra("biaoti"));
		clickOpens(a, a.findViewById(R.id.tksh_rlyt), TkshActivity.class);
	}

	@Test
	public void cartEditHidesItemDetails() {
		GwcActivity a = open(GwcActivity.class, null);
		View shop = row(a, R.id.gwclv, 0);
		ViewGroup items = shop.findViewById(R.id.gwcimylv);
		assertEquals(View.VISIBLE, items.getChildAt(0).findViewById(R.id.allgwcicpixq).getVisibility());
		// Edit mode in a shop row hides each item's details while keeping both items in the list.
		shop.findViewById(R.id.gwciedit).performClick();
		assertEquals(2, items.getChildCount());
		assertEquals(View.GONE, items.getChildAt(0).findViewById(R.id.allgwcicpixq).getVisibility());
	}

	@Test
	public void typeChoiceTogglesAndCountsThenConfirms() {
		XztypeActivity a = open(XztypeActivity.class, null);
		ViewGroup types = a.findViewById(R.id.sexangleView);
		assertEquals(9, types.getChildCount());
		// Tapping the third type selects it with white text, and tapping it again deselects it, so
		// the grid toggles rather than holding a choice.
		types.getChildAt(2).findViewById(R.id.typeflmcrlyt).performClick();
		TextView t = types.getChildAt(2).findViewById(R.id.typeflmctxt);
		assertEquals("12支黑色水笔", t.getText().toString());
		assertTrue(t.isSelected());
		assertEquals(Color.WHITE, t.getCurrentTextColor());
		types.getChildAt(2).findViewById(R.id.typeflmcrlyt).performClick();
		assertFalse(((TextView) types.getChildAt(2).findViewById(R.id.typeflmctxt)).isSelected());

		// Two plus taps and one minus tap leave the quantity at 1.
		a.findViewById(R.id.jiaText).performClick();
		a.findViewById(R.id.jiaText).performClick();
		a.findViewById(R.id.jianText).performClick();
		assertEquals("1", text(a, R.id.addkcnum));
		clickOpens(a, a.findViewById(R.id.flljgmbtnrlyt), ConfirmOrder.class);
		// Confirming starts ConfirmOrder and also finishes the type page.
		assertTrue(a.isFinishing());
	}

	@Test
	public void reviewTagsRespondToTaps() {
		CpDetail cp = open(CpDetail.class, null);
		ViewGroup tags = cp.findViewById(R.id.xztypeCView);
		// The second tag shows its label with a count in brackets, and tapping it opens the full
		// review list.
		assertEquals("质量很好(2217)", text(tags.getChildAt(1), R.id.pjismc));
		clickOpens(cp, tags.getChildAt(1).findViewById(R.id.pjismcrlyt), QbpjAvctivity.class);

		QbpjAvctivity a = open(QbpjAvctivity.class, null);
		ViewGroup qb = a.findViewById(R.id.qbpjmylyt);
		// The first tag starts out selected. After the fourth tag and then the first are tapped,
		// only the fourth is selected.
		assertTrue(qb.getChildAt(0).findViewById(R.id.qbpjiamctxt).isSelected());
		qb.getChildAt(3).findViewById(R.id.qbpjirlyt).performClick();
		qb.getChildAt(0).findViewById(R.id.qbpjirlyt).performClick();
		assertTrue(qb.getChildAt(3).findViewById(R.id.qbpjiamctxt).isSelected());
		assertFalse(qb.getChildAt(0).findViewById(R.id.qbpjiamctxt).isSelected());
		// 展开/收起评价标签
		View pjclyt = a.findViewById(R.id.pjclyt);
		// The toggle raises the tag area's layout height, and a second tap restores exactly the
		// collapsed value.
		int shut = pjclyt.getLayoutParams().height;
		a.findViewById(R.id.xjtrlyt).performClick();
		assertTrue(pjclyt.getLayoutParams().height > shut);
		a.findViewById(R.id.xjtrlyt).performClick();
		assertEquals(shut, pjclyt.getLayoutParams().height);
		assertEquals(3, ((ListView) a.findViewById(R.id.lv_qbpj)).getAdapter().getCount());
	}

	@Test
	public void orderFlowFromDetailToPaymentCountdown() {
		CpDetail cp = open(CpDetail.class, null);
		// The slideshow pager is the first child of syslidesV, and its adapter holds 3 pages.
		assertEquals(3, ((ViewPager) ((ViewGroup) cp.findViewById(R.id.syslidesV)).getChildAt(0)).getAdapter().getCount());
		ViewGroup params = cp.findViewById(R.id.cshulv1);
		assertEquals(8, params.getChildCount());
		assertEquals("Deli/得力", text(params.getChildAt(0), R.id.paramnrtxt));
		clickOpens(cp, cp.findViewById(R.id.xzysfl_rlyt), XztypeActivity.class);
		// This Intent becomes the start Intent of LjgmActivity, so its extras carry over to the
		// next page.
		Intent next = clickOpens(cp, cp.findViewById(R.id.ljgmbtnrlyt), LjgmActivity.class);

		LjgmActivity lj = open(LjgmActivity.class, next);
		ViewGroup types = lj.findViewById(R.id.ljgmcView);
		types.getChildAt(0).findViewById(R.id.typeflmcrlyt).performClick();
		assertTrue(types.getChildAt(0).findViewById(R.id.typeflmctxt).isSelected());
		lj.findViewById(R.id.ljgmjiaText).performClick();
		assertEquals("1", text(lj, R.id.ljgmaddkcnum));
		next = clickOpens(lj, lj.findViewById(R.id.ljgmqdbtnrlyt), ConfirmOrder.class);

		ConfirmOrder co = open(ConfirmOrder.class, next);
		assertEquals(1, ((ViewGroup) co.findViewById(R.id.cofirmddmylv)).getChildCount());
		next = clickOpens(co, co.findViewById(R.id.qrddmrdzrlyt), SelectAdress.class);

		// 选地址: 点第二个地址, 勾选移到它上面
		SelectAdress sa = open(SelectAdress.class, next);
		// Tapping the second address moves the check mark from the first to it, so only one
		// address is selected at a time.
		row(sa, R.id.lv_adressxz, 1).findViewById(R.id.adressxzrlyt).performClick();
		assertTrue(row(sa, R.id.lv_adressxz, 1).findViewById(R.id.adressxzim).isSelected());
		assertFalse(row(sa, R.id.lv_adressxz, 0).findViewById(R.id.adressxzim).isSelected());
		next = clickOpens(sa, sa.findViewById(R.id.adressxzglText), AdressManager.class);

		AdressManager am = open(AdressManager.class, next);
		assertEquals(5, ((ListView) am.findViewById(R.id.lv_adress)).getAdapter().getCount());
		// In the manager, marking the third of 5 addresses as default clears the mark on the
		// first.
		row(am, R.id.lv_adress, 2).findViewById(R.id.adressmrrlyt).performClick();
		assertTrue(row(am, R.id.lv_adress, 2).findViewById(R.id.adressmrim).isSelected());
		assertFalse(row(am, R.id.lv_adress, 0).findViewById(R.id.adressmrim).isSelected());
		next = clickOpens(am, am.findViewById(R.id.newadressrlyt), NewAdress.class);

		NewAdress na = open(NewAdress.class, next);
		na.findViewById(R.id.togge_mrim).performClick();
		assertTrue(na.findViewById(R.id.togge_mrim).isSelected());

		// ConfirmOrder is still open from earlier, so submitting there starts Qrpay with the
		// order's Intent.
		next = clickOpens(co, co.findViewById(R.id.comfirmtjtjrlyt), Qrpay.class);
		// The property is set only around building and running Qrpay. The finally block restores
		// its earlier value, or clears it if it was unset, so other tests are not affected.
		String real = System.setProperty("robolectric.useRealCountDownTimer", "true");
		try {
			Qrpay pay = open(Qrpay.class, next);
			Button send = pay.findViewById(R.id.fkyzmsend);
			send.performClick();
			// Two seconds of looper time into the countdown, the text starts with 剩余5 and the
			// button is disabled. 62 seconds in total is enough for it to finish and re-enable.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertTrue(send.getText().toString().startsWith("剩余5"));
			assertFalse(send.isClickable());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
			assertEquals("重新验证", send.getText().toString());
			assertTrue(send.isClickable());
		} finally {
			if (real == null) {
				System.clearProperty("robolectric.useRealCountDownTimer");
			} else {
				System.setProperty("robolectric.useRealCountDownTimer", real);
			}
		}
	}

	@Test
	public void ordersDetailAndLogistics() {
		// The extras open the orders page on the 待收货 tab (btnum 3), which lists 3 orders.
		Intent in = new Intent(RuntimeEnvironment.getApplication(), SpztActivity.class)
				.putExtra("biaoti", "待收货").putExtra("btnum", 3);
		SpztActivity a = open(SpztActivity.class, in);
		assertEquals(3, ((ListView) a.findViewById(R.id.orderlv)).getAdapter().getCount());
		Intent wl = clickOpens(a, row(a, R.id.orderlv, 0).findViewById(R.id.ddwlxx_btn), CkwlActivity.class);
		assertEquals(7, ((ListView) open(CkwlActivity.class, wl).findViewById(R.id.lv_wuliu)).getAdapter().getCount());

		// 切到"待评价"
		((ViewGroup) a.findViewById(R.id.hsv_content)).getChildAt(4).performClick();
		assertEquals("待评价", text(a, R.id.spztText));
		assertEquals(1, ((ListView) a.findViewById(R.id.orderlv)).getAdapter().getCount());
		assertEquals("评价", text(row(a, R.id.orderlv, 0), R.id.ddfk_btn));
		clickOpens(a, row(a, R.id.orderlv, 0).findViewById(R.id.ddfk_btn), FbpjAvctivity.class);
		// The button and the row body open different pages: the review form and the order detail.
		Intent xq = clickOpens(a, row(a, R.id.orderlv, 0).findViewById(R.id.wddditem_view), OrderDetail.class);

		OrderDetail od = open(OrderDetail.class, xq);
		assertEquals("交易成功", text(od, R.id.orderxqmaintxt));
		assertEquals(2, ((ViewGroup) od.findViewById(R.id.detailordermylv)).getChildCount());
	}

	@Test
	public void refundApplyAcceptsTextAndImage() throws Exception {
		TkshActivity tk = open(TkshActivity.class, null);
		assertEquals("退款成功", text(row(tk, R.id.tksh_lv, 0), R.id.tkshsmstr));
		assertEquals("退款申请中", text(row(tk, R.id.tksh_lv, 1), R.id.tkshsmstr));
		// The second row, which is in the 退款申请中 state, opens a detail page that reads 退款中.
		Intent next = clickOpens(tk, row(tk, R.id.tksh_lv, 1).findViewById(R.id.tkshitem_view), TkDetail.class);
		TkDetail td = open(TkDetail.class, next);
		assertEquals("退款中", text(td, R.id.tkztxt));
		next = clickOpens(td, td.findViewById(R.id.tkgbtimetxt), SqTkActivity.class);

		SqTkActivity a = open(SqTkActivity.class, next);
		((EditText) a.findViewById(R.id.sqtksmedit)).setText("笔芯漏墨");
		// Choosing this option shows its own icon and hides the other option's icon.
		a.findViewById(R.id.sqtk_wyth).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.wythicon).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.wytkicon).getVisibility());
		a.findViewById(R.id.scpzcamera).performClick();
		pickImage(a, R.id.topxc_rlyt);
		assertEquals(View.VISIBLE, a.findViewById(R.id.sczp1rlyt).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.scpztxt).getVisibility());
		// The picked image is saved as rxpic/pzpic1.jpg under external storage, the same folder
		// and suffix that ImgDealTool.saveMyBitmap uses.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "rxpic/pzpic1.jpg").exists());
		assertEquals("笔芯漏墨", text(a, R.id.sqtksmedit));
		// Removing the photo hides its slot and shows the hint text again.
		a.findViewById(R.id.deletezp1).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.sczp1rlyt).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.scpztxt).getVisibility());
	}

	@Test
	public void reviewWritingAcceptsTextAndImage() throws Exception {
		FbpjAvctivity a = open(FbpjAvctivity.class, null);
		((EditText) row(a, R.id.lv_fbpj, 0).findViewById(R.id.fbpjnredit)).setText("书写流畅");
		// Tapping the fourth star selects it but leaves the fifth unselected.
		row(a, R.id.lv_fbpj, 0).findViewById(R.id.msxfstar4).performClick();
		View r = row(a, R.id.lv_fbpj, 0);
		assertTrue(r.findViewById(R.id.msxfstar4).isSelected());
		assertFalse(r.findViewById(R.id.msxfstar5).isSelected());
		ViewGroup pics = r.findViewById(R.id.wlayout);
		// The photo grid starts with only the camera cell.
		assertEquals(1, pics.getChildCount());
		pics.getChildAt(0).findViewById(R.id.fbpjicamera1).performClick();
		pickImage(a, R.id.toppjiaxc_rlyt);
		r = row(a, R.id.lv_fbpj, 0);
		// 新图片加在拍照格之前, 占位文字隐藏
		assertEquals(2, ((ViewGroup) r.findViewById(R.id.wlayout)).getChildCount());
		assertEquals(View.GONE, r.findViewById(R.id.fzpwzi).getVisibility());
		// The review text survives the image result.
		assertEquals("书写流畅", text(r, R.id.fbpjnredit));
		a.findViewById(R.id.fbpjnmtxt).performClick();
		assertTrue(a.findViewById(R.id.fbpjqxicon).isSelected());
	}

	@Test
	public void pullingSpendingDetailRefreshes() {
		XfmxActivity a = open(XfmxActivity.class, null);
		assertEquals(3, ((ListView) a.findViewById(R.id.zhmxlv)).getAdapter().getCount());
		ViewGroup srl = a.findViewById(R.id.swipRefresh);
		ProgressBar spinner = null;
		// The refresh spinner is the ProgressBar child of the refresh layout; if there were
		// several, the loop would keep the last one.
		for (int i = 0; i < srl.getChildCount(); i++) {
			if (srl.getChildAt(i) instanceof ProgressBar) {
				spinner = (ProgressBar) srl.getChildAt(i);
			}
		}
		long t = SystemClock.uptimeMillis();
		// A synthetic drag: down at y 50, moves to 80 and 300, up at 400, spaced 20 ms apart. That
		// is a 350 px pull, enough to start a refresh.
		float[] ys = {50, 80, 300, 400};
		int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < ys.length; i++) {
			srl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, acts[i], 100, ys[i], 0));
		}
		assertEquals(View.VISIBLE, spinner.getVisibility());
		// The spinner is visible right after the pull and gone after 3 s of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, spinner.getVisibility());
	}
}
