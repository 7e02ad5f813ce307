// Stand-in for the adapter base class of the outside "com.custom.vg.list" library (a flow list of
// tag-like items). Only what the app calls: the BaseAdapter contract and notifyDataSetChanged(),
// which makes the CustomListView that shows the adapter rebuild its items.
package com.custom.vg.list;

import android.widget.BaseAdapter;

public abstract class CustomAdapter extends BaseAdapter {
}
