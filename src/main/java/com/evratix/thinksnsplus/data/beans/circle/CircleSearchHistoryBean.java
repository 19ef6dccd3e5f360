/*
 * Holds one remembered circle search as plain fields with getters and setters.
 */
package com.evratix.thinksnsplus.data.beans.circle;

/** A circle search the user made: its text, when, in which circle (null for all) and whether outside circles. */
public class CircleSearchHistoryBean {
    /**
     * A boxed Long, so a record that has not been stored yet can have no id.
     */
    private Long id;
    private int type;
    private String content;
    /**
     * A primitive long, unlike the boxed id and circleId, so a time that was never set reads as 0,
     * not null.
     */
    private long create_time;
    private Long circleId;
    private boolean isOutSideCircle;

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public Long getCircleId() {
        return circleId;
    }

    public boolean getIsOutSideCircle() {
        return isOutSideCircle;
    }

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCircleId(Long circleId) {
        this.circleId = circleId;
    }

    public void setIsOutSideCircle(boolean isOutSideCircle) {
        this.isOutSideCircle = isOutSideCircle;
    }

    public void setType(int type) {
        this.type = type;
    }
}
