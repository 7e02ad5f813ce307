package com.rx.qy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.rx.fragmentadapter.QYMsfrgAdapter;
import com.rx.hx.activity.ConversationActivity;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.runxueapp.R;
import com.rx.utils.CustomViewPager;

import java.util.List;

/**
 * 企业第二页：消息通知、邀请面试、入职通知
 */
public class QYSecondViewFragment extends Fragment implements View.OnClickListener {

	public static QYSecondViewFragment qysecondcon;

	public static final int QYMSTAB_ONE = 0;
	public static final int QYMSTAB_TWO = 1;
	public static final int QYMSTAB_THREE = 2;

	// 三个子页共用的加载框
	public CustomProgressDialog qydialogim2;

	private RelativeLayout qyleftrlyt, qymiddlerlyt, qyrightrlyt;
	private TextView qylefttxt, qymiddletxt, qyrighttxt;
	private CustomViewPager qymscvp;

	public ImageView qyhhdot;
	private TextView qymsglhhText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.qy_main_erye, container, false);
		qysecondcon = this;
		if (qydialogim2 == null) {
			qydialogim2 = CustomProgressDialog.createDialog(getActivity());
			qydialogim2.setMessage("加载中...");
		}
		// 注册消息监听
		EMClient.getInstance().chatManager()
				.addMessageListener(qymessageListener);
		initView(rootView);
		return rootView;
	}

	private EMMessageListener qymessageListener = new EMMessageListener() {

		@Override
		public void onMessageReceived(List<EMMessage> messages) {
			// 收到消息
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					qyhhdot.setVisibility(View.VISIBLE);
				}
			});
		}

		@Override
		public void onCmdMessageReceived(List<EMMessage> messages) {
		}

		@Override
		public void onMessageReadAckReceived(List<EMMessage> messages) {
		}

		@Override
		public void onMessageDeliveryAckReceived(List<EMMessage> message) {
		}

		@Override
		public void onMessageChanged(EMMessage message, Object change) {
		}
	};

	public void initView(View view) {
		qymsglhhText = (TextView) view.findViewById(R.id.qymsglhhText);
		qymsglhhText.setOnClickListener(this);
		qyhhdot = (ImageView) view.findViewById(R.id.qyhhdot);

		qyleftrlyt = (RelativeLayout) view.findViewById(R.id.qyleftrlyt);
		qyleftrlyt.setSelected(true);
		qyleftrlyt.setOnClickListener(this);
		qymiddlerlyt = (RelativeLayout) view.findViewById(R.id.qymiddlerlyt);
		qymiddlerlyt.setSelected(false);
		qymiddlerlyt.setOnClickListener(this);
		qyrightrlyt = (RelativeLayout) view.findViewById(R.id.qyrightrlyt);
		qyrightrlyt.setSelected(false);
		qyrightrlyt.setOnClickListener(this);

		qylefttxt = (TextView) view.findViewById(R.id.qylefttxt);
		qylefttxt.setTextColor(getResources().getColor(R.color.white));
		qymiddletxt = (TextView) view.findViewById(R.id.qymiddletxt);
		qymiddletxt.setTextColor(getResources().getColor(R.color.green));
		qyrighttxt = (TextView) view.findViewById(R.id.qyrighttxt);
		qyrighttxt.setTextColor(getResources().getColor(R.color.green));

		qymscvp = (CustomViewPager) view.findViewById(R.id.qymsglvp);
		qymscvp.setOffscreenPageLimit(3);
	}

	/**
	 * 第一次切到本页时由QYMainActivity调用，装入三个子页
	 */
	public void qyinitTwoFrg() {
		QYMsfrgAdapter qymsadapter = new QYMsfrgAdapter(getFragmentManager());
		qymscvp.setCurrentItem(0);
		qymscvp.setAdapter(qymsadapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qymsglhhText:
			Intent hhintent = new Intent(getActivity(), ConversationActivity.class);
			startActivity(hhintent);
			break;
		case R.id.qyleftrlyt:
			qyleftrlyt.setSelected(true);
			qymiddlerlyt.setSelected(false);
			qyrightrlyt.setSelected(false);
			qylefttxt.setTextColor(getResources().getColor(R.color.white));
			qymiddletxt.setTextColor(getResources().getColor(R.color.green));
			qyrighttxt.setTextColor(getResources().getColor(R.color.green));
			qymscvp.setCurrentItem(QYMSTAB_ONE);
			break;
		case R.id.qymiddlerlyt:
			qyleftrlyt.setSelected(false);
			qymiddlerlyt.setSelected(true);
			qyrightrlyt.setSelected(false);
			qylefttxt.setTextColor(getResources().getColor(R.color.green));
			qymiddletxt.setTextColor(getResources().getColor(R.color.white));
			qyrighttxt.setTextColor(getResources().getColor(R.color.green));
			qymscvp.setCurrentItem(QYMSTAB_TWO);
			break;
		case R.id.qyrightrlyt:
			qyleftrlyt.setSelected(false);
			qymiddlerlyt.setSelected(false);
			qyrightrlyt.setSelected(true);
			qylefttxt.setTextColor(getResources().getColor(R.color.green));
			qymiddletxt.setTextColor(getResources().getColor(R.color.green));
			qyrighttxt.setTextColor(getResources().getColor(R.color.white));
			qymscvp.setCurrentItem(QYMSTAB_THREE);
			break;
		default:
			break;
		}
	}

}
