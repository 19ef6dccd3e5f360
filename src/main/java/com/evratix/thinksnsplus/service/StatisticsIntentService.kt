/*
 * Uploads the stored click statistics in one request each time the service handles an intent, and
 * clears the local store after a successful upload. The initializer injects the repository from
 * the application component at construction, so it is set before any intent is handled. The
 * subscriber's disposable is added to mSubscriptions when the call is subscribed.
 */
package com.evratix.thinksnsplus.service

import android.content.Intent
import app.di.component.BaseSubscriber
import app.di.factory.UserInfoRepository2
import com.renvenix.data.beans.BaseResult
import com.evratix.baseproject.statistics.StatisticsUtils
import com.evratix.common.utils.MLog
import com.evratix.thinksnsplus.base.AppApplication
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class StatisticsIntentService : BaseIntentService("StatisticsIntentService") {

    @Inject
    lateinit var mUserInfoRepository: UserInfoRepository2

    init {
        AppApplication.AppComponentHolder.getAppComponent().inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        try {
            val json = StatisticsUtils.getAllClicksJson()
            MLog.d("lanvoTix", "json $json")
            val fileMap = HashMap<String, String>()
            fileMap["content_json"] = json
            // Byte size of the JSON in the platform default charset; the failure handlers use it
            // to decide whether to drop the data.
            val size = json.toByteArray().size
            mUserInfoRepository.setNewAppStatistical(fileMap)
                .subscribe(object : BaseSubscriber<BaseResult<Any>>() {

                    override fun onException(throwable: Throwable) {
                        MLog.d("lanvoTix", "Statistical onException  ${throwable.message}")
                        // Only a payload of at least 1024 * 1024 = 1,048,576 bytes is cleared on
                        // error, so a 2,000-byte batch stays stored.
                        if (size >= 1024 * 1024) {
                            StatisticsUtils.clear()
                        }
                    }

                    override fun onFailure(message: String, code: Int) {
                        MLog.d("lanvoTix", "Statistical onFailure  ")
                        // Same size rule as the exception path.
                        if (size >= 1024 * 1024) {
                            StatisticsUtils.clear()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        mSubscriptions.add(d)
                    }

                    override fun onSuccess(o: BaseResult<Any>) {
                        MLog.d("lanvoTix", "Statistical   success  ")
                        // Success clears the store whatever the payload size.
                        StatisticsUtils.clear()
                    }
                })
        } catch (e: Exception) {
        }
    }
}
