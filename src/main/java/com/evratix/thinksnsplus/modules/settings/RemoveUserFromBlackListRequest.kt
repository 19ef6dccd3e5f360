package com.evratix.thinksnsplus.modules.settings

import com.renvenix.data.beans.BaseResult

class RemoveUserFromBlackListRequest(private val viewModel: BlockedAccountViewModel, private val id: Int) {

    suspend operator fun invoke(): BaseResult<Any> {
        // state 2 lifts the block on the user
        val result = viewModel.verifyCodeRepository.setShieldState(2, id)
        // Runs only when setShieldState returns without throwing, and ignores the result code, so
        // observers see the removal even when the server reports failure.
        viewModel.removedUserId.setValue(id)
        return result
    }
}
