/*
 * Tests chat through the Hyphenate client: a user is logged in with EMClient as the main screen
 * would do, and ChatActivity is then opened with the extras a job detail page supplies. Messages
 * sent there must appear in the chat list and in the conversation list, which is reached from the
 * main screen's message tab. Two tests start chat and video call from a job detail page or a
 * resume and check the userId or username they pass. after() resets MainActivity.isdl and logs out
 * of the chat client, so no test inherits a chat login.
 */
package com.rx.runxueapp;

import static com.rx.runxueapp.TestUi.*;
import static com.rx.runxueapp.TestUsers.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.rx.activity.PositionDetail;
import com.rx.activity.YlResume;
import com.rx.hx.activity.ChatActivity;
import com.rx.hx.activity.ConversationActivity;
import com.rx.hx.activity.VideoCallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** 聊天: 会话列表, 聊天发消息, 视频通话界面 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	@After
	public void after() {
		MainActivity.isdl = 0;
		// Ends the chat login started by chatUser, or by a main screen opened as logged in, so the
		// next test starts logged out.
		DemoHelper.getInstance().logout(false, null);
	}

	/** 像 MainActivity.loghx 那样让已登录的用户登录环信 */
	private static void chatUser(TestUsers u) {
		EMClient.getInstance().login(u.phone, TestUsers.PASSWORD, new EMCallBack() {
			public void onSuccess() {
			}

			public void onError(int code, String message) {
				// A failed chat login fails the test, with the client's message.
				throw new AssertionError(message);
			}

			public void onProgress(int progress, String status) {
			}
		});
	}

	/** PositionDetail 打开聊天时放入的参数 */
	private static ChatActivity openChat(String userId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
				.putExtra("userId", userId).putExtra("usergsname", "测试公司").putExtra("usergzzw", "会计")
				.putExtra("chatType", 1).putExtra("dhzxgs", "测试公司").putExtra("dhzxren", "王经理")
				.putExtra("dhzxtel", "02088886666");
		return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
	}

	private static void send(ChatActivity a, String text) {
		((EditText) a.findViewById(R.id.chatet)).setText(text);
		a.findViewById(R.id.chatsendbtn).performClick();
	}

	@SuppressWarnings("unchecked")
	private static String item(ListView lv, int pos, String key) {
		// The chat and conversation adapters hold each row as a String map; the caller passes the
		// key to read, such as "msg" or "name".
		return ((Map<String, String>) lv.getAdapter().getItem(pos)).get(key);
	}

	@Test
	public void chatSendsMessagesThatShowInChatAndConversationList() throws Exception {
		chatUser(TestUsers.personal(AccountsTest.PREFIX));
		String older = TestUsers.newPhone(AccountsTest.PREFIX);
		// Sends one message to a different contact first, so the conversation list below has two
		// entries to order.
		send(openChat(older), "早先的会话");
		// Keeps the two conversations' messages at least 5 ms apart, so the newer one (contact)
		// comes first in the list and the older one second.
		Thread.sleep(5);
		String contact = TestUsers.newPhone(AccountsTest.PREFIX);
		ChatActivity a = openChat(contact);
		// The title shows the company name passed as usergsname in openChat.
		assertEquals("测试公司", text(a, R.id.chattitle));
		send(a, "您好");
		send(a, "这个职位还招人吗");
		ListView lv = (ListView) a.findViewById(R.id.chatlv);
		// Both sends were added to the list synchronously, in the order sent.
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("您好", item(lv, 0, "msg"));
		assertEquals("这个职位还招人吗", item(lv, 1, "msg"));
		// Sending clears the input box.
		assertEquals("", text(a, R.id.chatet));

		// 消息页的 "会话" 打开会话列表
		ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isdl", 1)).setup();
		MainActivity m = mc.get();
		// The second tab is the message page; its conversation entry starts ConversationActivity,
		// whose intent is then used to build it.
		m.findViewById(R.id.main_tab_two).performClick();
		m.findViewById(R.id.msglhhText).performClick();
		Intent hh = started(m, ConversationActivity.class);
		ConversationActivity c = Robolectric.buildActivity(ConversationActivity.class, hh).setup().get();
		ListView hhlv = (ListView) c.findViewById(R.id.hhlv);
		assertEquals(contact, item(hhlv, 0, "name"));
		assertEquals("这个职位还招人吗", item(hhlv, 0, "msg"));
		assertEquals(older, item(hhlv, 1, "name"));
		// Clicking the first row opens the chat with that row's contact.
		hhlv.performItemClick(null, 0, 0);
		Intent next = started(RuntimeEnvironment.getApplication(), ChatActivity.class);
		assertEquals(contact, next.getStringExtra("userId"));
		mc.destroy();
	}

	@Test
	public void jobDetailContactOpensChatAndVideoCallWithEmployer() throws Exception {
		TestUsers qy = TestUsers.enterprise(AccountsTest.PREFIX);
		// Gives the new enterprise one job, then reads page 1 of its job list to get that job's id
		// from the first entry.
		post(qy, "app/qiye_zhiwei/add", "&ming_cheng=出纳");
		String zwid = post(qy, "app/qiye_zhiwei/zhiwei_list", "&page=1").getJSONArray("msg").getJSONObject(0).getString("id");
		chatUser(TestUsers.personal(AccountsTest.PREFIX));
		MainActivity.isdl = 1; // 个人用户登录后 MainActivity 所设, 在 after() 中复原
		PositionDetail a = Robolectric.buildActivity(PositionDetail.class,
				new Intent().putExtra("zwid", zwid)).setup().get();
		TextView zw = (TextView) a.findViewById(R.id.zwxqzwstr);
		// The job detail loads from the server, so the test waits until the job name is shown
		// before using the contact buttons.
		waitFor(() -> "出纳".equals(zw.getText().toString()));
		a.findViewById(R.id.zxgtrlyt).performClick();
		Intent chat = started(RuntimeEnvironment.getApplication(), ChatActivity.class);
		// Chat and video call both address the enterprise by its phone number, which is its chat
		// user id.
		assertEquals(qy.phone, chat.getStringExtra("userId"));
		assertEquals("出纳", chat.getStringExtra("usergzzw"));
		a.findViewById(R.id.spmsrlyt).performClick();
		Intent call = started(RuntimeEnvironment.getApplication(), VideoCallActivity.class);
		assertEquals(qy.phone, call.getStringExtra("username"));
	}

	@Test
	public void resumeContactOpensChatWithCandidate() throws Exception {
		TestUsers gr = TestUsers.personal(AccountsTest.PREFIX);
		post(gr, "app/jianli/jiben_xinxi", "&xing_ming=李明&mobile=" + gr.phone + "&gongzuo_time_nian=2015&gongzuo_time_yue=3");
		// A call with no fields returns the saved basic info, from which the resume id is read.
		String jlid = post(gr, "app/jianli/jiben_xinxi", "").getJSONObject("msg").getString("jianli_id");
		chatUser(TestUsers.enterprise(AccountsTest.PREFIX));
		YlResume y = Robolectric.buildActivity(YlResume.class,
				new Intent().putExtra("istz", 1).putExtra("jianliid", jlid)).setup().get();
		TextView xm = (TextView) y.findViewById(R.id.yljlxm_et);
		waitFor(() -> "李明".equals(xm.getText().toString()));
		y.findViewById(R.id.qyzxgtrlyt).performClick();
		// The chat intent is read from the resume screen's shadow, not from the application.
		Intent chat = shadowOf(y).getNextStartedActivity();
		assertEquals(gr.phone, chat.getStringExtra("userId"));
		ChatActivity a = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
		// The chat title is the candidate's name from the resume.
		assertEquals("李明", text(a, R.id.chattitle));
		send(a, "请明天来面试");
		assertEquals("请明天来面试", item((ListView) a.findViewById(R.id.chatlv), 0, "msg"));
	}

	@Test
	public void emptyMessageIsNotSent() throws Exception {
		chatUser(TestUsers.personal(AccountsTest.PREFIX));
		String contact = TestUsers.newPhone(AccountsTest.PREFIX);
		ChatActivity a = openChat(contact);
		send(a, "   ");
		// A message of only spaces is refused with a toast.
		assertEquals("不能发送空白消息", toast());
		ListAdapter adapter = ((ListView) a.findViewById(R.id.chatlv)).getAdapter();
		assertEquals(0, adapter.getCount());
		// The refused send created no conversation for the contact.
		assertNull(EMClient.getInstance().chatManager().getConversation(contact));
	}

	@Test
	public void videoCallNamesCalleeAndHangUpCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class)
				.putExtra("username", "13100001111").putExtra("isComingCall", false);
		VideoCallActivity a = Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
		assertEquals("13100001111", text(a, R.id.spnametxt));
		// The hang-up button is shown for an outgoing call and closes the screen.
		assertEquals(View.VISIBLE, a.findViewById(R.id.spgdbtn).getVisibility());
		a.findViewById(R.id.spgdbtn).performClick();
		assertTrue(a.isFinishing());
	}
}
