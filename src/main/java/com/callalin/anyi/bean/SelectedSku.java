/*
 * An immutable, serializable record of the sku chosen for publishing: its name, id, image address
 * and on-sale count, all fixed in the constructor and read through getters.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;

/**
 * 发布时选定的 sku
 */
public class SelectedSku implements Serializable {
    private String name;
    private int id;
    private String img;
    private int on_sale_count;

    public SelectedSku(String name, int id, String img, int on_sale_count) {
        this.name = name;
        this.id = id;
        this.img = img;
        this.on_sale_count = on_sale_count;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getOn_sale_count() {
        return on_sale_count;
    }
}
