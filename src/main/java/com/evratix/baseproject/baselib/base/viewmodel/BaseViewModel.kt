/*
 * Turns loading, error and success requests into one-shot EventLiveData events, grouped in
 * UiLoadingChange, that an observing screen reacts to. RxJava disposables are collected in a
 * lazily created CompositeDisposable and disposed together by unSubscribe. Email validation maps
 * the input to an error string resource and shows it through the same error-tip event.
 */
package com.evratix.baseproject.baselib.base.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.evratix.baseproject.R
import com.evratix.baseproject.baselib.livedata.event.EventLiveData
import com.evratix.common.config.ApplicationConfig
import com.evratix.common.utils.RegexUtils
import com.evratix.common.utils.StringUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseViewModel : ViewModel() {

    /**
     * Created on first access, so callers that set values and observers that read them share one
     * instance.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    val TAG: String = javaClass.simpleName

    private var mCompositeSubscription: CompositeDisposable? = null

    /**
     * 显示加载 [message] 加载信息
     */
    fun showLoading(message: String) {
        // Setting value directly must happen on the main thread, unlike showErrorTips, which
        // posts.
        loadingChange.showDialog.value = message
    }

    /**
     * 隐藏加载弹窗
     */
    fun hideLoading() {
        loadingChange.dismissDialog.value = true
    }

    /**
     * 显示错误信息
     */
    fun showErrorTips(message: String?) {
        // postValue lets this be called from any thread, and a null message is sent as an empty
        // string.
        loadingChange.snackErrorMessageLiveData.postValue(message ?: "")
    }

    fun showErrorTips(@StringRes resId: Int) {
        showErrorTips(ApplicationConfig.context.getString(resId))
    }

    fun showSuccessTips(message: String) {
        loadingChange.snackSuccessMessageLiveData.value = message
    }

    fun requestError(message: String?) {
        loadingChange.requestErrorLiveData.value = message
    }


    /**
     * The composite is created only on the first call, so a view model that never subscribes holds
     * none.
     */
    open fun addSubscrebe(subscription: Disposable?) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = CompositeDisposable()
        }
        mCompositeSubscription?.add(subscription!!)
    }

    open fun unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription?.dispose()
        }
    }

    /**
     * Inner class, so each instance belongs to one view model, and each event holder is built
     * lazily.
     */
    inner class UiLoadingChange {
        val showDialog: EventLiveData<String> by lazy { EventLiveData<String>() }
        val dismissDialog: EventLiveData<Boolean> by lazy { EventLiveData<Boolean>() }
        val requestErrorLiveData: EventLiveData<String> by lazy { EventLiveData<String>() }
        val snackSuccessMessageLiveData: EventLiveData<String> by lazy { EventLiveData<String>() }
        val snackErrorMessageLiveData: EventLiveData<String> by lazy { EventLiveData<String>() }
    }

    /**
     * 检测邮箱是否合法
     */
    fun checkEmail(email: String): Boolean {
        val tipsStringId = getErrorEmailTips(email)
        // Zero is the no-error result of getErrorEmailTips.
        if (tipsStringId == 0) {
            return true
        }
        showErrorTips(tipsStringId)
        return false
    }


    private fun getErrorEmailTips(email: String): Int {
        // Emptiness is checked before format, so "" gives email_address_is_empty, "abc" gives
        // email_address_toast_hint, and a well-formed address gives 0.
        return when {
            StringUtils.isEmpty(email) -> R.string.email_address_is_empty
            !RegexUtils.isEmail(email) -> R.string.email_address_toast_hint
            else -> 0
        }
    }
}
