/*
 * An immutable pair of a community id and its name, set in the constructor and read through
 * getters only.
 */
package com.callalin.anyi.bean;

/**
 * 发布页选中的可交易社区（id 与名称）
 */
public class CommunityPublish {
    private int id;
    private String name;

    public CommunityPublish(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
