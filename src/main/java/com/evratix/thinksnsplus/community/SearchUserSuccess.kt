package com.evratix.thinksnsplus.community

import com.renvenix.data.beans.BaseResult
import com.evratix.baseproject.baselib.livedata.event.UnPeekLiveData
import com.evratix.thinksnsplus.data.beans.FollowBean

class SearchUserSuccess(private val owner: SearchUserCoroutine) {
    suspend fun invoke(result: BaseResult<FollowBean>) {
        // Marked finished before the result is published. The cast throws ClassCastException if
        // searchUserResult returns any other LiveData type.
        owner.viewModel.loadFinished().value = true
        (owner.viewModel.searchUserResult() as UnPeekLiveData<FollowBean>).value = result.data
    }

}
