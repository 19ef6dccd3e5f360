/*
 * Zero-argument factory object that builds a new AuthRepository each time it is invoked.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.thinksnsplus.data.source.newRepository.AuthRepository

internal object AuthRepositoryInitializer : () -> AuthRepository {
    override fun invoke(): AuthRepository = AuthRepository()
}
