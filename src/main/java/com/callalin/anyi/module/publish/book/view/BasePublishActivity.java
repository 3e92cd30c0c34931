/*
 * A BaseActivity subclass that leaves all five lifecycle and click hooks empty, so by itself it
 * sets no layout and handles no clicks.
 */
package com.callalin.anyi.module.publish.book.view;

import common.base.BaseActivity;

public class BasePublishActivity extends BaseActivity {
    @Override
    public void initParmers() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initValues() {

    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void onClickable(int R_id) {

    }
}
