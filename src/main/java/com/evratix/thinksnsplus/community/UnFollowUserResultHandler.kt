package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseResult

class UnFollowUserResultHandler(private val viewModel: CommunityPersonViewModel) {
    suspend fun handle(it: BaseResult<Any>) {
        viewModel.hideLoading()
        // Only code 0 clears followStatus; any other code keeps it and shows msg.
        if(it.code!=0){
            viewModel.showErrorTips(it.msg)
        }else{
            viewModel.followStatus.value = false
        }
    }
}
