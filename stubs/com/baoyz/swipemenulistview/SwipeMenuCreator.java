// Stand-in for the SwipeMenuListView SwipeMenuCreator, which no registry serves: fills a row's swipe menu.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
