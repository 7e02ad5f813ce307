/*
 * Holds one row's image, text and layout view references in public fields and has no logic;
 * callers fill the fields and read them directly.
 */
package com.rx.utils;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MyViewHolder {
		public ImageView rztzdot;
		public TextView rztznumtxt;
		public RelativeLayout rztzallrlyt;
		public TextView tdjlqxmsg;
		public TextView zwyqqxmsg;
		public TextView rztzqxmsg;
		public TextView tjlbtn;
		public RelativeLayout syeitemrlyt;
	}
