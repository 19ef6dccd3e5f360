/*
 * Runs the firmware upgrade over Bluetooth as a chain of request and reply frames, where each
 * reply from the device selects the next frame to send. On connect it sends a version query and
 * retries if the write fails. read() collects incoming hex text in the activity's receivedData
 * until a frame is complete, then branches on the reply type byte. Each upload frame is a header,
 * two counters and a slice of firmwareBytes or appBytes, padded with F to 1040 hex characters (520
 * bytes), then a checksum over those bytes and a closing 7F. All counters, buffers and the step
 * value belong to the activity and are advanced here after each send.
 */
package com.renvenix.diagnose.activity.elm

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.renvenix.diagnosemodule.utils.ByteHexHelper
import com.us.evtavo.R
import com.evratix.baseproject.bluetooth.BluetoothController
import com.evratix.common.utils.MLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Has no state of its own: every index, buffer and view it touches is reached through activity, so
 * the transfer state survives only as long as that activity does.
 */
class FirmwareUpgradeActivityInitBluetooth2(val activity: FirmwareUpgradeActivity) : BluetoothController.OnBluetoothStateCallback {
    override fun connectSuc() {
        MLog.e("weq", "连接成功")
        // launchWhenStarted suspends the block while the activity is below STARTED, so the version
        // query is not sent while the screen is stopped.
        activity.lifecycleScope.launchWhenStarted {
            // resetData runs between two pauses, so bytes that arrive during the first 500 ms are
            // cleared before the query goes out and cannot be glued onto its reply.
            delay(500)

            // 清空可能存在的缓冲区数据
            BluetoothController.getInstance().resetData()

            delay(200)

            // 读取主版本号 (59)
            Log.e("weq", "准备读取主版本号")
            val versionCmd = "7E021059007F"

            // 添加重试机制
            var retryCount = 0
            val maxRetries = 3
            var cmdSent = false

            // A false result from writeHex counts as one failed attempt and is followed by a 500
            // ms wait. For example, three false results leave retryCount at 3 and cmdSent false,
            // which ends the loop with no fourth attempt.
            while (retryCount < maxRetries && !cmdSent) {
                val result = BluetoothController.getInstance().writeHex(versionCmd)
                if (result) {
                    Log.e("weq", "读取主版本号指令已发送成功 (尝试${retryCount + 1}/$maxRetries)")
                    cmdSent = true
                } else {
                    retryCount++
                    Log.e("weq", "读取主版本号指令发送失败，重试 ${retryCount}/${maxRetries}")
                    delay(500) // 等待500ms再重试
                }
            }

            // Only a failed send is reported here. A command that was sent but never answered
            // leaves the screen waiting, because this path has no timeout.
            if (!cmdSent) {
                Log.e("weq", "读取主版本号失败，已达到最大重试次数")
                activity.updateState(-1, "主版本号读取失败！")
            }
        }
    }


    override fun connectionFail() {
        // Detaches this handler from the controller before closing the link, then drops the
        // collected BLE data so a later connection starts with an empty buffer.
        activity.lifecycleScope.launchWhenStarted {
            Log.e("weq", "连接失败")
            BluetoothController.getInstance().setStatusCallback(null)
            BluetoothController.getInstance().close()
            activity.mBleData.clear()
        }
    }

    override fun connectionLost() {
        // Uses plain launch rather than launchWhenStarted, so the disconnect state is posted at
        // once even when the screen is not started.
        activity.lifecycleScope.launch {
            activity.updateState(-1,"连接断开！")
        }
    }

    /**
     * Reassembles frames from chunks. Each chunk is appended as hex, and a complete frame is
     * dispatched by its reply type. Every branch either sends the next frame and advances the
     * activity's counters, or restarts the transfer.
     */
    override fun read(buffer: ByteArray?) {
        activity.receivedData += ByteHexHelper.bytesToHexString(buffer)
        //指令头不对
        if (activity.receivedData.length > 1 && activity.receivedData.subSequence(0, 2).toString().uppercase() != "7E"){
            activity.receivedData = ""
        }
        //指令长度>4
        if(activity.receivedData.length > 4 && activity.receivedData.substring(0,2).uppercase() == "7E" && activity.receivedData.substring(activity.receivedData.length-2).uppercase() == "7F"){
            MLog.e("weq","蓝牙接收到数据整理后的数据=="+activity.receivedData)
            // Characters 6 to 8 hold the frame's fourth byte. That is the reply type compared in
            // the branches below.
            val answerTypePattern = activity.receivedData.substring(6, 8)
            val answerType = ByteHexHelper.hexStringToByte(answerTypePattern)
            MLog.e("weq","应答状态模式="+ByteHexHelper.byteToHexString(answerType))
            if (answerType.toInt() == 0xe){
                // Characters 16 to 32 are bytes 8 to 15, decoded as text. The acknowledgement
                // comes from bytes 18 and 19, and the serial text from bytes 21 to 28.
                val versionName = activity.receivedData.substring(16,32)
                val softwareVersion = ByteHexHelper.hexToString(versionName)//软件版本

                val ackMsg =activity.receivedData.substring(36,40)
                activity.ackMsg = ByteHexHelper.hexToString(ackMsg)

                val serialNumberHex = activity.receivedData.substring(42,58)
                val serialNumber = ByteHexHelper.hexToString(serialNumberHex)
                val firstVersion = serialNumber.replace("V", "", ignoreCase = true)
                val versionCodeStr = firstVersion.replace(".", "")
                // Strips V and the dots, then keeps the result only if it is numeric. For example,
                // "V1.2.3" becomes "123" and gives versionCode 123, while text with other letters
                // gives 0.
                activity.versionCode =  if(versionCodeStr.matches("-?\\d+(\\.\\d+)?".toRegex())) versionCodeStr.toInt() else 0
                var result = softwareVersion.split(".")[0]
                Log.e("weq","当前软件版本号="+softwareVersion)
                activity.findViewById<TextView>(R.id.tv_version_name).text = activity.versionName
                activity.findViewById<TextView>(R.id.tv_version_name).visibility = View.VISIBLE
                // The follow-up request runs 500 ms later in its own coroutine, so updateState(0,
                // "") below runs before it. step is reset to 1 before the send.
                activity.lifecycleScope.launch {
                    delay(500)
                    // 读取APP型号 (49)
                    Log.e("weq", "准备获取APP型号")
                    val appModelCmd = "7E0B0249010001007E7F"
                    activity.step = 1

                    // 发送指令前再检查一次连接状态
                    if (BluetoothController.getInstance().isConnected) {
                        BluetoothController.getInstance().writeHex(appModelCmd)
                        Log.e("weq", "APP型号获取指令已发送")
                    } else {
                        Log.e("weq", "蓝牙未连接，无法发送APP型号指令")
                    }
                }
                activity.updateState(0,"")
            }else if(answerType.toInt() == 6 || answerType.toInt() == 7){
                //答复发送固件信息->发送固件内容
                if (activity.sendIndex< activity.totalSendCount){
                    Log.e("weq","发送软件信息成功，准备发送软件内容")
                    if (activity.sendIndex != activity.totalSendCount - 1) {
                        // The first 16 bytes of firmwareBytes are skipped. For example, sendIndex
                        // 1 sends bytes 16 to 528, and sendIndex 2 sends bytes 528 to 1040. The
                        // packet before the final count takes everything up to the end instead of
                        // a fixed 512 bytes.
                        val hex = ByteHexHelper.bytesToHexString(ByteHexHelper.subByte(activity.firmwareBytes, 16+(activity.sendIndex - 1) * 512, 16+(activity.sendIndex - 1) * 512 + 512))
                        activity.setFirmwareHex(hex)
                    } else {
                        val hex = ByteHexHelper.bytesToHexString(ByteHexHelper.subByte(activity.firmwareBytes, 16+(activity.sendIndex - 1) * 512, activity.firmwareBytes!!.size))
                        activity.setFirmwareHex(hex)
                    }
                    // The index is increased before it is written, so the header carries the new
                    // value, not the one used to pick the slice.
                    activity.sendIndex++
                    val builder = StringBuilder()
                    builder.append("7E0B0245")
                    builder.append(ByteHexHelper.bytesToHexString(activity.intToBytes(activity.sendIndex)))
                    builder.append(ByteHexHelper.bytesToHexString(activity.intToBytes(activity.totalSendCount)))
                    builder.append(activity.currentPacket)
                    // Pads to 1040 hex characters, a fixed 520-byte body, before the checksum. A
                    // slice longer than that would not be shortened.
                    while (builder.length < 1040) {
                        builder.append("F")
                    }

                    val stringHex = ByteHexHelper.hexStringToBytes(builder.toString())
                    // The checksum covers the whole padded body, including the leading 7E header
                    // bytes, and is appended as text followed by 7F.
                    val checksum = activity.checksum(stringHex)
                    builder.append("" + checksum + "7F")
                    BluetoothController.getInstance().writeHex(builder.toString())
                    MLog.e("weq","发送软件内容=当前第${activity.sendIndex}包--总共${activity.totalSendCount}包")
                    MLog.e("weq","发送软件内容="+builder)
                    activity.step += 1
                }
            }else if(answerType.toInt() == 48){
                // Builds the same request prefix as the short query sent after the version reply,
                // but as a full padded frame with a lowercase f fill and a checksum.
                val cmd0BHead = StringBuilder("7E0B0249")
                cmd0BHead.append("01000100")
                val str4 = StringBuilder(cmd0BHead.toString())
                while (str4.length < 1040) {
                    str4.append("f")
                }
                val cmd0Bbytes = ByteHexHelper.hexStringToBytes(str4.toString())
                val CheckSum0B = activity.checksum(cmd0Bbytes)
                str4.append("" + CheckSum0B!! + "7f")//0b指令
                Log.e("weq", "发送49查询版本信息=" + str4)
                BluetoothController.getInstance().writeHex(str4.toString())
            }else if(answerType.toInt() == 12){
                // Once packetIndex is past packetCount, the first flash header packet is sent.
                // Otherwise the transfer state is reset and the upload starts again from
                // initialStep.
                if (activity.packetIndex > activity.packetCount) {
                    val str2Flash = StringBuilder("7E0B0250")
                    str2Flash.append("9999")
                    str2Flash.append("9999")
                    // The first 512 bytes of appBytes make up this header packet. Later header
                    // packets are sent from the reply-type-15 branch.
                    val endHeadByte = activity.subBytes(activity.appBytes!!, 0, 0+512)
                    val endHeadHex = ByteHexHelper.bytesToHexString(endHeadByte)
                    str2Flash.append(endHeadHex)
                    while (str2Flash.length < 1040){
                        str2Flash.append("F")
                    }
                    val str2FlashBytes = ByteHexHelper.hexStringToBytes(str2Flash.toString())
                    val CheckSum2 = activity.checksum(str2FlashBytes)
                    str2Flash.append(CheckSum2)
                    str2Flash.append("7F")//50
                    Log.e("weq","Flash信息包:当前头包数"+activity.flashIndex+"="+str2Flash)
                    BluetoothController.getInstance().writeHex(str2Flash.toString())
                    activity.step += 1
                } else {
                    activity.step = activity.initialStep
                    activity.resetTransfer()
                    activity.restartTransfer()
                }
            }else if(answerType.toInt() == 15){
                val appHexBytes = activity.appBytes!!
                val appBytesByte = activity.subBytes(appHexBytes, 0, 0+2184)
                // flashIndex is increased before slicing, so each reply sends the next 512 bytes
                // of the first 2184 bytes. When it reaches 4, the slice runs from 2048 to 2184,
                // which is only 136 bytes.
                activity.flashIndex++
                val flashPacket = if (activity.flashIndex == 4) {
                    ByteHexHelper.bytesToHexString(activity.subBytes(appBytesByte!!, activity.flashIndex * 512, appBytesByte.size))
                } else {
                    ByteHexHelper.bytesToHexString(activity.subBytes(appBytesByte!!, activity.flashIndex * 512, activity.flashIndex * 512 + 512))
                }
                val str2Flash = StringBuilder("7E0B0250")
                str2Flash.append("9999")
                str2Flash.append("9999")
                str2Flash.append(flashPacket)
                while (str2Flash.length < 1040){
                    str2Flash.append("F")
                }
                val str2FlashBytes = ByteHexHelper.hexStringToBytes(str2Flash.toString())
                val CheckSum2 = activity.checksum(str2FlashBytes)
                str2Flash.append(CheckSum2)
                str2Flash.append("7F")//50
                Log.e("weq","Flash信息包:当前头包数"+activity.flashIndex+"="+str2Flash)
                BluetoothController.getInstance().writeHex(str2Flash.toString())
                activity.step += 1
            }else if(answerType.toInt() == 19){
                val appHexBytes = activity.appBytes!!
                // The 8 bytes at offsets 2184 to 2192 of appBytes go out alone in this frame.
                val appBytesByte = activity.subBytes(appHexBytes, 0+2184, 0+2192)
                val flashPacket = ByteHexHelper.bytesToHexString(appBytesByte)
                val str2Flash = StringBuilder("7E0B0254")
                str2Flash.append("9999")
                str2Flash.append("9999")
                str2Flash.append(flashPacket)
                while (str2Flash.length < 1040){
                    str2Flash.append("F")
                }
                val str2FlashBytes = ByteHexHelper.hexStringToBytes(str2Flash.toString())
                val CheckSum2 = activity.checksum(str2FlashBytes)
                str2Flash.append(CheckSum2)
                str2Flash.append("7F")//54
                Log.e("weq","Flash开始地址和结束地址="+str2Flash)
                BluetoothController.getInstance().writeHex(str2Flash.toString())
                activity.step += 1
            }else if(answerType.toInt() == 16){//51处理
                if (activity.pageIndex == 0){
                    // The two bytes are swapped before parsing, which reads them as a
                    // little-endian 16-bit value. For example, characters "3412" give "1234",
                    // which is 4660. The value is read only on the first page.
                    val pageXStart = activity.receivedData.substring(18,20) + activity.receivedData.substring(16,18)
                    activity.pageStart = pageXStart.toInt(16)
                }
                val app = activity.appBytes!!
                val bytespage = activity.subBytes(app, 2192, activity.appSize + 2192)
                // The page count is ceil(appSize / 512). For example, appSize 1300 gives 3 pages,
                // and the last page, index 2, takes bytes 1024 to 1300 of the region that starts
                // at offset 2192.
                val bytesPointer = if (activity.pageIndex == ceil((activity.appSize * 2) / 1024.0).toInt() - 1) {
                    activity.subBytes(bytespage!!, activity.pageIndex * 512, bytespage.size)
                } else {
                    activity.subBytes(bytespage!!, activity.pageIndex * 512, activity.pageIndex * 512 + 512)
                }
                val bytesPointer2 = ByteHexHelper.bytesToHexString(bytesPointer)
                val stringBuilderPointer = StringBuilder()
                stringBuilderPointer.append("7E0B0251")
                stringBuilderPointer.append(ByteHexHelper.bytesToHexString(activity.intToBytes(activity.pageIndex + 1)))
                stringBuilderPointer.append(ByteHexHelper.bytesToHexString(activity.intToBytes(ceil((activity.appSize * 2) / 1024.0).toInt())))
                stringBuilderPointer.append(bytesPointer2)
                while (stringBuilderPointer.length < 1040) {
                    stringBuilderPointer.append("F")
                }
                val str4 = ByteHexHelper.hexStringToBytes(stringBuilderPointer.toString())
                val CheckSum0B = activity.checksum(str4)
                stringBuilderPointer.append(CheckSum0B)
                stringBuilderPointer.append("7F")// 51
                Log.e("weq", "51指令=$stringBuilderPointer")
                BluetoothController.getInstance().writeHex(stringBuilderPointer.toString())
                activity.pageIndex = activity.pageIndex + 1
                activity.step = activity.step + 1
            }else if(answerType.toInt() == 17){//52处理
                val coefficientBytes = activity.appBytes!!
                // This region is everything after the application pages, from appSize + 2192 to
                // the end. It is cut into 512-byte parts with the same last-part rule.
                val coefficientBytes2 = activity.subBytes(coefficientBytes, activity.appSize + 2192, activity.appBytes!!.size)!!
                val coefficientBytes3 = if (activity.subIndex == ceil((coefficientBytes2.size * 2) / 1024.0).toInt() - 1) {
                    ByteHexHelper.bytesToHexString(activity.subBytes(coefficientBytes2, activity.subIndex * 512, coefficientBytes2.size))
                } else {
                    ByteHexHelper.bytesToHexString(activity.subBytes(coefficientBytes2, activity.subIndex * 512, activity.subIndex * 512 + 512))
                }
                val stringBuilderCoefficient = StringBuilder()
                stringBuilderCoefficient.append("7E0B0252")
                stringBuilderCoefficient.append(ByteHexHelper.bytesToHexString(activity.intToBytes(activity.subIndex + 1)))
                stringBuilderCoefficient.append(ByteHexHelper.bytesToHexString(activity.intToBytes(ceil((coefficientBytes2.size * 2) / 1024.0).toInt())))
                stringBuilderCoefficient.append(coefficientBytes3)
                while (stringBuilderCoefficient.length < 1040) {
                    stringBuilderCoefficient.append("F")
                }
                val str4 = ByteHexHelper.hexStringToBytes(stringBuilderCoefficient.toString())
                val CheckSum0B = activity.checksum(str4)
                stringBuilderCoefficient.append(CheckSum0B)
                stringBuilderCoefficient.append("7F")// 52
                Log.e("weq", "52指令" + (activity.subIndex + 1) + "=" + stringBuilderCoefficient.toString())
                BluetoothController.getInstance().writeHex(stringBuilderCoefficient.toString())
                activity.subIndex += 1
                activity.step += 1
            }else if(answerType.toInt() == 18){
                //53处理
                if (activity.dataIndex == 0){
                    // Characters 20 to 24 are byte-swapped like pageStart, and they are read only
                    // when dataIndex is 0.
                    val dataStart =activity.receivedData.substring(22,24) + activity.receivedData.substring(20,22)
                    activity.dataStart = dataStart.toInt(16)
                }
                val kotlinByteArray = activity.appBytes!!
                // This block is the last dataSize bytes of appBytes. Its part count is
                // ceil(dataSize / 512).
                val kotlinByte = activity.subBytes(kotlinByteArray, activity.appBytes!!.size - activity.dataSize, activity.appBytes!!.size)
                val kotlinByte1 = if (activity.dataIndex == ceil((activity.dataSize * 2) / 1024.0).toInt() - 1) {
                    activity.subBytes(kotlinByte!!, activity.dataIndex * 512, kotlinByte.size)
                } else {
                    activity.subBytes(kotlinByte!!, activity.dataIndex * 512, activity.dataIndex * 512 + 512)
                }
                val kotlinByte2 = ByteHexHelper.bytesToHexString(kotlinByte1)
                val stringBuilderData = StringBuilder()
                stringBuilderData.append("7E0B0253")
                stringBuilderData.append(ByteHexHelper.bytesToHexString(activity.intToBytes(activity.dataIndex + 1)))
                stringBuilderData.append(ByteHexHelper.bytesToHexString(activity.intToBytes(ceil((activity.dataSize * 2) / 1024.0).toInt())))
                stringBuilderData.append(kotlinByte2)
                while (stringBuilderData.length < 1040) {
                    stringBuilderData.append("F")
                }
                val str4 = ByteHexHelper.hexStringToBytes(stringBuilderData.toString())
                val CheckSum0B = activity.checksum(str4)
                stringBuilderData.append(CheckSum0B)
                stringBuilderData.append("7F")// 53

                Log.e("weq", "53指令=" + (activity.dataIndex + 1) + "=" + stringBuilderData.toString())
                BluetoothController.getInstance().writeHex(stringBuilderData.toString())
                activity.dataIndex = activity.dataIndex + 1
                activity.step += 1
            }else if(answerType.toInt() == 20){
                Log.e("weq", "0x14=")
                // This reply restarts the upload from initialStep. The shared resetTransfer at the
                // end of read then runs a second time.
                activity.step = activity.initialStep
                activity.resetTransfer()
                activity.restartTransfer()
            }else if(answerType.toInt() == 10 || answerType.toInt() == 11){
                MLog.e("weq","0A错误")
                // The recovery runs after a 500 ms pause. It stops the heartbeat, clears the
                // buffers and marks the link connected, then re-sends the app model request with
                // step set back to 1.
                activity.lifecycleScope.launch {
                    delay(500)

                    // 停止心跳
                    BluetoothController.getInstance().stopHeartbeat()
                    BluetoothController.getInstance().resetData()
                    BluetoothController.getInstance().setIsConnected(true)
                    // From here on, controller status events go to the activity itself instead of
                    // this handler.
                    BluetoothController.getInstance().setStatusCallback(activity)
                    BluetoothController.getInstance().writeHex(ElmProtocol.EPB_Set_VPW)
                    delay(500)
                    // 读取APP型号
                    Log.e("weq", "EPB准备读取APP型号")
                    val appModelCmd = "7E0B0249010001007E7F"
                    activity.step = 1
                    BluetoothController.getInstance().writeHex(appModelCmd)
                    Log.e("weq", "EPB-APP型号获取指令已发送")
                }

            }else{
                MLog.e("weq",activity.receivedData)
            }

            // Every complete frame clears the buffer, whatever its type. resetTransfer then runs
            // after the branch, so any value that branch set and that resetTransfer resets is
            // lost.
            activity.receivedData = ""
            activity.resetTransfer()
        }
    }
}
