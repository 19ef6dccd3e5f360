/*
 * Zero-argument factory object that builds a new UserInfoRepository on every invocation.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.thinksnsplus.data.source.newRepository.UserInfoRepository

internal object UserInfoRepositoryInitializer : () -> UserInfoRepository {
    override fun invoke(): UserInfoRepository = UserInfoRepository()
}
