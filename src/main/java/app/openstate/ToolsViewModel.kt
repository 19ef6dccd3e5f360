/*
 * Fetches an open-check result from the cloud repository and exposes it as a Boolean in
 * mODBControlLiveData. The init block injects the repository, so checkOpenState can use it right
 * after construction. The request runs on the IO scheduler and its result is delivered on the main
 * thread. A failure is reported as false, so observers always get a value, whether the call
 * succeeds or fails.
 */
package app.openstate

import androidx.lifecycle.MutableLiveData
import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.OpenCheckBean
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.thinksnsplus.base.AppApplication
import diagnose.cloud.CloudRepository
import app.di.component.BaseSubscriber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class ToolsViewModel : BaseViewModel() {

    @Inject lateinit var mLaunchRepository: CloudRepository
    var mODBControlLiveData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        AppApplication.AppComponentHolder.getAppComponent().inject(this)
    }

    // Posts true when the open-check result reports is_open == 1, false otherwise or on failure
    fun checkOpenState() {
        mLaunchRepository.openCheckPlan.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<BaseResult<OpenCheckBean>>() {
                    override fun onSuccess(data: BaseResult<OpenCheckBean>) {
                        // Setting value directly is valid because observeOn delivers on the main
                        // thread; null data makes the comparison null == 1, which is false.
                        mODBControlLiveData.value = data.data?.is_open == 1
                    }

                    override fun onSubscribe(d: Disposable) {
                        addSubscrebe(d)
                    }

                    override fun onFailure(message: String, code: Int) {
                        // The call to super keeps the base subscriber's failure handling before
                        // the false result is published.
                        super.onFailure(message, code)
                        mODBControlLiveData.value = false
                    }
                })

    }
}
