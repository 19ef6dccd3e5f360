/*
 * Factory lambda returning a new UserInfoRepository each time it is called.
 */
package com.evratix.thinksnsplus.modules.password.findpassword

import com.evratix.thinksnsplus.data.source.newRepository.UserInfoRepository

val UserInfoRepositoryProvider : () -> UserInfoRepository = {
    UserInfoRepository()
}
