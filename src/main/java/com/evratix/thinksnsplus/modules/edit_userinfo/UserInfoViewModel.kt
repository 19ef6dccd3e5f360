package com.evratix.thinksnsplus.modules.edit_userinfo

import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File

fun UserInfoViewModel.uploadAvatar(file: File) {
    viewModelScope.launch {
        // Upload with the loading indicator shown, then publish each result as a view state
        requestFlow({
            repository.uploadAvatar(file).checkResponseCode()
        }, {
            // offer does not suspend, so it works in this error callback, but the error state is
            // dropped if the channel cannot accept it.
            _emitViewState.offer(BaseViewState.ErrorState(BaseStatus.LoadFailed))
        }, true).collectLatest {
            _emitViewState.send(BaseViewState.RequestState(it))
        }
    }
}
