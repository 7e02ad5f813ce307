// Stand-in for the lower page of the outside "com.snapscrollview" library: wraps the inflated view
// of the product's picture/parameter details. McoySnapPageLayout asks it whether it is at its top,
// so that a pull down turns back to the upper page.
package com.snapscrollview;

import android.content.Context;
import android.view.View;

public class McoyProductContentPage {

	private final View rootView;

	public McoyProductContentPage(Context context, View rootView) {
		this.rootView = rootView;
	}

	View getRootView() {
		return rootView;
	}

	boolean isAtTop() {
		return !rootView.canScrollVertically(-1);
	}
}
