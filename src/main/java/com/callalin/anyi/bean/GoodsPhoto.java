/*
 * Value object for one slot of the publish photo grid; after construction only isMain can change.
 * The three-argument constructor passes false for isMain, so a slot is the main photo only when
 * that is set explicitly.
 */
package com.callalin.anyi.bean;

/**
 * 发布页的一张照片：type 0 为照片，-1 为“添加照片”格；url 是上传后的地址，filePath 是本地文件
 */
public class GoodsPhoto {
    private int type;
    private String url;
    private String filePath;
    private boolean isMain;

    public GoodsPhoto(int type, String url, String filePath) {
        this(type, url, filePath, false);
    }

    public GoodsPhoto(int type, String url, String filePath, boolean isMain) {
        this.type = type;
        this.url = url;
        this.filePath = filePath;
        this.isMain = isMain;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }
}
