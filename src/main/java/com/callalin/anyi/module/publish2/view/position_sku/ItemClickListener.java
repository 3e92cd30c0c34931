/*
 * Handles a tap on a search result. It covers the screen with a loading dialog, posts the chosen
 * SKU to the edit page and asks the presenter for that SKU's properties; the activity closes the
 * dialog in onPropertiesLoaded or onRequestFailed.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.view.View;
import android.widget.AdapterView;

import com.callalin.anyi.bean.SelectedSku;
import com.callalin.anyi.bean.SkuPosition;

import common.event.SelectedSkuEvent;
import common.utils.LoadingDialogUtils;

import de.greenrobot.event.EventBus;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final PositionSkuActivity activity;

    ItemClickListener(PositionSkuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 显示遮罩层
        LoadingDialogUtils.show(activity);
        // The list position counts one row ahead of the positions index, so tapping position 1
        // picks positions.get(0).
        SkuPosition item = activity.positions.get(position - 1);
        // 更新"编辑页面"已选择的Sku
        EventBus.getDefault().post(new SelectedSkuEvent(new SelectedSku(item.getName(), item.getId(), item.getImg(), item.getOn_sale_count())));
        int skuId = item.getId();
        activity.presenter.loadSkuProperties(skuId);
    }
}
