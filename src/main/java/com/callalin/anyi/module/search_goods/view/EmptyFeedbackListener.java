/*
 * Handles the button on the empty-result layout by opening the feedback screen from the search
 * activity.
 */
package com.callalin.anyi.module.search_goods.view;

import android.content.Intent;
import android.view.View;

import com.callalin.anyi.module.feedback.view.FeedbackActivity;

import common.ui.datacontent.IEmptyLayout;

class EmptyFeedbackListener implements IEmptyLayout.OnClickEmptyBtnListener {
    final SearchGoodsActivity activity;

    EmptyFeedbackListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click starts a new FeedbackActivity on top of the search screen.
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
