/*
 * Shows a two-tab page in which two header layouts act as tab buttons over a CustomViewPager.
 * onCreateView inflates the layout and stores this instance in the static thirdcon. It looks up
 * and wires the views only when MainActivity.isdl equals 1. The pager gets no adapter there:
 * initThreeFrg attaches a GzglfrgAdapter later and relies on initData having already set gzglcvp.
 * Clicking a tab swaps the selected state and text colours of both headers and moves the pager to
 * page 0 or page 1.
 */
package com.rx.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rx.fragmentadapter.GzglfrgAdapter;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.CustomViewPager;
import com.rx.utils.SharePreferenceUtil;

@SuppressLint("NewApi")
public class ThirdViewFragment extends Fragment implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener{
	public static ThirdViewFragment thirdcon;
	private RelativeLayout sanyleftrlyt,sanyrightrlyt;
	private TextView sanylefttxt,sanyrighttxt;
    private CustomViewPager gzglcvp;
	public static final int GZTAB_ONE = 0;
	public static final int GZTAB_TWO = 1;
	private SharePreferenceUtil spf;
	private ProgressDialog dialogxgxm;
	
	private int mPosition;
	private int mPositionTop;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 页面布局引用
		View rootView = inflater.inflate(R.layout.main_sanye, container, false);
		// Reassigned on every view creation, so the static field holds the instance whose view was
		// created most recently.
		thirdcon = this;
		// When isdl is not 1, every view field stays null, and onClick and initThreeFrg must not
		// run in that state.
		if (MainActivity.isdl == 1){	
			spf =new SharePreferenceUtil(getActivity(), "saveUserMsg");
			initData(rootView);	
		}
		return rootView;
	}

	public void initData(View view) {
		sanyleftrlyt=(RelativeLayout) view.findViewById(R.id.sanyleftrlyt);
		// Starts with the left tab selected (white text) and the right tab green, which matches
		// the pager's first page, GZTAB_ONE.
		sanyleftrlyt.setSelected(true);
		sanyleftrlyt.setOnClickListener(this);
		sanyrightrlyt=(RelativeLayout) view.findViewById(R.id.sanyrightrlyt);
		sanyrightrlyt.setSelected(false);
		sanyrightrlyt.setOnClickListener(this);
		
		sanylefttxt=(TextView) view.findViewById(R.id.sanylefttxt);
		sanylefttxt.setTextColor(getResources().getColor(R.color.white));
		sanyrighttxt=(TextView) view.findViewById(R.id.sanyrighttxt);
		sanyrighttxt.setTextColor(getResources().getColor(R.color.green));
		gzglcvp = (CustomViewPager) view.findViewById(R.id.gzglvp);
		// With a limit of 2, both pages of the two-page GzglfrgAdapter stay alive while the user
		// switches between them.
		gzglcvp.setOffscreenPageLimit(2);
	}
	
	/**
	 * Must run after initData, because it dereferences gzglcvp; it builds a new adapter on each
	 * call.
	 */
	public void initThreeFrg(){    //初始化第三个fragment的frgadapt
        GzglfrgAdapter gzadapter=new GzglfrgAdapter(getFragmentManager());
        gzglcvp.setCurrentItem(0);
        gzglcvp.setAdapter(gzadapter);
	}
	
	@Override
	public void onClick(View v) {
		// Each branch updates both tabs so that exactly one is selected with white text; GZTAB_ONE
		// and GZTAB_TWO are pager indexes 0 and 1.
		switch(v.getId()){
		case  R.id.sanyleftrlyt:
			sanyleftrlyt.setSelected(true);
			sanyrightrlyt.setSelected(false);
			sanylefttxt.setTextColor(getResources().getColor(R.color.white));
			sanyrighttxt.setTextColor(getResources().getColor(R.color.green));
			gzglcvp.setCurrentItem(GZTAB_ONE);
			break;
		case R.id.sanyrightrlyt:
			sanyleftrlyt.setSelected(false);
			sanyrightrlyt.setSelected(true);
			sanylefttxt.setTextColor(getResources().getColor(R.color.green));
			sanyrighttxt.setTextColor(getResources().getColor(R.color.white));
			gzglcvp.setCurrentItem(GZTAB_TWO);
			break;
		}
		
	}
	
	@Override
	public void onError(int method, int statuscode) {
	}

	@Override
	public void onSuccess(int method, Object obj) {
	}




}
