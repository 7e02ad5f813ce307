/*
 * Groups header fields with a list of QYXXtzRslt2 entries, so one record holds its own children.
 * Unlike QYRztzRslt1, this class holds has_not_read as an int, so it needs no parsing and defaults
 * to 0.
 */
package com.rx.qy.bean;

import java.util.List;

public class QYXXtzRslt1 {
    private String yuedu_time;     //最后浏览时间
    private String zhiwei_id;      //职位id
    private String ming_cheng;     //职位名称
    /**
     * Because 0 is also the value when nothing was set, a record that was never given a count
     * reads as having none unread.
     */
    private int has_not_read;     // 未读条数
    private String gongsi_name;
    private List<QYXXtzRslt2> list;

    public String getYuedu_time() {
        return yuedu_time;
    }

    public void setYuedu_time(String yuedu_time) {
        this.yuedu_time = yuedu_time;
    }

    public String getZhiwei_id() {
        return zhiwei_id;
    }

    public void setZhiwei_id(String zhiwei_id) {
        this.zhiwei_id = zhiwei_id;
    }

    public String getMing_cheng() {
        return ming_cheng;
    }

    public void setMing_cheng(String ming_cheng) {
        this.ming_cheng = ming_cheng;
    }

    public int getHas_not_read() {
        return has_not_read;
    }

    public void setHas_not_read(int has_not_read) {
        this.has_not_read = has_not_read;
    }

    public String getGongsi_name() {
        return gongsi_name;
    }

    public void setGongsi_name(String gongsi_name) {
        this.gongsi_name = gongsi_name;
    }

    /**
     * Returns the stored list itself, not a copy, and it is null until setList runs, so callers
     * must check before iterating.
     */
    public List<QYXXtzRslt2> getList() {
        return list;
    }

    public void setList(List<QYXXtzRslt2> list) {
        this.list = list;
    }
}
