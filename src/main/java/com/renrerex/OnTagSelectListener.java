/*
 * Callback that reports a FlowTagLayout's selection as a list of selected positions.
 */
package com.renrerex;

import java.util.List;

/**
 * 选择事件回调
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
