/*
 * Starts a search when the keyboard's search action is pressed, and refuses an empty keyword with
 * a toast instead of searching.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import common.utils.KeyboardUtils;
import common.utils.ToastUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final PositionSkuActivity activity;

    SearchEditorActionListener(PositionSkuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean returnValue;
        // Only the search action is consumed, even when the text is empty; any other action
        // returns false, so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(activity.searchEditText.getText().toString())) {
                ToastUtils.showToast(activity, "请输入关键字");
            } else {
                // 软键盘收起，过滤商品
                KeyboardUtils.hideKeyboard(activity.searchEditText, activity);
                // search reads the same text again and resets the page to 1.
                activity.search();
            }
            returnValue = true;
        } else {
            returnValue = false;
        }
        return returnValue;
    }
}
