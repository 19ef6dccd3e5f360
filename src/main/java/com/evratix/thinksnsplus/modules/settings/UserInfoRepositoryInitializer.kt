/*
 * Builds a new UserInfoRepository each time the object is invoked.
 */
package com.evratix.thinksnsplus.modules.settings

import com.evratix.thinksnsplus.data.source.newRepository.UserInfoRepository

object UserInfoRepositoryInitializer {

    operator fun invoke(): UserInfoRepository = UserInfoRepository()
}
