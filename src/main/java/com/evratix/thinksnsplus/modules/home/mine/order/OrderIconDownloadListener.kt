/*
 * Answers the network warning popup for a paid order. On Wi-Fi, or when the user allows the
 * download, every icon is queued through downSoft for the serial number. When the user refuses,
 * startUpgrade is called for that serial number instead. Closing the popup does nothing.
 */
package com.evratix.thinksnsplus.modules.home.mine.order

import android.app.Activity
import com.evratix.thinksnsplus.utils.AutoDownloadManager
import com.evratix.thinksnsplus.widget.popwindow.NetWorkWarnPopupWindow
import com.renvenix.diagnose.module.icon.CarIcon

/** After a paid order: downloads the bought cars' soft packages (as MyOrderListMiniFragment.downloadIcons). */
class OrderIconDownloadListener(private val activity: Activity, private val serialNo: String,
                                private val icons: List<CarIcon>) : NetWorkWarnPopupWindow.OnAllowToGoListener {
    override fun onAllowToGo(allow: Boolean) {
        if (allow) downloadIcons() else AutoDownloadManager.getInstance(activity).startUpgrade(serialNo, "")
    }

    override fun onWifi() {
        downloadIcons()
    }

    override fun onClose() {
    }

    private fun downloadIcons() {
        // An empty icon list starts no download.
        icons.forEach { AutoDownloadManager.getInstance(activity).downSoft(it, serialNo) }
    }
}
