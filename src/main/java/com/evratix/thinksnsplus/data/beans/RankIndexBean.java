package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/** One rank list of the rank index: its type, sub category and users. */
public class RankIndexBean {
    private String type;
    private String subCategory;
    private List<UserInfoBean> userInfoList;

    public void setType(String type) {
        this.type = type;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setUserInfoList(List<UserInfoBean> userInfoList) {
        this.userInfoList = userInfoList;
    }
}

