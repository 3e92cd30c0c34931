/*
 * Holds the three values sent when a community is created; only name can be changed after
 * construction.
 */
package com.callalin.anyi.request;

/**
 * 由选定的位置创建社区（community/create_with_location）。字段按 getter 作为表单参数发送。
 */
public class CreateCommunityRequest {
    /**
     * The id of the chosen location that the new community is tied to.
     */
    private int location_id;
    private String name;
    // 调用方传 "true"
    private String detailed;

    public CreateCommunityRequest(int location_id, String name, String detailed) {
        this.location_id = location_id;
        this.name = name;
        this.detailed = detailed;
    }

    public int getLocation_id() {
        return location_id;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter, so a caller can change the name before the request is sent.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDetailed() {
        return detailed;
    }
}
