/*
 * Factory lambda that builds a new AccountBeanGreenDao on every call from the application context.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import android.app.Application

import app.di.dao.AccountBeanGreenDao

import com.evratix.common.base.BaseApplication

val AccountBeanGreenDaoProvider : () -> AccountBeanGreenDao = {
    AccountBeanGreenDao(BaseApplication.getContext() as Application)
}
