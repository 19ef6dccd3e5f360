/*
 * Returns a newly constructed AuthRepository each time it is invoked as a function.
 */
package com.evratix.thinksnsplus.modules.login

import com.evratix.thinksnsplus.data.source.newRepository.AuthRepository

object AuthRepositoryProvider : () -> AuthRepository {
    override fun invoke(): AuthRepository =
        AuthRepository()
}
