/*
 * Parses an off-shelf list response into MyPublish items and passes them, with the page number
 * requested, to the presenter's list view. Parse and request failures are reported through
 * showError.
 */
package com.callalin.anyi.module.mypublish.presenter;

import com.callalin.anyi.bean.MyPublish;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class OffShelfListCallback implements HttpUtils.ResponseCallback<String> {
    final PublishPresenter presenter;
    final int page;

    OffShelfListCallback(PublishPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        Logger.logStub("xiajia:" + response);
        List<MyPublish> books = null;
        try {
            // Reads the list under the items key. On JSONException books stays null, so showError
            // gets an empty code and showItems is skipped.
            books = JsonUtils.parseNestedList(response, MyPublish.class, "items");
        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.showError("", e.getMessage());
        }
        if (books != null) {
            presenter.view.showItems(books, page);
        }
    }

    @Override
    public void onError(String retCode, String error) {
        presenter.view.showError(retCode, error);
    }

    @Override
    public void onFinish() {

    }
}
