package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.renvenix.data.beans.BaseResult

class LikeFaqActionResultHandler {
    /**
     * code may be null, so toInt runs only when a code is present.
     */
    suspend operator fun invoke(it: BaseResult<Any>) {
        // The result code is read but not acted upon.
        it.code?.toInt()
    }
}
