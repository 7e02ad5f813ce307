package com.rx.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.rx.activity.SyeSearchAct;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsDebugTest {
	@Test
	public void dbg() throws Exception {
		ShadowLog.stream = System.out;
		SyeSearchAct s = Robolectric.buildActivity(SyeSearchAct.class).setup().get();
		ListView lv = (ListView) s.findViewById(R.id.sssyelv);
		ListView xz = (ListView) s.findViewById(R.id.syss_xzfwlv);
		for (int i = 0; i < 60; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("DBG lv=" + lv.getAdapter() + " xz=" + xz.getAdapter() + " flag=" + HomeAPI.isGrzgz + " toast=" + ShadowToast.getTextOfLatestToast());
	}
}
