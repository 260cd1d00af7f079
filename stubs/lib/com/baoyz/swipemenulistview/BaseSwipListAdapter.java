/*
 * Stand-in for SwipeMenuListView 1.3's BaseSwipListAdapter (com.baoyz.swipemenulistview, not served
 * by any registry): an adapter that says which rows may be swiped open.
 */
package com.baoyz.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
