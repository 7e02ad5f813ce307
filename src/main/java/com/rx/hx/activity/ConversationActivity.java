/*
 * Lists every EMClient conversation with its id, last message and time, newest first, and shows an
 * empty-state text when there are none. The list is rebuilt in onResume, so it is filled on first
 * display and again each time the screen comes back into view. hhlist keeps the same order as the
 * shown rows, so a tap at a position opens ChatActivity for that conversation's id.
 */
package com.rx.hx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.rx.runxueapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 会话列表: 环信中的会话, 最新的在前, 点击进入与该用户的聊天
 */
public class ConversationActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ImageView hhback;
	private ListView hhlv;
	private TextView hhnodata;
	/**
	 * Kept in display order so onItemClick can map a row position back to its conversation.
	 */
	private List<EMConversation> hhlist = new ArrayList<EMConversation>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_conversation);
		hhback = (ImageView) findViewById(R.id.hhback);
		hhback.setOnClickListener(this);
		hhlv = (ListView) findViewById(R.id.hhlv);
		hhlv.setOnItemClickListener(this);
		hhnodata = (TextView) findViewById(R.id.hhnodata);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从聊天回来时刷新
		hhlist = new ArrayList<EMConversation>(EMClient.getInstance().chatManager()
				.getAllConversations().values());
		Collections.sort(hhlist, new Comparator<EMConversation>() {
			@Override
			public int compare(EMConversation a, EMConversation b) {
				// Compares b to a, so the order is newest first. For example, last-message times
				// of 100 and 200 put 200 first.
				return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
			}
		});
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		for (EMConversation conversation : hhlist) {
			EMMessage last = conversation.getLastMessage();
			Map<String, String> item = new HashMap<String, String>();
			// The conversation id is shown in place of a name.
			item.put("name", conversation.conversationId());
			item.put("msg", last.getBody().getMessage());
			item.put("time", sdf.format(last.getMsgTime()));
			data.add(item);
		}
		hhlv.setAdapter(new SimpleAdapter(this, data, R.layout.item_conversation,
				new String[] { "name", "msg", "time" },
				new int[] { R.id.hhitemname, R.id.hhitemmsg, R.id.hhitemtime }));
		// The empty-state text shows only when there are no conversations; otherwise it is removed
		// from layout.
		hhnodata.setVisibility(hhlist.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ChatActivity.class);
		// The position indexes hhlist directly, which holds because data was built from hhlist in
		// the same order.
		intent.putExtra("userId", hhlist.get(position).conversationId());
		intent.putExtra("chatType", 1);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hhback:
			finish();
			break;
		default:
			break;
		}
	}
}
