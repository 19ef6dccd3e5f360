package com.evratix.thinksnsplus.data.beans.community;

import java.util.List;

/** The body of a new post (sent as JSON): topics and labels are one id each. */
public class CreatePostBean {
    public String content;
    public String topics;
    public String labels;
    public List<CreateFileBean> files;
    public int forward_id;
    public int from;
    public int report_id;
    public String report_url;
    public String preview_url;
}
