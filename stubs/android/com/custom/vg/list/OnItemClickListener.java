// Stand-in for the item click callback of the outside "com.custom.vg.list" library.
// CustomListView calls it with a null parent (it is no AdapterView), the tapped item view, its
// position and the adapter's item id.
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemClickListener {
	void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
