/*
 * Returns a newly constructed UserInfoRepository each time this object is invoked as a function.
 */
package com.evratix.thinksnsplus.modules.login

import com.evratix.thinksnsplus.data.source.newRepository.UserInfoRepository

object UserInfoRepositoryProvider : () -> UserInfoRepository {
    override fun invoke(): UserInfoRepository =
        UserInfoRepository()
}
