/*
 * Serializable bean for one photo folder; it stores what its caller sets and computes nothing, not
 * even the cover.
 */
package com.renvenix.feedback.model;

import java.io.Serializable;
import java.util.List;

/** One media folder (bucket) with its photos and the newest one as its cover. */
public class PhotoFolderInfo implements Serializable {
    /**
     * Fixed serial version, so a stored or passed instance still reads back after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    private int folderId;
    private String folderName;
    /**
     * Set separately from photoList; nothing here keeps the cover in step with the list.
     */
    private PhotoInfo coverPhoto;
    private List<PhotoInfo> photoList;

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public PhotoInfo getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(PhotoInfo coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public List<PhotoInfo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoInfo> photoList) {
        this.photoList = photoList;
    }
}
