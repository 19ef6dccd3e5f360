/*
 * Supplies a new AccountBeanGreenDao on each call, built from the application context cast to
 * Application.
 */
package com.evratix.thinksnsplus.modules.login

import android.app.Application
import com.evratix.common.base.BaseApplication
import app.di.dao.AccountBeanGreenDao

object AccountBeanGreenDaoProvider : () -> AccountBeanGreenDao {
    override fun invoke(): AccountBeanGreenDao =
        AccountBeanGreenDao(BaseApplication.getContext() as Application)
}
