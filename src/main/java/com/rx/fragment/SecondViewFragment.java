package com.rx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.rx.fragmentadapter.MsfrgAdapter;
import com.rx.hx.activity.ConversationActivity;
import com.rx.myviewlyt.CustomProgressDialog;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.CustomViewPager;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.List;

public class SecondViewFragment extends Fragment implements View.OnClickListener {

	public static SecondViewFragment secondcon;

	public static final int MSTAB_ONE = 0x00000000;
	public static final int MSTAB_TWO = 0x00000001;
	public static final int MSTAB_THREE = 0x00000002;

	public CustomProgressDialog dialogs2;

	private RelativeLayout leftrlyt, middlerlyt, rightrlyt;
	private TextView lefttxt, middletxt, righttxt;
	private CustomViewPager mscvp;

	public ImageView hhdot;

	private TextView mswifijzan, msglhhText;

	private SharePreferenceUtil spf;

	private LinearLayout twotousanlyt;
	private RelativeLayout mswifirlyt;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_erye, container, false);
		secondcon = this;
		if (MainActivity.isdl == 1) {

			if (dialogs2 == null) {
				dialogs2 = CustomProgressDialog.createDialog(getActivity());
				dialogs2.setMessage("加载中...");
			}
			spf = new SharePreferenceUtil(getActivity(),
					"saveUserMsg");

			// 注册消息监听
			EMClient.getInstance().chatManager()
					.addMessageListener(grmessageListener);

			initView(rootView);

		}
		return rootView;
	}

	private EMMessageListener grmessageListener = new EMMessageListener() {

		@Override
		public void onMessageReceived(List<EMMessage> messages) {
			// 收到消息
			refreshUIWithMessage();
		}

		@Override
		public void onCmdMessageReceived(List<EMMessage> messages) {
			// 收到透传消息
		}

		@Override
		public void onMessageReadAckReceived(List<EMMessage> messages) {
			// 收到已读回执
		}

		@Override
		public void onMessageDeliveryAckReceived(List<EMMessage> message) {
			// 收到已送达回执
		}

		@Override
		public void onMessageChanged(EMMessage message, Object change) {
			// 消息状态变动
		}
	};

	private void refreshUIWithMessage() {
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				hhdot.setVisibility(View.VISIBLE);
			}
		});
	}

	public void initView(View view) {

		mswifirlyt = (RelativeLayout) view.findViewById(R.id.mswifirlyt);
		mswifirlyt.setVisibility(View.VISIBLE);
		mswifijzan = (TextView) view.findViewById(R.id.mswifijzan);
		mswifijzan.setOnClickListener(this);

		msglhhText = (TextView) view.findViewById(R.id.msglhhText);
		msglhhText.setOnClickListener(this);
		hhdot = (ImageView) view.findViewById(R.id.hhdot);

		twotousanlyt = (LinearLayout) view.findViewById(R.id.twotousanlyt);
		twotousanlyt.setVisibility(View.VISIBLE);
		leftrlyt = (RelativeLayout) view.findViewById(R.id.leftrlyt);
		leftrlyt.setSelected(true);
		leftrlyt.setOnClickListener(this);
		middlerlyt = (RelativeLayout) view.findViewById(R.id.middlerlyt);
		middlerlyt.setSelected(false);
		middlerlyt.setOnClickListener(this);
		rightrlyt = (RelativeLayout) view.findViewById(R.id.rightrlyt);
		rightrlyt.setSelected(false);
		rightrlyt.setOnClickListener(this);

		lefttxt = (TextView) view.findViewById(R.id.lefttxt);
		lefttxt.setTextColor(getResources().getColor(R.color.white));
		middletxt = (TextView) view.findViewById(R.id.middletxt);
		middletxt.setTextColor(getResources().getColor(R.color.green));
		righttxt = (TextView) view.findViewById(R.id.righttxt);
		righttxt.setTextColor(getResources().getColor(R.color.green));

		mscvp = (CustomViewPager) view.findViewById(R.id.msglvp);

		mscvp.setOffscreenPageLimit(3);

	}

	public void initTwoFrg() {

		MsfrgAdapter msadapter = new MsfrgAdapter(getFragmentManager());

		mscvp.setCurrentItem(0);
		mscvp.setAdapter(msadapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msglhhText:
			Intent hhintent = new Intent(getActivity(),
					ConversationActivity.class);
			startActivity(hhintent);
			break;
		case R.id.leftrlyt:
			leftrlyt.setSelected(true);
			middlerlyt.setSelected(false);
			rightrlyt.setSelected(false);
			lefttxt.setTextColor(getResources().getColor(R.color.white));
			middletxt.setTextColor(getResources().getColor(R.color.green));
			righttxt.setTextColor(getResources().getColor(R.color.green));
			mscvp.setCurrentItem(MSTAB_ONE);
			break;
		case R.id.middlerlyt:
			leftrlyt.setSelected(false);
			middlerlyt.setSelected(true);
			rightrlyt.setSelected(false);
			lefttxt.setTextColor(getResources().getColor(R.color.green));
			middletxt.setTextColor(getResources().getColor(R.color.white));
			righttxt.setTextColor(getResources().getColor(R.color.green));
			mscvp.setCurrentItem(MSTAB_TWO);
			break;
		case R.id.rightrlyt:
			leftrlyt.setSelected(false);
			middlerlyt.setSelected(false);
			rightrlyt.setSelected(true);
			lefttxt.setTextColor(getResources().getColor(R.color.green));
			middletxt.setTextColor(getResources().getColor(R.color.green));
			righttxt.setTextColor(getResources().getColor(R.color.white));
			mscvp.setCurrentItem(MSTAB_THREE);
			break;
		case R.id.mswifijzan:
			leftrlyt.setSelected(true);
			middlerlyt.setSelected(false);
			rightrlyt.setSelected(false);
			lefttxt.setTextColor(getResources().getColor(R.color.white));
			middletxt.setTextColor(getResources().getColor(R.color.green));
			righttxt.setTextColor(getResources().getColor(R.color.green));

			if (Utils.isNetworkAvailable(getActivity())) {
				if (MainActivity.FRG_TWO == 0) {
					initTwoFrg();
					MainActivity.FRG_TWO = 1;
				}
			} else {
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
			}

			break;
		default:
			break;
		}

	}

}
