/*
 * Loads every category for the publish screen through SkuLvApi; SkuLvLoadCallback receives this
 * presenter and can reach the package-visible view field.
 */
package com.callalin.anyi.module.main.publish.presenter;

import com.callalin.anyi.module.main.publish.net.SkuLvApi;
import com.callalin.anyi.module.main.publish.net.SkuLvApiImpl;
import com.callalin.anyi.module.main.publish.view.PublishView;

/**
 * 发布页: 加载全部类目
 */
public class PublishPresenter {

    PublishView view;
    private SkuLvApi api;

    public PublishPresenter(PublishView view) {
        this.view = view;
        api = new SkuLvApiImpl();
    }

    public void loadSkuLvs() {
        try {
            // A ReflectiveOperationException from the API is only printed, so the view gets no
            // result.
            api.loadAllSkuLvV2(new SkuLvLoadCallback(this));
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
