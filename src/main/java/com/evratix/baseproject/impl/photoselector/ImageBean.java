package com.evratix.baseproject.impl.photoselector;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.Serializable;

/**
 * An image handed to the preview screen ("IMAGE_INFO"): its address, the sized copy the list
 * showed, its storage id and size, its paid state, and where its thumbnail stood on the screen.
 */
public class ImageBean implements Serializable {
    public int imageViewX;
    public int imageViewY;
    private String imgUrl;
    /** GlideUrl is not Serializable: it stays with the sender, the preview falls back to imgUrl. */
    private transient GlideUrl listCacheUrl;
    private int storage_id;
    private Long feed_id;
    private int dynamicPosition;
    private int width;
    private int height;
    private String imgMimeType;
    private Toll toll;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public GlideUrl getListCacheUrl() {
        return listCacheUrl;
    }

    public void setListCacheUrl(GlideUrl listCacheUrl) {
        this.listCacheUrl = listCacheUrl;
    }

    public int getStorage_id() {
        return storage_id;
    }

    public void setStorage_id(int storage_id) {
        this.storage_id = storage_id;
    }

    public void setFeed_id(Long feed_id) {
        this.feed_id = feed_id;
    }

    public void setDynamicPosition(int dynamicPosition) {
        this.dynamicPosition = dynamicPosition;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImgMimeType(String imgMimeType) {
        this.imgMimeType = imgMimeType;
    }

    public void setToll(Toll toll) {
        this.toll = toll;
    }
}
