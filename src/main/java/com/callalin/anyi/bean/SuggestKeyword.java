/*
 * Holds one suggestion string; it has no setter or constructor that takes the value.
 */
package com.callalin.anyi.bean;

/**
 * 搜索联想词（item/search_suggest 的 options）
 */
public class SuggestKeyword {
    private String option;

    public String getOption() {
        return option;
    }
}
