/*
 * Highlights one TextView in a list by index. The view at position num gets the highlight color
 * and every other view gets the base color, so each call moves the highlight.
 */
package com.rx.tools;

import android.content.Context;
import android.widget.TextView;

import com.rx.runxueapp.R;

import java.util.List;

/**
 * 改变Text字体颜色
 */

public class TextChangeColor {

    /**
     * White goes on the selected view and darkwhite on the rest; a num outside the list leaves
     * every view darkwhite.
     */
    public static void changeTextColor(List<TextView> tViewList, int num, Context context) {
        for (int i = 0; i < tViewList.size(); i++) {
            if (num == i) {
                tViewList.get(i).setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tViewList.get(i).setTextColor(context.getResources().getColor(R.color.darkwhite));
            }
        }
    }

    /**
     * Same loop, with greenmo as the highlight color and black as the base color.
     */
    public static void changeTextBlueColor(List<TextView> tViewList, int num, Context context) {
        for (int i = 0; i < tViewList.size(); i++) {
            if (num == i) {
                tViewList.get(i).setTextColor(context.getResources().getColor(R.color.greenmo));
            } else {
                tViewList.get(i).setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }

}
