package com.evratix.thinksnsplus.data.beans.report;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.report.ReportType;

import java.io.Serializable;

/** The resource a report is about, as the report screen shows it: its author, title, image and text. */
public class ReportResourceBean implements Serializable {
    private final UserInfoBean user;
    private final String id;
    private final String title;
    private final String img;
    private final String des;
    private final ReportType type;
    /** False when the text is paid content the reporter has not bought: it is then not shown. */
    private boolean desCanlook = true;

    public ReportResourceBean(UserInfoBean user, String id, String title, String img, String des, ReportType type) {
        this.user = user;
        this.id = id;
        this.title = title;
        this.img = img;
        this.des = des;
        this.type = type;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDes() {
        return des;
    }

    public ReportType getType() {
        return type;
    }

    public boolean isDesCanlook() {
        return desCanlook;
    }

    public void setDesCanlook(boolean desCanlook) {
        this.desCanlook = desCanlook;
    }
}
