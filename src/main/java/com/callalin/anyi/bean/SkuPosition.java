/*
 * Describes one item with its id, name, image string, on-sale count, three int level codes and a
 * list of PropertyGradesEntity entries, each naming a property and the grade text given for it.
 * Objects come either empty from the no-argument constructor, to be filled through setters, or
 * partly filled from the four-argument constructor. Nothing here validates or cross-checks values.
 */
package com.callalin.anyi.bean;

import java.util.List;

public class SkuPosition {

    /**
     * jd_sku_id : 1130071
     * name : 水仙
     * id : 2804101
     * lv1_cd : 5
     * img : http://m.360buyimg.com/n4/jfs/t1303/184/1124649872/149175/296e6556/56d7ad65Nc4558647.jpg
     * on_sale_count : 0
     * lv2_cd : 68
     * property_grades : [{"property_name":"所在位置","property_grade_id":"粮店","property_elaboration":"选选快店","property_value":"粮店","property_id":"2"},{"property_name":"价格","property_grade_id":"每公斤18~25元","property_elaboration":"100-500","property_value":"每公斤18~25元","property_id":"3"},{"property_name":"销量","property_grade_id":"9143","property_elaboration":"0-10000","property_value":"9143","property_id":"4"}]
     * lv3_cd : 20123
     */

    private int jd_sku_id;
    private String name;
    private int id;
    private int lv1_cd;
    private String img;
    private int on_sale_count;
    private int lv2_cd;
    /**
     * Stored and returned as the same list reference, not a copy; null unless setProperty_grades
     * was called.
     */
    private List<PropertyGradesEntity> property_grades;
    private int lv3_cd;

    /**
     * jd_sku_id is a plain int here, while Sku declares a field of the same name as Object; here
     * it reads 0 when unset.
     */
    public void setJd_sku_id(int jd_sku_id) {
        this.jd_sku_id = jd_sku_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLv1_cd(int lv1_cd) {
        this.lv1_cd = lv1_cd;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOn_sale_count(int on_sale_count) {
        this.on_sale_count = on_sale_count;
    }

    public void setLv2_cd(int lv2_cd) {
        this.lv2_cd = lv2_cd;
    }

    public void setProperty_grades(List<PropertyGradesEntity> property_grades) {
        this.property_grades = property_grades;
    }

    public void setLv3_cd(int lv3_cd) {
        this.lv3_cd = lv3_cd;
    }

    public int getJd_sku_id() {
        return jd_sku_id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getLv1_cd() {
        return lv1_cd;
    }

    public String getImg() {
        return img;
    }

    public int getOn_sale_count() {
        return on_sale_count;
    }

    public int getLv2_cd() {
        return lv2_cd;
    }

    public List<PropertyGradesEntity> getProperty_grades() {
        return property_grades;
    }

    public int getLv3_cd() {
        return lv3_cd;
    }

    public SkuPosition() {
    }

    /**
     * Sets only id, on_sale_count, name and img; the level codes and jd_sku_id stay 0 and
     * property_grades stays null. The two ints come first and side by side, so swapping id and
     * on_sale_count at a call site compiles without warning.
     */
    public SkuPosition(int id, int on_sale_count, String name, String img) {
        this.id = id;
        this.on_sale_count = on_sale_count;
        this.name = name;
        this.img = img;
    }


    /**
     * Static, so entries can be built without a SkuPosition. property_grade_id is a String, not an
     * int, and in the sample it carries the same text as property_value; only property_id is an
     * int.
     */
    public static class PropertyGradesEntity {
        /**
         * property_name : 所在位置
         * property_grade_id : 粮店
         * property_elaboration : 选选快店
         * property_value : 粮店
         * property_id : 2
         */

        private String property_name;
        private String property_grade_id;
        /**
         * property_elaboration is free text, words in one sample entry and number-dash-number text
         * in others; nothing here parses it.
         */
        private String property_elaboration;
        private String property_value;
        private int property_id;

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }

        public void setProperty_grade_id(String property_grade_id) {
            this.property_grade_id = property_grade_id;
        }

        public void setProperty_elaboration(String property_elaboration) {
            this.property_elaboration = property_elaboration;
        }

        public void setProperty_value(String property_value) {
            this.property_value = property_value;
        }

        public void setProperty_id(int property_id) {
            this.property_id = property_id;
        }

        public String getProperty_name() {
            return property_name;
        }

        public String getProperty_grade_id() {
            return property_grade_id;
        }

        public String getProperty_elaboration() {
            return property_elaboration;
        }

        public String getProperty_value() {
            return property_value;
        }

        public int getProperty_id() {
            return property_id;
        }
    }


}
