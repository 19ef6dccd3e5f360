/*
 * Holds one community user as parsed from the API, with profile fields, certification, follow
 * flags, wallet, counters and tags. It is Serializable, so it can travel inside other objects,
 * such as the creator a TopicListBean parcels. It extends BaseListBean, so it can appear in paged
 * lists. Most members are plain getters and setters. getFormatCurrencyNum and getSexString derive
 * display text, the second from the app's string resources.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;

import java.io.Serializable;
import java.util.List;

/**
 * A community user as the API returns it: profile, certification, and how the signed-in user
 * and this user follow each other.
 */
public class UserInfoBean extends BaseListBean implements Serializable {
    /**
     * Fixed at 1 so Java serialization does not derive an id from the class shape; a copy
     * serialized before a compatible field change can still be read back.
     */
    private static final long serialVersionUID = 1L;

    private Long user_id;
    private String name;
    private Avatar avatar;
    private String intro;
    private String email;
    private int sex;
    private String location;
    private VerifiedBean verified;
    private boolean following;
    private boolean follower;
    private boolean has_deleted;
    private String deleted_at;
    private boolean initial_password;
    /**
     * wallet, extra and tags are filled only from the API. UserInfoBeanDao has no columns for
     * them, so a user loaded from the database has them null.
     */
    private WalletBean wallet;
    private UserInfoExtraBean extra;
    private List<UserTagBean> tags;

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public VerifiedBean getVerified() {
        return verified;
    }

    public void setVerified(VerifiedBean verified) {
        this.verified = verified;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public boolean getHas_deleted() {
        return has_deleted;
    }

    public void setHas_deleted(boolean has_deleted) {
        this.has_deleted = has_deleted;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public boolean isInitial_password() {
        return initial_password;
    }

    public void setInitial_password(boolean initial_password) {
        this.initial_password = initial_password;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    /** The wallet's balance as shown (0 without a wallet). */
    public String getFormatCurrencyNum() {
        // Example: with no wallet the result is "0". Otherwise it is the wallet balance as
        // String.valueOf renders it, with no currency formatting added here.
        return String.valueOf(wallet == null ? 0 : wallet.getBalance());
    }

    public UserInfoExtraBean getExtra() {
        return extra;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    /** sex 1: male, 2: female (the words the sign-up offers), otherwise none given. */
    public String getSexString() {
        // Looks the strings up through the application context, so the text follows the device's
        // language. sex 2 gives the female string; 0 or any value other than 1 or 2 gives an empty
        // string.
        android.content.Context context = com.evratix.common.base.BaseApplication.getContext();
        return sex == 1 ? context.getString(com.fenrerix.video.R.string.male)
                : sex == 2 ? context.getString(com.fenrerix.video.R.string.female) : "";
    }

    /** The user's counters as the API returns them. */
    public static class UserInfoExtraBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Counters stay 0 when the API leaves them out.
         */
        private int followers_count;
        private int followings_count;
        private int likes_count;

        public int getFollowers_count() {
            return followers_count;
        }

        public int getFollowings_count() {
            return followings_count;
        }

        public int getLikes_count() {
            return likes_count;
        }
    }
}
