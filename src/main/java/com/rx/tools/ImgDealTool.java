/*
 * Static helpers that take a Bitmap through halving-based downscaling, a centre square crop,
 * scaling to a fixed square, a round mask and rotation. They also write a Bitmap as a JPEG under
 * external storage, read a file back as bytes and delete files. The methods share no state.
 * Several return the very Bitmap they received when no change is needed, so a caller cannot count
 * on getting a new object.
 */
package com.rx.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 图片处理: 压缩, 裁剪, 缩放, 圆角, 旋转, 保存到本地缓存, 转为字节, 删除
 */
public class ImgDealTool {

	// 压缩后的最大边长
	private static final int MAX_SIZE = 800;
	// 裁剪后上传的边长
	private static final int SCALE_SIZE = 300;

	/**
	 * 按比例压缩图片, 最长边不超过 MAX_SIZE
	 */
	public static Bitmap comp(Bitmap image) {
		// The divisor doubles until the longer side divided by it is at most MAX_SIZE. For
		// example, 3000x2000 gives be=4 and a result of 750x500, while 2000x1000 gives be=4 and
		// 500x250.
		int be = 1;
		while (Math.max(image.getWidth(), image.getHeight()) / be > MAX_SIZE) {
			be *= 2;
		}
		// An image that already fits comes back as the same object, with no new Bitmap allocated.
		if (be == 1) {
			return image;
		}
		return Bitmap.createScaledBitmap(image, image.getWidth() / be,
				image.getHeight() / be, true);
	}

	/**
	 * 从中间裁剪出正方形
	 */
	public static Bitmap ImageCrop(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// The offsets centre the square on the longer axis: 400x300 gives side 300, an x offset of
		// 50 and a y offset of 0.
		int side = Math.min(w, h);
		return Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2,
				side, side);
	}

	/**
	 * 把裁剪后的图片缩小到 SCALE_SIZE
	 */
	public static Bitmap ImageCropScale(Bitmap bitmap) {
		// Only the width is checked, so the input is expected to be square (as ImageCrop
		// produces). A width of 300 or less is returned unchanged.
		if (bitmap.getWidth() <= SCALE_SIZE) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, SCALE_SIZE, SCALE_SIZE, true);
	}

	/**
	 * 保存到 sd 卡的缓存目录, 返回文件路径
	 */
	public static String saveMyBitmap(String bitName, Bitmap mBitmap) {
		File dir = new File(Environment.getExternalStorageDirectory(), "rxpic");
		dir.mkdirs();
		// The name always gets a ".jpg" suffix, so saving the same bitName again overwrites the
		// earlier file in rxpic.
		File f = new File(dir, bitName + ".jpg");
		try {
			FileOutputStream fOut = new FileOutputStream(f);
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
			fOut.flush();
			fOut.close();
		} catch (IOException e) {
			// On an IOException the trace is printed, and the path is still returned below.
			e.printStackTrace();
		}
		return f.getAbsolutePath();
	}

	/**
	 * 圆形头像
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		// The canvas is cleared to transparent and a round rect is drawn with radii of half the
		// width and half the height, which makes a circle for square input and an ellipse
		// otherwise. SRC_IN then keeps bitmap pixels only where that shape was drawn.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(rectF, bitmap.getWidth() / 2f,
				bitmap.getHeight() / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * 按拍照的角度旋转图片
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
		if (degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// When a matrix is given, createBitmap sizes the result to the rotated bounds, so 90 or
		// 270 degrees swaps width and height.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	/**
	 * 读出本地图片的字节
	 */
	public static byte[] setPicToByte(String path) throws IOException {
		FileInputStream in = new FileInputStream(path);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		// Reads in 1 KB chunks until read returns -1 at end of file.
		while ((len = in.read(buf)) != -1) {
			out.write(buf, 0, len);
		}
		in.close();
		return out.toByteArray();
	}

	/**
	 * 删除本地缓存的图片
	 */
	public static void delFile(String path) {
		File f = new File(path);
		// The isFile check skips directories and missing paths, and the result of delete is not
		// checked.
		if (f.isFile()) {
			f.delete();
		}
	}

	public static void delFileArr(List<String> paths) {
		for (String path : paths) {
			delFile(path);
		}
	}
}
