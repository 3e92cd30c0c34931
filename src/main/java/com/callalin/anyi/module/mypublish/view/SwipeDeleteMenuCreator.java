/*
 * Builds a swipe menu holding a single delete entry for ItemDownshelfActivity.
 */
package com.callalin.anyi.module.mypublish.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import common.utils.DimenUtils;

class SwipeDeleteMenuCreator implements com.baoyz.swipemenulistview.SwipeMenuCreator {
    final ItemDownshelfActivity activity;

    SwipeDeleteMenuCreator(ItemDownshelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(com.baoyz.swipemenulistview.SwipeMenu menu) {

        // Built with the application context rather than the activity.
        com.baoyz.swipemenulistview.SwipeMenuItem deleteItem = new com.baoyz.swipemenulistview.SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // 90 dp converted to pixels for the activity by DimenUtils.dp2px.
        deleteItem.setWidth(DimenUtils.dp2px(activity, 90.0F));
        // Same label as the delete entry in ItemDownshelfActivity's context menu.
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(15);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}
