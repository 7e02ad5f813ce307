/*
 * Stand-in for the options picker of the com.sdwheel.view wheel library (no registry here
 * serves it). Written from the app's calls only: one wheel of the given items with 取消/确定
 * in a dialog; 确定 hands the chosen position to the OnOptionsSelectListener (the app only uses
 * the first of the three positions; the other two are 0).
 */
package com.sdwheel.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView<T> {

	public interface OnOptionsSelectListener {
		void onOptionsSelect(int options1, int option2, int options3);
	}

	private final PickerDialog dialog;
	private final NumberPicker wheel;
	private OnOptionsSelectListener listener;

	public OptionsPickerView(Context context) {
		dialog = new PickerDialog(context, new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onOptionsSelect(wheel.getValue(), 0, 0);
				}
			}
		});
		wheel = new NumberPicker(context);
		wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		dialog.root.addView(wheel);
	}

	/** The items of the wheel, shown as their text. */
	public void setPicker(ArrayList<T> items) {
		String[] names = new String[items.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = String.valueOf(items.get(i));
		}
		wheel.setDisplayedValues(null);
		wheel.setMinValue(0);
		wheel.setMaxValue(names.length - 1);
		wheel.setDisplayedValues(names);
	}

	public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
		wheel.setWrapSelectorWheel(cyclic1);
	}

	public void setSelectOptions(int option1, int option2, int option3) {
		wheel.setValue(option1);
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
		this.listener = listener;
	}

	public void show() {
		dialog.show();
	}
}
