/*
 * Backs a settings screen that cleans and measures a cache, reads helper entries from locally
 * stored config, clears stored auth and uploads the log file as a multipart form. The repositories
 * are injected in init, so they are ready before any method is called. Each Rx chain runs its work
 * on a background scheduler and delivers on the main thread, which is what lets the results be
 * assigned to LiveData with value. Results reach the screen through the two LiveData fields and
 * the tip and error helpers of BaseViewModel, and each subscription is handed to addSubscrebe.
 */
package app.settings

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.di.component.BaseSubscriber
import app.di.factory.AuthRepository2
import app.di.factory.CommonRepository
import app.di.factory.SystemRepository
import com.renvenix.data.beans.BaseResult
import com.evratix.baseproject.base.SystemConfigBean
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.common.base.BaseApplication
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.MLog
import com.evratix.thinksnsplus.base.AppApplication
import com.fenrerix.video.R
import diagnose.cloud.CloudRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SettingsViewModel : BaseViewModel() {
    @Inject
    lateinit var mIAuthRepository: AuthRepository2

    @Inject
    lateinit var mSystemRepository: SystemRepository

    @Inject
    lateinit var mCommonRepository: CommonRepository

    @Inject
    lateinit var mLaunchRepository: CloudRepository

    /**
     * Holds the cache size text shown to the user; loadCacheSize fills it, and cleanCache sets it
     * to the zero-size text after a successful clean.
     */
    var mCacheSizeLiveData = MutableLiveData<String>()

    /**
     * Set to true only when a log upload returns result code 0.
     */
    var mUploadLiveData = MutableLiveData<Any>()

    init {
        AppApplication.AppComponentHolder.getAppComponent().inject(this)
    }

    /**
     * A false result and a thrown error both show the same failure tip, so the two cases look the
     * same to the user.
     */
    fun cleanCache() {
        addSubscrebe(mCommonRepository.cleanCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer{ isSuccess ->
                    if (isSuccess) {
                        showSuccessTips(BaseApplication.getContext().getString(R.string.clean_success))
                        mCacheSizeLiveData.value = BaseApplication.getContext().getString(R.string.cache_zero_size)
                    } else {
                        showErrorTips(BaseApplication.getContext().getString(R.string.clean_failure))
                    }
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    showErrorTips(BaseApplication.getContext().getString(R.string.clean_failure))
                }))
    }

    fun loadCacheSize() {
        addSubscrebe(mCommonRepository.dirCacheSize
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { cacheSize ->
                    val size: String
                    // An empty size string is replaced by the localized zero-size text, so the
                    // screen never shows a blank value.
                    if (cacheSize!!.isEmpty()) {
                        size = BaseApplication.getContext().getString(R.string.cache_zero_size)
                    } else {
                        size = cacheSize
                    }
                    mCacheSizeLiveData.value = size
                }, Consumer { throwable: Throwable -> throwable.printStackTrace() }))
    }

    fun getImHelpers(): List<SystemConfigBean.ImHelperBean>? = mSystemRepository.getBootstrappersInfoFromLocal().im_helper

    /**
     * The part's file name is the logged-in user's id placed in front of the file name, so user 42
     * uploading app.log sends "42app.log". Without a login, the bare file name is sent.
     */
    fun buildUploadBody(filePath: String?, key: String?, userId: String?): MultipartBody? {
        val builder = MultipartBody.Builder()
        val file = File(filePath)
        val imgName: String
        if (AppApplication.getAuthBean() != null) {
            imgName = AppApplication.getAuthBean().user_id.toString()
        } else {
            imgName = ""
        }
        //构建body
        val mimeType = FileUtils.getMimeTypeByFile(file)
        // When no MIME type is found for the file, the part is typed as multipart/form-data.
        val body = RequestBody.create(MediaType.parse(
                if (TextUtils.isEmpty(mimeType))
                    "multipart/form-data"
                else
                    mimeType),
                file)
        builder.addFormDataPart(key, imgName + file.name, body)
        // The user id goes in a separate text field of the same form, next to the file part.
        builder.addFormDataPart("user_id", userId)
        builder.setType(MultipartBody.FORM)
        return builder.build()
    }

    /**
     * Clears both the stored auth and the third-party auth, then always returns true.
     */
    fun clearAuthInfo(): Boolean {
        mIAuthRepository.clearAuthBean()
        mIAuthRepository.clearThridAuth()
        return true
    }

    fun uploadLog() {
        val filePath = MLog.getLogFile()
        // Returns without doing anything when there is no log file on disk.
        if (!java.io.File(filePath).exists()) return
        // With no login the user id is sent empty, as buildUploadBody leaves the name unprefixed.
        val user = AppApplication.getAuthBean()?.user_id?.toString() ?: ""
        val requestBody = buildUploadBody(filePath, "file", user)
        mLaunchRepository.uploadMultipart(requestBody)
            .map { result -> result as BaseResult<Any> }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : app.di.component.BaseSubscriber<BaseResult<Any>>() {
                // The Disposable is added here rather than around the whole chain, because
                // subscribe with a subscriber object returns no Disposable.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addSubscrebe(d)
                }

                override fun onSuccess(data: BaseResult<Any>) {
                    // Any code other than 0 counts as a failure and reports its code through
                    // requestError.
                    if (data?.code == 0) {
                        mUploadLiveData.value = true
                    } else {
                        requestError("Err Code-" + data?.code)
                    }
                }

                // Each failure callback runs the base handling first and then reports the message
                // through requestError.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    requestError(e?.message)
                }

                override fun onException(throwable: Throwable) {
                    super.onException(throwable)
                    requestError(throwable?.message)
                }

                override fun onFailure(msg: String, code: Int) {
                    super.onFailure(msg, code)
                    requestError(msg)
                }
            })
    }
}
