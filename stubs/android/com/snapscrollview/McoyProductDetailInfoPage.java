// Stand-in for the upper page of the outside "com.snapscrollview" library: wraps the inflated view
// of the product's main information. McoySnapPageLayout asks it whether its content is scrolled
// to the end, so that a further pull up turns to the lower page.
package com.snapscrollview;

import android.content.Context;
import android.view.View;

public class McoyProductDetailInfoPage {

	private final View rootView;

	public McoyProductDetailInfoPage(Context context, View rootView) {
		this.rootView = rootView;
	}

	View getRootView() {
		return rootView;
	}

	boolean isAtBottom() {
		return !rootView.canScrollVertically(1);
	}
}
