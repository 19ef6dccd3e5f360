package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;
import com.hyphenate.chat.EMConversation;

/** One row of the chat list: an IM conversation and, when cached, the user it is with. */
public class MessageItemBeanV2 extends BaseListBean {
    private final EMConversation conversation;
    private UserInfoBean userInfo;

    public MessageItemBeanV2(EMConversation conversation) {
        this.conversation = conversation;
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
