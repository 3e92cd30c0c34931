/*
 * Switches the goods order from the checkbox: checked means hot order starting at pn 1, and
 * unchecked sends DEFAULT_ID_TEXT and CODE_NEG_100. It stores the choice in orderHot and reloads
 * the first page.
 */
package com.callalin.anyi.module.main.home.view;

import android.widget.CompoundButton;

import common.utils.AppConstants;

class OrderCheckedListener implements CompoundButton.OnCheckedChangeListener {
        final HomeFragment fragment;

        OrderCheckedListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                fragment.goodsRequest.setPn(1);
                fragment.goodsRequest.setOrder_by("hot");
            } else {
                fragment.goodsRequest.setPn(AppConstants.CODE_NEG_100);
                fragment.goodsRequest.setOrder_by(AppConstants.DEFAULT_ID_TEXT);
            }
            // loadGoods calls applyOrder, which reads orderHot, so orderHot is set before that
            // call.
            fragment.orderHot = isChecked;
            // The checkbox stays disabled until onGoodsLoaded or showGoodsError re-enables it.
            fragment.orderCheckBox.setEnabled(false);
            fragment.refreshScrollView.setRefreshing();
            // setRefreshing only shows the header; the reload is started here
            fragment.loadGoods(fragment.community);
        }
    }
