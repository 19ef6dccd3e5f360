/*
 * Reads and writes users through a DAO that the constructor builds from the application.
 * saveUserInfo stores a bean, and getUserInfo looks one up by id through the DAO's cache lookup.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import app.di.dao.UserInfoBeanGreenDao;

import javax.inject.Inject;

/** The local user source (the presenters' userInfoCache): the users kept in the community database. */
public class UserDataSource {
    private final UserInfoBeanGreenDao mUserInfoBeanGreenDao;

    @Inject
    public UserDataSource(Application context) {
        mUserInfoBeanGreenDao = new UserInfoBeanGreenDao(context);
    }

    public void saveUserInfo(UserInfoBean userInfoBean) {
        mUserInfoBeanGreenDao.insertOrReplace(userInfoBean);
    }

    /**
     * Unlike LocalDataSource2.getUserInfo, the id here is a primitive long, so a caller cannot
     * pass null.
     */
    public UserInfoBean getUserInfo(long userId) {
        return mUserInfoBeanGreenDao.getSingleDataFromCache(userId);
    }
}
