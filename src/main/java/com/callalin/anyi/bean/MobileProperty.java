/*
 * Holds one property definition together with its graded values: scalar attributes such as
 * priorities, base grades, flags, a type name and timestamps, plus a list of PropertyGrades
 * entries. Both classes are plain mutable holders whose setters and getters store and return
 * fields unchanged, with no validation or derived state. PropertyGrades is a non-static inner
 * class, so every instance is bound to an enclosing MobileProperty object. Of the two classes,
 * only MobileProperty overrides toString.
 */
package com.callalin.anyi.bean;

import java.util.List;

public class MobileProperty {
    private String name;          //属性的名称
    /**
     * bad_priority and good_priority, like bad_base_grade and good_base_grade, are independent
     * ints that default to 0, and nothing here relates the paired values.
     */
    private int bad_priority;
    private boolean is_required;
    private boolean has_multi_value;
    /**
     * Typed as Object so any value can be stored, which means callers must cast on read;
     * value_type is a separate string that this class never checks against it.
     */
    private Object default_value;
    private boolean is_disabled;
    private int good_priority;
    private String group_name;
    /**
     * created and updated are kept as raw strings; nothing in this class parses, orders or
     * validates them.
     */
    private String created;
    private int bad_base_grade;
    private String value_type;
    private int id;
    private String elaboration;     //属性的简介
    private String updated;
    private int good_base_grade;

    /**
     * Stays null after the no-argument constructor until setProperty_grades or the two-argument
     * constructor supplies a list.
     */
    private List<PropertyGrades> property_grades;

    public MobileProperty() {
    }

    /**
     * Sets only name and the grade list, so every other field keeps its default of 0, false or
     * null. The list reference is stored as given, so later changes to the caller's list show
     * through this object.
     */
    public MobileProperty(String name, List<PropertyGrades> property_grades) {
        this.name = name;
        this.property_grades = property_grades;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBad_priority(int bad_priority) {
        this.bad_priority = bad_priority;
    }

    public void setIs_required(boolean is_required) {
        this.is_required = is_required;
    }

    public void setHas_multi_value(boolean has_multi_value) {
        this.has_multi_value = has_multi_value;
    }

    public void setDefault_value(Object default_value) {
        this.default_value = default_value;
    }

    public void setIs_disabled(boolean is_disabled) {
        this.is_disabled = is_disabled;
    }

    public void setGood_priority(int good_priority) {
        this.good_priority = good_priority;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setBad_base_grade(int bad_base_grade) {
        this.bad_base_grade = bad_base_grade;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setElaboration(String elaboration) {
        this.elaboration = elaboration;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setGood_base_grade(int good_base_grade) {
        this.good_base_grade = good_base_grade;
    }

    /**
     * Stores the caller's list reference directly, and the getter hands back that same reference,
     * so edits made through either side are shared.
     */
    public void setProperty_grades(List<PropertyGrades> property_grades) {
        this.property_grades = property_grades;
    }

    public String getName() {
        return name;
    }

    public int getBad_priority() {
        return bad_priority;
    }

    /**
     * isIs_required and is_required read the same field, as do isIs_disabled and is_disabled, so a
     * change to either field's meaning affects both accessors of its pair.
     */
    public boolean isIs_required() {
        return is_required;
    }

    public boolean isHas_multi_value() {
        return has_multi_value;
    }

    public Object getDefault_value() {
        return default_value;
    }

    public boolean isIs_disabled() {
        return is_disabled;
    }

    public int getGood_priority() {
        return good_priority;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getCreated() {
        return created;
    }

    public int getBad_base_grade() {
        return bad_base_grade;
    }

    public String getValue_type() {
        return value_type;
    }

    public int getId() {
        return id;
    }

    public String getElaboration() {
        return elaboration;
    }

    public String getUpdated() {
        return updated;
    }

    public int getGood_base_grade() {
        return good_base_grade;
    }

    public List<PropertyGrades> getProperty_grades() {
        return property_grades;
    }

    public boolean is_required() {
        return is_required;
    }

    public boolean is_disabled() {
        return is_disabled;
    }

    /**
     * Builds the text by concatenation: string fields are wrapped in single quotes and an unset
     * one prints as 'null'. The grade list prints through List.toString, and because
     * PropertyGrades has no toString override, each entry appears in Object's default
     * class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "MobileProperty{" +
                "name='" + name + '\'' +
                ", bad_priority=" + bad_priority +
                ", is_required=" + is_required +
                ", has_multi_value=" + has_multi_value +
                ", default_value=" + default_value +
                ", is_disabled=" + is_disabled +
                ", good_priority=" + good_priority +
                ", group_name='" + group_name + '\'' +
                ", created='" + created + '\'' +
                ", bad_base_grade=" + bad_base_grade +
                ", value_type='" + value_type + '\'' +
                ", id=" + id +
                ", elaboration='" + elaboration + '\'' +
                ", updated='" + updated + '\'' +
                ", good_base_grade=" + good_base_grade +
                ", property_grades=" + property_grades +
                '}';
    }

    /**
     * Inner and not static, so it can only be created against an existing MobileProperty, e.g.
     * property.new PropertyGrades("x"). Each instance keeps a hidden reference to that outer
     * object.
     */
    public class PropertyGrades {
        private String updated;
        /**
         * min_value and max_value are strings, not numbers, and compare_type and expr are plain
         * text too; this class stores them without interpreting them or checking that min is below
         * max.
         */
        private String max_value;
        private String value;          //属性值的名称
        private String compare_type;
        private int show_priority;
        private String expr;
        private String created;
        private int id;
        private String min_value;
        private String elaboration;
        private int grade;
        /**
         * A plain int with no link to the enclosing object's id; nothing keeps the two equal.
         */
        private int _property_id;
        /**
         * Defaults to false on every new instance; it is read by isChecked and written by
         * setIsChecked.
         */
        private boolean isChecked;

        public PropertyGrades() {
        }

        /**
         * Sets only value, so the ids, grade and show_priority stay 0, the other strings stay null
         * and isChecked stays false.
         */
        public PropertyGrades(String value) {
            this.value = value;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setMax_value(String max_value) {
            this.max_value = max_value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setCompare_type(String compare_type) {
            this.compare_type = compare_type;
        }

        public void setShow_priority(int show_priority) {
            this.show_priority = show_priority;
        }

        public void setExpr(String expr) {
            this.expr = expr;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMin_value(String min_value) {
            this.min_value = min_value;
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

        public String getUpdated() {
            return updated;
        }

        public String getMax_value() {
            return max_value;
        }

        public String getValue() {
            return value;
        }

        public String getCompare_type() {
            return compare_type;
        }

        public int getShow_priority() {
            return show_priority;
        }

        public String getExpr() {
            return expr;
        }

        public String getCreated() {
            return created;
        }

        public int getId() {
            return id;
        }

        public String getMin_value() {
            return min_value;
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

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }
}
