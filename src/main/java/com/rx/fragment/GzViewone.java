/*
 * Shows a pull-to-refresh list of fixed strings through GzoneAdapter. The refresh and load-more
 * gestures fetch nothing; each only ends its indicator three seconds later.
 */
package com.rx.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lv.refreshview.PullToRefreshLayout;
import com.rx.adapter.GzoneAdapter;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class GzViewone extends Fragment implements View.OnClickListener {
	// 用户信息
	private SharePreferenceUtil spf;

	private ListView gzonelv;
	private GzoneAdapter gzoneadp;
	private List<String> mListcs = new ArrayList<String>();
	private PullToRefreshLayout gzonepullrelyt;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_gzone, container, false);
		spf = new SharePreferenceUtil(getActivity(), "saveUserMsg");
		initView(rootView);
		return rootView;
	}

	public void initView(View view) {
		gzonepullrelyt = (PullToRefreshLayout) view
				.findViewById(R.id.refresh_viewgzone);
		gzonepullrelyt.setOnRefreshListener(new MyListenergzone());

		gzonelv = (ListView) view.findViewById(R.id.gzonelv);

		// Fixed entries, including the duplicate "bbb 1", give three rows.
		mListcs.add("aaa 0");
		mListcs.add("bbb 1");
		mListcs.add("bbb 1");

		// The adapter is built over mListcs itself.
		gzoneadp = new GzoneAdapter(getActivity(), mListcs);
		gzonelv.setAdapter(gzoneadp);
	}

	@Override
	public void onClick(View v) {
		// No view ids are handled, so every click falls to default.
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * Neither callback loads data; each posts a message on a new Handler that finishes the gesture
	 * 3000 ms later.
	 */
	private class MyListenergzone implements
			PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			// 下拉刷新操作
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// 千万别忘了告诉控件刷新完毕了哦！
					pullToRefreshLayout
							.refreshFinish(0);
				}
			}.sendEmptyMessageDelayed(0, 3000);
		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			// 加载操作
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// 千万别忘了告诉控件加载完毕了哦！
					pullToRefreshLayout
							.loadmoreFinish(0);
				}
			}.sendEmptyMessageDelayed(0, 3000);
		}
	}
}
