/*
 * Factory lambda returning a new LoginRepository each time it is called.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import app.account.repository.LoginRepository

val LoginRepositoryProvider : () -> LoginRepository = {
    LoginRepository()
}
