package com.evratix.thinksnsplus.data.beans.community;

import java.io.Serializable;

/** A file of a post: file_type 1 image, 2 video, 3 file. */
public class PostFileBean implements Serializable {
    public String url;
    public int file_type;
    public int fileable_id;
}
