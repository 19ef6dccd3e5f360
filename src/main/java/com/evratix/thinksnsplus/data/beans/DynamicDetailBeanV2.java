package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A feed of the dynamic list, keyed by its id; the id is the cursor of the next page. */
public class DynamicDetailBeanV2 extends BaseListBean {
    private Long id;
    private Long user_id;
    private String feed_content;
    private String created_at;
    private List<ImagesBean> images;
    private Video video;
    @SerializedName("user")
    private UserInfoBean userInfoBean;
    private PaidNode paid_node;

    @Override
    public Long getMaxId() {
        return id;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public Video getVideo() {
        return video;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public PaidNode getPaid_node() {
        return paid_node;
    }

    /** The content as read: without the markup of mentions and links ("<...>" and "@{...}"). */
    public String getFriendlyContent() {
        return feed_content == null ? "" : feed_content.replaceAll("<[^>]*>|@\\{([^}]*)\\}", "$1");
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /** An image of a feed; created_at groups the user's photos by month. */
    public static class ImagesBean {
        private String created_at;
        private String file;

        public String getFile() {
            return file;
        }

        public String getCreated_at() {
            return created_at;
        }
    }

    /** The video of a feed; created_at groups the user's videos by month. */
    public static class Video {
        private String created_at;

        public String getCreated_at() {
            return created_at;
        }
    }

    /** The paid part of a feed; paid once the reader has bought it. */
    public static class PaidNode {
        private boolean paid;

        public boolean isPaid() {
            return paid;
        }
    }
}
