/*
 * Mutable wrapper around one string, given at construction and replaceable later through setText.
 */
package com.brareza.zxing.model;

/**
 * 文本持有
 *
 */
public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public void setText(String value) {
        text = value;
    }

    public String getText() {
        return text;
    }
}
