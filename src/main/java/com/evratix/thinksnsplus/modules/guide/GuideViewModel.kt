/*
 * Picks the screen that the launch flow opens next and publishes that activity class through
 * mStartClassLiveData for observers to start. The init block injects both lateinit repositories,
 * so they are ready before initAppData or checkAdvertising runs. initAppData starts app-wide
 * initialisation, requests bootstrap info from the server and refreshes auth. checkAdvertising
 * asks AdAndProductHelper for ad position 2. It then chooses AdvertActivity or HomeActivity using
 * the first ad's timing, the stored time of the last ad launch and whether a launch image is saved
 * locally.
 */
package com.evratix.thinksnsplus.modules.guide

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.renvenix.data.beans.AdBean
import com.evratix.baseproject.baselib.base.viewmodel.BaseViewModel
import com.evratix.common.config.ApplicationConfig
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.source.newRepository.AuthRepository
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.utils.AdAndProductHelper
import app.diag.datastream.AppInitializer
import app.di.factory.SystemRepository
import app.di.factory.UserInfoRepository2
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.Disposable

class GuideViewModel :BaseViewModel() {

    @Inject
    lateinit var mSystemRepository: SystemRepository

    val mAuthRepository: AuthRepository by lazy { AuthRepository() }
    @Inject
    lateinit var mUserInfoRepository: UserInfoRepository2

    /**
     * Each outcome of checkAdvertising sets one class here, either AdvertActivity or HomeActivity.
     */
    public val mStartClassLiveData = MutableLiveData<Class<out AppCompatActivity>>()

    init{
        // Field injection fills mSystemRepository and mUserInfoRepository; initAppData would throw
        // an uninitialised-property error without it.
        AppApplication.AppComponentHolder.getAppComponent().inject(this)
    }

    fun initAppData() {
        AppInitializer.getInstance().start();
        mSystemRepository.getBootstrappersInfoFromServer()

        mAuthRepository.refreshAuth()
    }


    fun checkAdvertising() {
        try {
            AdAndProductHelper.getAdvertisingList(null, 2, false, object : AdAndProductHelper.AdvertisingListener {
                override fun onSuccess(list: List<AdBean.Advertising>?) {
                    // Holds the time in milliseconds when the launch ad was last shown; a stored 0
                    // is treated as the ad never having been shown.
                    var oldTime: Long? = SharePreferenceUtils.getLong(ApplicationConfig.context, "launch_ad_time_span")
                    val curenttime = System.currentTimeMillis()
                    // The ad screen is chosen only when a launch image is already stored locally;
                    // otherwise the flow goes to Home.
                    var bitmap = AdAndProductHelper.getLaunchImageLocal(ApplicationConfig.context)
                    if (list != null && list.size > 0) {
                        var ad: AdBean.Advertising = list.get(0)
                        if (bitmap != null) {
                            // First showing: with a stored time of 0 the advert opens at once and
                            // the current time is saved as the new baseline.
                            if (oldTime != null && oldTime == 0L) {
                                mStartClassLiveData.setValue(AdvertActivity::class.java!!)
                                SharePreferenceUtils.saveLong(ApplicationConfig.context, "launch_ad_time_span", curenttime)
                                return
                            } else {
                                // timing is read as seconds. For example, with timing "30" and the
                                // last ad shown 40000 ms ago, 40000 > 30000, so the advert shows
                                // again and the timestamp is reset. At 20000 ms the flow goes to
                                // Home and the saved time is left unchanged.
                                if (curenttime - oldTime!! > ad.timing.toInt() * 1000L) {
                                    mStartClassLiveData.setValue(AdvertActivity::class.java!!)
                                    SharePreferenceUtils.saveLong(ApplicationConfig.context, "launch_ad_time_span", curenttime)
                                    return
                                } else {
                                    mStartClassLiveData.setValue(HomeActivity::class.java!!)
                                    return
                                }
                            }
                        } else {
                            mStartClassLiveData.setValue(HomeActivity::class.java!!)
                        }

                    } else {
                        mStartClassLiveData.setValue(HomeActivity::class.java!!)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                // When the request fails, the flow falls back to Home so launch is never held up.
                override fun onFail(message: String, code: Int) {
                    mStartClassLiveData.setValue(HomeActivity::class.java!!)
                }

            })
        } catch (e: Exception) {
            // An exception thrown while starting the request also falls back to Home.
            mStartClassLiveData.setValue(HomeActivity::class.java!!)
        }

    }
}
