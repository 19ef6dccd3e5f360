/*
 * Holds the like and comment counts of one feed, identified by feed_mark, as a row of
 * DYNAMIC_TOOL_BEAN.
 */
package com.evratix.thinksnsplus.data.beans;

/** The counters of a dynamic (likes, comments), keyed by its feed_mark. */
public class DynamicToolBean {
    private Long feed_mark;
    /**
     * Plain ints, so a bean always has a count, 0 when never set; only feed_mark can be null.
     */
    private int feed_digg_count;
    private int feed_comment_count;

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public int getFeed_digg_count() {
        return feed_digg_count;
    }

    public void setFeed_digg_count(int feed_digg_count) {
        this.feed_digg_count = feed_digg_count;
    }

    public int getFeed_comment_count() {
        return feed_comment_count;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }
}
