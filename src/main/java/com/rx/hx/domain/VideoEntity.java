/*
 * Holds one video's id, title, file path, duration and size in public fields, with no checks.
 */
package com.rx.hx.domain;

public class VideoEntity {
    public int ID;
    public String title;
    public String filePath;
    public int duration;
    public int size;
}
