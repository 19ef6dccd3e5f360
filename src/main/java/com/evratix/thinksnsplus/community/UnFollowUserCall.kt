package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseResult

/**
 * 取消关注用户
 */
class UnFollowUserCall(private val viewModel: CommunityPersonViewModel,private val id:Int) {
    /**
     * Returns the repository result unchanged, so a nonzero code is left for the result handler to
     * report.
     */
    suspend fun run(): BaseResult<Any> {
        return viewModel.repository.unFollowUser(id)
    }
}
