// Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator of SwipeMenuListView, which no registry serves.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
