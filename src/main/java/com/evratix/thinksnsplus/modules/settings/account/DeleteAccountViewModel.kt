package com.evratix.thinksnsplus.modules.settings.account

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.settings.account.di.AccountActions
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.base.viewmodel.requestFlow
import com.evratix.baseproject.baselib.livedata.event.UnPeekLiveData
import com.evratix.thinksnsplus.base.AppApplication
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The account-management and account-deletion screens' view model: whether the account may be
 * deleted (resultChanges), the deletion steps (current step, stepChanges) and the actions the
 * step pages send.
 */
class DeleteAccountViewModel : BaseViewModel() {
    val verifyCodeRepository = VerifyCodeRepositoryInitializer()

    /** 2 when a code was sent, 0 when sending failed. */
    val getCodeResult = MutableLiveData<Int>()

    /** true once the account is deleted. */
    val deleteResult = MutableLiveData<Boolean>()

    var countDownTimer: CountDownTimer? = null

    private val result = UnPeekLiveData<Boolean>()
    private val step = UnPeekLiveData<Int>()
    private var mCurrentStep = 0

    fun resultChanges() = result

    fun stepChanges() = step

    fun currentStep() = mCurrentStep

    fun setCurrentStep(currentStep: Int) {
        mCurrentStep = currentStep
    }

    /**
     * An account that still holds devices (diagnosis or TPMS) can't be deleted: false sends the
     * user to the result screen that says so, true opens the deletion steps.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            requestFlow({
                verifyCodeRepository.getDeviceSnList().isEmpty() &&
                        verifyCodeRepository.getTpmsDeviceList().data.isNullOrEmpty()
            }, { showErrorTips(it.errorMsg) }, true).collect { result.value = it }
        }
    }

    /** The first step's confirmation sends a verification code to the account's email. */
    fun sendAction(action: String) {
        if (action == AccountActions.DELETE_ACCOUNT_CONFIRM.string()) {
            val email = AppApplication.getAuthBean()?.user?.email
            if (email.isNullOrEmpty()) return
            viewModelScope.launch {
                GetCodeAction(this@DeleteAccountViewModel, email).execute()
                if (getCodeResult.value == 2) step.value = 1
            }
        }
    }

    /** The second step: the code sent to the account's email deletes the account. */
    fun confirmDelete(code: String) {
        val email = AppApplication.getAuthBean()?.user?.email
        if (email.isNullOrEmpty()) return
        viewModelScope.launch { DeleteCountAction(this@DeleteAccountViewModel, email, code).execute() }
    }
}
