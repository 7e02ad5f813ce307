/*
 * Helpers shared by all the UI tests. They run or wait on Robolectric's paused main looper, type
 * into and click views, read text, take started intents and build the activities they name, and
 * stand in for result-returning selector screens. They also set NumberPicker wheels in dialogs and
 * fake drag gestures. waitFor is the main wait: it runs the main looper and moves its clock
 * forward until a condition holds or 30 seconds pass. Activities opened with open are kept in a
 * static list, and closeOpened must be called from each test class's @After to destroy them.
 */
package com.rx.runxueapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 各测试共用的界面操作: 让主线程跑, 点击, 输入, 读文字, 打开下一个界面, 选择器, 弹框, 拖动 */
public class TestUi {

	/** 让主线程把已到时的任务跑完 */
	public static void idle() {
		// Runs only tasks already due; the looper clock is not advanced, so delayed posts stay
		// queued.
		shadowOf(getMainLooper()).idle();
	}

	/** 让主线程跑 (时钟随之走), 直到 cond 成立 (最多 30 秒) */
	public static void waitFor(BooleanSupplier cond) {
		// At most 600 rounds of 50 ms, which is the 30 seconds. The real sleep lets background
		// threads deliver, and advancing the looper clock by 50 ms lets delayed posts and timers
		// on the main thread fire.
		for (int i = 0; i < 600 && !cond.getAsBoolean(); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// The failure message includes the latest toast, which often shows why the expected state
		// never came.
		assertTrue("等待超时 " + toast(), cond.getAsBoolean());
	}

	/** 最近显示的提示 (Toast) 的文字 */
	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** 等到提示 text 出现 */
	public static void waitToast(String text) {
		waitFor(() -> text.equals(toast()));
	}

	/** 等到最近显示的提示框 (加载中/保存中) 消失 */
	public static void waitLoaded() {
		idle();
		// Takes the dialog once, before waiting. If none was ever shown, the wait passes at once.
		Dialog d = ShadowDialog.getLatestDialog();
		waitFor(() -> d == null || !d.isShowing());
	}

	/** 断言 intent 打开的是 cls, 返回 intent */
	public static Intent assertStarted(Class<?> cls, Intent intent) {
		// Fails with a NullPointerException, not an assertion, if no activity was started.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** 打开的主界面, 测试后由 closeOpened 关闭 (停下它们每 10 秒一次的定时查询, 免得它落到后面的测试里) */
	private static final List<ActivityController<?>> opened = new ArrayList<>();

	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		opened.add(c);
		return c.get();
	}

	/** 关闭 open 打开的界面, 在各测试类的 @After 中调用 */
	public static void closeOpened() {
		for (ActivityController<?> c : opened) {
			c.destroy();
		}
		opened.clear();
	}

	/** 取出下一个被打开的界面的 Intent, 断言它打开的是 cls */
	public static Intent started(ContextWrapper from, Class<?> cls) {
		// from can be an activity or the application; each call removes the intent it reads, so
		// two calls read two starts in order.
		return assertStarted(cls, shadowOf(from).getNextStartedActivity());
	}

	/** 打开 from 刚启动的界面 (须是 cls), 等它载入 */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		T a = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
		// Robolectric 的 getCurrentFocus 只返回测试设定的焦点: 设为窗口中有焦点的输入框 (布局的 requestFocus)
		shadowOf(a).setCurrentFocus(a.getWindow().getCurrentFocus());
		// Waits for the new screen's loading dialog, if any, to close before returning it.
		waitLoaded();
		return a;
	}

	/** 界面 selector 结束后把它的结果交给以 intent 启动它的 form, 返回带回的数据 */
	public static Intent deliver(Activity form, Intent intent, Activity selector) {
		// The selector must already have called finish; its result code and data are then given to
		// form's onActivityResult as if the request intent had returned them.
		assertTrue(selector.isFinishing());
		Intent data = shadowOf(selector).getResultIntent();
		shadowOf(form).receiveResult(intent, shadowOf(selector).getResultCode(), data);
		return data;
	}

	/** 以选择页交回的结果代替选择页 (行业, 职位类别, 薪资, 福利) */
	public static void choose(Activity a, int id, Class<?> selector, String idstr, String namestr) {
		click(a, id);
		// Takes the selector's start intent, so it cannot be read again, and answers it at once
		// with RESULT_OK and the given id and name.
		shadowOf(a).receiveResult(started(a, selector), Activity.RESULT_OK,
				new Intent().putExtra("idstr", idstr).putExtra("namestr", namestr));
	}

	public static void click(View v) {
		v.performClick();
		// Runs the click's immediate follow-up work on the main thread before returning.
		idle();
	}

	public static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	/** 在输入框里输入 (输入框得到焦点, Robolectric 的 getCurrentFocus 由 setCurrentFocus 给出) */
	public static void type(Activity a, int id, String text) {
		EditText et = (EditText) a.findViewById(id);
		et.requestFocus();
		shadowOf(a).setCurrentFocus(et);
		et.setText(text);
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	public static String text(Activity a, int id) {
		// Searches the whole window through its decor view.
		return text(a.getWindow().getDecorView(), id);
	}

	/** 界面上列表 list 现在显示的第 i 行 */
	public static View row(Activity a, int list, int i) {
		idle();
		// Returns the i-th child currently laid out, which is a position among the visible rows,
		// not an adapter position.
		return ((ViewGroup) a.findViewById(list)).getChildAt(i);
	}

	/** 列表 (ListView/GridView) 的适配器给出的第 i 行的界面 */
	public static View row(AdapterView<?> lv, int i) {
		// Asks the adapter for a new row view (no view to reuse), even for rows not laid out on
		// screen.
		return lv.getAdapter().getView(i, null, lv);
	}

	/** 最近显示的弹出窗口 */
	public static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** 在点开的选择器 (选项或时间) 上依次转到各个值, 点确定 */
	public static void pick(int... values) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// The wheels are found in depth-first layout order, so values[0] goes to the first wheel;
		// passing more values than wheels throws IndexOutOfBoundsException.
		List<NumberPicker> wheels = views(d.getWindow().getDecorView(), NumberPicker.class);
		for (int n = 0; n < values.length; n++) {
			wheels.get(n).setValue(values[n]);
		}
		click(button(d, "确定"));
	}

	/** 提示框上写着 label 的按钮 */
	public static Button button(Dialog d, String label) {
		for (Button b : views(d.getWindow().getDecorView(), Button.class)) {
			if (label.equals(b.getText().toString())) {
				return b;
			}
		}
		// Fails the test if no button in the dialog has exactly this label.
		throw new AssertionError("no button " + label);
	}

	/** root 和它里面的 cls 类的各个界面 (不进到 NumberPicker 里面) */
	public static <V extends View> List<V> views(View root, Class<V> cls) {
		List<V> out = new ArrayList<>();
		if (cls.isInstance(root)) {
			out.add(cls.cast(root));
		}
		// NumberPicker's own child views are not searched, so only whole pickers are returned; the
		// search is depth-first, with root before its children.
		if (root instanceof ViewGroup && !(root instanceof NumberPicker)) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
			}
		}
		return out;
	}

	/** 拖动 v: 向下为刷新, 向上为加载更多 */
	public static void drag(View v, float fromY, float toY) {
		// All events share one down time; x stays at 50 while y moves.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		// Ten moves 10 ms apart, in equal steps. From y 100 to 600 the moves land at 150, 200, …
		// 600, and the up event follows at 120 ms.
		for (int i = 1; i <= 10; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50,
					fromY + (toY - fromY) * i / 10, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
		idle();
	}
}
