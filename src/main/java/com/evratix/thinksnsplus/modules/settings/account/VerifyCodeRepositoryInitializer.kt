/*
 * Supplies a new AccountRepository each time it is invoked.
 */
package com.evratix.thinksnsplus.modules.settings.account

import app.account.repository.AccountRepository

object VerifyCodeRepositoryInitializer : () -> AccountRepository  {
    override fun invoke() = AccountRepository()
}
