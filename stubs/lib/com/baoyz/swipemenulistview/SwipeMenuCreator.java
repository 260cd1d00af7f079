/*
 * Stand-in for SwipeMenuListView 1.3's SwipeMenuCreator (com.baoyz.swipemenulistview, not served by
 * any registry): fills the menu that a swiped row reveals.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
