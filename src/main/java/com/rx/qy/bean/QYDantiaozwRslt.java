/*
 * Pairs an int errcode, which reads 0 until set, with a single QYDantiaozwRslt1 record in msg,
 * which stays null until setMsg runs.
 */
package com.rx.qy.bean;

public class QYDantiaozwRslt {
    private int errcode;
    private QYDantiaozwRslt1 msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public QYDantiaozwRslt1 getMsg() {
        return msg;
    }

    public void setMsg(QYDantiaozwRslt1 msg) {
        this.msg = msg;
    }
}
