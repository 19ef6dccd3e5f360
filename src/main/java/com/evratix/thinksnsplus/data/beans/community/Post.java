package com.evratix.thinksnsplus.data.beans.community;

import java.util.List;

/** A page of community posts. */
public class Post {
    public List<PostsBean> list;
}
