// Stand-in for the item long-click callback of the outside "com.custom.vg.list" library.
// CustomListView calls it with a null parent; the return value says whether the press was used.
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemLongClickListener {
	boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
