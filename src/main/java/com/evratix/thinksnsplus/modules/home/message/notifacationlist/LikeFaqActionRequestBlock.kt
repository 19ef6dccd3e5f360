/*
 * Calls helpRepository.likeFaq with the given type and id plus the requestKey from
 * NotificationDetailActivityNew, and returns the unprocessed BaseResult.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist

import com.renvenix.data.beans.BaseResult

class LikeFaqActionRequestBlock(
    private val model: NotificationViewModel,
    private val type: Int,
    private val id: Int
) {
    suspend operator fun invoke(): BaseResult<Any> {
        return model.helpRepository.likeFaq(type, id, NotificationDetailActivityNew.requestKey)
    }
}
