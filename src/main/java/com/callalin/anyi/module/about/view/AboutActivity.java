/*
 * Shows an about screen: initViews inflates the layout and finds the version label, then
 * initValues fills it with the version name from NetworkUtils, so initViews must have run before
 * initValues or versionText is still null.
 */
package com.callalin.anyi.module.about.view;

import android.widget.TextView;

import com.callalin.anyi.R;

import common.base.BaseActivity;
import common.utils.NetworkUtils;

public class AboutActivity extends BaseActivity {
    private TextView versionText;

    @Override
    public void initParmers() {

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_about);
        versionText = (TextView) findViewById(R.id.tv_version_code);

    }

    @Override
    public void initValues() {
        versionText.setText("版本信息:"+ NetworkUtils.getVersionName(this));
    }

    @Override
    public void releaseOnDestory() {

    }


    @Override
    public void onClickable(int v) {

    }
}
