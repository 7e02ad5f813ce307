/*
 * Holds the data for one grid cell: an area code, a title, an image, a user id string and two int
 * flags, read and written only through getters and setters.
 */
package com.rx.common.adapter;

public class GridItem {
    private String areacode;
    private int isadd;//是否添加
    /**
     * FldyGVAdapter draws the cell as selected only when this is 1, and passes it on unchanged
     * when the cell is tapped.
     */
    private int isdj;//是否点击
    private String changjia_user_id;
    private String image;
    private String title;

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public int getIsadd() {
        return isadd;
    }

    public void setIsadd(int isadd) {
        this.isadd = isadd;
    }

    public int getIsdj() {
        return isdj;
    }

    public void setIsdj(int isdj) {
        this.isdj = isdj;
    }

    public String getChangjia_user_id() {
        return changjia_user_id;
    }

    public void setChangjia_user_id(String changjia_user_id) {
        this.changjia_user_id = changjia_user_id;
    }
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



}
