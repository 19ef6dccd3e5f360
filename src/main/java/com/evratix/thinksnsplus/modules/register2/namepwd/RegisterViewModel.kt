/*
 * Drives a registration flow. Public methods check or store input, then launch suspend bodies in
 * viewModelScope, and the UI reads results from EventLiveData fields. mUserName and mPassWord keep
 * input between steps, and changeInfoRequest reads them. A 60-second CountDownTimer controls the
 * verification-code state: it posts the seconds left, and the enable state takes the codes 0, 1 or
 * 2. onCleared also works as a reset, and goToPage and startCountDown call it before they
 * continue.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.evratix.common.base.BaseApplication
import com.evratix.common.config.ApplicationConfig
import com.evratix.thinksnsplus.data.source.newRepository.AuthRepository
import com.evratix.thinksnsplus.data.source.newRepository.PasswordRepository
import com.evratix.thinksnsplus.data.source.newRepository.UserInfoRepository
import com.fenrerix.video.R
import app.di.dao.UserInfoBeanGreenDao
import app.core.base.data.source.repository.VerifyCodeRepository
import app.core.base.modules.verify.type.VerifyCodeType
import kotlinx.coroutines.launch

class RegisterViewModel : BaseViewModel() {

    /**
     * Each repository is built by its initializer function the first time it is used.
     */
    val mUserInfoRepository: UserInfoRepository by lazy { userInfoRepositoryInitializer() }

    val mAuthRepository: AuthRepository by lazy { authRepositoryInitializer() }

    val mVerifyCodeRepository: VerifyCodeRepository by lazy { verifyCodeRepositoryInitializer() }

    /**
     * Built eagerly, unlike the lazy repositories, so BaseApplication.getContext() must return an
     * Application when the view model is created.
     */
    val mUserInfoBeanGreenDao = UserInfoBeanGreenDao(BaseApplication.getContext() as Application)

    val mPasswordRepository: PasswordRepository by lazy { passwordRepositoryInitializer() }

    val mPageLiveData = EventLiveData<Int>()          // 页码跳转

    val mCheckUserNameLiveData = EventLiveData<Int>() // 检查昵称状态
    val mRegisterResultLiveData = EventLiveData<Int>()// 注册状态

    val mCodeStateLiveData = EventLiveData<Int>()
    val mInviteCode = EventLiveData<Int>()
    val mCodeStatusLiveData = EventLiveData<Int>()

    val mHindLiveData = EventLiveData<Boolean>()   // 提示

    val mVertifyCodeEnableLiveData = EventLiveData<Int>() // 验证码
    val mVertifyCodeTextLiveData = EventLiveData<String>() // 验证码剩余时间

    val mUserExistsLiveData = EventLiveData<Boolean>() // 用户是否存在
    val mUserChangeExistsLiveData = EventLiveData<Boolean>() // 用户是否存在

    var timer: CountDownTimer? = null
    var mCurrentPage = VerifyCodeType.REGISTER.type
    var mUserName = ""
    var mPassWord = ""
    var mInvite = ""
    var mType: Int = 1
    var mSex: Int = 1
    val S_TO_MS_SPACING = 1000L
    /**
     * The timer runs for 60 000 ms and ticks every 1 000 ms (S_TO_MS_SPACING), so it ticks about
     * 60 times.
     */
    var SNS_TIME: Long = 60 * 1000L

    /**
     * Known server codes map to their own string, and any other code, such as 500, falls back to
     * register_fail.
     */
    private fun getRegisterFailMessage(code: Int): String = ApplicationConfig.context.run {
        when (code) {
            1024 -> getString(R.string.register_fail_prompt_1024)
            1025 -> getString(R.string.register_fail_prompt_1025)
            30001 -> getString(R.string.register_fail_prompt_30001)
            30006 -> getString(R.string.register_fail_prompt_30006)
            30009 -> getString(R.string.register_fail_prompt_30009)
            else -> getString(R.string.register_fail)
        }
    }

    private fun createCountDownTimer() =
            object : CountDownTimer(SNS_TIME, S_TO_MS_SPACING) {
                override fun onFinish() {
                    // 1 means the countdown ran to the end.
                    mVertifyCodeEnableLiveData.value = 1
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the remainder, so 59 500 ms shows as "59s".
                    mVertifyCodeTextLiveData.value = "${millisUntilFinished / S_TO_MS_SPACING}s"
                }
            }

    // 邮箱验证码
    fun getVerifyCodeByEmail(email: String) {
        if (!checkEmail(email)) return
        // The state only becomes 0 once checkEmail accepts the address, and an invalid email
        // leaves it unchanged.
        mVertifyCodeEnableLiveData.value = 0
        viewModelScope.launch {
            getVerifyCodeByEmailBody(email)
        }
    }

    fun goToPage(action: Int) {
        // Resets through onCleared first, which posts 2 and cancels any running timer, and then
        // publishes the page.
        onCleared()
        mPageLiveData.value = action
    }

    fun register(invite: String, email: String, verifyCode: String) {
        viewModelScope.launch {
            registerBody(email, verifyCode, invite)
        }
    }

    fun startCountDown() {
        // Cancels any earlier timer before starting a new one, so the old countdown stops posting.
        onCleared()
        timer = createCountDownTimer().start()
    }

    fun changeInfo() {
        showLoading("")
        viewModelScope.launch { changeInfoBody() }
    }

    /**
     * 检查邀请码
     */
    fun checkInvite(code: String) {
        showLoading("")
        viewModelScope.launch {
            checkInviteBody(code)
        }
    }

    fun checkUserName(userName: String) {
        showLoading("")
        viewModelScope.launch { checkUserNameBody(userName) }
    }

    fun checkUserName(userName: String, code: String) {
        showLoading("")
        // Stored before the launch, because the coroutine body receives only the name.
        mInvite = code
        viewModelScope.launch { checkUserNameWithCodeBody(userName) }
    }


    override fun onCleared() {
        // Posts 2 before the timer is cancelled, and this also runs on each manual reset, not only
        // when the view model is destroyed.
        mVertifyCodeEnableLiveData.value = 2
        super.onCleared()
        timer?.cancel()
        timer = null
    }

}
