/*
 * Supplies a new WalletBeanGreenDao on each call, built from the application context cast to
 * Application.
 */
package com.evratix.thinksnsplus.modules.login

import android.app.Application
import com.evratix.common.base.BaseApplication
import app.di.dao.WalletBeanGreenDao

object WalletBeanGreenDaoProvider : () -> WalletBeanGreenDao {
    override fun invoke(): WalletBeanGreenDao =
        WalletBeanGreenDao(BaseApplication.getContext() as Application)
}
