package com.evratix.thinksnsplus.data.beans.circle;

import com.evratix.thinksnsplus.data.beans.CircleInfo;
import com.evratix.thinksnsplus.data.beans.CirclePostListBean;

import java.util.List;

/** A circle and the first page of its posts, loaded together for the circle's page. */
public class CircleZipBean {
    private final CircleInfo circleInfo;
    private final List<CirclePostListBean> posts;

    public CircleZipBean(CircleInfo circleInfo, List<CirclePostListBean> posts) {
        this.circleInfo = circleInfo;
        this.posts = posts;
    }

    public CircleInfo getCircleInfo() {
        return circleInfo;
    }

    public List<CirclePostListBean> getPosts() {
        return posts;
    }
}
