package com.evratix.thinksnsplus.data.beans.community;

import java.io.Serializable;
import java.util.List;

/** A community post as the server gives it (type 1 images, 2 video, 3 file, 4 report, 5 forward). */
public class PostsBean implements Serializable {
    public int id;
    public int type;
    public int redirect_type;
    public String content;
    public String cover;
    public int report_id;
    public String report_url;
    public String preview_url;
    public int comment_count;
    public int thumb_count;
    public boolean is_thumbed;
    public CommunityUserBean user;
    public List<PostFileBean> post_file;
    public List<TopicsBean> topics;
    public List<LabelsBean> labels;
    /** A file post's name. */
    public String title;
    /** Seconds. */
    public long time;
    public int view_count;
    public int forward_count;
    /** The post a type 5 post forwards. */
    public PostsBean forward;
    /** Its newest comments, the newest first. */
    public List<CommunityCommentsBean> comments;

    public String getReport_url() {
        return report_url;
    }

    public String getPreview_url() {
        return preview_url;
    }
}
