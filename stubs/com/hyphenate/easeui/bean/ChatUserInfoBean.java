// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: (EaseUI) the profile of a chat user.
package com.hyphenate.easeui.bean;

public class ChatUserInfoBean {
    private Long user_id;
    private String avatar;
    private String name;
    private int sex;
    private ChatVerifiedBean verified;

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setVerified(ChatVerifiedBean verified) {
        this.verified = verified;
    }
}
