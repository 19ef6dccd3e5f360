/*
 * Zero-argument factory object returning a new LoginRepository on each call.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import app.account.repository.LoginRepository

internal object LoginRepositoryInitializer : () -> LoginRepository {
    override fun invoke(): LoginRepository = LoginRepository()
}
