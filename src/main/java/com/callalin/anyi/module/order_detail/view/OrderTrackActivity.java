/*
 * Lists an order's operation history, received as a parcelable list under the key the detail
 * screen writes. initParmers reads the list and initViews hands it to the adapter, so initParmers
 * has to run first. The screen has no clicks, values or cleanup of its own.
 */
package com.callalin.anyi.module.order_detail.view;

import android.widget.ListView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.OrderTrackAdapter;
import com.callalin.anyi.bean.OrderDetail;

import common.base.BaseActivity;

import java.util.List;

/**
 * 查看订单跟踪
 */
public class OrderTrackActivity extends BaseActivity {

    private ListView trackList;

    private List<OrderDetail.OrderOperations> operations;

    @Override
    public void initParmers() {
        // Null when the extra is absent.
        operations = getIntent().getParcelableArrayListExtra("intent_key_orderOperations");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_order_track);
        trackList = (ListView) findViewById(R.id.lv_order_track);
        trackList.setAdapter(new OrderTrackAdapter(this, operations));
    }

    @Override
    public void initValues() {

    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void onClickable(int id) {

    }

}
