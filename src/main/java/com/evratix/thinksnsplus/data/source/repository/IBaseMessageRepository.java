/*
 * Declares one user lookup by id, returning a UserInfoBean through an RxJava Observable rather
 * than directly.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

public interface IBaseMessageRepository {
    /**
     * @param userId 用户uid
     */
    Observable<UserInfoBean> getUserInfo(String userId);
}
