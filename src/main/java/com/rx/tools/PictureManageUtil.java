/*
 * Loads a camera photo downsampled so its longer side is at most MAX_SIZE, and reads its EXIF
 * orientation as degrees in the form ImgDealTool.rotateBitmap takes.
 */
package com.rx.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 拍照图片: 按尺寸压缩读入, 读取拍照角度
 */
public class PictureManageUtil {

	// 读入后的最大边长
	private static final int MAX_SIZE = 800;

	/**
	 * 按采样率读入图片, 最长边不超过 MAX_SIZE
	 */
	public static Bitmap getCompressBm(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// This first decode only fills outWidth and outHeight, without allocating pixels, so the
		// sample factor can be chosen before the real decode.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int be = 1;
		// The factor is a power of two, which suits inSampleSize: 4000x3000 gives be=8, about
		// 500x375.
		while (Math.max(opts.outWidth, opts.outHeight) / be > MAX_SIZE) {
			be *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = be;
		return BitmapFactory.decodeFile(path, opts);
	}

	/**
	 * 照片的旋转角度 (0, 90, 180, 270)
	 */
	public static int getCameraPhotoOrientation(String path) {
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only these three EXIF values map to degrees. Any other value, a missing tag, or an
			// IOException leaves the result at 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
}
