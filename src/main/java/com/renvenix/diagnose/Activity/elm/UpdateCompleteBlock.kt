/*
 * On the main thread, shows the finish message and then builds a fixed-length hex frame, which it
 * logs.
 */
package com.renvenix.diagnose.activity.elm

import com.renvenix.diagnosemodule.utils.ByteHexHelper
import com.evratix.baseproject.bluetooth.BluetoothController
import com.evratix.common.utils.MLog
import com.fenrerix.video.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCompleteBlock(private val activity: FirmwareUpgradeActivity) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            val message = activity.getString(R.string.download_upgrade_finish)
            activity.showMessage(message)
            val mSB = StringBuilder()
            mSB.append("7E0B0248010001004C")
            // Pads the 18-character prefix with 'f' up to 1040 hex characters (520 bytes), so the
            // checksum covers the prefix and all padding.
            while (mSB.length < 1040) mSB.append("f")
            mSB.append(activity.checksum(ByteHexHelper.hexStringToBytes(mSB.toString())))
            // The end marker goes after the checksum, so it is not part of the checksummed bytes.
            mSB.append("7f")
            MLog.e("weq", "更新完成，请求重启$mSB")
            BluetoothController.getInstance()
        }
    }
}
