/*
 * Grid item click handler that maps the tapped position to the fragment's goods list and opens
 * that item's detail page.
 */
package com.callalin.anyi.module.main.home.view;

import android.view.View;
import android.widget.AdapterView;

import com.callalin.anyi.bean.GoodsItem;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
        final HomeFragment fragment;

        GoodsItemClickListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // The position indexes goodsList directly; this holds because the grid's adapter is
            // built over that list and always updated from it.
            GoodsItem goodsItem = fragment.goodsList.get(position);
            fragment.openGoodsDetail(goodsItem);
        }
    }
