/*
 * Drives the account screens (register, login, password recovery, password change, logout) through
 * Robolectric against the real server API, with TestUi handling input and main-thread waits and
 * TestUsers handling users and saved preferences. Each flow fills the form, clicks, then waits for
 * a toast or for the next started activity before checking the saved login in spf(). loginErrcode
 * calls the login endpoint directly, so a test can check which password the server accepts without
 * going through the UI. The last test runs a main screen's timer task by hand to trigger the
 * logged-in-elsewhere dialog.
 */
package com.rx.runxueapp;

import static com.rx.runxueapp.TestUi.*;
import static com.rx.runxueapp.TestUsers.post;
import static com.rx.runxueapp.TestUsers.spf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.PopupWindow;

import com.rx.activity.ChangePwd;
import com.rx.activity.ForgetPwdActivity;
import com.rx.activity.LoginActivity;
import com.rx.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimerTask;

/** 账号: 注册, 登录, 找回密码, 修改密码, 退出, 在其它终端登录 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	/**
	 * Phone number prefix given to TestUsers for every account these tests create; ChatTest reuses
	 * it.
	 */
	static final String PREFIX = "131";

	/** 等待并取出下一个被打开的界面 */
	static Intent waitStarted() {
		// Peeking does not remove the intent, so the wait can poll; the getNext call below removes
		// it, so the following call to this method sees the activity started after it.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static int loginErrcode(String phone, String pwd) throws Exception {
		return post("app/yonghu/denglu", "username=" + phone + "&password=" + pwd).getInt("errcode");
	}

	@Test
	public void registerWithServerCodeLogsPersonalUserIntoMainScreen() throws Exception {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		String phone = TestUsers.newPhone(PREFIX);
		type(a, R.id.registphone, phone);
		a.findViewById(R.id.registsend).performClick();
		waitToast("发送成功,请注意查收");
		a.findViewById(R.id.zcpersonrk).performClick();
		type(a, R.id.registyanzhemgma, TestUsers.smsCode(phone));
		type(a, R.id.registnew_pwd, "abc123");
		type(a, R.id.registqrnew_pwd, "abc123");
		a.findViewById(R.id.registcommit).performClick();
		Intent next = waitStarted();
		assertStarted(MainActivity.class, next);
		// The personal path marks the main screen as logged in with the isdl extra; the default 0
		// makes a missing extra fail.
		assertEquals(1, next.getIntExtra("isdl", 0));
		assertEquals("logining", spf().getIslogin());
		// A personal registration saves level 4; the enterprise path below saves 3.
		assertEquals(4, spf().getJibie());
		assertEquals(phone, spf().getPhone());
		assertEquals(phone, spf().getHXUserId());
	}

	@Test
	public void registerRefusesWrongCodeThenEnterpriseLandsInQYMain() throws Exception {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		String phone = TestUsers.newPhone(PREFIX);
		type(a, R.id.registphone, phone);
		a.findViewById(R.id.registsend).performClick();
		waitToast("发送成功,请注意查收");
		String code = TestUsers.smsCode(phone);
		a.findViewById(R.id.zccompanyrk).performClick();
		// Chooses a code that cannot be the real one. If the server sent "000000", "111111" is
		// typed; any other code gets "000000".
		type(a, R.id.registyanzhemgma, code.equals("000000") ? "111111" : "000000");
		type(a, R.id.registnew_pwd, "abc123");
		type(a, R.id.registqrnew_pwd, "abc123");
		a.findViewById(R.id.registcommit).performClick();
		waitToast("验证码错误");
		// The rejected registration created no account, so logging in with this password fails.
		assertEquals(1, loginErrcode(phone, "abc123"));

		// Retries on the same screen, with the other fields still filled, using the real code.
		type(a, R.id.registyanzhemgma, code);
		a.findViewById(R.id.registcommit).performClick();
		assertStarted(QYMainActivity.class, waitStarted());
		assertEquals(3, spf().getJibie());
	}

	@Test
	public void loginLandsEachKindInItsMainScreen() throws Exception {
		TestUsers gr = TestUsers.register(PREFIX, 4);
		TestUsers qy = TestUsers.register(PREFIX, 3);
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.loginedit_phone, gr.phone);
		type(a, R.id.loginedit_pwd, TestUsers.PASSWORD);
		a.findViewById(R.id.login_button).performClick();
		Intent next = waitStarted();
		assertStarted(MainActivity.class, next);
		assertEquals(1, next.getIntExtra("isdl", 0));
		assertEquals(gr.phone, spf().getPhone());

		// A fresh LoginActivity for the second user, so nothing typed for the first login carries
		// over.
		LoginActivity b = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(b, R.id.loginedit_phone, qy.phone);
		type(b, R.id.loginedit_pwd, TestUsers.PASSWORD);
		b.findViewById(R.id.login_button).performClick();
		assertStarted(QYMainActivity.class, waitStarted());
		assertEquals(3, spf().getJibie());
		assertEquals(qy.phone, spf().getPhone());
	}

	@Test
	public void wrongPasswordShowsServerMessage() throws Exception {
		TestUsers u = TestUsers.register(PREFIX, 4);
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.loginedit_phone, u.phone);
		type(a, R.id.loginedit_pwd, "wrong1");
		a.findViewById(R.id.login_button).performClick();
		waitToast("用户名或密码错误");
		// Nothing was started: the failed login stays on the login screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertFalse("logining".equals(spf().getIslogin()));
	}

	@Test
	public void malformedPhoneAndEmptyPasswordRefusedBeforeAnyRequest() throws Exception {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.loginedit_phone, "1310000");
		type(a, R.id.loginedit_pwd, "123456");
		a.findViewById(R.id.login_button).performClick();
		// The toast appears synchronously after the click because the 7-digit number is rejected
		// before any waiting or request.
		assertEquals("手机号码错误！", toast());
		type(a, R.id.loginedit_phone, TestUsers.newPhone(PREFIX));
		type(a, R.id.loginedit_pwd, "");
		a.findViewById(R.id.login_button).performClick();
		assertEquals("请输入密码", toast());
		// 没有显示 "登录中..." 也就没有发出请求
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void findPasswordResetsItAndLogsIn() throws Exception {
		TestUsers u = TestUsers.register(PREFIX, 4);
		ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
		type(a, R.id.wjmmphone, u.phone);
		a.findViewById(R.id.wjmmsend).performClick();
		waitToast("发送成功,请注意查收");
		type(a, R.id.wjmmyanzhemgma, TestUsers.smsCode(u.phone));
		type(a, R.id.zhnew_pwd, "newpwd1");
		type(a, R.id.zhqrnew_pwd, "newpwd1");
		a.findViewById(R.id.wjmmcommit_pwd).performClick();
		assertStarted(MainActivity.class, waitStarted());
		assertEquals(u.phone, spf().getPhone());
		// The old password now fails and the new one succeeds, which proves the reset reached the
		// server.
		assertEquals(1, loginErrcode(u.phone, TestUsers.PASSWORD));
		assertEquals(0, loginErrcode(u.phone, "newpwd1"));
	}

	@Test
	public void changePasswordRefusesWrongOldThenTakesEffect() throws Exception {
		TestUsers u = TestUsers.personal(PREFIX);
		ChangePwd a = Robolectric.buildActivity(ChangePwd.class).setup().get();
		type(a, R.id.old_pwd, "notmine");
		type(a, R.id.new_pwd, "chg12345");
		type(a, R.id.new_pwd1, "chg12345");
		a.findViewById(R.id.commit_pwd).performClick();
		waitToast("原密码错误");
		// A wrong old password leaves the screen open so the user can retry.
		assertFalse(a.isFinishing());

		// Only the old password is corrected; both new-password fields keep their earlier values.
		type(a, R.id.old_pwd, TestUsers.PASSWORD);
		a.findViewById(R.id.commit_pwd).performClick();
		waitToast("密码修改成功!");
		assertTrue(a.isFinishing());
		assertEquals(1, loginErrcode(u.phone, TestUsers.PASSWORD));
		assertEquals(0, loginErrcode(u.phone, "chg12345"));
	}

	@Test
	public void logoutClearsSavedLoginAndChat() throws Exception {
		TestUsers.personal(PREFIX);
		// isdl=1 opens the personal main screen as logged in, which is what logs the chat client
		// in (checked on the next line).
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isdl", 1)).setup();
		MainActivity a = c.get();
		assertTrue(DemoHelper.getInstance().isLoggedIn());
		a.findViewById(R.id.tczh_rlyt).performClick();
		PopupWindow pop = popup();
		// Confirms logout from the popup that the logout row opens.
		pop.getContentView().findViewById(R.id.rightstrtxt).performClick();
		idle();
		assertTrue(a.isFinishing());
		// Logout relaunches MainActivity as logged out (isdl 0). The default 1 makes a missing
		// extra fail.
		Intent next = started(RuntimeEnvironment.getApplication(), MainActivity.class);
		assertEquals(0, next.getIntExtra("isdl", 1));
		assertEquals("", spf().getIslogin());
		assertEquals("", spf().getUserId());
		assertEquals("", spf().getToken());
		assertFalse(DemoHelper.getInstance().isLoggedIn());
		c.destroy();
		MainActivity.isdl = 0; // 退出后的 MainActivity (isdl=0) 在测试中没有真的打开
	}

	@Test
	public void loginElsewhereEndsTheSession() throws Exception {
		TestUsers qy = TestUsers.enterprise(PREFIX);
		ActivityController<QYMainActivity> c = Robolectric.buildActivity(QYMainActivity.class).setup();
		// The activity's own timer task is passed in so the test can run the periodic check
		// directly instead of waiting for the timer.
		assertLoginElsewhereEnds(qy, c.get(), c.get().task);
		c.destroy();

		TestUsers gr = TestUsers.personal(PREFIX);
		ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isdl", 1)).setup();
		assertLoginElsewhereEnds(gr, m.get(), m.get().task);
		m.destroy();
		MainActivity.isdl = 0;
	}

	/** 主界面的定时查询: 仍是最后一次登录时不提示; 同一用户再登录一次后提示, 点 "知道了" 结束会话 */
	private static void assertLoginElsewhereEnds(TestUsers u, Activity a, TimerTask task) throws Exception {
		// First check with the stored session still the newest login; the sleep and idle give the
		// background reply time to arrive and be handled, so the null check below is meaningful.
		task.run();
		Thread.sleep(500);
		idle();
		assertNull(dialogOf(a));

		// A second login of the same user through the API makes the session held by the screen
		// stale.
		post("app/yonghu/denglu", "username=" + u.phone + "&password=" + TestUsers.PASSWORD);
		task.run();
		waitFor(() -> dialogOf(a) != null);
		AlertDialog dialog = dialogOf(a);
		assertEquals("您的帐号已在其它终端登陆,您被迫下线", shadowOf(dialog).getMessage().toString());
		task.run(); // 提示框已出现, 之后的查询不再叠加提示框
		Thread.sleep(500);
		idle();
		// The negative button is the acknowledge button that ends the session.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertNull(dialogOf(a));
		assertTrue(a.isFinishing());
		started(RuntimeEnvironment.getApplication(), MainActivity.class);
		assertEquals("", spf().getIslogin());
		// Ending the session clears the saved level to 0 as well as the login flag.
		assertEquals(0, spf().getJibie());
		assertFalse(DemoHelper.getInstance().isLoggedIn());
	}

	/** a 显示的提示框 (别的测试留下的主界面的定时查询也会弹出提示框) */
	private static AlertDialog dialogOf(Activity a) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// A dialog's context wraps the activity it was built with, so the base context
			// identifies the owner; dialogs left showing by other tests' timers are skipped.
			if (d instanceof AlertDialog && d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == a) {
				return (AlertDialog) d;
			}
		}
		return null;
	}
}
