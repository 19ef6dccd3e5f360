/*
 * Applies a finished block-list request to the view model by hiding loading, then either setting
 * the list or showing the server message.
 */
package com.evratix.thinksnsplus.modules.settings

import com.renvenix.data.beans.BaseList
import com.renvenix.data.beans.BaseResult
import com.evratix.thinksnsplus.data.beans.BlockBean

class BlackListResultHandler(private val viewModel: BlockedAccountViewModel) {

    operator fun invoke(it: BaseResult<BaseList<BlockBean>>) {
        viewModel.hideLoading()
        if (it.code == 0) {
            // On success a null or empty list is set as an empty ArrayList, so observers never get
            // null here.
            if (it.data.list != null && it.data.list.isNotEmpty()) {
                viewModel.blackList.setValue(it.data.list)
            } else {
                viewModel.blackList.setValue(ArrayList())
            }
        } else {
            viewModel.showErrorTips(it.msg)
        }
    }
}
