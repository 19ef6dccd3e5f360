/*
 * Hosts one WebView page whose URL and title come from the launching intent's extras. onCreate
 * stores them, and initView finds the views, applies the WebView settings and client callbacks,
 * then loads the URL. start loads the stored URL again. mUrl is shared state: it starts as the
 * intent URL and each finished page load replaces it, so a later start loads the most recently
 * finished page. The chrome client drives the progress bar from the load progress.
 */
package com.evtavo.batterytest.base

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.renvenix.baselib.R

/**
 * Describe:通用的Web页面
 */
class BaseWebActivity : BaseActivity() {

    /**
     * Null when the intent has no URL extra, in which case initView and start load nothing.
     */
    private var mUrl:String?=null
    private var mTitle:String?=""


    private var mProgressBar:ProgressBar?=null
    protected lateinit var mWebView:WebView


    /**
     * Intent extra keys under which a caller puts the page URL and title when starting this
     * activity.
     */
    companion object{
        const val BUNDLE_PARAMS_WEB_URL = "web_url"
        const val BUNDLE_PARAMS_WEB_TITLE = "web_title"
    }

    override fun layoutId(): Int {
        return R.layout.activity_base_webview
    }

    /**
     * Extras are read before super.onCreate, so mUrl and mTitle are already set while the
     * superclass's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //参数获取
        val intent = intent
        if (null != intent) {
            this.mUrl = intent.getStringExtra(BUNDLE_PARAMS_WEB_URL)
            this.mTitle = intent.getStringExtra(BUNDLE_PARAMS_WEB_TITLE)

            Log.e("TSWebFragment", "mUrl == $mUrl mTitle == $mTitle")
        }
        super.onCreate(savedInstanceState)

    }

    override fun initView() {

        mWebView = findViewById(R.id.webview_base)!!
        mProgressBar =  findViewById(R.id.pb_bar)

        // Settings and clients are installed before loadUrl, so the first request already uses
        // them.
        initWebViewSetings()

        val url = mUrl
        mWebView.loadUrl(url ?: return)

    }

    private fun initWebViewSetings() {

        /*设置 缓存模式*/
        val webSettings: WebSettings = mWebView.getSettings()

        //是否开启 DomStorage 缓存
        webSettings.setDomStorageEnabled(true)
        // 开启 JavaScript 支持
        webSettings.javaScriptEnabled = true
        //设置WebView属性,能够执行Javascript脚本
        webSettings.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.setSupportZoom(true) //支持内容重大小
        webSettings.setBuiltInZoomControls(true) //设置显示缩放按钮
        webSettings.loadsImagesAutomatically = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        webSettings.blockNetworkImage = false
        // The check is strictly greater than 21, so mixed content mode is set only from API 22.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.mixedContentMode = WebSettings.LOAD_NORMAL
        }
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.allowFileAccessFromFileURLs = false
            webSettings.allowUniversalAccessFromFileURLs = false
        }

        // 设置是否允许文件权限
        if (Build.VERSION.SDK_INT >= 12) {
            webSettings.allowContentAccess = true
        }
       val cm: ConnectivityManager =
           getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager;
        cm.isActiveNetworkMetered //是否有流量限制，
        val info: NetworkInfo? = cm.activeNetworkInfo //获取当前连接的网络信息

        // With a connection, pages load normally; without one, cached copies are used even if
        // stale, with the network as fallback.
        if (info != null && info.isConnected()) {
            val typeName: String = info.getTypeName() // "WIFI" 或 "MOBILE"
            Log.e("TSWebFragment", "current network: $typeName")

            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            Log.e("TSWebFragment", "No network is connected, use cache")

            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }


        //H5 缓存
        webSettings.setDomStorageEnabled(true)
        webSettings.setDatabaseEnabled(true)
        // 8 * 1024 * 1024 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024)
        // One directory under the app cache dir serves as both the database path and the app cache
        // path.
        val cacheDirPath: String =
            applicationContext.cacheDir.absolutePath + "/H5Cache"
        Log.e("TSWebFragment", "cachePath == $cacheDirPath")
        webSettings.setDatabasePath(cacheDirPath)
        webSettings.setAppCachePath(cacheDirPath)
        webSettings.setAppCacheEnabled(true)

        //添加客户端支持
        mWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                Log.e("TSWebFragment", "onPageFinished    url == $url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.e("TSWebFragment", "onPageFinished    url == $url")

                // Keeps the last finished URL, so start reloads that page instead of the original
                // intent URL.
                this@BaseWebActivity.mUrl= url

            }

            // cancel() makes WebView abort the load on any certificate error, so such pages are
            // never displayed.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler!!.cancel()
                super.onReceivedSslError(view, handler, error)
                Log.e("TSWebFragment", "onReceivedSslError    SslError == $error")

            }

            // Returning true tells WebView the app handled the navigation, so clicked links are
            // not loaded in this view.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return true
            }
        })
        //添加客户端支持
        mWebView.setWebChromeClient(object : WebChromeClient() {
            // Below 100, the bar is shown with the value, e.g. 45 sets progress 45; at 100, it is
            // hidden if it is visible.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    if (mProgressBar!!.isShown) {
                        mProgressBar!!.visibility = View.GONE
                    }
                } else {
                    mProgressBar!!.visibility = View.VISIBLE
                    mProgressBar!!.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                Log.e("TSWebFragment", "onReceivedTitle    title == $title")
            }
        })
    }


    /**
     * Does nothing when mUrl is null; otherwise it loads the latest finished URL, or the intent
     * URL if no page has finished yet.
     */
    override fun start() {
        mWebView.loadUrl(mUrl ?: return)
    }

    override fun initData() {
    }
}
