package com.evratix.thinksnsplus.community

import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun CreatePostViewModel.getTopics(name: String) {

    viewModelScope.launch {

        requestFlow({

            CommunityService.api.getTopics(name)

        }, {

            // The view gets null when the request fails, so onTopics must accept null.
            mView.onTopics(null)

        }).collectLatest {

            // Called once per value the flow emits; collectLatest drops an unfinished call when a
            // newer value arrives.
            mView.onTopics(it)

        }
    }


}
