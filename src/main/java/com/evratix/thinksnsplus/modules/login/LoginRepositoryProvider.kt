/*
 * Returns a newly constructed LoginRepository each time it is invoked.
 */
package com.evratix.thinksnsplus.modules.login

import app.account.repository.LoginRepository

object LoginRepositoryProvider : () -> LoginRepository {
    override fun invoke(): LoginRepository =
        LoginRepository()
}
