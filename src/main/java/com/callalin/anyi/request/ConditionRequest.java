/*
 * Carries last_read_ts, ts and max_id for a message list request. The values come from the
 * three-argument constructor or the setters and are read back unchanged.
 */
package com.callalin.anyi.request;

/**
 * 请求消息列表
 */
public class ConditionRequest {
    private String last_read_ts;
    private String ts;
    private int max_id;

    /**
     * Leaves both timestamps null and max_id at 0.
     */
    public ConditionRequest() {
    }

    public ConditionRequest(String last_read_ts, String ts, int max_id) {
        this.last_read_ts = last_read_ts;
        this.ts = ts;
        this.max_id = max_id;
    }

    public String getLast_read_ts() {
        return last_read_ts;
    }

    public void setLast_read_ts(String last_read_ts) {
        this.last_read_ts = last_read_ts;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public int getMax_id() {
        return max_id;
    }

    public void setMax_id(int max_id) {
        this.max_id = max_id;
    }

    /**
     * Prints every field, so the logged text matches what the request carries.
     */
    @Override
    public String toString() {
        return "ConditionRequest{"
                + "last_read_ts='" + last_read_ts + '\''
                + ", ts='" + ts + '\''
                + ", max_id=" + max_id
                + '}';
    }
}
