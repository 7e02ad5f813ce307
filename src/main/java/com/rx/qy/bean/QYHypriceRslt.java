/*
 * Holds four int values, tian, yue, ji and nian, plus a name String. The ints read 0 when never
 * set, so a stored 0 cannot be told apart from a missing value, and name starts null.
 */
package com.rx.qy.bean;

public class QYHypriceRslt {
    private int tian;
    private int yue;
    private int ji;
    private int nian;
    private String name;
    public int getTian() {
        return tian;
    }

    public void setTian(int tian) {
        this.tian = tian;
    }

    public int getYue() {
        return yue;
    }

    public void setYue(int yue) {
        this.yue = yue;
    }

    public int getJi() {
        return ji;
    }

    public void setJi(int ji) {
        this.ji = ji;
    }

    public int getNian() {
        return nian;
    }

    public void setNian(int nian) {
        this.nian = nian;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
