package com.rx.activity;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.rx.runxueapp.R;

@RunWith(RobolectricTestRunner.class)
public class ScratchResumeTest {
	@Test
	public void t() throws Exception {
		ZwpjAct a = Robolectric.buildActivity(ZwpjAct.class).setup().get();
		EditText et = (EditText) a.findViewById(R.id.zwpjnr_et);
		System.out.println("XX focus0=" + a.getCurrentFocus() + " w=" + et.getWidth() + " touch=" + et.isInTouchMode() + " focusable=" + et.isFocusable() + " fitm=" + et.isFocusableInTouchMode() + " enabled=" + et.isEnabled() + " shown=" + et.isShown());
		boolean r = et.requestFocus();
		System.out.println("XX req=" + r + " focus=" + a.getCurrentFocus() + " isFocused=" + et.isFocused());
		System.out.println("XX decorfind=" + a.getWindow().getDecorView().findFocus() + " winfocus=" + a.getWindow().getCurrentFocus() + " cls=" + a.getWindow().getClass() + " actcls=" + a.getClass().getSuperclass());
		BaseMessage b = Robolectric.buildActivity(BaseMessage.class).setup().get();
		System.out.println("XX bm focus=" + b.getCurrentFocus());
	}
}
