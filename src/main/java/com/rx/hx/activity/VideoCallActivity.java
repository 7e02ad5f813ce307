/*
 * Shows the name passed in the "username" extra, with a status line that depends on whether the
 * call is incoming. The only action is the hang-up button, which closes this screen.
 */
package com.rx.hx.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.rx.runxueapp.R;

/**
 * 视频通话: 显示呼叫的对方 (username) 和通话状态, 挂断结束本界面.
 * 摄像头画面和通话本身属于设备和环信的服务, 这里没有.
 */
public class VideoCallActivity extends Activity implements View.OnClickListener {

	private TextView spnametxt, spzttxt;
	private Button spgdbtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_videocall);
		spnametxt = (TextView) findViewById(R.id.spnametxt);
		spnametxt.setText(getIntent().getStringExtra("username"));
		spzttxt = (TextView) findViewById(R.id.spzttxt);
		// 对方打来的或自己呼出的
		if (getIntent().getBooleanExtra("isComingCall", false)) {
			spzttxt.setText("邀请您进行视频通话");
		} else {
			spzttxt.setText("正在呼叫...");
		}
		spgdbtn = (Button) findViewById(R.id.spgdbtn);
		spgdbtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.spgdbtn:// 挂断
			// Hang-up only finishes this activity; nothing else happens here.
			finish();
			break;
		default:
			break;
		}
	}
}
