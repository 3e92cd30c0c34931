/*
 * Describes a named group of properties with an ordering number; each property carries grading
 * numbers, flags and a list of grade entries. The three levels nest as non-static inner classes: a
 * Properties object belongs to a Property_groups object, and a PropertyGrades object belongs to a
 * Properties object, so each needs its enclosing instance to be created. None of the types
 * implements Serializable, and no method computes anything: setters store and getters return.
 * Unset strings and lists read as null, numbers as 0, and flags as false.
 */
package com.callalin.anyi.bean;

import java.util.List;

public class Property_groups {
    private String elaboration;
    private String group_name;
    /**
     * Only stored; nothing in this class sorts groups by it, so ordering is left to the caller.
     */
    private int seq_num;
    private List<Properties> properties;

    public String getElaboration() {
        return elaboration;
    }

    public void setElaboration(String elaboration) {
        this.elaboration = elaboration;
    }

    public int getSeq_num() {
        return seq_num;
    }

    public void setSeq_num(int seq_num) {
        this.seq_num = seq_num;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setProperties(List<Properties> properties) {
        this.properties = properties;
    }

    public String getGroup_name() {
        return group_name;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this group; it is null
     * if never set.
     */
    public List<Properties> getProperties() {
        return properties;
    }

    /**
     * Non-static inner class, so an instance is made from an existing group, as in group.new
     * Properties(), and keeps a hidden reference to that group. Its group_name field is separate
     * from the enclosing group's group_name, and nothing keeps the two equal.
     */
    public class Properties {
        private String created;
        private int id;
        /**
         * The good and bad priorities and the good and bad base grades are four independent ints;
         * nothing here combines them with the grades in property_grades.
         */
        private int good_priority;
        private int bad_base_grade;
        private String updated;
        /**
         * Typed as Object, so it can hold any value, and callers must check its runtime type
         * before casting.
         */
        private Object default_value;
        private String elaboration;
        private int good_base_grade;
        /**
         * Only stored; nothing here limits how many grades may be checked.
         */
        private boolean has_multi_value;
        private String name;
        private String group_name;
        private boolean is_disabled;
        private boolean is_required;
        private String value_type;
        private int bad_priority;
        private List<PropertyGrades> property_grades;

        public void setCreated(String created) {
            this.created = created;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGood_priority(int good_priority) {
            this.good_priority = good_priority;
        }

        public void setBad_base_grade(int bad_base_grade) {
            this.bad_base_grade = bad_base_grade;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setDefault_value(Object default_value) {
            this.default_value = default_value;
        }

        public void setElaboration(String elaboration) {
            this.elaboration = elaboration;
        }

        public void setGood_base_grade(int good_base_grade) {
            this.good_base_grade = good_base_grade;
        }

        public void setHas_multi_value(boolean has_multi_value) {
            this.has_multi_value = has_multi_value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public void setIs_required(boolean is_required) {
            this.is_required = is_required;
        }

        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }

        public void setBad_priority(int bad_priority) {
            this.bad_priority = bad_priority;
        }

        public void setProperty_grades(List<PropertyGrades> property_grades) {
            this.property_grades = property_grades;
        }

        public String getCreated() {
            return created;
        }

        public int getId() {
            return id;
        }

        public int getGood_priority() {
            return good_priority;
        }

        public int getBad_base_grade() {
            return bad_base_grade;
        }

        public String getUpdated() {
            return updated;
        }

        public Object getDefault_value() {
            return default_value;
        }

        public String getElaboration() {
            return elaboration;
        }

        public int getGood_base_grade() {
            return good_base_grade;
        }

        public boolean isHas_multi_value() {
            return has_multi_value;
        }

        public String getName() {
            return name;
        }

        public String getGroup_name() {
            return group_name;
        }

        public boolean isIs_disabled() {
            return is_disabled;
        }

        public boolean isIs_required() {
            return is_required;
        }

        public String getValue_type() {
            return value_type;
        }

        public int getBad_priority() {
            return bad_priority;
        }

        public List<PropertyGrades> getProperty_grades() {
            return property_grades;
        }

        /**
         * Non-static inner class of Properties, so creating one needs a Properties instance, as in
         * properties.new PropertyGrades(), which in turn needs a group.
         */
        public class PropertyGrades{
            private boolean isChecked;
            private String elaboration;
            private int grade;
            /**
             * Kept as a plain int; nothing checks that it equals the id of the Properties object
             * that holds this grade.
             */
            private int _property_id;
            /**
             * min_value, max_value, compare_type and expr are held as strings; nothing in this
             * class parses or compares them.
             */
            private String expr;
            private int show_priority;
            private String min_value;
            private String compare_type;
            private String max_value;
            private String updated;
            private String created;
            private String value;
            private int id;
            private boolean is_indicator;

            /**
             * Returns the same field as isIs_indicator, so either name reads the same flag.
             */
            public boolean is_indicator() {
                return is_indicator;
            }

            /**
             * Read with isChecked() but written with setIsChecked(), so code that looks up
             * accessors by JavaBeans property name finds the getter under checked and the setter
             * under isChecked.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setIsChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }

            public void setMax_value(String max_value) {
                this.max_value = max_value;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            /**
             * Pairs with get_property_id; both keep the field's leading underscore in their names.
             */
            public void set_property_id(int _property_id) {
                this._property_id = _property_id;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setMin_value(String min_value) {
                this.min_value = min_value;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setExpr(String expr) {
                this.expr = expr;
            }

            public void setElaboration(String elaboration) {
                this.elaboration = elaboration;
            }

            public void setIs_indicator(boolean is_indicator) {
                this.is_indicator = is_indicator;
            }

            public void setCompare_type(String compare_type) {
                this.compare_type = compare_type;
            }

            /**
             * Only stored; nothing here sorts grades by show_priority.
             */
            public void setShow_priority(int show_priority) {
                this.show_priority = show_priority;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public String getMax_value() {
                return max_value;
            }

            public String getUpdated() {
                return updated;
            }

            public int get_property_id() {
                return _property_id;
            }

            public String getValue() {
                return value;
            }

            public String getMin_value() {
                return min_value;
            }

            public int getId() {
                return id;
            }

            public String getExpr() {
                return expr;
            }

            public String getElaboration() {
                return elaboration;
            }

            public boolean isIs_indicator() {
                return is_indicator;
            }

            public String getCompare_type() {
                return compare_type;
            }

            public int getShow_priority() {
                return show_priority;
            }

            public int getGrade() {
                return grade;
            }

            public String getCreated() {
                return created;
            }
        }
    }
}
