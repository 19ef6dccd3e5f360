package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import q.c.a.c.g0;

/**
 * Looks up user information by user id.
 */
public interface IBaseMessageRepository {
    /**
     * @param userId 用户uid
     */
    g0<UserInfoBean> getUserInfo(String userId);
}
