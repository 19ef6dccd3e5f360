// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: (EaseUI) a chat user's verification.
package com.hyphenate.easeui.bean;

public class ChatVerifiedBean {
    private String type;
    private int status;
    private String icon;
    private String description;

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
