/*
 * A mutable label and content pair, filled through setters; both fields are null until they are
 * set.
 */
package com.callalin.anyi.bean;

/**
 * 商品详情里的一行属性：名称和内容
 */
public class GoodsProperty {
    private String label;
    private String content;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
