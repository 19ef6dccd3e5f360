package com.evratix.thinksnsplus.modules.settings

import com.renvenix.data.beans.BaseResult

class RemoveUserFromBlackListRequest(private val viewModel: BlockedAccountViewModel, private val id: Int) {

    suspend operator fun invoke(): BaseResult<Any> {
        // state 2 lifts the block on the user
        val result = viewModel.verifyCodeRepository.setShieldState(2, id)
        // Runs only when setShieldState returns without throwing and the result code reports success,
        // so observers see the removal only when the server unblocked the user; else its message shows.
        if (result.code == 0) {
            viewModel.removedUserId.setValue(id)
        } else {
            viewModel.showErrorTips(result.msg)
        }
        return result
    }
}
