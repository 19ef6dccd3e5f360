/*
 * For any emitted code result, whose contents are never read, starts the countdown timer if one is
 * set, sets getCodeResult to 2 and shows a string-resource tip formatted with the email.
 */
package com.evratix.thinksnsplus.modules.settings.account

import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.CodeExistsBean
import com.evratix.common.base.BaseApplication
import com.fenrerix.video.R

class GetCodeResultHandler(private val viewModel: DeleteAccountViewModel,private val email:String) {

    suspend operator fun invoke(result: BaseResult<CodeExistsBean>){
        viewModel.countDownTimer?.start()
        viewModel.getCodeResult.value = 2
        viewModel.showErrorTips(BaseApplication.getContext().getString(R.string.mine_set_verify_phone_tips, email))
    }
}
