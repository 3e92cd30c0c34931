/*
 * Describes one item property: an int id, a label in elaboration, two boolean flags is_required
 * and has_multi_value that are only stored, and a list of PropertyGrades options. Each option
 * holds the elaboration, value and is_indicator keys of the sample plus _property_id, id and
 * isSelected, which the sample lacks and which stay 0, 0 and false until set. Both classes are
 * Serializable with no serialVersionUID, so Java derives one from their fields.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.List;

public class SkuProperty implements Serializable {
    /**
     * has_multi_value : true
     * property_grades : [{"elaboration":"粮店","value":"4","is_indicator":false},{"elaboration":"批批实体店铺","value":"3","is_indicator":false},{"elaboration":"选选快店","value":"2","is_indicator":false},{"elaboration":"淘淘外网","value":"1","is_indicator":false}]
     * id : 2
     * is_required : false
     * elaboration : 所在位置
     */
    private int id;

    private String elaboration;
    private boolean is_required;
    private boolean has_multi_value;
    /**
     * Stored and returned as the same list reference, not a copy; null until set.
     */
    private List<PropertyGrades> property_grades;

    public void setId(int id) {
        this.id = id;
    }

    public void setElaboration(String elaboration) {
        this.elaboration = elaboration;
    }

    public void setIs_required(boolean is_required) {
        this.is_required = is_required;
    }

    public void setHas_multi_value(boolean has_multi_value) {
        this.has_multi_value = has_multi_value;
    }

    public void setProperty_grades(List<PropertyGrades> property_grades) {
        this.property_grades = property_grades;
    }

    public int getId() {
        return id;
    }

    public String getElaboration() {
        return elaboration;
    }

    public boolean isIs_required() {
        return is_required;
    }

    public boolean isHas_multi_value() {
        return has_multi_value;
    }

    public List<PropertyGrades> getProperty_grades() {
        return property_grades;
    }

    /**
     * A different type from SkuTab.PropertyGrades despite the shared simple name; this one does
     * not extend BaseItemBean, so the two can't stand in for each other.
     */
    public static class PropertyGrades implements Serializable {
        /**
         * elaboration : 粮店
         * value : 4
         * is_indicator : false
         */
        private int _property_id;
        private String elaboration;
        /**
         * value is a String even when it holds digits, as in the sample, so a numeric comparison
         * needs parsing first.
         */
        private String value;
        private int id;
        private boolean is_indicator;
        /**
         * Not transient, so a serialized copy keeps the current selection; the setter is named
         * setIsSelected while the getter is isSelected().
         */
        private boolean isSelected;

        public void set_property_id(int property_id) {
            _property_id = property_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setElaboration(String elaboration) {
            this.elaboration = elaboration;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setIs_indicator(boolean is_indicator) {
            this.is_indicator = is_indicator;
        }

        public int get_property_id() {
            return _property_id;
        }

        public int getId() {
            return id;
        }

        public String getElaboration() {
            return elaboration;
        }

        public String getValue() {
            return value;
        }

        public boolean isIs_indicator() {
            return is_indicator;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

    }
}
