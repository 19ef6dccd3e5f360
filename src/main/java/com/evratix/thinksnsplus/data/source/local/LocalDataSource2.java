package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import app.di.dao.UserInfoBeanGreenDao;

import javax.inject.Inject;

/** The users kept on the device, read from the community database without the network. */
public class LocalDataSource2 {
    private final UserInfoBeanGreenDao mUserInfoBeanGreenDao;

    @Inject
    public LocalDataSource2(Application context) {
        mUserInfoBeanGreenDao = new UserInfoBeanGreenDao(context);
    }

    public UserInfoBean getUserInfo(Long userId) {
        return mUserInfoBeanGreenDao.getSingleDataFromCache(userId);
    }
}
