/*
 * Serves the two inner pages, GzViewone and GzViewtwo, to the pager that
 * ThirdViewFragment.initThreeFrg sets up.
 */
package com.rx.fragmentadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rx.fragment.GzViewone;
import com.rx.fragment.GzViewtwo;

public class GzglfrgAdapter extends FragmentPagerAdapter{
    /**
     * Position 0 maps to GZTAB_ONE and position 1 to GZTAB_TWO in ThirdViewFragment.
     */
    public final static int TAB_GZ_COUNT=2;
	public GzglfrgAdapter(FragmentManager fm) {
		super(fm);
	}
	@Override
	public Fragment getItem(int id) {
		Fragment fragment = null;
		switch(id){
		case 0:
			GzViewone gzoneF=new GzViewone();
			fragment=gzoneF;
			break;
		case 1:
			GzViewtwo gztwoF=new GzViewtwo();
			fragment=gztwoF;
			break;
		}
		return fragment;
	}
	
	@Override
	public int getCount() {
		return TAB_GZ_COUNT;
	}
}
