/*
 * Factory lambda returning a new AuthRepository each time it is called.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.thinksnsplus.data.source.newRepository.AuthRepository

val AuthRepositoryProvider : () -> AuthRepository = {
    AuthRepository()
}
