/*
 * Stand-in for the time picker of the com.sdwheel.view wheel library (no registry here serves
 * it). Written from the app's calls only: it shows year, month (and day) wheels with 取消/确定
 * in a dialog and hands the chosen date to the OnTimeSelectListener.
 */
package com.sdwheel.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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

	private final Dialog dialog;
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
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button cancel = new Button(context);
		cancel.setText("取消");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button ok = new Button(context);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				c.clear();
				c.set(year.getValue(), month.getValue() - 1, day.getValue());
				dialog.dismiss();
				if (listener != null) {
					listener.onTimeSelect(c.getTime());
				}
			}
		});
		buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);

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
		root.addView(wheels);
		dialog.setContentView(root);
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
