package com.evratix.thinksnsplus.data.beans;

/** A feed of the dynamic list, keyed by its id. */
public class DynamicDetailBeanV2 {
    private Long id;
    private Long user_id;
    private String feed_content;
    private String created_at;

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
}
