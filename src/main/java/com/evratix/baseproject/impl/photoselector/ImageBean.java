package com.evratix.baseproject.impl.photoselector;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.Serializable;

/**
 * One image handed to ImagePreviewActivity (bundle key "IMAGE_INFO"): its url, the url of the
 * cached list thumbnail, the storage id, and where the tapped view stood on screen.
 */
public class ImageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imgUrl;
    /** GlideUrl is not Serializable: it stays with the sender, the preview falls back to imgUrl. */
    private transient GlideUrl listCacheUrl;
    private int storage_id;
    public int imageViewX;
    public int imageViewY;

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
}
