/*
 * Shows a progress message with a growing run of dots on the progress_info view, once a second,
 * until isUpgradeCancelled becomes true. The wait runs on the IO dispatcher and the text update on
 * the main thread.
 */
package com.renvenix.diagnose.activity.elm

import android.widget.TextView
import com.us.evtavo.R.id as Id
import com.fenrerix.video.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 函数 enterUpgradeMod2 在一个升级过程中每隔一段时间在用户界面上更新进度消息。
 * @receiver FirmwareUpgradeActivity
 */
suspend fun FirmwareUpgradeActivity.enterUpgradeMod2() {
    withContext(Dispatchers.IO) {
        // 每隔1秒更新一个进度消息
        val maxCount = 3
        var msg: String? = ""
        while (!isUpgradeCancelled) {
            progressCount++

            when (progressCount) {
                1 -> msg = getString(R.string.downloadbin_exit_hit)
                2 -> msg = getString(R.string.downloadbin_exit_hit) + ".."
                // At 3 the counter resets to 0, so the text cycles through no dots, two dots and
                // five dots.
                maxCount -> {
                    msg = getString(R.string.downloadbin_exit_hit) + "....."
                    progressCount = 0
                }
            }

            withContext(Dispatchers.Main) {
                findViewById<TextView>(Id.progress_info)!!.text = msg
            }

            delay(1000) // 暂停1秒钟
        }
    }
}
