/*
 * Supplies the five top-level pages to a pager, creating FirstViewFragment through
 * FiveViewFragment for positions 0 to 4.
 */
package com.rx.fragmentadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rx.fragment.FirstViewFragment;
import com.rx.fragment.FiveViewFragment;
import com.rx.fragment.FourthViewFragment;
import com.rx.fragment.SecondViewFragment;
import com.rx.fragment.ThirdViewFragment;

public class FragmentAdapter extends FragmentPagerAdapter{
	
	/**
	 * Must equal the number of cases in getItem, because a position without a case returns null.
	 */
	public final static int TAB_COUNT = 5; 
	
	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}
	@Override
	public Fragment getItem(int id) {
		// FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem
		// normally runs once per position even though it builds a new instance on each call.
		Fragment fragment = null;
		switch(id){
		case 0:
			FirstViewFragment firstF=new FirstViewFragment();
			fragment=firstF;
			break;
		case 1:
			SecondViewFragment secondF=new SecondViewFragment();
			fragment=secondF;
			break;
        case 2:
			
			// Position 2 is ThirdViewFragment, which holds its own nested two-page pager.
			ThirdViewFragment thirdF=new ThirdViewFragment();
			fragment=thirdF;
			break;
        case 3:
			
			FourthViewFragment fourthF=new FourthViewFragment();
			fragment=fourthF;
			break;
        case 4:
			
        	FiveViewFragment fiveF=new FiveViewFragment();
			fragment=fiveF;
			break;
		}
		return fragment;
	}
	
	@Override
	public int getCount() {
		return TAB_COUNT;
	}

}
