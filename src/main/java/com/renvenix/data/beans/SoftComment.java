/*
 * Holds one page of a soft package's comments. The outer object keeps the score and the total
 * beside the list, so count need not equal the list's size. Each Comment holds a single user's
 * entry: its author, score, text and time.
 */
package com.renvenix.data.beans;

import com.evratix.baseproject.base.BaseListBean;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the comments of a soft package: the average score (a number as text), the number of comments and the comments.
 */
public class SoftComment implements Serializable {
    private String avg;
    private int count;
    private List<Comment> list;

    /**
     * The average is text, so a caller must parse it to compute with it.
     */
    public String getAvg() {
        return avg;
    }

    public int getCount() {
        return count;
    }

    public List<Comment> getList() {
        return list;
    }

    /**
     * Replaces the whole comment list; the Comment class has its own setComment that takes the
     * text.
     */
    public void setComment(List<Comment> list) {
        this.list = list;
    }

    public static class Comment extends BaseListBean {
        private long id;
        private String user_id;
        private String user_name;
        private float point;
        private String comment;
        private String url;
        private long create_time;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public float getPoint() {
            return point;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getUrl() {
            return url;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
