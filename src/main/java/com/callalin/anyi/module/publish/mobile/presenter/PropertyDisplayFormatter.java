/*
 * Builds short display strings from the chosen properties of a mobile listing and drives the
 * two-step load of an item's detail view. The event-based methods summarise checked grades, each
 * from a fixed group position between 0 and 4, while formatCustomGroup summarises the user's saved
 * selections against the server's group definitions. loadItem starts the chain: ItemCallback
 * parses the item and calls onItemLoaded, which requests the SKU property groups with the
 * indicator flag set; ItemPropertiesCallback then formats six summaries and calls view.showDetail.
 * Every summary returns "无" when nothing is selected. The view field is package-private because
 * both callbacks report to it.
 */
package com.callalin.anyi.module.publish.mobile.presenter;

import com.callalin.anyi.bean.MobileModel;
import com.callalin.anyi.bean.MobileProperty;
import com.callalin.anyi.bean.Property_groups;
import com.callalin.anyi.bean.UserCustomProperty;
import com.callalin.anyi.module.publish.mobile.api.ItemUpdatingApi;
import com.callalin.anyi.module.publish.mobile.api.ItemUpdatingApiImpl;
import com.callalin.anyi.module.publish.mobile.api.SkuPropertyApi;
import com.callalin.anyi.module.publish.mobile.api.SkuPropertyApiImpl;
import com.callalin.anyi.module.publish.mobile.view.MobileDetailView;

import common.event.MobilePropertyEvent;
import common.event.PropertyGroupsEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PropertyDisplayFormatter {

    private SkuPropertyApi skuPropertyApi;
    private ItemUpdatingApi itemApi;
    MobileDetailView view;

    public PropertyDisplayFormatter(MobileDetailView view) {
        this.view = view;
        itemApi = new ItemUpdatingApiImpl();
        skuPropertyApi = new SkuPropertyApiImpl();
    }


    /**
     * For each property it takes only the value of the first checked grade, because of the break,
     * and joins these values with single spaces. Example: property A with y and z checked and
     * property B with none checked gives "y".
     */
    public String joinCheckedValues(MobilePropertyEvent event) {
        List<MobileProperty> properties = event.getMobileProperties();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < properties.size(); i++) {
            List<MobileProperty.PropertyGrades> grades = properties.get(i).getProperty_grades();
            for (int j = 0; j < grades.size(); j++) {
                MobileProperty.PropertyGrades temp = grades.get(j);
                if (temp.isChecked()) {
                    builder.append(temp.getValue()).append(" ");
                    break;
                }
            }
        }
        // Drops the trailing space left by the last append, or yields "无" if nothing was checked.
        return trimTrailingSeparator(builder);
    }


    /**
     * Looks only at the first property of group 0 and returns the value of its first checked
     * grade, or "无" if none is checked. Needs at least one group holding at least one property.
     */
    public String firstCheckedValue(PropertyGroupsEvent event) {
        List<Property_groups> groups = event.getPropertyGroups();

        List<Property_groups.Properties.PropertyGrades> propertyGrades = groups.get(0).getProperties().get(0).getProperty_grades();
        String specName = "无";
        for (int i = 0; i < propertyGrades.size(); i++) {
            if (propertyGrades.get(i).isChecked()) {
                specName = propertyGrades.get(i).getValue();
                break;
            }
        }
        return specName;
    }


    /**
     * Scans every property of group 2 in order and returns the elaboration, not the value, of the
     * first checked grade it finds; returns "无" when nothing is checked.
     */
    public String firstCheckedElaboration(PropertyGroupsEvent event) {
        List<Property_groups.Properties> properties = event.getPropertyGroups().get(2).getProperties();
        for (int i = 0; i < properties.size(); i++) {
            List<Property_groups.Properties.PropertyGrades> propertyGrades = properties.get(i).getProperty_grades();
            for (int j = 0; j < propertyGrades.size(); j++) {
                if (propertyGrades.get(j).isChecked()) {
                    return propertyGrades.get(j).getElaboration();
                }
            }
        }
        return "无";
    }


    /**
     * Joins the elaborations of all checked grades in group 3, across every property, with spaces.
     */
    public String joinCheckedElaborations(PropertyGroupsEvent event) {
        List<Property_groups.Properties> properties = event.getPropertyGroups().get(3).getProperties();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < properties.size(); i++) {
            List<Property_groups.Properties.PropertyGrades> propertyGrades = properties.get(i).getProperty_grades();
            for (int j = 0; j < propertyGrades.size(); j++) {
                if (propertyGrades.get(j).isChecked()) {
                    builder.append(propertyGrades.get(j).getElaboration()).append(" ");
                }
            }
        }
        // Gives the same result as trimTrailingSeparator: "a b " becomes "a b", and an empty
        // builder gives "无".
        return builder.length() == 0 ? "无" : builder.toString().substring(0, builder.length() - 1);
    }


    /**
     * Joins the values of checked grades in group 4, but a checked grade whose elaboration is "其他"
     * is only flagged. Example: only "其他" checked gives "其他"; "其他" and X checked gives "X";
     * nothing checked gives "无".
     */
    public String joinCheckedValuesOrOther(PropertyGroupsEvent event) {
        List<Property_groups.Properties> properties = event.getPropertyGroups().get(4).getProperties();
        StringBuilder builder = new StringBuilder();
        boolean hasOther = false;
        for (int i = 0; i < properties.size(); i++) {
            List<Property_groups.Properties.PropertyGrades> propertyGrades = properties.get(i).getProperty_grades();
            for (int j = 0; j < propertyGrades.size(); j++) {
                Property_groups.Properties.PropertyGrades propertyGrade = propertyGrades.get(j);
                if (propertyGrade.isChecked()) {
                    if ("其他".equals(propertyGrade.getElaboration())) {
                        hasOther = true;
                    } else {
                        builder.append(propertyGrades.get(j).getValue()).append(" ");
                    }
                }
            }
        }
        if (builder.length() == 0 && hasOther) {
            return "其他";
        }
        return trimTrailingSeparator(builder);
    }


    /**
     * Builds one line per property of group 1 that has a checked grade: the property's elaboration
     * followed directly by its checked values, separated by spaces. Example: elaboration "Color:"
     * with Red and Blue checked becomes "Color:Red Blue\n", and trimTrailingSeparator then removes
     * the final newline.
     */
    public String formatGroupSelections(PropertyGroupsEvent event) {
        List<Property_groups.Properties> properties = event.getPropertyGroups().get(1).getProperties();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < properties.size(); i++) {
            Property_groups.Properties property = properties.get(i);
            List<Property_groups.Properties.PropertyGrades> grades = property.getProperty_grades();
            // Records where this property's text starts, so the elaboration can be inserted in
            // front once a checked grade is known to exist.
            int startIndex = builder.length();
            boolean grouped = false;
            for (int j = 0; j < grades.size(); j++) {
                Property_groups.Properties.PropertyGrades grade = grades.get(j);
                if (grade.isChecked()) {
                    grouped = true;
                    builder.append(grade.getValue()).append(" ");
                }
            }
            if (grouped) {
                builder.insert(startIndex, property.getElaboration());
                // Removes the trailing space after the last value before the newline is appended.
                builder = builder.delete(builder.length() - 1, builder.length());
                builder.append("\n");
            }
        }
        return trimTrailingSeparator(builder);
    }


    /**
     * First step of the detail chain; on success, ItemCallback continues with onItemLoaded.
     */
    public void loadItem(int itemID) {
        itemApi.loadItemUpdating(itemID, new ItemCallback(this));
    }


    /**
     * Called by ItemCallback once the item is parsed. A fresh list for each call collects the six
     * summaries in ItemPropertiesCallback, and the indicator flag is always sent as true.
     */
    public void onItemLoaded(int skuId, MobileModel itemInfo, UserCustomProperty customProperty) {
        List propertiesInfo = new ArrayList();
        skuPropertyApi.loadSkuPropertiesWithIndicator(skuId, true, new ItemPropertiesCallback(this, propertiesInfo, customProperty, itemInfo));
    }


    /**
     * customProperty maps group name to property id to grade id, all as strings. A group is looked
     * up by its group_name, and a grade counts as selected when its id is a key, whatever the
     * value. type picks the rule and equals the group's position in ItemPropertiesCallback; a
     * missing group name or a type outside 0 to 5 gives "无".
     */
    String formatCustomGroup(UserCustomProperty customProperty, Property_groups group, int type) {
        Map<String, Map<String, Map<String, String>>> customProperties = customProperty.getUserCustomerProperties();
        String groupName = group.getGroup_name();
        if (customProperties.containsKey(groupName)) {
            Map<String, Map<String, String>> groups = customProperties.get(groupName);
            //属性项
            List<Property_groups.Properties> properties = group.getProperties();
            switch (type) {
                case 0://选中项的说明以空格分隔连接
                    return joinSelectedCustomValues(groups, properties);
                case 1://第一个属性中选中的第一项说明
                    return firstSelectedCustomValue(groups, properties);
                case 2://每个属性名加选中项的说明，按行分隔
                    return joinSelectedCustomElaborations(groups, properties);
                case 3://第一个属性中选中的第一项说明
                    return firstSelectedCustomValue(groups, properties);
                case 4://第一个属性中选中项的说明以空格分隔连接
                    return joinAllSelectedCustomValues(groups, properties);
                case 5://选中项的说明以空格分隔连接，只选了"其他"时返回"其他"
                    return joinCustomWithOtherOption(groups, properties);
            }
        }
        return "无";
    }


    /**
     * Covers every property of the group and appends elaborations in the server's grade order, not
     * the order of the saved map.
     */
    private String joinSelectedCustomValues(Map<String, Map<String, String>> groups, List<Property_groups.Properties> properties) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < properties.size(); i++) {
            Property_groups.Properties property = properties.get(i);
            // Ids become strings to match the JSON object keys; for example, property id 12 is
            // looked up as "12".
            String propertyID = property.getId() + "";
            if (groups.containsKey(propertyID)) {
                Map<String, String> filledValues = groups.get(propertyID);
                List<Property_groups.Properties.PropertyGrades> grades = property.getProperty_grades();
                for (int j = 0; j < grades.size(); j++) {
                    Property_groups.Properties.PropertyGrades grade = grades.get(j);
                    if (filledValues.containsKey(grade.getId() + "")) {
                        builder.append(grade.getElaboration()).append(" ");
                    }
                }
            }
        }
        return trimTrailingSeparator(builder);
    }


    /**
     * Reads only the first property, so the group must have at least one property; the first saved
     * grade in server order wins.
     */
    private String firstSelectedCustomValue(Map<String, Map<String, String>> groups, List<Property_groups.Properties> properties) {
        Property_groups.Properties property = properties.get(0);
        String propertyID = property.getId() + "";
        if (groups.containsKey(propertyID)) {
            Map<String, String> filledValues = groups.get(propertyID);
            List<Property_groups.Properties.PropertyGrades> grades = property.getProperty_grades();
            for (int j = 0; j < grades.size(); j++) {
                Property_groups.Properties.PropertyGrades grade = grades.get(j);
                if (filledValues.containsKey(grade.getId() + "")) {
                    return grade.getElaboration();
                }
            }
        }
        return "无";
    }


    /**
     * Uses the same line layout as formatGroupSelections, but is driven by saved selections and
     * uses grade elaborations. Example: property elaboration "Screen:" with saved grades "scratch"
     * and "crack" gives "Screen:scratch crack".
     */
    private String joinSelectedCustomElaborations(Map<String, Map<String, String>> groups, List<Property_groups.Properties> properties) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < properties.size(); i++) {
            Property_groups.Properties property = properties.get(i);
            String propertyID = property.getId() + "";
            if (groups.containsKey(propertyID)) {
                Map<String, String> filledValues = groups.get(propertyID);
                List<Property_groups.Properties.PropertyGrades> grades = property.getProperty_grades();
                int startIndex = builder.length();
                boolean groupSelected = false;
                for (int j = 0; j < grades.size(); j++) {
                    Property_groups.Properties.PropertyGrades grade = grades.get(j);
                    if (filledValues.containsKey(grade.getId() + "")) {
                        groupSelected = true;
                        builder.append(grade.getElaboration()).append(" ");
                    }
                }
                if (groupSelected) {
                    builder.insert(startIndex, property.getElaboration());
                    // Removes the space after the last elaboration; trimTrailingSeparator later
                    // removes the final newline.
                    builder = builder.delete(builder.length() - 1, builder.length());
                    builder.append("\n");
                }
            }
        }
        return trimTrailingSeparator(builder);
    }


    /**
     * Unlike joinSelectedCustomValues, reads only the first property and joins all of its saved
     * grades; returns "无" when that property has no saved entry or no matching grade.
     */
    private String joinAllSelectedCustomValues(Map<String, Map<String, String>> groups, List<Property_groups.Properties> properties) {
        Property_groups.Properties property = properties.get(0);
        StringBuilder builder = new StringBuilder();
        String propertyID = property.getId() + "";
        if (groups.containsKey(propertyID)) {
            Map<String, String> filledValues = groups.get(propertyID);
            List<Property_groups.Properties.PropertyGrades> grades = property.getProperty_grades();
            for (int j = 0; j < grades.size(); j++) {
                Property_groups.Properties.PropertyGrades grade = grades.get(j);
                if (filledValues.containsKey(grade.getId() + "")) {
                    builder.append(grade.getElaboration()).append(" ");
                }
            }
        }
        return trimTrailingSeparator(builder);
    }


    /**
     * Handles "其他" the same way as joinCheckedValuesOrOther, but tests saved grade ids and appends
     * elaborations instead of values.
     */
    private String joinCustomWithOtherOption(Map<String, Map<String, String>> groups, List<Property_groups.Properties> properties) {
        StringBuilder builder = new StringBuilder();
        boolean hasOther = false;
        for (int i = 0; i < properties.size(); i++) {
            Property_groups.Properties property = properties.get(i);
            String propertyID = property.getId() + "";
            if (groups.containsKey(propertyID)) {
                Map<String, String> filledValues = groups.get(propertyID);
                List<Property_groups.Properties.PropertyGrades> grades = property.getProperty_grades();
                for (int j = 0; j < grades.size(); j++) {
                    Property_groups.Properties.PropertyGrades grade = grades.get(j);
                    if (filledValues.containsKey(grade.getId() + "")) {
                        if ("其他".equals(grade.getElaboration())) {
                            hasOther = true;
                        } else {
                            builder.append(grade.getElaboration()).append(" ");
                        }
                    }
                }
            }
        }
        if (builder.length() == 0 && hasOther) {
            return "其他";
        }
        return trimTrailingSeparator(builder);
    }


    /**
     * Deletes the last character, whether a space or a newline, and changes the caller's builder.
     * Every caller ends each piece with a separator, so exactly that separator is removed. Empty
     * input gives "无".
     */
    private String trimTrailingSeparator(StringBuilder builder) {
        return builder.length() == 0 ?
                "无" : builder.delete(builder.length() - 1, builder.length()).toString();
    }


}
