/*
 * Stand-in for the time picker of the com.sdwheel.view wheel library (no registry here serves
 * it). Written from the app's calls only: it shows year, month (and day) wheels with 取消/确定
 * in a dialog and hands the chosen date to the OnTimeSelectListener.
 */
package com.sdwheel.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

	public enum Type {
		YEAR_MONTH, YEAR_MONTH_DAY
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}

	private final PickerDialog dialog;
	private final NumberPicker year;
	private final NumberPicker month;
	private final NumberPicker day;
	private OnTimeSelectListener listener;

	/**
	 * @param mode the callers pass 0 or 1 here; it changes nothing in this stand-in
	 * @param startYear first year on the year wheel
	 * @param endYear last year on the year wheel
	 */
	public TimePickerView(Context context, Type type, int mode, int startYear, int endYear) {
		dialog = new PickerDialog(context, new Runnable() {
			@Override
			public void run() {
				Calendar c = Calendar.getInstance();
				c.clear();
				c.set(year.getValue(), month.getValue() - 1, day.getValue());
				if (listener != null) {
					listener.onTimeSelect(c.getTime());
				}
			}
		});
		LinearLayout wheels = new LinearLayout(context);
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		wheels.setGravity(Gravity.CENTER);
		year = wheel(context, wheels, Math.min(startYear, endYear), Math.max(startYear, endYear));
		month = wheel(context, wheels, 1, 12);
		day = wheel(context, wheels, 1, 31);
		if (type == Type.YEAR_MONTH) {
			day.setVisibility(View.GONE);
		}
		NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fitDays();
			}
		};
		year.setOnValueChangedListener(days);
		month.setOnValueChangedListener(days);
		dialog.root.addView(wheels);
		setTime(new Date());
	}

	private static NumberPicker wheel(Context context, LinearLayout parent, int min, int max) {
		NumberPicker p = new NumberPicker(context);
		p.setMinValue(min);
		p.setMaxValue(max);
		p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		parent.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return p;
	}

	private void fitDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year.getValue(), month.getValue() - 1, 1);
		day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/** Puts the wheels on the given date (the year is kept inside the wheel's range). */
	public void setTime(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		year.setValue(Math.max(year.getMinValue(), Math.min(year.getMaxValue(), c.get(Calendar.YEAR))));
		month.setValue(c.get(Calendar.MONTH) + 1);
		fitDays();
		day.setValue(c.get(Calendar.DAY_OF_MONTH));
	}

	public void setCyclic(boolean cyclic) {
		year.setWrapSelectorWheel(cyclic);
		month.setWrapSelectorWheel(cyclic);
		day.setWrapSelectorWheel(cyclic);
	}

	public void setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	public void show() {
		dialog.show();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
