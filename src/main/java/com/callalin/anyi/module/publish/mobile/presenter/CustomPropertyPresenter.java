/*
 * Validates a user's saved custom properties and loads a SKU's property groups for a
 * PropertyGroupsView. loadSkuProperties hands the request a PropertyGroupsCallback that holds this
 * presenter and later reads the package-private view field to show the groups or an error.
 */
package com.callalin.anyi.module.publish.mobile.presenter;

import android.content.Context;

import com.callalin.anyi.bean.UserCustomProperty;
import com.callalin.anyi.module.publish.mobile.api.SkuPropertyApi;
import com.callalin.anyi.module.publish.mobile.api.SkuPropertyApiImpl;
import com.callalin.anyi.module.publish.mobile.view.PropertyGroupsView;

import common.utils.AppConstants;
import common.utils.ToastUtils;

import java.util.Map;

public class CustomPropertyPresenter {

    private SkuPropertyApi skuPropertyApi;
    PropertyGroupsView view;

    public CustomPropertyPresenter(PropertyGroupsView view) {
        this.view = view;
        skuPropertyApi = new SkuPropertyApiImpl();
    }


    public void loadSkuProperties(int skuId) {
        skuPropertyApi.loadSkuProperties(skuId, new PropertyGroupsCallback(this));
    }


    /**
     * Checks three sections in a fixed order: extra_info, edition, warranty. It stops at the first
     * section with no filled property, shows a toast asking for that selection and returns false,
     * so only one message appears at a time.
     */
    public boolean validateCustomProperty(Context context, UserCustomProperty property) {
        if (!hasFilledProperty(property, AppConstants.GoodsInfoSection.extra_info)) {
            ToastUtils.showToast(context, "请选择外观");
        } else if (!hasFilledProperty(property, AppConstants.GoodsInfoSection.edition)) {
            ToastUtils.showToast(context, "请选择网络制式");
        } else if (!hasFilledProperty(property, AppConstants.GoodsInfoSection.warranty)) {
            ToastUtils.showToast(context, "请选择保修期");
        } else {
            return true;
        }
        return false;
    }


    /**
     * A section counts as filled when its entry exists and at least one property map under it is
     * non-empty; the value strings are not checked. Example: {"edition": {"12": {}}} gives false,
     * {"edition": {"12": {"40": "x"}}} gives true. Expects a non-null map from
     * getUserCustomerProperties.
     */
    private boolean hasFilledProperty(UserCustomProperty property, AppConstants.GoodsInfoSection section) {
        Map<String, Map<String, Map<String, String>>> userCustomerProperties = property.getUserCustomerProperties();
        if (userCustomerProperties.containsKey(section.name())) {
            Map<String, Map<String, String>> sectionProperties = userCustomerProperties.get(section.name());
            for (String propertyKey : sectionProperties.keySet()) {
                if (sectionProperties.get(propertyKey).size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }


}
