/*
 * Supplies three pages, QYMsViewone, QYMsViewtwo and QYMsViewthree, to a pager for positions 0 to
 * 2, in the same layout as MsfrgAdapter.
 */
package com.rx.fragmentadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rx.qy.fragment.QYMsViewone;
import com.rx.qy.fragment.QYMsViewthree;
import com.rx.qy.fragment.QYMsViewtwo;

public class QYMsfrgAdapter extends FragmentPagerAdapter {
	/**
	 * Kept in step with the three cases in getItem; any other position falls through and returns
	 * null.
	 */
	public final static int QYTAB_MS_COUNT=3;
	public QYMsfrgAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int id) {
		// Creates a new instance on each call and relies on the pager adapter's fragment cache to
		// avoid repeated creation.
		Fragment fragment = null;
		switch(id){
		case 0:
			QYMsViewone msoneF=new QYMsViewone();
			fragment=msoneF;
			break;
		case 1:
			QYMsViewtwo qymstwoF=new QYMsViewtwo();
			fragment=qymstwoF;
			break;
		case 2:
			QYMsViewthree qymsthreeF=new QYMsViewthree();
			fragment=qymsthreeF;
			break;
		}
		return fragment;
	}
	
	@Override
	public int getCount() {
		return QYTAB_MS_COUNT;
	}

}
