/*
 * Loads the same full category list as the publish screen, but through SkuLv1Callback, which gets
 * this presenter and its package-visible view.
 */
package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.module.main.publish.net.SkuLvApi;
import com.callalin.anyi.module.main.publish.net.SkuLvApiImpl;
import com.callalin.anyi.module.publish2.view.select_sku_lv1.SelectSkuLv1View;

/**
 * 选择一级类目: 取发布页的类目列表
 */
public class SkuLv1Presenter {

    SelectSkuLv1View view;
    private SkuLvApi api;

    public SkuLv1Presenter(SelectSkuLv1View view) {
        this.view = view;
        api = new SkuLvApiImpl();
    }

    public void loadSkuLv1() {
        try {
            // A ReflectiveOperationException is only printed, leaving the view without data.
            api.loadAllSkuLvV2(new SkuLv1Callback(this));
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
