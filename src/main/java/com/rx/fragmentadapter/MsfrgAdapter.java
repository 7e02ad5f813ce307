/*
 * Supplies three pages, MsViewone, MsViewtwo and MsViewthree, to a pager, with one fragment class
 * per position from 0 to 2.
 */
package com.rx.fragmentadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rx.fragment.MsViewone;
import com.rx.fragment.MsViewthree;
import com.rx.fragment.MsViewtwo;

public class MsfrgAdapter extends FragmentPagerAdapter {
	/**
	 * Kept equal to the three cases in getItem; raising it without adding a case makes getItem
	 * return null for the new position.
	 */
	public final static int TAB_MS_COUNT=3;
	public MsfrgAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int id) {
		// Builds a fresh fragment per call; the pager adapter caches it, so the constructor
		// normally runs once per position.
		Fragment fragment = null;
		switch(id){
		case 0:
			MsViewone msoneF=new MsViewone();
			fragment=msoneF;
			break;
		case 1:
			MsViewtwo mstwoF=new MsViewtwo();
			fragment=mstwoF;
			break;
		case 2:
			MsViewthree msthreeF=new MsViewthree();
			fragment=msthreeF;
			break;
		}
		return fragment;
	}
	
	@Override
	public int getCount() {
		return TAB_MS_COUNT;
	}

}
