package com.renvenix.feedback.model;

import java.io.Serializable;

/** One photo of the media store that a feedback may attach; two scans of the same photo are equal. */
public class PhotoInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private int photoId;
    private String photoPath;

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PhotoInfo)) return false;
        PhotoInfo other = (PhotoInfo) o;
        return photoId == other.photoId && (photoPath == null ? other.photoPath == null : photoPath.equals(other.photoPath));
    }

    @Override
    public int hashCode() {
        return photoId;
    }
}
