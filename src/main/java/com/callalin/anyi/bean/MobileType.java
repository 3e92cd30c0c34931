/*
 * Groups a list of Models entries under one type code and type name. The list starts as an empty
 * ArrayList, so a default-constructed instance returns a non-null, empty list until setModels or
 * the three-argument constructor replaces it with the caller's reference, which may be null.
 * Models is a non-static, Serializable inner class holding value, grading and timestamp fields, so
 * each entry is tied to an enclosing MobileType instance.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so Java computes one from the class shape.
 * Adding, removing or retyping fields changes that value, and data serialized earlier will then no
 * longer deserialize.
 */
public class MobileType implements Serializable {
    private int sku_lv3_cd;
    private String sku_lv3_name;          //type的名称
    /**
     * Initialised here so that getModels never returns null unless null is passed in; the setter
     * and the constructor store the given list reference without copying it.
     */
    private List<Models> models = new ArrayList<>();

    public MobileType() {
    }

    public MobileType(int sku_lv3_cd, String sku_lv3_name, List<Models> models) {
        this.sku_lv3_cd = sku_lv3_cd;
        this.sku_lv3_name = sku_lv3_name;
        this.models = models;
    }

    public void setSku_lv3_name(String sku_lv3_name) {
        this.sku_lv3_name = sku_lv3_name;
    }

    public void setSku_lv3_cd(int sku_lv3_cd) {
        this.sku_lv3_cd = sku_lv3_cd;
    }


    public void setModels(List<Models> models) {
        this.models = models;
    }


    public String getSku_lv3_name() {
        return sku_lv3_name;
    }

    public int getSku_lv3_cd() {
        return sku_lv3_cd;
    }

    public List<Models> getModels() {
        return models;
    }

    /**
     * A non-static inner class, created with type.new Models(...). When a Models instance is
     * serialized, its hidden reference to the enclosing MobileType is written too, which works
     * only because MobileType is also Serializable.
     */
    public class Models implements Serializable {      //单个手机实体
        private String updated;
        private String value;             //手机型号
        private int _property_id;
        private String expr;
        /**
         * max_value, min_value, compare_type and expr are all kept as strings; nothing here checks
         * their format or that the min is below the max.
         */
        private String max_value;
        private String compare_type;
        private int grade;
        private String elaboration;
        private int show_priority;
        private String min_value;
        private String created;
        private int id;

        public Models() {
        }

        /**
         * Sets only value, so _property_id, grade, show_priority and id stay 0 and the other
         * strings stay null.
         */
        public Models(String value) {
            this.value = value;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }

        public void setExpr(String expr) {
            this.expr = expr;
        }

        public void setMax_value(String max_value) {
            this.max_value = max_value;
        }

        public void setCompare_type(String compare_type) {
            this.compare_type = compare_type;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setElaboration(String elaboration) {
            this.elaboration = elaboration;
        }

        public void setShow_priority(int show_priority) {
            this.show_priority = show_priority;
        }

        public void setMin_value(String min_value) {
            this.min_value = min_value;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUpdated() {
            return updated;
        }

        public String getValue() {
            return value;
        }

        public int get_property_id() {
            return _property_id;
        }

        public String getExpr() {
            return expr;
        }

        public String getMax_value() {
            return max_value;
        }

        public String getCompare_type() {
            return compare_type;
        }

        public int getGrade() {
            return grade;
        }

        public String getElaboration() {
            return elaboration;
        }

        public int getShow_priority() {
            return show_priority;
        }

        public String getMin_value() {
            return min_value;
        }

        public String getCreated() {
            return created;
        }

        public int getId() {
            return id;
        }

        /**
         * Every string field is wrapped in single quotes and ints print bare, so an entry built
         * with new Models("A") prints value='A', grade=0 and created='null'.
         */
        @Override
        public String toString() {
            return "Models{" +
                    "updated='" + updated + '\'' +
                    ", value='" + value + '\'' +
                    ", _property_id=" + _property_id +
                    ", expr='" + expr + '\'' +
                    ", max_value='" + max_value + '\'' +
                    ", compare_type='" + compare_type + '\'' +
                    ", grade=" + grade +
                    ", elaboration='" + elaboration + '\'' +
                    ", show_priority=" + show_priority +
                    ", min_value='" + min_value + '\'' +
                    ", created='" + created + '\'' +
                    ", id=" + id +
                    '}';
        }
    }

}
