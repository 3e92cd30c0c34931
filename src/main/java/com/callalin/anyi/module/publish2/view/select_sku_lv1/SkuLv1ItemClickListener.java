/*
 * Handles a tap on a category row by first announcing the chosen category on the event bus and
 * then opening the position screen for it.
 */
package com.callalin.anyi.module.publish2.view.select_sku_lv1;

import android.view.View;
import android.widget.AdapterView;

import com.callalin.anyi.bean.SkuLv1;

import common.event.SkuLv1Event;

import de.greenrobot.event.EventBus;

class SkuLv1ItemClickListener implements AdapterView.OnItemClickListener {
    final SelectSkuLv1Activity activity;

    SkuLv1ItemClickListener(SelectSkuLv1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the activity's current list, which matches the adapter's rows only
        // while showSkuLv1List keeps both in step.
        SkuLv1 skuLv1 = activity.skuLv1List.get(position);
        EventBus.getDefault().post(new SkuLv1Event(skuLv1));
        activity.startPositionSkuActivity(skuLv1);
    }

}
