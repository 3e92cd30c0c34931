/*
 * Carries comment_type, other_id and detailed for a comment list request; its only constructor
 * takes all three, so every instance starts with them set.
 */
package com.callalin.anyi.request;

/**
 * 评论列表请求体
 *
 */
public class GoodsCommentListRequest {
    private String comment_type;
    private int other_id;
    /**
     * detailed is a String here, unlike the boolean field of the same name in SearchGoodsRequest.
     */
    private String detailed;

    public GoodsCommentListRequest(String comment_type, int other_id, String detailed) {
        this.comment_type = comment_type;
        this.other_id = other_id;
        this.detailed = detailed;
    }

    public String getComment_type() {
        return comment_type;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public int getOther_id() {
        return other_id;
    }

    public void setOther_id(int other_id) {
        this.other_id = other_id;
    }

    public String getDetailed() {
        return detailed;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    /**
     * Prints comment_type and other_id; detailed is left out of the text.
     */
    @Override
    public String toString() {
        return "GoodsCommentListRequest{"
                + "comment_type='" + comment_type + '\''
                + ", other_id=" + other_id
                + '}';
    }
}
