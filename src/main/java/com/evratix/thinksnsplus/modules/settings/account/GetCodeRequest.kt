/*
 * Asks the repository to email a verification code to the action's email address.
 */
package com.evratix.thinksnsplus.modules.settings.account

class GetCodeRequest(val action: GetCodeAction) {
  suspend operator fun invoke() = action.viewModel.verifyCodeRepository.sendEmailVerifyCode(action.email,4)
}
