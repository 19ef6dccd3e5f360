package com.evratix.thinksnsplus.data.beans;

/**
 * One entry of the message centre (system notices, comments, likes, reviews, mentions) with its
 * unread count.
 */
public class MessageItemBean {
    private int unReadMessageNums;

    public int getUnReadMessageNums() {
        return unReadMessageNums;
    }

    public void setUnReadMessageNums(int unReadMessageNums) {
        this.unReadMessageNums = unReadMessageNums;
    }
}
