/*
 * Hides the loading state on every deletion response; code 0 sets deleteResult to true, and any
 * other code only shows the response message.
 */
package com.evratix.thinksnsplus.modules.settings.account

import com.renvenix.data.beans.BaseResult

class DeleteCountResultHandler(val viewModel:DeleteAccountViewModel) {
  suspend operator fun invoke(result: BaseResult<Nothing?>){
      viewModel.hideLoading()
      if (result.code ==0){
          viewModel.deleteResult.value = result.code == 0
      }else{
          viewModel.showErrorTips(result.msg)
      }
  }
}
