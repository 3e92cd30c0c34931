/*
 * Drives the sku positioning screen: it starts grade-tab, search, property and other-sku requests,
 * each with a callback bound to this presenter that reports into the view field. It also helps
 * those callbacks: copyTabs detaches tab sublists, and buildSelectedIds turns the grade chosen in
 * each tab into a comma-separated id string.
 */
package com.callalin.anyi.module.publish2.presenter;

import android.content.Context;

import com.callalin.anyi.bean.SkuTab;
import com.callalin.anyi.module.publish2.api.SkuPropertyService;
import com.callalin.anyi.module.publish2.api.SkuPropertyServiceImpl;
import com.callalin.anyi.module.publish2.api.SkuService;
import com.callalin.anyi.module.publish2.api.SkuServiceImpl;
import com.callalin.anyi.module.publish2.view.position_sku.PositionSkuView;
import com.callalin.anyi.request.SkuRequest;

import common.utils.AppConstants;
import common.utils.Logger;
import common.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SkuPresenter {

    PositionSkuView view;
    private SkuService skuService;
    private SkuPropertyService propertyService;
    public SkuPresenter(PositionSkuView view) {
        this.view = view;
        skuService = new SkuServiceImpl();
        propertyService = new SkuPropertyServiceImpl();
    }

    public void loadSkuTabs(int lv3Cd) {
        skuService.loadSkuGradeList(lv3Cd, new SkuTabsCallback(this));
    }

    /**
     * 复制标签列表, 使结果不再依赖原列表
     */
    List<SkuTab> copyTabs(List<SkuTab> subList) {
        // An empty sublist is returned as given. A non-empty one goes into a new list first filled
        // with nulls, because Collections.copy needs a target at least as long; for 2 tabs, 2
        // nulls are made and both tabs copied in, so the result no longer rests on the backing
        // list.
        List<SkuTab> tabs = subList;
        if (subList.size() > 0) {
            tabs = new ArrayList<>(Arrays.asList(new SkuTab[subList.size()]));
            Collections.copy(tabs, subList);
        }

        return tabs;
    }

    public void searchSkus(SkuRequest request, AppConstants.ListLoadType listener) {
        skuService.searchSku(request, new SkuPositionCallback(this, listener));
    }

    public void loadSkuPositions(int lv3Cd) {
        skuService.searchSkuByLv3(lv3Cd, new SkuPositionRefreshCallback(this));
    }

    public String buildSelectedIds(List<SkuTab>... tabs) {
        StringBuilder builder = new StringBuilder();
        for (List<SkuTab> subList : tabs) {
            for (Iterator<SkuTab> it = subList.iterator(); it.hasNext(); ) {
                List<SkuTab.PropertyGrades> grades = it.next()
                        .getProperty_grades();

                // 遍历该等级的所有标签去拼接id
                for (SkuTab.PropertyGrades grade : grades) {
                    // The "all" grade carries id -1; when it is selected this tab adds no id.
                    // Otherwise the first selected grade's id is added with a trailing comma and
                    // the scan of this tab stops, so each tab adds at most one id.
                    if (grade.getId() == -1) {
                        if (grade.isSelected()) {
                            break;
                        }
                    } else {
                        if (grade.isSelected()) {
                            Logger.logStub(grade.getElaboration());
                            builder.append(grade.getId())
                                    .append(",");
                            break;
                        }
                    }
                }

            }
        }

        // Drops the last comma; for tabs picking 5, "all" and 9 the result is "5,9", and with no
        // picks it is the empty string.
        return builder.length() == 0 ? "" : builder.delete(builder.length() - 1,
                builder.length())
                .toString();
    }

    /**
     * 加载商品属性详情
     */
    public void loadSkuProperties(int position) {
        // The same value is sent as the sku id and returned to the view as the position.
        propertyService.loadSkuProperties(position, new SkuPropertyIndexedCallback(this, position));
    }

    /**
     * 加载商品属性面板的其他商品
     */
    public void loadOtherSku() {
        skuService.loadOtherSku(new OtherSkuPositionCallback(this));
    }

    /**
     * 按一级目录加载其他商品
     */
    public void loadOtherSkuDetail(int lv1Cd) {
        skuService.loadOtherSkuByLv1(lv1Cd, new OtherSkuCallback(this));
    }

    /**
     * 是否已浏览过选择sku的提示
     */
    public boolean isSelectHintBrowsed (Context context) {
        // The stored preference is cast to Boolean, with false passed as the default value.
        return (Boolean) PreferenceUtils.getPreference(context,
                AppConstants.PrefKey.IS_BROWSED_SELECT_SKU_HINT.name(), false);
    }
}
