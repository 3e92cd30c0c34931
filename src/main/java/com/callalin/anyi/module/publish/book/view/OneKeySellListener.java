/*
 * Click handler for the publish screen's top bar image button; a click only shows a toast and
 * opens no other screen.
 */
package com.callalin.anyi.module.publish.book.view;

import android.view.View;

import common.utils.ToastUtils;

class OneKeySellListener implements View.OnClickListener {

    final PublishBookActivity activity;

    OneKeySellListener(PublishBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast(activity, "跳向一键售卖!");
    }

}
