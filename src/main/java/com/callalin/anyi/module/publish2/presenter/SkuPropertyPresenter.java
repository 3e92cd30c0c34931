/*
 * Loads the property form of a sku and works on the list the view holds: it checks that every
 * required property has a selection, builds the map of chosen grades for sending, and restores
 * selections from saved properties. Selection lives in each grade's selected flag, which these
 * steps read or write.
 */
package com.callalin.anyi.module.publish2.presenter;

import android.content.Context;

import com.callalin.anyi.bean.SkuProperty;
import com.callalin.anyi.module.publish2.api.SkuPropertyService;
import com.callalin.anyi.module.publish2.api.SkuPropertyServiceImpl;
import com.callalin.anyi.module.publish2.view.sku_property.SkuPropertyView;

import common.utils.JsonUtils;
import common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SkuPropertyPresenter {
    SkuPropertyView view;
    private SkuPropertyService propertyService;
    public SkuPropertyPresenter(SkuPropertyView view) {
        this.view = view;
        propertyService = new SkuPropertyServiceImpl();
    }

    public void loadSkuProperties(int skuId) {
        propertyService.loadSkuProperties(skuId, new SkuPropertyCallback(this));
    }

    /**
     * 验证所有必填的信息是否选了
     */
    public boolean validateRequired(Context context, List<SkuProperty> properties) {
        boolean selected;
        int size = properties.size();

        // 遍历表单区, 验证必填项是否选中
        for (int i = 0; i < size; i++) {
            SkuProperty property = properties.get(i);
            // A required property passes when any one of its grades is selected; the first that
            // has none shows a toast naming its elaboration and ends the check with false, so
            // later properties are not checked. An empty list returns true.
            if (property.isIs_required()) {
                selected = false;
                List<SkuProperty.PropertyGrades> grades = property.getProperty_grades();

                int selectedSize = grades.size();
                for (int j = 0; j < selectedSize; j++) {
                    SkuProperty.PropertyGrades propertyGrade = grades.get(j);
                    if (propertyGrade.isSelected()) {
                        selected = true;
                        break;
                    }
                }

                if (!selected) {
                    ToastUtils.showToast(context, "请选择" + property.getElaboration());
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 构建选中的属性表
     *
     * @param properties 商品属性集合
     */
    public Map<String, Map<String, String>> buildSelectedMap(List<SkuProperty> properties) {
        Map<String, Map<String, String>> selectedProperties = new HashMap<>();
        int size = properties.size();
        for (int i = 0; i < size; i++) {
            SkuProperty property = properties.get(i);
            List<SkuProperty.PropertyGrades> grades = property.getProperty_grades();
            // Keys are ids as strings: a property 7 with grades 3 and 4 selected gives {"7": {"3":
            // value3, "4": value4}}, while properties with nothing selected get no entry.
            String propertyId = "" + property.getId();
            Map<String, String> map;
            int selectedSize = grades.size();

            if (!property.isHas_multi_value()) {// 如果是单选
                // A single-choice property keeps only its first selected grade, even if more are
                // flagged.
                for (int j = 0; j < selectedSize; j++) {
                    SkuProperty.PropertyGrades propertyGrade = grades.get(j);

                    if (propertyGrade.isSelected()) {
                        map = new HashMap<>();
                        map.put("" + propertyGrade.getId(), propertyGrade.getValue());
                        selectedProperties.put(propertyId, map);
                        break;
                    }
                }
            } else {// 如果是多选
                for (int j = 0; j < selectedSize; j++) {
                    SkuProperty.PropertyGrades propertyGrade = grades.get(j);
                    if (propertyGrade.isSelected()) {
                        map = new HashMap<>();
                        String value = "" + propertyGrade.getId();
                        map.put(value, propertyGrade.getValue());

                        // 已有该属性时追加到原表中, 避免覆盖之前的多选项
                        if (!selectedProperties.containsKey(propertyId)) {
                            selectedProperties.put(propertyId, map);
                        } else {
                            selectedProperties.get(propertyId)
                                    .put(value, propertyGrade.getValue());
                        }

                    }
                }
            }

        }

        return selectedProperties;
    }

    /**
     * 恢复旧修改的所有属性的选中状态
     */
    public void restoreSelection(List<SkuProperty> list, JSONObject selectedMobileProperties) {
        if (selectedMobileProperties != null) {
            for (Iterator<SkuProperty> it = list.iterator(); it.hasNext(); ) {
                List<SkuProperty.PropertyGrades> properties = it.next()
                        .getProperty_grades();

                for (SkuProperty.PropertyGrades grade : properties) {
                    // Every grade's flag is replaced by the result of hasPropertyGrade against the
                    // saved properties, so selections made earlier are not kept; a null object
                    // leaves the list unchanged.
                    grade.setIsSelected(JsonUtils.hasPropertyGrade(grade, selectedMobileProperties));
                }
            }
        }
    }

}
