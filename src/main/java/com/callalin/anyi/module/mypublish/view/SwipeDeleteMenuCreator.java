package com.callalin.anyi.module.mypublish.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import common.utils.DimenUtils;

class SwipeDeleteMenuCreator implements com.baoyz.swipemenulistview.d_2 {
    final ItemDownshelfActivity activity;

    SwipeDeleteMenuCreator(ItemDownshelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.baoyz.swipemenulistview.b_2 menu) {

        com.baoyz.swipemenulistview.e deleteItem = new com.baoyz.swipemenulistview.e(activity.getApplicationContext());
        deleteItem.b(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        deleteItem.g(DimenUtils.dp2px(activity, 90.0F));
        deleteItem.a("删除");
        deleteItem.b(15);
        deleteItem.c(Color.WHITE);
        menu.a(deleteItem);
    }
}
