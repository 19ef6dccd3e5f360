/*
 * Reads the firmware image APP.bin, and the optional font.bin, from the base path on the IO
 * dispatcher. It works out how many 512-byte packets the transfer needs and sends one framed
 * software-information packet over Bluetooth. It reads and updates state held on
 * FirmwareUpgradeActivity: appBin, fontBin, softwareInfo, the packet counts and blockIndex.
 */
package com.renvenix.diagnose.activity.elm

import android.util.Log
import app.config2.PathUtils
import com.renvenix.diagnosemodule.utils.ByteHexHelper
import com.evratix.baseproject.bluetooth.BluetoothController
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.MLog
import java.io.File
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用于处理文件读取和解析，并通过一系列异步操作将升级数据包写入蓝牙设备
 * @receiver FirmwareUpgradeActivity
 */
suspend fun FirmwareUpgradeActivity.enterUpgradeMod1() {
    MLog.e("weq", "开始读bin文件")
    // 使用 Dispatchers.IO 主要用于执行磁盘或网络 I/O 的协程
    // 异步读取APP.bin和font.bin文件，并解析固件信息。
    withContext(Dispatchers.IO) {
        // 读取app的bin文件
        val file = File(PathUtils.getBasePath() + File.separator + "APP.bin")
        appBin = FileUtils.readFile2Bytes(file)
        // The first 16 bytes of the image become softwareInfo as 32 hex characters, which the
        // packet below carries whole.
        val subBytes = ByteHexHelper.subByte(appBin, 0, 16)
        softwareInfo = ByteHexHelper.bytesToHexString(subBytes)
        // This test uses the counts already held on the activity, before appPacketCount is
        // recomputed below.
        if (totalPacketCount > appPacketCount) {
            // 读取字库的bin文件
            val file1 = File(PathUtils.getBasePath() + File.separator + "font.bin")
            if (file1.exists()) {
                fontBin = FileUtils.readFile2Bytes(file1)
                totalPacketCount = (appBin!!.size + fontBin!!.size) / 512
                totalPacketCount += 10
            }
        }
    }
    // One header packet plus the rest of the image in 512-byte packets, rounded up: a 1040-byte
    // file gives 1 + ceil(1024/512) = 3.
    appPacketCount = (1 + ceil((appBin!!.size - 16) / 512.toDouble())).toInt()
    if (totalPacketCount <= appPacketCount) {
        totalPacketCount = appOnlyPacketCount
    }

    blockIndex++

    val softwareInfoPart = softwareInfo.substring(0, 32)
    Log.e("weq", "软件信息部分==$softwareInfoPart")
    val stringBuilder = StringBuilder()
    stringBuilder.append("7E0B0244")
    stringBuilder.append(ByteHexHelper.bytesToHexString(getPacketBytes(blockIndex)))
    stringBuilder.append(ByteHexHelper.bytesToHexString(getPacketBytes(totalPacketCount)))
    stringBuilder.append(softwareInfoPart)
    // 用F补齐至1040个十六进制字符
    var padding1 = ""
    run {
        var j = stringBuilder.length
        // Pads with F until the frame text reaches 1040 hex characters, so the checksum covers 520
        // bytes.
        while (j < 1040) {
            padding1 = "F"
            stringBuilder.append(padding1)
            j++
        }
    }
    // The checksum covers every frame byte so far, start marker included, and 7F then closes the
    // frame.
    stringBuilder.append(checksum(ByteHexHelper.hexStringToBytes(stringBuilder.toString())))
    stringBuilder.append("7F")
    Log.e("weq", "软件信息包=$stringBuilder")

    BluetoothController.getInstance().writeHex(stringBuilder.toString())
}
