/*
 * Loads the app's advertising config (ads, products and a customized block), keeping it in memory
 * in adBean and as JSON in a file under the external files directory, and fetches it from the
 * cloud API when neither holds it. The public getters check memory first, then the file, then call
 * refreshAdConfig. refreshAdConfig records each waiting listener in adConfigListeners and sends no
 * second request while isRequest is set. RefreshAdConfigObserver answers the recorded listeners on
 * the main thread and clears the map, while getRefreshAll takes a separate path through
 * RefreshAllObserver for a single listener. Other helpers store the launch image file, comparing
 * it by MD5, and load remote images through Glide.
 */
package com.evratix.thinksnsplus.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.config2.FileUtils2
import app.printer2.SignUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renvenix.data.beans.AdBean
import com.renvenix.data.beans.BaseResult
import com.renvenix.data.beans.AdBean.Advertising
import com.renvenix.data.beans.AdBean.Customized
import com.renvenix.data.beans.AdBean.Product
import com.google.gson.Gson
import com.luck.picture.lib.tools.SPUtils
import com.evratix.common.base.BaseApplication
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.MLog
import diagnose.cloud.CloudRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.IOException

object AdAndProductHelper {
    /**
     * Cached config shared by every getter; it is set from the file or by saveAdConfig and stays
     * null until one of them succeeds.
     */
    private var adBean: AdBean? = null
    /**
     * JSON file read by getLocalAdConfig, written by saveAdConfig and deleted by
     * removeLocalAdConfig.
     */
    private val AD_CONFIG_PATH = BaseApplication.getContext().getExternalFilesDir(null).toString() + File.separator + "ad.json"
    val AD_LAUNCH_IMG_PATH = FileUtils.getCacheFile(BaseApplication.getContext(), false).absolutePath + File.separator
    val AD_LAUNCH_IMG_NAME = "ad_launch.png"
    private val AD_LAUNCH_IMG_KEY = "ad_launch_img_key"
    private val AD_LAUNCH_JSON_KEY = "ad_launch_json_key"
    /**
     * True from the start of a refreshAdConfig request until its observer's onComplete or onError,
     * so later callers only join adConfigListeners instead of sending their own request.
     */
    private var isRequest = false
    /**
     * Listeners waiting on the pending request, each mapped to the ad type it asked for;
     * LinkedHashMap keeps insertion order, and a listener added twice keeps one entry with the
     * latest type.
     */
    private var adConfigListeners: MutableMap<AdConfigListener<*>, Int> = LinkedHashMap()

    /*
     *  获取广告列表统一接口
     * 1. refresh 为 true 时直接请求
     * 2. 否则依次使用内存中、本地文件中的配置，都没有时再请求
     */
    private fun <T> getAdConfig(launchRepository: CloudRepository, refresh: Boolean = false, type: Int, adConfigListener: AdConfigListener<T>) {

        if (refresh) {
            refreshAdConfig(launchRepository, type, adConfigListener)
        } else {
            if (adBean != null) {
                adConfigListener.onSuccess(getAdvertingByType(type) as T?)
            } else {
                // Loading from the file also fills the memory cache, so later calls skip the file
                // read.
                adBean = getLocalAdConfig()

                if (adBean != null) {
                    adConfigListener.onSuccess(getAdvertingByType(type) as T?)
                } else {
                    refreshAdConfig(launchRepository, type, adConfigListener)
                }
            }
        }
    }

    private fun getAdvertingByType(type: Int): List<Advertising>? {

        // Returns null when no config is loaded or it has no advertising list; otherwise a new,
        // possibly empty list of matching entries, e.g. types [1, 2, 1] asked with type 1 give two
        // entries.
        adBean?.let {
            return it.advertising?.let {
                val list = ArrayList<Advertising>()
                for (ad in adBean!!.advertising!!) {
                    if (ad.type == type) {
                        list.add(ad)
                    }
                }
                list
            }
        }
        return null
    }

    /**
     * 获取本地存储文件生成的广告bean
     */
    private fun getLocalAdConfig(): AdBean? {
        val path = AD_CONFIG_PATH
        val file = FileUtils.getFileByPath(path)
        // A missing file or any read or parse exception yields null, which the callers treat as a
        // reason to fetch from the network.
        if (file.exists()) {
            return try {
                val adContent = FileUtils2.readFile(path)
                Gson().fromJson<AdBean>(adContent, AdBean::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return null

    }

    private fun <T> refreshAdConfig(launchRepository: CloudRepository, type: Int, adConfigListener: AdConfigListener<T>) {
        MLog.e("adrefresh", "----refreshAdConfig----")
        // 记录回调，同一时间只发起一次请求
        adConfigListeners[adConfigListener] = type
        if (!isRequest) {
            isRequest = true
            // The observer forwards onSubscribe only to this first listener; results go to every
            // entry in adConfigListeners.
            val observable = launchRepository.getCloudApi().getAdvertise("customized")
            observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RefreshAdConfigObserver(adConfigListener))
        }
    }

    /**
     * Neither isRequest nor the listener map is used here, so each call sends its own request.
     */
    private fun refreshAll(launchRepository: CloudRepository, adConfigListener: AdConfigListener<AdBean>) {
        MLog.e("adrefresh", "----refreshAll----")
        launchRepository.getCloudApi().getAdvertise("customized")
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefreshAllObserver(adConfigListener))
    }

    /**
     * 删除本地广告配置文件
     */
    private fun removeLocalAdConfig() {
        val file = FileUtils.getFileByPath(AD_CONFIG_PATH)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 获得广告列表
     *
     * @param launchRepository launchRepository
     * @param type             广告类型
     * @param advertisingListener 回调
     */
    fun getAdvertisingList(launchRepository: CloudRepository? = null, type: Int, refresh: Boolean = false, advertisingListener: AdvertisingListener) {
        MLog.e("adrefresh", "getAdvertisingList $refresh")
        // A forced refresh needs a repository; without one the call falls through to the memory
        // cache, then the file.
        when {
            refresh && launchRepository != null -> getAdConfig(launchRepository, refresh, type, advertisingListener)
            adBean != null -> advertisingListener.onSuccess(getAdvertingByType(type))
            else -> {
                val localAdConfig = getLocalAdConfig()
                val advertisings = localAdConfig?.advertising
                // A missing or empty local list triggers a network fetch when a repository is
                // given; otherwise the local list, or null, is filtered by type and delivered. On
                // this path the file result is not stored in adBean.
                if (advertisings.isNullOrEmpty() && launchRepository != null) {
                    getAdConfig(launchRepository, true, type, advertisingListener)
                } else {
                    advertisingListener.onSuccess(advertisings?.let { getAdvertingByType(type, it) })
                }
            }
        }

    }

    /**
     * 获取customized对象
     */
    fun getDemoInfo(launchRepository: CloudRepository? = null, customizedListener: CustomizedListener) {
        // The memory cache is answered as is, even when its customized block is null.
        if (adBean != null) {
            customizedListener.onSuccess(adBean!!.customized)
        } else {
            val localAdConfig = getLocalAdConfig()
            val customized = localAdConfig?.customized
            when {
                // refresh is passed as true so the request is made directly;
                // RefreshAdConfigObserver answers a CustomizedListener by its interface, so the
                // type argument is not used for it.
                customized == null && launchRepository != null -> getAdConfig(launchRepository, true, 1, customizedListener)
                else -> customizedListener.onSuccess(customized)
            }
        }
    }

    /**
     * 获取产品服务列表
     */
    fun getProductList(launchRepository: CloudRepository? = null, productListener: ProductListener) {
        if (adBean != null) {
            productListener.onSuccess(adBean!!.product)
        } else {
            val localAdConfig = getLocalAdConfig()
            val product = localAdConfig?.product
            when {
                // As with the customized block, a ProductListener is answered by its interface and
                // the type argument does not filter anything.
                product.isNullOrEmpty() && launchRepository != null -> getAdConfig(launchRepository, true, 1, productListener)
                else -> productListener.onSuccess(product)
            }
        }
    }

    /**
     * 获取 启动页广告配置
     */
    fun getLaunchAdverting(): Advertising? {
        val launchJson = SPUtils.getInstance().getString(AD_LAUNCH_JSON_KEY)
        // The stored launch ad is read as a JSON string from SPUtils and parsed by GsonUtils.
        return GsonUtils.parseJsonWithGson(launchJson, Advertising::class.java)
    }

    fun getLaunchImageFile(): File? {
        // Always returns a File object, whether or not the file exists on disk.
        return File(AD_LAUNCH_IMG_PATH + AD_LAUNCH_IMG_NAME)
    }


    fun getDrawable(context: Context, imageUrl: String, listener: OnDrawableListener) {
        // Any URL containing ".gif" anywhere, including in its query string, is loaded as a
        // GifDrawable; every other URL goes through the default Drawable load.
        if (imageUrl.indexOf(".gif") != -1) {
            Glide.with(context).asGif().load(imageUrl).into(GifDrawableTarget(listener))
        } else {
            Glide.with(context).load(imageUrl).into(DrawableTarget(listener))
        }
    }

    interface AdConfigListener<in T> {
        fun onSubscribe(d: Disposable)

        fun onSuccess(bean: T?)

        fun onFail(message: String, code: Int)
    }

    /**
     * 获得广告配置，refresh 为 true 时重新请求
     */
    fun getRefreshAll(launchRepository: CloudRepository, refresh: Boolean, adConfigListener: AdConfigListener<AdBean>) {
        MLog.e("adrefresh", "getRefreshAll $refresh")

        // Without refresh, the memory cache is tried first, then the file, and a file hit also
        // fills adBean; a forced refresh, or no stored config, goes to refreshAll.
        if (!refresh) {
            when {
                adBean != null -> adConfigListener.onSuccess(adBean)

                else -> {
                    val localAdConfig = getLocalAdConfig()
                    adBean = localAdConfig
                    if (localAdConfig != null) {
                        adConfigListener.onSuccess(localAdConfig)
                    } else {
                        refreshAll(launchRepository, adConfigListener)
                    }
                }
            }
        } else {
            refreshAll(launchRepository, adConfigListener)
        }
    }

    interface AdvertisingListener : AdConfigListener<List<Advertising>>

    interface ProductListener : AdConfigListener<List<Product>>

    interface CustomizedListener : AdConfigListener<Customized>

    /**
     * Null in gives null out; otherwise a new, possibly empty list of the entries whose type
     * equals type.
     */
    fun getAdvertingByType(type: Int, advertisings: List<Advertising>?): List<Advertising>? {

        return advertisings?.let {

            val adList = ArrayList<Advertising>()

            for (advertising in it) {
                advertising.apply {
                    if (this.type == type) {
                        adList.add(this)
                    }
                }
            }
            adList
        }

    }

    fun removeLaunchImageFile() {
        val file = AD_LAUNCH_IMG_PATH + AD_LAUNCH_IMG_NAME
        if (FileUtils.isFileExists(file)) {
            File(file).delete()
        }
    }

    fun getLaunchImageLocal(context: Context): Bitmap? {
        val img_path = AD_LAUNCH_IMG_PATH + AD_LAUNCH_IMG_NAME
        // Returns null when no stored launch image exists.
        return if (FileUtils.isFileExists(img_path)) {
            FileUtils.readImgFromFile(context, AD_LAUNCH_IMG_NAME)
        } else null
    }

    fun saveLaunchImage(resource: File) {
        try {
            val localFile = getLaunchImageFile()
            if (localFile != null && localFile.exists()) {
                // The image is rewritten only when the MD5 of the downloaded file differs from the
                // stored one, so an unchanged image is not written again; with no stored file it
                // is saved directly.
                val md5Online = SignUtils.getFileMd5(resource)
                val md5Local = SignUtils.getFileMd5(localFile)
                MLog.e("JChan", "md5 $md5Online\n$md5Local")
                if (md5Online != md5Local) {
                    FileUtils.saveFileByFileData(resource, AD_LAUNCH_IMG_NAME, AD_LAUNCH_IMG_PATH)
                }
            } else {
                FileUtils.saveFileByFileData(resource, AD_LAUNCH_IMG_NAME, AD_LAUNCH_IMG_PATH)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            MLog.e("JChan", e.toString())
        }
    }


    interface OnDrawableListener {
        fun onDrawableReady(resource: Drawable)
    }

    /** Keeps a fetched config in memory and in the config file. */
    private fun saveAdConfig(bean: AdBean?) {
        // A null bean still replaces the memory cache, but the file is written only for a non-null
        // bean.
        adBean = bean
        if (bean != null) {
            File(AD_CONFIG_PATH).writeText(Gson().toJson(bean))
        }
    }

    /**
     * Answers every listener that waited for the one request with what it asked for: a product
     * listener the products, a customized listener the customized block, any other the ads of its
     * type; once the request ends, the next refresh may request again.
     */
    private class RefreshAdConfigObserver<T>(private val listener: AdConfigListener<T>) : Observer<BaseResult<AdBean>> {
        override fun onSubscribe(d: Disposable) = listener.onSubscribe(d)

        override fun onNext(result: BaseResult<AdBean>) {
            // The result is stored first, so the answers below read the fresh adBean.
            saveAdConfig(result.data)
            // Routing is by listener interface, e.g. an AdvertisingListener registered with type 2
            // receives only the ads of type 2.
            for ((waiting, type) in adConfigListeners) {
                @Suppress("UNCHECKED_CAST")
                when (waiting) {
                    is ProductListener -> waiting.onSuccess(adBean?.product)
                    is CustomizedListener -> waiting.onSuccess(adBean?.customized)
                    else -> (waiting as AdConfigListener<List<Advertising>>).onSuccess(getAdvertingByType(type))
                }
            }
            // The waiting list is cleared here, while isRequest is reset later in onComplete.
            adConfigListeners.clear()
        }

        override fun onError(e: Throwable) {
            for (waiting in adConfigListeners.keys) {
                // Every waiting listener gets code -1 with the exception message, or its toString
                // when the message is null.
                waiting.onFail(e.message ?: e.toString(), -1)
            }
            adConfigListeners.clear()
            // Resetting the flag lets the next refresh call retry the request.
            isRequest = false
        }

        override fun onComplete() {
            // Ends the single-request window, so the next refreshAdConfig sends a new request.
            isRequest = false
        }
    }

    /** Hands the whole fetched config to one listener. */
    private class RefreshAllObserver(private val listener: AdConfigListener<AdBean>) : Observer<BaseResult<AdBean>> {
        override fun onSubscribe(d: Disposable) = listener.onSubscribe(d)

        override fun onNext(result: BaseResult<AdBean>) {
            saveAdConfig(result.data)
            listener.onSuccess(adBean)
        }

        /**
         * The one listener gets code -1 with the message, or toString when the message is null.
         */
        override fun onError(e: Throwable) = listener.onFail(e.message ?: e.toString(), -1)

        override fun onComplete() {}
    }

    private class DrawableTarget(private val listener: OnDrawableListener) : CustomTarget<Drawable>() {
        /**
         * Forwards the loaded drawable to the listener; nothing is done when Glide clears the
         * load.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = listener.onDrawableReady(resource)

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    private class GifDrawableTarget(private val listener: OnDrawableListener) : CustomTarget<GifDrawable>() {
        /**
         * Same as DrawableTarget, but typed for the GIF load so the animated drawable reaches the
         * listener.
         */
        override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) = listener.onDrawableReady(resource)

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

}
