/*
 * Supplies a new UserInfoBeanGreenDao on each call, built from the application context cast to
 * Application.
 */
package com.evratix.thinksnsplus.modules.login

import android.app.Application
import com.evratix.common.base.BaseApplication
import app.di.dao.UserInfoBeanGreenDao

object UserInfoBeanGreenDaoProvider : () -> UserInfoBeanGreenDao {
    override fun invoke(): UserInfoBeanGreenDao =
        UserInfoBeanGreenDao(BaseApplication.getContext() as Application)
}
