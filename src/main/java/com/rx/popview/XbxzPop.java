package com.rx.popview;

import android.widget.PopupWindow;

/**
 * 性别选择弹出窗: BaseMessage 持有它的字段, 性别由 OptionsPickerView 选择
 */
public class XbxzPop extends PopupWindow {
}
