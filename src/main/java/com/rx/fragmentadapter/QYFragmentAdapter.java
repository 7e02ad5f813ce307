/*
 * Maps the five pager positions 0 to 4 onto QYFirstViewFragment through QYFiveViewFragment,
 * mirroring FragmentAdapter with fragments from the qy package.
 */
package com.rx.fragmentadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rx.qy.fragment.QYFirstViewFragment;
import com.rx.qy.fragment.QYFiveViewFragment;
import com.rx.qy.fragment.QYFourthViewFragment;
import com.rx.qy.fragment.QYSecondViewFragment;
import com.rx.qy.fragment.QYThirdViewFragment;

/**企业版的导航fragment的适配器
 * 
 *
 */
public class QYFragmentAdapter extends FragmentPagerAdapter {
	
	/**
	 * Five tabs, one for each case in getItem; a count larger than the number of cases would make
	 * getItem return null for the extra positions.
	 */
	public final static int QY_TAB_COUNT = 5; 
	
	public QYFragmentAdapter(FragmentManager fm) {
		super(fm);
	}
	@Override
	public Fragment getItem(int id) {
		// Starts as null and stays null only for a position outside 0 to 4. For example, position
		// 2 yields a new QYThirdViewFragment. Because FragmentPagerAdapter reuses fragments it has
		// already added, each position's fragment is normally built once.
		Fragment fragment = null;
		switch(id){
		case 0:
			QYFirstViewFragment firstF=new QYFirstViewFragment();
			fragment=firstF;
			break;
		case 1:
			QYSecondViewFragment secondF=new QYSecondViewFragment();
			fragment=secondF;
			break;
        case 2:
			
        	QYThirdViewFragment qythirdF=new QYThirdViewFragment();
			fragment=qythirdF;
			break;
        case 3:
			
			QYFourthViewFragment fourthF=new QYFourthViewFragment();
			fragment=fourthF;
			break;
        case 4:
			
        	QYFiveViewFragment fiveF=new QYFiveViewFragment();
			fragment=fiveF;
			break;
		}
		return fragment;
	}
	
	@Override
	public int getCount() {
		return QY_TAB_COUNT;
	}

}
