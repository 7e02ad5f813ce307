/*
 * Plain data holder for a title and an int index, with getters and setters and no other logic.
 */
package com.rx.common.adapter;

/**
 * 已选福利的一项: 名称和它在全部福利中的位置 (isjlxz)
 */
public class YXGridItem {
    private String title;
    private int isjlxz;//在福利列表中的位置

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsjlxz() {
        return isjlxz;
    }

    public void setIsjlxz(int isjlxz) {
        this.isjlxz = isjlxz;
    }
}
