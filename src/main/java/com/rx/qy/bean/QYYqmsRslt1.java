/*
 * Groups a list of QYYqmsRslt2 entries with four scalar values in a mutable bean. Its zhiwei_id
 * and yuedu_time share names with fields of each QYYqmsRslt2, but nothing here keeps the two in
 * step.
 */
package com.rx.qy.bean;

import java.util.List;

public class QYYqmsRslt1 {
    private String zhiwei_id;
    private String ming_cheng;
    private String yuedu_time;
    private int has_not_read;
    /**
     * setList stores the caller's reference and getList returns that same reference, so changes
     * made through either side show in this bean. The list stays null until it is set.
     */
    private List<QYYqmsRslt2> list;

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

    public List<QYYqmsRslt2> getList() {
        return list;
    }

    public void setList(List<QYYqmsRslt2> list) {
        this.list = list;
    }
}
