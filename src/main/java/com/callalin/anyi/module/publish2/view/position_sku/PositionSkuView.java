/*
 * Callbacks the SKU picker screen implements to receive filter tabs, search pages, SKU properties
 * and failures; PositionSkuActivity implements it and passes itself to SkuPresenter.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import com.callalin.anyi.bean.OtherSku;
import com.callalin.anyi.bean.SkuPosition;
import com.callalin.anyi.bean.SkuProperty;
import com.callalin.anyi.bean.SkuTab;

import common.utils.AppConstants;

import java.util.List;

public interface PositionSkuView {

    /**
     * 筛选界面复位
     */
    void onReset();

    /**
     * 展示上面一级标签
     */
    void showTabs(List<SkuTab> tabList);

    /**
     * 展示更多筛选级的内容
     */
    void showMoreTabs(List<SkuTab> tabList);

    /**
     * 显示搜索结果
     */
    void showPositions(List<SkuPosition> list, AppConstants.ListLoadType loadType);

    /**
     * 搜索失败
     */
    void onPositionsFailed(String code, String message);

    /**
     * 加载SkuProperty完成
     */
    void onPropertiesLoaded(List<SkuProperty> properties, int skuId);

    /**
     * PositionSkuActivity answers this by only showing the fail view, with no toast.
     */
    void onLoadFailed(String code, String message);

    /**
     * The implementation shows the message and closes the loading dialog opened before a property
     * request.
     */
    void onRequestFailed(String code, String message);

    /**
     * 其它SKU选中
     */
    void onOtherSkuSelected(OtherSku otherSku);

    /**
     * The implementation closes the loading dialog opened by the edit button and shows the
     * message.
     */
    void onOtherSkuFailed(String code, String message);
}
