package com.evratix.thinksnsplus.data.beans.community;

/** A file of a new post: type 1 image, 2 video, 4 video cover; url where it was uploaded. */
public class CreateFileBean {
    public int type;
    public String url;
}
