/*
 * Handles the second response of the item detail flow. It parses the SKU's property groups,
 * formats one summary string per group from the saved custom properties, and then shows the item,
 * the custom properties and the six summaries on the formatter's view.
 */
package com.callalin.anyi.module.publish.mobile.presenter;

import com.callalin.anyi.bean.MobileModel;
import com.callalin.anyi.bean.Property_groups;
import com.callalin.anyi.bean.UserCustomProperty;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class ItemPropertiesCallback implements HttpUtils.ResponseCallback<String> {

    final PropertyDisplayFormatter formatter;
    /**
     * A raw list created by onItemLoaded for this one request; after success, entry i holds the
     * summary of group i.
     */
    final List results;
    final UserCustomProperty customProperty;
    final MobileModel model;

    /**
     * All four values come from onItemLoaded, which receives the model and the custom property
     * from ItemCallback.
     */
    ItemPropertiesCallback(PropertyDisplayFormatter formatter, List results, UserCustomProperty customProperty, MobileModel model) {
        this.formatter = formatter;
        this.results = results;
        this.customProperty = customProperty;
        this.model = model;
    }

    @Override
    public void onSuccess(String response) {
        List<Property_groups> groups = null;
        try {
            groups = JsonUtils.parseNestedList(response, Property_groups.class, "property_groups");
            // Requires at least six groups in the response. The index passed as type is the
            // group's position, so a group that arrives at a different position is formatted by a
            // different rule in formatCustomGroup.
            results.add(formatter.formatCustomGroup(customProperty, groups.get(0), 0));
            results.add(formatter.formatCustomGroup(customProperty, groups.get(1), 1));
            results.add(formatter.formatCustomGroup(customProperty, groups.get(2), 2));
            results.add(formatter.formatCustomGroup(customProperty, groups.get(3), 3));
            results.add(formatter.formatCustomGroup(customProperty, groups.get(4), 4));
            results.add(formatter.formatCustomGroup(customProperty, groups.get(5), 5));
            // The view receives results only after all six entries are added; a parse failure is
            // reported to the view as a load error.
            formatter.view.showDetail(model, customProperty, results);
        } catch (JSONException e) {
            e.printStackTrace();
            formatter.view.showLoadError(null, e.getMessage());
        }
    }

    @Override
    public void onError(String code, String message) {
        formatter.view.showLoadError(code, message);
    }

    @Override
    public void onFinish() {
    }

}
