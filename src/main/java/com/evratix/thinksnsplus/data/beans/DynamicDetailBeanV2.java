package com.evratix.thinksnsplus.data.beans;

import com.bumptech.glide.load.model.GlideUrl;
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
    private boolean has_digg;
    private int feed_digg_count;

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

    public boolean isHas_digg() {
        return has_digg;
    }

    public int getFeed_digg_count() {
        return feed_digg_count;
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
    public static class ImagesBean extends BaseListBean {
        private String created_at;
        private String file;
        /** The storage id of the image on the server. */
        private Long id;
        private Long feed_id;
        /** "<width>x<height>", e.g. "1080x720". */
        private String size;
        private String imgMimeType;
        /** The paid type: "read" hides a paid image until it is bought. */
        private String type;
        private Long amount;
        /** Null for a free image, else whether the reader has bought it. */
        private Boolean paid;
        private Integer paid_node;
        private int width;
        private int height;
        /** Set by the presenter that lays the image out: viewable, cell and view sizes, request url. */
        private transient boolean canLook;
        private transient int currentWith;
        private transient int imageViewWidth;
        private transient int imageViewHeight;
        private transient int propPart;
        private transient boolean longImage;
        private transient GlideUrl glideUrl;

        public String getFile() {
            return file;
        }

        public String getCreated_at() {
            return created_at;
        }

        public Long getId() { return id; }
        public Long getFeed_id() { return feed_id; }
        public String getSize() { return size; }
        public String getImgMimeType() { return imgMimeType; }
        public String getType() { return type; }
        public Long getAmount() { return amount; }
        public Boolean isPaid() { return paid; }
        public Integer getPaid_node() { return paid_node; }
        public int getWidth() { return width; }
        public void setWidth(int width) { this.width = width; }
        public int getHeight() { return height; }
        public void setHeight(int height) { this.height = height; }
        public void setCanLook(boolean canLook) { this.canLook = canLook; }
        public void setCurrentWith(int currentWith) { this.currentWith = currentWith; }
        public void setImageViewWidth(int imageViewWidth) { this.imageViewWidth = imageViewWidth; }
        public void setImageViewHeight(int imageViewHeight) { this.imageViewHeight = imageViewHeight; }
        public void setPropPart(int propPart) { this.propPart = propPart; }
        public boolean hasLongImage() { return longImage; }
        public void setLongImage(boolean longImage) { this.longImage = longImage; }
        public GlideUrl getGlideUrl() { return glideUrl; }
        public void setGlideUrl(GlideUrl glideUrl) { this.glideUrl = glideUrl; }
        /** What the grid loads: the sized url the presenter made, else the file. */
        public Object getFilename() { return glideUrl != null ? glideUrl : file; }
    }

    /** The video of a feed; created_at groups the user's videos by month. */
    public static class Video extends BaseListBean {
        private Long id;
        private String created_at;
        /** Address of the video's cover picture. */
        private String cover;

        public Long getId() {
            return id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCover() {
            return cover;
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
