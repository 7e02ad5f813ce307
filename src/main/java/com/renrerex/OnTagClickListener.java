/*
 * Callback run when one tag in a FlowTagLayout is clicked, with its view and position.
 */
package com.renrerex;

import android.view.View;

/**
 * 点击事件每个标签的点击事件
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
