/*
 * Turns a suggestion response into the list of option strings and shows them as suggestions.
 * Failures are only logged, so the popup keeps whatever it showed before.
 */
package com.callalin.anyi.module.search_goods.b;

import com.callalin.anyi.bean.SuggestKeyword;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class SuggestCallback implements HttpUtils.ResponseCallback<String> {

    final SearchPresenter presenter;

    SuggestCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        Logger.logStub("联想成功:" + s);

        List<String> suggestList = new ArrayList<String>();
        try {
            // Each entry of the "options" array contributes its option text, in order.
            List<SuggestKeyword> options = JsonUtils.parseNestedList(s, SuggestKeyword.class, "options");
            for (SuggestKeyword suggestKeyword : options) {
                suggestList.add(suggestKeyword.getOption());
            }
            // An empty list here makes the activity dismiss the suggestion popup.
            presenter.view.showSuggestions(suggestList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code, String msg) {
        Logger.logStub("联想失败:" + msg);
    }

    @Override
    public void onFinish() {

    }
}
