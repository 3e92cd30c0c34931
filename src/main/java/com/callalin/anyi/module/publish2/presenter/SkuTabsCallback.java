/*
 * Parses the grade tabs of a response, puts a selected "all" grade with id -1 at the front of each
 * tab, and shows them in the SkuPresenter's view, split into visible and more tabs, then resets
 * the view.
 */
package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.SkuTab;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class SkuTabsCallback implements HttpUtils.ResponseCallback<String> {
    final SkuPresenter presenter;

    SkuTabsCallback(SkuPresenter skuPresenter) {
        this.presenter = skuPresenter;
    }

    @Override
    public void onSuccess(String json) {
        Logger.logStub("定位sku界面的标签json:" + json);

        try {
            List<SkuTab> tabs = JsonUtils.parseDataList(json, SkuTab.class);
            // 每个标签下加一个"全部"PropertyGrade
            int size = tabs.size();
            for (int i = 0; i < size; i++) {

                // Index 0 makes the added grade first, and id -1 is the value buildSelectedIds
                // treats as no choice for the tab.
                tabs.get(i)
                        .getProperty_grades()
                        .add(0, new SkuTab.PropertyGrades("全部", -1, true));
            }

            if (size == 0) {// 如果加载出来的标签本来就是空的就直接加载空标签
                presenter.view.showTabs(tabs);
            } else if (size <= 3) {// 不超过三级就全部显示
                presenter.view.showTabs(tabs);
            } else {// 加载三级标签,并更多
                // Five tabs show the first three and put the other two under more; both sublists
                // are copied so they no longer depend on the parsed list.
                presenter.view.showTabs(presenter.copyTabs(tabs.subList(0, 3)));
                presenter.view.showMoreTabs(presenter.copyTabs(tabs.subList(3, tabs.size())));
            }

            presenter.view.onReset();

        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.onLoadFailed(null, e.getMessage());
        }
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.onLoadFailed(code, msg);
    }

    @Override
    public void onFinish() {

    }
}
