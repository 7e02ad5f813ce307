/*
 * Fragment that only inflates the qy_main_sanye layout and returns it, without loading data or
 * keeping state.
 */
package com.rx.qy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rx.runxueapp.R;

/**
 * 企业版第三个导航页(工作管理)
 */
public class QYThirdViewFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 页面布局引用
		View rootView = inflater.inflate(R.layout.qy_main_sanye, container, false);
		return rootView;
	}
}
