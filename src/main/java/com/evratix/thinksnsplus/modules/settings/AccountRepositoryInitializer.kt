/*
 * Builds a new AccountRepository each time the object is invoked.
 */
package com.evratix.thinksnsplus.modules.settings

import app.account.repository.AccountRepository

object AccountRepositoryInitializer {

    operator fun invoke(): AccountRepository = AccountRepository()
}
