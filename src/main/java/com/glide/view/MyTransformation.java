/*
 * Scales each bitmap Glide loads to the full screen width and keeps its aspect ratio; outWidth and
 * outHeight are ignored.
 */
package com.glide.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.rx.utils.ScreenUtils;

public class MyTransformation extends BitmapTransformation {

	private Context con;

	public MyTransformation(Context context) {
		super(context);
		con = context;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap transformedBitmap = toTransform;
		int screenwidth = ScreenUtils.getScreenWidth(con);
		// A zero width would divide by zero, so the original bitmap is returned unscaled. For
		// example, 400x300 on a 1080-wide screen gives porwh 0.75 and height 810.
		if (toTransform.getWidth() != 0) {
			double porwh = (double) toTransform.getHeight() / toTransform.getWidth();
			int height = (int)(screenwidth * porwh);
			// A zero height or screen width cannot make a valid bitmap, so the input is kept.
			if (height != 0 && screenwidth != 0) {
				Bitmap bmp = Bitmap.createScaledBitmap(toTransform, screenwidth, height, false);
				transformedBitmap = bmp;
			}
		}
		return transformedBitmap;
	}

	@Override
	public String getId() {
		// The fixed id stands for this transformation in Glide's cache keys.
		return "MyTransformation";
	}
}
