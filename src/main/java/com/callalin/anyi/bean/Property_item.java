/*
 * Holds one property with its grading numbers, flags, list of grade entries and a checked flag;
 * the inner PropertyGrades class holds each grade. Both classes override toString to list every
 * one of their fields, and the item's string embeds the list's string, so printing an item prints
 * all its grades too. PropertyGrades is a non-static inner class, so each grade needs an enclosing
 * Property_item to be created. Apart from toString, setters store and getters return without
 * checks. Unset strings and the list read as null, numbers as 0, and flags as false.
 */
package com.callalin.anyi.bean;

import java.util.List;

public class Property_item {
    @Override
    public String toString() {
        // Builds the text by string concatenation in field declaration order, so a null string
        // shows inside its quotes as name='null' and a null list as property_grades=null. A fresh
        // item starts as Property_item{isChecked=false, elaboration='null', bad_priority=0 and
        // ends with id=0, property_grades=null}. A non-null list is rendered by its own toString,
        // which for the standard List implementations prints each grade's toString between
        // brackets.
        return "Property_item{" +
                "isChecked=" + isChecked +
                ", elaboration='" + elaboration + '\'' +
                ", bad_priority=" + bad_priority +
                ", default_value=" + default_value +
                ", name='" + name + '\'' +
                ", good_priority=" + good_priority +
                ", value_type='" + value_type + '\'' +
                ", is_required=" + is_required +
                ", has_multi_value=" + has_multi_value +
                ", group_name='" + group_name + '\'' +
                ", good_base_grade=" + good_base_grade +
                ", created='" + created + '\'' +
                ", is_disabled=" + is_disabled +
                ", updated='" + updated + '\'' +
                ", bad_base_grade=" + bad_base_grade +
                ", id=" + id +
                ", property_grades=" + property_grades +
                '}';
    }

    /**
     * Read with isChecked() and written with setIsChecked(); under JavaBeans naming these two map
     * to different property names, checked and isChecked.
     */
    private boolean isChecked;
    private String elaboration;
    /**
     * The good and bad priorities and the good and bad base grades are four independent ints;
     * toString prints them, but nothing in this class combines them.
     */
    private int bad_priority;
    /**
     * Typed as Object, so it can hold any value; toString prints it through its own toString, or
     * as null.
     */
    private Object default_value;
    private String name;
    private int good_priority;
    private String value_type;
    private boolean is_required;
    private boolean has_multi_value;
    private String group_name;
    private int good_base_grade;
    private String created;
    private boolean is_disabled;
    private String updated;
    private int bad_base_grade;
    private int id;
    /**
     * Null until setProperty_grades is called. getProperty_grades returns this same list
     * reference, so changes made through it also appear here and in toString.
     */
    private List<PropertyGrades> property_grades;

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Returns the same field as isIs_required, and is_disabled() mirrors isIs_disabled in the same
     * way, so either name reads the same flag.
     */
    public boolean is_required() {
        return is_required;
    }

    public boolean is_disabled() {
        return is_disabled;
    }

    public void setElaboration(String elaboration) {
        this.elaboration = elaboration;
    }

    public void setBad_priority(int bad_priority) {
        this.bad_priority = bad_priority;
    }

    public void setDefault_value(Object default_value) {
        this.default_value = default_value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGood_priority(int good_priority) {
        this.good_priority = good_priority;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
    }

    public void setIs_required(boolean is_required) {
        this.is_required = is_required;
    }

    public void setHas_multi_value(boolean has_multi_value) {
        this.has_multi_value = has_multi_value;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGood_base_grade(int good_base_grade) {
        this.good_base_grade = good_base_grade;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setIs_disabled(boolean is_disabled) {
        this.is_disabled = is_disabled;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setBad_base_grade(int bad_base_grade) {
        this.bad_base_grade = bad_base_grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProperty_grades(List<PropertyGrades> property_grades) {
        this.property_grades = property_grades;
    }

    public String getElaboration() {
        return elaboration;
    }

    public int getBad_priority() {
        return bad_priority;
    }

    public Object getDefault_value() {
        return default_value;
    }

    public String getName() {
        return name;
    }

    public int getGood_priority() {
        return good_priority;
    }

    public String getValue_type() {
        return value_type;
    }

    public boolean isIs_required() {
        return is_required;
    }

    public boolean isHas_multi_value() {
        return has_multi_value;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getGood_base_grade() {
        return good_base_grade;
    }

    public String getCreated() {
        return created;
    }

    public boolean isIs_disabled() {
        return is_disabled;
    }

    public String getUpdated() {
        return updated;
    }

    public int getBad_base_grade() {
        return bad_base_grade;
    }

    public int getId() {
        return id;
    }

    public List<PropertyGrades> getProperty_grades() {
        return property_grades;
    }

    /**
     * Non-static inner class, so a grade is made from an item, as in item.new PropertyGrades(),
     * and keeps a hidden reference to it. Unlike Property_groups.Properties.PropertyGrades, it has
     * no is_indicator flag.
     */
    public class PropertyGrades{
        @Override
        public String toString() {
            // Lists all thirteen fields in declaration order, so a fresh grade prints as
            // PropertyGrades{isChecked=false, elaboration='null', grade=0 and so on through id=0}.
            return "PropertyGrades{" +
                    "isChecked=" + isChecked +
                    ", elaboration='" + elaboration + '\'' +
                    ", grade=" + grade +
                    ", _property_id=" + _property_id +
                    ", expr='" + expr + '\'' +
                    ", show_priority=" + show_priority +
                    ", min_value='" + min_value + '\'' +
                    ", compare_type='" + compare_type + '\'' +
                    ", max_value='" + max_value + '\'' +
                    ", created='" + created + '\'' +
                    ", updated='" + updated + '\'' +
                    ", value='" + value + '\'' +
                    ", id=" + id +
                    '}';
        }

        private boolean isChecked;
        private String elaboration;
        private int grade;
        /**
         * Nothing checks that it equals the id of the enclosing Property_item.
         */
        private int _property_id;
        private String expr;
        private int show_priority;
        /**
         * min_value, max_value, compare_type and expr are stored as strings; nothing here parses
         * or compares them.
         */
        private String min_value;
        private String compare_type;
        private String max_value;
        private String created;
        private String updated;
        private String value;
        private int id;

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setElaboration(String elaboration) {
            this.elaboration = elaboration;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }

        public void setExpr(String expr) {
            this.expr = expr;
        }

        public void setShow_priority(int show_priority) {
            this.show_priority = show_priority;
        }

        public void setMin_value(String min_value) {
            this.min_value = min_value;
        }

        public void setCompare_type(String compare_type) {
            this.compare_type = compare_type;
        }

        public void setMax_value(String max_value) {
            this.max_value = max_value;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getElaboration() {
            return elaboration;
        }

        public int getGrade() {
            return grade;
        }

        public int get_property_id() {
            return _property_id;
        }

        public String getExpr() {
            return expr;
        }

        public int getShow_priority() {
            return show_priority;
        }

        public String getMin_value() {
            return min_value;
        }

        public String getCompare_type() {
            return compare_type;
        }

        public String getMax_value() {
            return max_value;
        }

        public String getCreated() {
            return created;
        }

        public String getUpdated() {
            return updated;
        }

        public String getValue() {
            return value;
        }

        public int getId() {
            return id;
        }
    }
}
