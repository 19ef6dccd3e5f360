/*
 * Holds one album group as a month label plus separate image and video lists, each set and read
 * through plain accessors that store and return the given values without copying or checks.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/** The photos or videos of one month ("yyyy-MM"); a group without a month is the empty row. */
public class PersonalPhotoGroupBean {
    private String month;
    /**
     * Either list stays null until its setter is called.
     */
    private List<DynamicDetailBeanV2.ImagesBean> imagesBeanList;
    private List<DynamicDetailBeanV2.Video> videoList;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<DynamicDetailBeanV2.ImagesBean> getImagesBeanList() {
        return imagesBeanList;
    }

    public void setImagesBeanList(List<DynamicDetailBeanV2.ImagesBean> imagesBeanList) {
        this.imagesBeanList = imagesBeanList;
    }

    public List<DynamicDetailBeanV2.Video> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<DynamicDetailBeanV2.Video> videoList) {
        this.videoList = videoList;
    }
}
