/*
 * Groups a few header fields with a list of QYRztzRslt2 entries, so one record carries its own
 * child entries. has_not_read is kept as a String, so any count must be parsed by the caller
 * before use.
 */
package com.rx.qy.bean;

import java.util.List;

public class QYRztzRslt1 {
    private String yuedu_time;   //最后浏览时间
    private String zhiwei_id;    //职位id
    private String ming_cheng;  //职位名称
    private String has_not_read;  //未读消息条数
    private List<QYRztzRslt2> list;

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

    public String getHas_not_read() {
        return has_not_read;
    }

    public void setHas_not_read(String has_not_read) {
        this.has_not_read = has_not_read;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this record; it is
     * null until setList is called, so callers must check before iterating.
     */
    public List<QYRztzRslt2> getList() {
        return list;
    }

    public void setList(List<QYRztzRslt2> list) {
        this.list = list;
    }
}
