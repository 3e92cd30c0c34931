/*
 * Full-screen pager that previews photo URLs passed in the launching intent, opening at a chosen
 * index. initParmers reads the extras before initViews builds the pager and adapter, and
 * initValues then wires the top bar, so that order is required. In delete mode the top bar's
 * control button removes the current photo through BrowsePhotoDeleteListener; otherwise the title
 * shows a position counter that BrowsePhotoPageListener keeps current.
 */
package com.callalin.anyi.module.publish.book.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.PhotoPreviewAdapter;

import common.base.BaseActivity;
import common.ui.Topbar;

import java.util.List;

public class BrowsePhotoActivity extends BaseActivity {

    /**
     * Package-private, like photoUrls and photoAdapter, so the delete and page listeners can reach
     * them.
     */
    ViewPager viewPager;
    List<String> photoUrls;
    PhotoPreviewAdapter photoAdapter;
    private boolean canDelete;
    private int selectedPosition;
    private Topbar topbar;

    @Override
    public void initParmers() {
        Intent intent = getIntent();
        photoUrls = intent.getStringArrayListExtra("intent_key_photo_urls");
        // With no position passed the first page opens, and a missing delete flag gives counter
        // mode.
        selectedPosition = intent.getIntExtra("intent_key_photo_selected_position", 0);
        canDelete = intent.getBooleanExtra("intent_key_isCanDelete", false);
    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_photo);
        setStatusBarColor(this, R.color.hei_1b);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        photoAdapter = new PhotoPreviewAdapter(this, photoUrls, true);
        viewPager.setAdapter(photoAdapter);
        viewPager.setCurrentItem(selectedPosition);
        topbar = getTopbar();
        topbar.setBackgroundColor(getResources().getColor(R.color.hei_1b));
    }

    @Override
    public void initValues() {
        if (canDelete) {
            topbar.setOnControlOneListener(new BrowsePhotoDeleteListener(this));
        } else {
            topbar.getTv_control_one_text().setText("");
            updateTitle(selectedPosition);
            viewPager.addOnPageChangeListener(new BrowsePhotoPageListener(this));
        }
    }

    @Override
    public void onClickable(int R_id) {

    }

    /**
     * Addition runs left to right before the string join, so index 2 with five URLs shows 3/5.
     */
    final void updateTitle(int index) {
        topbar.setTitleText(index + 1 + "/" + photoUrls.size());
    }

}
