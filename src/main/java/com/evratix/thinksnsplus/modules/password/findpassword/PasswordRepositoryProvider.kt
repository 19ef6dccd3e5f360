/*
 * Factory lambda returning a new PasswordRepository each time it is called.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.thinksnsplus.data.source.newRepository.PasswordRepository

val PasswordRepositoryProvider : () -> PasswordRepository = {
    PasswordRepository()
}
