/*
 * Drives the pager in the first-run hint dialog. The OK button is shown only while the last hint
 * image is selected, so the user pages through the hints before closing.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

class HintPageChangeListener implements ViewPager.OnPageChangeListener {

    final PositionSkuActivity  activity;
    final int[]        images;
    final Button button;

    HintPageChangeListener(PositionSkuActivity activity, int[] images, Button button) {
        this.activity = activity;
        this.images = images;
        this.button = button;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // With the four hint images, selecting page 3 shows the button and pages 0 to 2 hide it;
        // INVISIBLE keeps the button's space, so the layout does not shift.
        if (i == images.length - 1) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
