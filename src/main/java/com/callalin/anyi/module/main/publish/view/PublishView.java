/*
 * Callbacks the publish presenter uses to hand the fragment either the loaded SKU levels or a load
 * failure.
 */
package com.callalin.anyi.module.main.publish.view;

import com.callalin.anyi.bean.SkuLv;

import java.util.List;

public interface PublishView {
    void showSkuLvs(List<SkuLv> items);
    void showLoadError(String status, String errorMessage);

}
