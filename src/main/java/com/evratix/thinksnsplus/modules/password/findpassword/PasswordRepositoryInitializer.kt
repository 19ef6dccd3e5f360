/*
 * Zero-argument factory object that builds a new PasswordRepository on every invocation.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.thinksnsplus.data.source.newRepository.PasswordRepository

internal object PasswordRepositoryInitializer : () -> PasswordRepository {
    override fun invoke(): PasswordRepository = PasswordRepository()
}
