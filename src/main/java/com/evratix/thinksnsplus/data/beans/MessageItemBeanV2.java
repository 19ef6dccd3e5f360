package com.evratix.thinksnsplus.data.beans;

import com.hyphenate.chat.EMConversation;

/** One row of the chat list: an IM conversation. */
public class MessageItemBeanV2 {
    private EMConversation conversation;

    public EMConversation getConversation() {
        return conversation;
    }
}
