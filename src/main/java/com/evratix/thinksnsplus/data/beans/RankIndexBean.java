/*
 * Holds one rank-list section as plain fields with getters and setters; RankIndexBeanDao persists
 * it, storing the user list as JSON text.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/** One section of a rank list: the list's category, the section's name (subCategory), its type and its users. */
public class RankIndexBean {
    /**
     * Null until the section is stored; after insert RankIndexBeanDao sets it to the new row id.
     */
    private Long id;
    private String category;
    private String subCategory;
    private String type;
    /**
     * Kept as given, with no copy; null means no list was set, unlike an empty list.
     */
    private List<UserInfoBean> userInfoList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<UserInfoBean> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<UserInfoBean> userInfoList) {
        this.userInfoList = userInfoList;
    }
}

