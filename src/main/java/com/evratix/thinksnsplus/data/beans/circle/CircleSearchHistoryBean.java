package com.evratix.thinksnsplus.data.beans.circle;

/** A circle search the user made: its text, when, in which circle (null for all) and whether outside circles. */
public class CircleSearchHistoryBean {
    private String content;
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
}

