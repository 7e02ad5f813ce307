/*
 * Checks where GuideActivity sends the user, depending on the saved login, and that both main
 * screens switch between their five ViewPager pages. It also checks the lists on the work
 * management page. Main screens are opened with TestUi.open, so closeMains can destroy them and
 * stop their timers after each test. This class's own idle() runs the main looper repeatedly over
 * about a second, which gives server replies time to arrive and their callbacks time to run before
 * assertions.
 */
package com.rx.runxueapp;

import static com.rx.runxueapp.TestUi.assertStarted;
import static com.rx.runxueapp.TestUi.open;
import static com.rx.runxueapp.TestUi.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rx.activity.GuideActivity;
import com.rx.activity.LoginActivity;
import com.rx.fragment.FirstViewFragment;
import com.rx.fragment.FiveViewFragment;
import com.rx.fragment.FourthViewFragment;
import com.rx.fragment.SecondViewFragment;
import com.rx.fragment.ThirdViewFragment;
import com.rx.qy.fragment.QYFirstViewFragment;
import com.rx.qy.fragment.QYFiveViewFragment;
import com.rx.qy.fragment.QYFourthViewFragment;
import com.rx.qy.fragment.QYSecondViewFragment;
import com.rx.qy.fragment.QYThirdViewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 启动和两个主界面: GuideActivity 的去向, 五个导航页, 工作管理的列表 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

	/**
	 * Phone prefix for the users these tests create, separate from the "131" used by the account
	 * and chat tests.
	 */
	static final String PREFIX = "130";

	static void idle() throws InterruptedException {
		// 20 rounds of 50 ms, about one second, each running whatever has been posted so far, then
		// one last pass for replies that arrived during the final sleep.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** GuideActivity 打开的界面 */
	static Intent guideTarget() {
		Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		// GuideActivity finishes during setup; the intent it started is its only result.
		assertTrue(guide.isFinishing());
		return shadowOf(guide).getNextStartedActivity();
	}

	@After
	public void closeMains() {
		// Destroys every main screen opened with open(), so their periodic queries cannot run
		// during later tests.
		TestUi.closeOpened();
		MainActivity.isdl = 0;
	}

	static MainActivity personalMain() throws Exception {
		// Saves a logged-in personal user before the screen is created, because MainActivity reads
		// the login as it starts.
		TestUsers.personal(PREFIX);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("isdl", 1);
		MainActivity a = open(MainActivity.class, intent);
		idle();
		return a;
	}

	/** 点导航按钮, 断言翻到了这一页且这一页是 page 类的 Fragment, 已显示出来 */
	static void assertTabOpens(FragmentActivity a, int pagerId, int tabId, int pos,
			Class<? extends Fragment> page) throws InterruptedException {
		a.findViewById(tabId).performClick();
		idle();
		assertEquals(pos, ((android.support.v4.view.ViewPager) a.findViewById(pagerId)).getCurrentItem());
		// Looks the page up by the tag FragmentPagerAdapter gives each page. For a pager with id 7
		// and position 2 that tag is "android:switcher:7:2".
		Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + pos);
		assertEquals(page, f.getClass());
		int[] xy = new int[2];
		f.getView().getLocationOnScreen(xy);
		// An on-screen x of 0 means the pager has scrolled this page into view, not just created
		// it beside the current one.
		assertEquals(0, xy[0]);
		assertTrue(f.getView().isShown());
	}

	static boolean showsText(View v, String text) {
		// Depth-first search. A matching TextView counts only if it is shown; a hidden match gives
		// false for that branch, and the siblings are still searched.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v.isShown();
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (showsText(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void guideLocatesTheCityAndSendsNewUserToPersonalMainLoggedOut() {
		TestUsers.spf().setIslogin("");
		// The city is given to the test through a system property; the finally block clears it and
		// resets the static GuideActivity.dwcity so later tests see neither.
		System.setProperty("location.city", "苏州市");
		try {
			Intent next = guideTarget();
			assertStarted(MainActivity.class, next);
			// The default -1 means a missing extra cannot pass as 0.
			assertEquals(0, next.getIntExtra("isdl", -1));
			assertEquals("苏州市", GuideActivity.dwcity);
		} finally {
			System.clearProperty("location.city");
			GuideActivity.dwcity = "";
		}
	}

	@Test
	public void guideSendsSavedPersonalLoginToMainActivity() throws Exception {
		TestUsers.personal(PREFIX);
		Intent next = guideTarget();
		assertStarted(MainActivity.class, next);
		assertEquals(1, next.getIntExtra("isdl", -1));
	}

	@Test
	public void guideSendsSavedEnterpriseLoginToQYMainActivity() throws Exception {
		TestUsers.enterprise(PREFIX);
		assertStarted(QYMainActivity.class, guideTarget());
	}

	@Test
	public void personalMainOpensEachOfItsFiveTabs() throws Exception {
		MainActivity a = personalMain();
		assertTabOpens(a, R.id.viewpager, R.id.main_tab_two, 1, SecondViewFragment.class);
		assertTabOpens(a, R.id.viewpager, R.id.main_tab_three, 2, ThirdViewFragment.class);
		assertTabOpens(a, R.id.viewpager, R.id.main_tab_four, 3, FourthViewFragment.class);
		assertTabOpens(a, R.id.viewpager, R.id.main_tab_five, 4, FiveViewFragment.class);
		// Tab one is clicked last, so the static MainActivity.item ends on TAB_ONE.
		assertTabOpens(a, R.id.viewpager, R.id.main_tab_one, 0, FirstViewFragment.class);
		assertEquals(MainActivity.TAB_ONE, MainActivity.item);
	}

	@Test
	public void loggedOutPersonalTabSendsToLogin() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("isdl", 0);
		MainActivity a = open(MainActivity.class, intent);
		idle();
		a.findViewById(R.id.main_tab_four).performClick();
		// With isdl=0 the fourth tab opens the login screen instead of its page.
		started(a, LoginActivity.class);
	}

	@Test
	public void enterpriseMainOpensEachOfItsFiveTabs() throws Exception {
		TestUsers.enterprise(PREFIX);
		// A null intent is enough: the enterprise main screen reads the saved login.
		QYMainActivity a = open(QYMainActivity.class, null);
		idle();
		assertTabOpens(a, R.id.qy_viewpager, R.id.qy_main_tab_two, 1, QYSecondViewFragment.class);
		assertTabOpens(a, R.id.qy_viewpager, R.id.qy_main_tab_three, 2, QYThirdViewFragment.class);
		assertTabOpens(a, R.id.qy_viewpager, R.id.qy_main_tab_four, 3, QYFourthViewFragment.class);
		assertTabOpens(a, R.id.qy_viewpager, R.id.qy_main_tab_five, 4, QYFiveViewFragment.class);
		assertTabOpens(a, R.id.qy_viewpager, R.id.qy_main_tab_one, 0, QYFirstViewFragment.class);
	}

	@Test
	public void workManagementPagesShowTheirLists() throws Exception {
		MainActivity a = personalMain();
		a.findViewById(R.id.main_tab_three).performClick();
		idle();
		ListView one = (ListView) a.findViewById(R.id.gzonelv);
		assertEquals(3, one.getAdapter().getCount());
		assertTrue(showsText(one, "接收任务"));

		a.findViewById(R.id.sanyrightrlyt).performClick();
		idle();
		ListView two = (ListView) a.findViewById(R.id.gztwolv);
		// The child count equals the adapter count, so both rows of the second list are laid out,
		// not just provided by the adapter.
		assertEquals(2, two.getChildCount());
		assertEquals(2, two.getAdapter().getCount());
		assertTrue(showsText(two, "已完成"));
		// The right-hand header becomes selected when its list is shown.
		assertTrue(a.findViewById(R.id.sanyrightrlyt).isSelected());
	}
}
