package com.renrerex;

/**
 * 初始化选择项
 */
public interface OnInitSelectedPosition {

    /**
     * 是否需要选中该Item
     */
    boolean isSelectedPosition(int position);
}
