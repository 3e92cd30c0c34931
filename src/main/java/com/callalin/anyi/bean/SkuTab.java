/*
 * Tab entry for one item property: extends BaseTabBean with a label, name, id, seq_num and a list
 * of selectable PropertyGrades. PropertyGrades extends BaseItemBean and keeps its own selection
 * flag, overriding isSelected and setIsSelected to read and write it. Both SkuTab constructors
 * call BaseTabBean's no-argument constructor, whereas SearchFilterTab passes a position and title.
 */
package com.callalin.anyi.bean;

import common.ui.custom_tab.base.BaseItemBean;
import common.ui.custom_tab.base.BaseTabBean;

import java.io.Serializable;
import java.util.List;

public class SkuTab extends BaseTabBean implements Serializable {
    /**
     *商品属性
     */


    /**
     * elaboration : 所在位置
     * name : 英文
     * property_grades : [{"is_indicator":false,"value":"4","elaboration":"粮店"},{"is_indicator":false,"value":"3","elaboration":"批批实体店铺"},{"is_indicator":false,"value":"2","elaboration":"选选快店"},{"is_indicator":false,"value":"1","elaboration":"淘淘外网"}]
     * id : 2
     * seq_num : 1
     */

    private String elaboration;
    /**
     * The overridden getName and setName use only this field, not any name BaseTabBean may store.
     */
    private String name;
    private int id;
    /**
     * seq_num is only stored; nothing in this class sorts or compares by it.
     */
    private int seq_num;
    /**
     * The same list reference goes in and out, not a copy; null until set.
     */
    private List<PropertyGrades> property_grades;

    public SkuTab(){

    }
    /**
     * Sets only id; the Strings and the list stay null and seq_num stays 0 until their setters
     * run.
     */
    public SkuTab(int id){
        this.id = id;
    }
    
    public void setElaboration(String elaboration) {
        this.elaboration = elaboration;
    }

    @Override
    public void setName(String name) {
        this.name = name;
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

    @Override
    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getSeq_num() {
        return seq_num;
    }

    public void setSeq_num(int seq_num) {
        this.seq_num = seq_num;
    }

    public List<PropertyGrades> getProperty_grades() {
        return property_grades;
    }

    public static class PropertyGrades extends BaseItemBean implements Serializable {
        /**
         * is_indicator : false
         * value : 4
         * elaboration : 粮店
         */

        private String elaboration;
        private String value;
        private int id;
        public static final int ALL_SELECT_FLAG = -1;//选择全部标签的flag
        private boolean isSelected;

        /**
         * Sets elaboration, id and the selection flag but leaves value null; BaseItemBean's
         * no-argument constructor runs first, implicitly.
         */
        public PropertyGrades(String elaboration,int id,boolean isSelected) {
            this.elaboration = elaboration;
            this.id = id;
            this.isSelected = isSelected;
        }

        public void setElaboration(String elaboration) {
            this.elaboration = elaboration;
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

        public String getValue() {
            return value;
        }

        public int getId() {
            return id;
        }

        @Override
        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
