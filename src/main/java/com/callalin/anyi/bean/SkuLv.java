/*
 * Category entry for a three-level tree: a SkuLv keeps a code, a name and a list of Lv2s, and each
 * Lv2s keeps its own list of Lv3s. Children also store an int parent code, lv1_cd or lv2_cd, but
 * nothing here checks it against the parent's cd. SkuLv extends BaseItemBean yet keeps its own
 * name field, and its overridden getName and setName use only that field.
 */
package com.callalin.anyi.bean;

import common.ui.custom_tab.base.BaseItemBean;

import java.io.Serializable;
import java.util.List;

public class SkuLv extends BaseItemBean {

    /**
     * cd : 第一层级的类别
     * name : 类别名称
     */
    private int cd;
    private String name;
    private List<Lv2s> lv2s;

    public void setCd(int cd) {
        this.cd = cd;
    }


    /**
     * Uses BaseItemBean's no-argument constructor; cd stays 0 and lv2s stays null.
     */
    public SkuLv(String name) {
        this.name = name;
    }

    public SkuLv(String name, boolean select) {
        super(name, select);
        this.name = name;
    }

    /**
     * Hands id only to the base constructor and leaves cd at 0, so getCd() returns 0 for objects
     * built this way, unlike the (int, String, boolean) form below.
     */
    public SkuLv(int id, String name) {
        super(id, name);
        this.name = name;
    }
 /**
  * Passes only name and select to the base class and keeps id in cd, where getCd() reads it.
  */
 public SkuLv(int id, String name,boolean select) {
        super(name,select);
        this.name = name;
        this.cd = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setLv2s(List<Lv2s> lv2s) {
        this.lv2s = lv2s;
    }

    public int getCd() {
        return cd;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<Lv2s> getLv2s() {
        return lv2s;
    }

    /**
     * Lv2s and Lv3s are inner classes, so each needs an enclosing instance, as in skuLv.new
     * Lv2s().
     */
    public class Lv2s {
        /**
         * lv1_cd : 父ID
         * cd : 当前等级类别ID
         * name : lv2
         * lv3s : [{"cd":"12","name":"lv3","lv2_cd" : "11"}]
         */
        private int lv1_cd;
        private int cd;
        private String name;
        private List<Lv3s> lv3s;

        public void setLv1_cd(int lv1_cd) {
            this.lv1_cd = lv1_cd;
        }

        public void setCd(int cd) {
            this.cd = cd;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLv3s(List<Lv3s> lv3s) {
            this.lv3s = lv3s;
        }

        public int getLv1_cd() {
            return lv1_cd;
        }

        public int getCd() {
            return cd;
        }

        public String getName() {
            return name;
        }

        public List<Lv3s> getLv3s() {
            return lv3s;
        }


        public class Lv3s implements Serializable {
            /**
             * cd : 12
             * name : lv3
             * lv2_cd 第二层级
             */
            private int cd;
            private String name;
            private int lv2_cd;

            public void setCd(int cd) {
                this.cd = cd;
            }

            public void setName(String name) {
                this.name = name;
            }


            public void setLv2_cd(int lv2_cd) {
                this.lv2_cd = lv2_cd;
            }

            public int getCd() {
                return cd;
            }

            public String getName() {
                return name;
            }

            public int getLv2_cd() {
                return lv2_cd;
            }

        }
    }

}
