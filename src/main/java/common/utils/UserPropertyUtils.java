/*
 * Records chosen property grades in a three-level map of group name to property id to grade id to
 * grade name, held by a UserCustomProperty or passed in directly. The general and mobile setters
 * follow the same rules. A multi-value property adds or removes one grade, a single-value property
 * keeps only the newest grade, and a missing group or property is created holding just the given
 * grade. setBasicInfoValue writes model choices into the fixed basic_info group under single-value
 * rules.
 */
package common.utils;

import com.callalin.anyi.bean.MobileProperty;
import com.callalin.anyi.bean.MobileType;
import com.callalin.anyi.bean.Property_groups;
import com.callalin.anyi.bean.UserCustomProperty;

import java.util.HashMap;
import java.util.Map;

public class UserPropertyUtils {

    /**
     * The group name under which setBasicInfoValue stores model choices.
     */
    private static String BASIC_INFO_GROUP = "basic_info";

    public static void setPropertyValue(UserCustomProperty userCustomProperty, Property_groups.Properties properties, Property_groups.Properties.PropertyGrades propertyGrades) {
        // The three-argument form always adds.
        setPropertyValue(userCustomProperty, properties, propertyGrades, true);
    }

    public static void setPropertyValue(UserCustomProperty userCustomProperty, Property_groups.Properties properties, Property_groups.Properties.PropertyGrades propertyGrades, boolean add) {
        // The map is changed in place and nothing is returned.
        Map<String, Map<String, Map<String, String>>> userCustomerProperties = userCustomProperty.getUserCustomerProperties();
        String groupName = properties.getGroup_name();
        // Ids are turned into strings to match the string keys of the nested maps, so property id
        // 12 and grade id 305 become "12" and "305".
        String propertyId = String.valueOf(propertyGrades.get_property_id());
        String gradeId = String.valueOf(propertyGrades.getId());
        String gradeName = String.valueOf(propertyGrades.getValue());
        if (userCustomerProperties.containsKey(groupName)) {
            Map<String, Map<String, String>> group = userCustomerProperties.get(groupName);
            if (group.containsKey(propertyId)) {
                Map<String, String> grades = group.get(propertyId);
                // A multi-value property keeps a set of grades. Adding puts this grade alongside
                // the others, and removing drops only this grade, which can leave an empty map
                // under the property id.
                if (properties.isHas_multi_value()) {
                    if (add) {
                        grades.put(gradeId, gradeName);
                    } else {
                        grades.remove(gradeId);
                    }
                } else {
                    // A single-value property holds one grade, so selecting grade 305 after 301
                    // leaves only 305.
                    grades.clear();
                    grades.put(gradeId, gradeName);
                }
            } else {
                // A new property gets this grade even when add is false, because the flag is read
                // only for existing multi-value properties.
                Map<String, String> grades = new HashMap<String, String>();
                grades.put(gradeId, gradeName);
                group.put(propertyId, grades);
            }
        } else {
            Map<String, String> grades = new HashMap<String, String>();
            grades.put(gradeId, gradeName);
            // Both inner levels are built before the group is stored, so the group is never stored
            // empty.
            Map<String, Map<String, String>> group = new HashMap<String, Map<String, String>>();
            group.put(propertyId, grades);
            userCustomerProperties.put(groupName, group);
        }
    }

    // 存入机型属性
    public static void setBasicInfoValue(Map<String, Map<String, Map<String, String>>> userCustomerProperties, MobileType.Models models) {
        // Takes the outer map directly, so the caller chooses which property set changes. A model
        // is single-valued, so an existing entry is cleared and replaced.
        String groupName = BASIC_INFO_GROUP;
        String propertyId = String.valueOf(models.get_property_id());
        String gradeId = String.valueOf(models.getId());
        String gradeName = String.valueOf(models.getValue());
        if (userCustomerProperties.containsKey(groupName)) {
            Map<String, Map<String, String>> group = userCustomerProperties.get(groupName);
            if (group.containsKey(propertyId)) {
                Map<String, String> grades = group.get(propertyId);
                grades.clear();
                grades.put(gradeId, gradeName);
            } else {
                Map<String, String> grades = new HashMap<String, String>();
                grades.put(gradeId, gradeName);
                group.put(propertyId, grades);
            }
        } else {
            Map<String, String> grades = new HashMap<String, String>();
            grades.put(gradeId, gradeName);
            Map<String, Map<String, String>> group = new HashMap<String, Map<String, String>>();
            group.put(propertyId, grades);
            userCustomerProperties.put(groupName, group);
        }
    }

    // 存入手机对应属性
    public static void setMobilePropertyValue(UserCustomProperty userCustomProperty, MobileProperty mobileProperty, MobileProperty.PropertyGrades propertyGrades) {
        // Adds by default, like setPropertyValue.
        setMobilePropertyValue(userCustomProperty, mobileProperty, propertyGrades, true);
    }

    // 存入手机对应属性
    public static void setMobilePropertyValue(UserCustomProperty userCustomProperty, MobileProperty mobileProperty, MobileProperty.PropertyGrades propertyGrades, boolean add) {
        Map<String, Map<String, Map<String, String>>> userCustomerProperties = userCustomProperty.getUserCustomerProperties();
        String groupName = mobileProperty.getGroup_name();
        String propertyId = String.valueOf(propertyGrades.get_property_id());
        String gradeId = String.valueOf(propertyGrades.getId());
        String gradeName = String.valueOf(propertyGrades.getValue());
        if (userCustomerProperties.containsKey(groupName)) {
            Map<String, Map<String, String>> group = userCustomerProperties.get(groupName);
            if (group.containsKey(propertyId)) {
                Map<String, String> grades = group.get(propertyId);
                // Same rules as setPropertyValue, with the multi-value flag read from the
                // MobileProperty instead.
                if (mobileProperty.isHas_multi_value()) {
                    if (add) {
                        grades.put(gradeId, gradeName);
                    } else {
                        grades.remove(gradeId);
                    }
                } else {
                    grades.clear();
                    grades.put(gradeId, gradeName);
                }
            } else {
                Map<String, String> grades = new HashMap<String, String>();
                grades.put(gradeId, gradeName);
                group.put(propertyId, grades);
            }
        } else {
            Map<String, String> grades = new HashMap<String, String>();
            grades.put(gradeId, gradeName);
            Map<String, Map<String, String>> group = new HashMap<String, Map<String, String>>();
            group.put(propertyId, grades);
            userCustomerProperties.put(groupName, group);
        }
    }
}
