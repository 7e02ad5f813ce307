/*
 * Image carousel built at runtime by initUI. For each URL it creates a Glide-loaded ImageView page
 * in a ViewPager and a dot in a bottom row. A page change listener marks the current page's dot as
 * selected. A self-reposting Runnable advances the pager every LBTIME milliseconds and wraps from
 * the last page back to the first. The Runnable is removed when initUI runs again and when the
 * view leaves its window.
 */
package com.rx.myviewlyt;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.rx.runxueapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: 按给出的图片地址逐张显示, 可左右滑动, 每隔几秒自动翻到下一张, 底部圆点标出当前张.
 * 图片加载失败时显示缺省图.
 */
public class SlideShowView extends FrameLayout {

	private static final int LBTIME = 4000;   //  自动翻页间隔
	private ViewPager viewPager;
	private LinearLayout dotlyt;
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private List<ImageView> dotViews = new ArrayList<ImageView>();

	/**
	 * Advances one page and wraps around: with 3 images, page 2 goes to (2 + 1) % 3 = 0. It
	 * reposts itself even with one image or none, so the loop keeps running until removeCallbacks
	 * stops it.
	 */
	private Runnable lbtask = new Runnable() {
		@Override
		public void run() {
			if (imageViews.size() > 1) {
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
			}
			postDelayed(this, LBTIME);
		}
	};

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initUI(Context context, List<String> imageUrls) {
		// initUI can be called again with new URLs, so the old pager, dots and view lists are
		// discarded first.
		removeAllViews();
		imageViews.clear();
		dotViews.clear();
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dotlyt = new LinearLayout(context);
		dotlyt.setOrientation(LinearLayout.HORIZONTAL);
		addView(dotlyt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		// 8 dp in pixels. At density 2, dots are 16 px with 8 px side margins and a 16 px bottom
		// margin.
		int dotsize = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageView view = new ImageView(context);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			// The placeholder shows while loading, and the error image replaces it if loading
			// fails.
			Glide.with(context).load(imageUrls.get(i))
					.error(R.drawable.signin_local_gallry)
					.placeholder(R.drawable.zwtpjzz)
					.into(view);
			imageViews.add(view);

			ImageView dot = new ImageView(context);
			dot.setImageResource(R.drawable.shop_ssvdot);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotsize, dotsize);
			lp.setMargins(dotsize / 2, 0, dotsize / 2, dotsize);
			dotlyt.addView(dot, lp);
			dotViews.add(dot);
		}
		// The adapter is set after both lists are filled, because getCount and instantiateItem
		// read imageViews.
		viewPager.setAdapter(new SlidePagerAdapter());
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position);
			}

			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The pager starts on page 0, and page 0 does not fire onPageSelected, so its dot is
		// marked here.
		selectDot(0);
		// Removing any pending run first means repeated initUI calls do not stack several timers.
		removeCallbacks(lbtask);
		postDelayed(lbtask, LBTIME);
	}

	private void selectDot(int position) {
		for (int i = 0; i < dotViews.size(); i++) {
			dotViews.get(i).setSelected(i == position);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the auto-advance loop once the view leaves its window.
		removeCallbacks(lbtask);
		super.onDetachedFromWindow();
	}

	private class SlidePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each position always reuses the same ImageView. destroyItem removes it from the
			// container, so it can be added again later.
			container.addView(imageViews.get(position));
			return imageViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
