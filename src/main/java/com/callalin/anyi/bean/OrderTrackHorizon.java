/*
 * Groups an image id, a status text and a text colour into one value. Each field can be replaced
 * later through its setter.
 */
package com.callalin.anyi.bean;

public class OrderTrackHorizon {

    /**
     * 卡扣图片的id
     */
    private int imageResId;
    /**
     * 状态文字提示内容
     */
    private String orderStatusText;

    /**
     * 文字提示控件的字体颜色
     */
    private int textColor;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The only constructor, so every instance must be created with all three values supplied.
     */
    public OrderTrackHorizon(int imageResId, String orderStatusText, int textColor) {
        this.imageResId = imageResId;
        this.orderStatusText = orderStatusText;
        this.textColor = textColor;
    }
}
