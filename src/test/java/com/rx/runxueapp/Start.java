/*
 * Follows the same path as a launch: GuideActivity is set up, the class named in the intent it
 * starts is loaded and built with that intent, and the main looper runs about five seconds so
 * server data can arrive. The first screen's decor view is then drawn into an ARGB bitmap and
 * written as a PNG, giving a picture of what a user first sees. If the window was never laid out,
 * the view is measured and laid out by hand at the size the configured qualifiers give.
 */
package com.rx.runxueapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rx.activity.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * 启动应用：在Robolectric里打开GuideActivity，运行到第一个界面显示出来，
 * 打印它的类名并把它的截图存到target/start.png。不在普通测试里运行。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		Intent next = shadowOf(guide).getNextStartedActivity();
		// The target is known only by class name in the intent, so it is loaded by name;
		// asSubclass fails if the class is not an Activity.
		Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity shown = Robolectric.buildActivity(cls, next).setup().get();
		// 让主线程跑一会儿，等第一页的数据从服务器回来
		for (int i = 0; i < 100; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("SHOWN: " + shown.getClass().getName());

		View decor = shown.getWindow().getDecorView();
		// The 720 by 1280 fallback equals the configured 360dp by 640dp at xhdpi, which is twice
		// the dp value (360×2, 640×2).
		int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
		int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
		// A decor view of zero width was never laid out, and drawing it would give an empty
		// picture, so it is forced to exactly w by h first.
		if (decor.getWidth() == 0) {
			decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, w, h);
		}
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bmp));
		File out = new File("target/start.png");
		// Creates target/ if needed, since FileOutputStream does not create directories.
		out.getParentFile().mkdirs();
		FileOutputStream fos = new FileOutputStream(out);
		bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
		fos.close();
		System.out.println("SCREENSHOT: " + out.getAbsolutePath());
	}
}
