/*
 * Opens the goods detail for one published item, looked up by the position captured when the
 * listener was bound.
 */
package com.callalin.anyi.module.user_center.view;

import android.view.View;

import com.callalin.anyi.bean.ItemsEntity;

import common.utils.Navigator;

import java.util.List;

class ItemClickListener implements View.OnClickListener {

    final UserCenterActivity activity;
    final List items;
    final int position;

    ItemClickListener(UserCenterActivity activity, List items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The list is raw-typed, so each element is cast to ItemsEntity.
        Navigator.openGoodsDetail(activity, ((ItemsEntity) items.get(position)).getId());
    }
}
