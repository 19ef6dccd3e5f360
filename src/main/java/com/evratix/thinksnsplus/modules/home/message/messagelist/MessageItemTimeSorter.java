/*
 * Supplies the time strings that BaseTimeStringSortClass compares when ordering MessageItemBeanV2
 * conversation items, taken from each conversation's last message.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.utils.BaseTimeStringSortClass;

/**
 * 消息时间排序规则
 */
public class MessageItemTimeSorter extends BaseTimeStringSortClass {

    /**
     * Casts without checking, so a list element of another type throws ClassCastException.
     */
    @Override
    protected String getData1Time(Object data) {
        return getFirstTimeString((MessageItemBeanV2) data);
    }

    @Override
    protected String getData2Time(Object data) {
        return getSecondTimeString((MessageItemBeanV2) data);
    }

    /**
     * A conversation with no last message yields "0"; a last message with msgTime 1500 yields
     * "1500".
     */
    protected String getFirstTimeString(MessageItemBeanV2 messageItemBeanV2) {
        if (messageItemBeanV2.getConversation().getLastMessage() == null){
            return "0";
        }
        return messageItemBeanV2.getConversation().getLastMessage().getMsgTime() + "";
    }


    /**
     * Applies the same rule as getFirstTimeString, so both sides of a comparison are read
     * identically.
     */
    protected String getSecondTimeString(MessageItemBeanV2 messageItemBeanV2) {
        if (messageItemBeanV2.getConversation().getLastMessage() == null){
            return "0";
        }
        return messageItemBeanV2.getConversation().getLastMessage().getMsgTime() + "";
    }
}
