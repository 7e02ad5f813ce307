/*
 * Pairs an int errcode, which reads 0 until set, with a single QYTzxqRslt1 record in msg, which
 * stays null until setMsg runs.
 */
package com.rx.qy.bean;

public class QYTzxqRslt {
    private int errcode;
    private QYTzxqRslt1 msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public QYTzxqRslt1 getMsg() {
        return msg;
    }

    public void setMsg(QYTzxqRslt1 msg) {
        this.msg = msg;
    }
}
