/*
 * Opens a one-to-one chat with the user id given in the "userId" extra. Other extras fill the
 * header: the display name, the position and the contact person. Messages of that EMClient
 * conversation are listed, and tapping the phone text opens the dialer. Sending a text message and
 * then calling showMessages rebuilds the whole list from the conversation, so what is shown is
 * always the conversation's current contents.
 */
package com.rx.hx.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.rx.runxueapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 聊天: 与 userId 的单聊 (chatType 1), 显示对方的名称, 职位和联系人, 会话中的消息, 发送文字消息
 */
public class ChatActivity extends Activity implements View.OnClickListener {

	private ImageView chatback;
	private TextView chattitle, chatzwtxt, chatlxrtxt, chatdhtxt;
	private ListView chatlv;
	private EditText chatet;
	private Button chatsendbtn;
	// 对方的环信ID, 名称, 联系电话
	private String toChatUsername, chatname, dhzxtel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From API 19, the status and navigation bars are translucent.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_chat);
		toChatUsername = getIntent().getStringExtra("userId");
		chatname = getIntent().getStringExtra("usergsname");
		// Without a display name, the title and the other side's messages show the user id.
		if (TextUtils.isEmpty(chatname)) {
			chatname = toChatUsername;
		}
		dhzxtel = getIntent().getStringExtra("dhzxtel");

		chatback = (ImageView) findViewById(R.id.chatback);
		chatback.setOnClickListener(this);
		chattitle = (TextView) findViewById(R.id.chattitle);
		chattitle.setText(chatname);
		chatzwtxt = (TextView) findViewById(R.id.chatzwtxt);
		chatzwtxt.setText(getIntent().getStringExtra("usergzzw"));
		chatlxrtxt = (TextView) findViewById(R.id.chatlxrtxt);
		// The contact label is written only when a contact name was passed, so the layout's own
		// text stays otherwise.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("dhzxren"))) {
			chatlxrtxt.setText("联系人: " + getIntent().getStringExtra("dhzxren"));
		}
		chatdhtxt = (TextView) findViewById(R.id.chatdhtxt);
		chatdhtxt.setOnClickListener(this);
		chatlv = (ListView) findViewById(R.id.chatlv);
		chatet = (EditText) findViewById(R.id.chatet);
		chatsendbtn = (Button) findViewById(R.id.chatsendbtn);
		chatsendbtn.setOnClickListener(this);
		// Runs last because it needs chatlv and chatname, which are both set above.
		showMessages();
	}

	/** 显示会话中的消息 */
	private void showMessages() {
		// Times are shown as month-day hour:minute in 24-hour form.
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		EMConversation conversation = EMClient.getInstance().chatManager()
				.getConversation(toChatUsername);
		// A null conversation means there is no chat history yet, and the list is then shown
		// empty.
		if (conversation != null) {
			for (EMMessage message : conversation.getAllMessages()) {
				Map<String, String> item = new HashMap<String, String>();
				// A message whose sender is the other user gets their display name; every other
				// message is labelled "我".
				item.put("who", toChatUsername.equals(message.getFrom()) ? chatname : "我");
				item.put("msg", message.getBody().getMessage());
				item.put("time", sdf.format(message.getMsgTime()));
				data.add(item);
			}
		}
		chatlv.setAdapter(new SimpleAdapter(this, data, R.layout.item_chat,
				new String[] { "who", "msg", "time" },
				new int[] { R.id.chatitemwho, R.id.chatitemmsg, R.id.chatitemtime }));
		// Jumps to the last message so the newest one is visible.
		chatlv.setSelection(data.size() - 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chatback:
			finish();
			break;
		case R.id.chatdhtxt:
			if (TextUtils.isEmpty(dhzxtel)) {
				Toast.makeText(this, "暂无联系电话！", Toast.LENGTH_SHORT).show();
			} else {
				// ACTION_DIAL only opens the dialer with the number filled in. It places no call
				// and needs no call permission.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dhzxtel)));
			}
			break;
		case R.id.chatsendbtn:
			String content = chatet.getText().toString();
			// Blank or whitespace-only input is rejected, but other text is sent untrimmed.
			if (TextUtils.isEmpty(content.trim())) {
				Toast.makeText(this, "不能发送空白消息", Toast.LENGTH_SHORT).show();
			} else if (!EMClient.getInstance().isConnected()) {
				Toast.makeText(this, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
			} else {
				EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
				EMClient.getInstance().chatManager().sendMessage(message);
				// The input is cleared only after a send, and the list is then rebuilt so the new
				// message shows.
				chatet.setText("");
				showMessages();
			}
			break;
		default:
			break;
		}
	}
}
