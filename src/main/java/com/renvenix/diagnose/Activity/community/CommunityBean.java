/*
 * Serializable item pairing text content with a checked flag. The constructor sets both, and the
 * getters and setters read and change each one separately.
 */
package com.renvenix.diagnose.activity.community;

import java.io.Serializable;

public class CommunityBean implements Serializable {
    private boolean isCheck;

    public CommunityBean(boolean isCheck, String content) {
        this.isCheck = isCheck;
        this.content = content;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
