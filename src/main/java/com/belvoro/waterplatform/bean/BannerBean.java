/*
 * Carries four text fields for one banner, each with a plain getter and setter; nothing here ties
 * type to which address is used, and any field never set is null.
 */
package com.belvoro.waterplatform.bean;

/**
 * One banner page: its image, its type and the video (or web) address it opens.
 */
public class BannerBean {

    private String imgUrl;
    private String type;
    private String videoUrl;
    private String webUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
