/*
 * Sends diagnostic request frames over a BaseConnection and turns the replies into string arrays,
 * beans, flags or text. Most methods follow one pattern. They build a frame through the
 * BluetoothProtocol singleton and skip sending if the frame is empty. They then make up to three
 * attempts, each sending the frame, reading the reply text with getCommand, hex-decoding it and
 * checking it against the sent frame with the analysis creator. The first reply that passes is
 * handed to the matching BluetoothProtocol parser. The save methods call one of the serial readers
 * and store the IMEI, serial number and VIN in PreferenceHelper, and they differ only in which
 * reader they call and how they treat an unread VIN.
 */
package app.diag.datastream;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.evratix.common.utils.MLog;

import app.config2.StringUtils2;
import app.frame.codec.CreatorFactory;
import app.core.link.data.AnalysisData;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.util.BytesUtil;
import com.renvenix.physics.utils.HexUtils;
import physics.link.BaseConnection;

import java.util.ArrayList;

/**
 * 诊断时发送蓝牙命令类
 */
public class VehicleCommands {
    /**
     * 10,000 ms, passed only to sendCommandWithTimeout in readSerialInfo and readSerialInfoAlt;
     * every other method uses plain sendCommand.
     */
    private static final int readTimeoutMs = 1000 * 10;

    /**
     * Builds a 2701 frame from a mode argument and a payload hex string, and returns what
     * analyze2701 makes of the first valid reply. It returns null if the frame is empty or all
     * three attempts fail.
     */
    public static String[] readInfoWithPayload(BaseConnection iPhysics, String modeArg, String payloadHex) {
        String[] info = null;
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand2701Data(modeArg, payloadHex);
        byte[] response;
        AnalysisData analysisData;
        String responseStr;
        // An empty frame from the builder means nothing is sent and the method returns its null
        // default at once.
        if (cmd.length > 0) {
            // An empty reply or one that fails analysis uses up an attempt, and the loop adds no
            // pause of its own between attempts.
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {
                    MLog.e("lisi", "接收2701600002的指令：" + responseStr);
                    response = HexUtils.hexToBytes(responseStr);
                    // The analyzer receives both the request and the reply, so a reply is accepted
                    // only as a response to this particular frame.
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, response);
                    if (analysisData.isSuccess()) {
                        info = BluetoothProtocol.getInstance().analyze2701(analysisData);
                        return info;
                    }
                }
            }
        }
        return info;
    }

    /**
     * Same retry flow with a 2901 frame for the given mode, parsed by analyze2901; it returns null
     * when nothing valid arrives.
     */
    public static String[] readModeInfo(BaseConnection iPhysics, String mode) {
        String[] info = null;
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand2901(mode);
        byte[] response;
        AnalysisData analysisData;
        String responseStr;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {
                    MLog.e("lisi", "接收2901" + mode + "的指令：" + responseStr);
                    response = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, response);
                    if (analysisData.isSuccess()) {
                        info = BluetoothProtocol.getInstance().analyze2901(analysisData);
                        return info;
                    }
                }
            }
        }
        return info;
    }

    /**
     * Unlike readModeInfo, it returns the validated AnalysisData itself so the caller can parse
     * it. It returns null on an empty frame or after three unusable replies.
     */
    public static AnalysisData readModeResponse(BaseConnection iPhysics, String mode) {
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand2901(mode);
        byte[] response;
        AnalysisData analysisData;
        String responseStr;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {
                    MLog.e("lisi", "接收290103的指令：" + responseStr);
                    response = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, response);
                    if (analysisData.isSuccess()) {
                        return analysisData;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Sends the parameterless 2701 frame and parses a valid reply with analyzeEncryptedRequest
     * instead of analyze2701.
     */
    public static String[] readBasicInfo(BaseConnection iPhysics) {
        String[] info = null;
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand2701();
        byte[] response;
        AnalysisData analysisData;
        String responseStr;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {
                    MLog.e("lisi", "接收2701600001的指令：" + responseStr);
                    response = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, response);
                    if (analysisData.isSuccess()) {
                        info = BluetoothProtocol.getInstance().analyzeEncryptedRequest(analysisData);
                        return info;
                    }
                }
            }
        }
        return info;
    }


    /**
     * Sends a 2109 frame for the mode and returns the analyze2109 result of the first valid reply,
     * or null.
     */
    public static String[] readModeData(BaseConnection iPhysics, String mode) {
        String[] response = null;
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand2109(mode);
        AnalysisData analysisData;
        String responseStr;
        byte[] result;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {

                    MLog.e("lisi", "接收2109的指令：" + responseStr);

                    result = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, result);
                    if (analysisData.isSuccess()) {

                        response = BluetoothProtocol.getInstance().analyze2109(analysisData);
                        return response;
                    }
                }
            }
        }
        return response;
    }

    /**
     * Sends the same 2901 frame as readModeInfo but turns the reply into a list of consumption
     * beans, using the context inside parseCarConsumption; it returns null on failure.
     */
    public static ArrayList<CarConsInfomationBean> readCarConsInfo(BaseConnection iPhysics, String mode, Context context) {
        ArrayList<CarConsInfomationBean> carConsInfos = null;
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand2901(mode);
        byte[] response;
        AnalysisData analysisData;
        String responseStr;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {
                    MLog.e("lisi", "接收290112的指令：" + responseStr);
                    response = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, response);
                    if (analysisData.isSuccess()) {
                        carConsInfos = BluetoothProtocol.getInstance().parseCarConsumption(analysisData, context);
                        return carConsInfos;
                    }
                }
            }
        }
        return carConsInfos;
    }
    /**
     * Uses a fixed frame instead of a protocol builder, and it does not check the reply with the
     * analyzer. It returns the first non-empty text decoded from a reply, and after three attempts
     * it returns an empty string, never null.
     */
    public static String readBluetoothFirmwareVersion(BaseConnection iPhysics) {
        byte[] cmd = {(byte) 0xFA, (byte) 0xFE, (byte) 0xE1, (byte) 0x4A, (byte) 0x00};
        String responseStr;
        String versionName;
        byte[] response;
        MLog.e("lisi", "读蓝牙固件版本命令：" + cmd);
        for (int i = 0; i < 3; i++) {
            BytesUtil.sendCommand(cmd, iPhysics);
            responseStr = iPhysics.getCommand();
            if (!TextUtils.isEmpty(responseStr)) {
                MLog.e("lisi", "读蓝牙固件版本命令：" + responseStr);
                response = HexUtils.hexToBytes(responseStr);
                // The raw reply bytes are read directly as text, so any reply that decodes to a
                // non-empty string is accepted as the version.
                versionName = HexUtils.bytesToString(response);
                MLog.e("lisi", "读蓝牙固件版本命令 result：" + versionName);
                if (!StringUtils2.isEmpty(versionName)) {
                    return versionName;
                }
            }
        }
        return "";
    }

    /**
     * Sends the 270160 frame with the 10-second timeout, and the reply goes to analyze2701Or2901.
     * saveSerialInfo and saveSerialInfoOptional read through this method.
     */
    private static String[] readSerialInfo(BaseConnection iPhysics) {
        String[] info = null;
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand270160();
        byte[] response;

        AnalysisData analysisData;
        String responseStr;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommandWithTimeout(cmd, iPhysics, readTimeoutMs);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {
                    MLog.e("lisi", "接收270160的指令：" + responseStr);
                    response = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, response);
                    if (analysisData.isSuccess()) {
                        info = BluetoothProtocol.getInstance().analyze2701Or2901(analysisData);
                        return info;
                    }
                }
            }
        }
        return info;
    }

    /**
     * Sends a 2901 frame with mode "21" through the same timeout and parser as readSerialInfo;
     * saveSerialInfoAlt reads through this method.
     */
    private static String[] readSerialInfoAlt(BaseConnection iPhysics) {
        String[] info = null;
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand2901("21");
        byte[] response;

        AnalysisData analysisData;
        String responseStr;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommandWithTimeout(cmd, iPhysics, readTimeoutMs);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {
                    MLog.e("lisi", "接收290121的指令：" + responseStr);
                    response = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, response);
                    if (analysisData.isSuccess()) {
                        info = BluetoothProtocol.getInstance().analyze2701Or2901(analysisData);
                        return info;
                    }
                }
            }
        }
        return info;
    }


    /**
     * Reads through readImeiInfo and needs at least three entries, taken as IMEI source, serial
     * number and VIN in that order. If there are fewer, or the read fails, it returns false and
     * stores nothing.
     */
    public static boolean saveSerialAndImei(BaseConnection iPhysics, Context conext) {
        try {
            String[] strInfo = readImeiInfo(iPhysics);
            if (strInfo == null) {
                return false;
            }
            if (strInfo.length >= 3) {
                // Only the first 12 characters are kept, so a 15-character entry is cut to 12. An
                // entry shorter than 12 throws here, the catch below turns that into false, and
                // nothing has been stored by then.
                String imei = strInfo[0].substring(0, 12);

                String serialNo = strInfo[1];
                String vin = strInfo[2];

                MLog.e("lisi", "211c读取到序列号：" + serialNo + ",vin:" + vin + ",info[0]:" + strInfo[0]);
                PreferenceHelper.getInstance(conext).putString("current_imei", imei);
                PreferenceHelper.getInstance(conext).putString("serialNo", serialNo);
                // The same serial value is written under two keys.
                PreferenceHelper.getInstance(conext).putString("carSerialNo", serialNo);

                // A VIN equal to the text hexToString makes from the zero-digit string is not
                // stored, and current_mvin is left unwritten. The method still returns true in
                // that case.
                if (!vin.equals(HexUtils.hexToString("0000000000000000000000000000000000"))) {
                    PreferenceHelper.getInstance(conext).putString("current_mvin", vin);
                }
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same storing steps as saveSerialAndImei, fed by readSerialInfo, but a VIN matching the
     * zero-digit text makes it return false.
     */
    public static boolean saveSerialInfo(BaseConnection iPhysics, Context conext) {
        try {
            String[] strInfo = readSerialInfo(iPhysics);
            if (strInfo == null) {
                return false;
            }
            if (strInfo.length >= 3) {
                String imei = strInfo[0].substring(0, 12);

                String serialNo = strInfo[1];
                String vin = strInfo[2];

                MLog.e("lisi", "读取到序列号：" + serialNo + ",vin:" + vin + ",info[0]:" + strInfo[0]);
                PreferenceHelper.getInstance(conext).putString("current_imei", imei);
                PreferenceHelper.getInstance(conext).putString("serialNo", serialNo);
                PreferenceHelper.getInstance(conext).putString("carSerialNo", serialNo);
                // IMEI and serial are already written when this check fails, so the false result
                // does not undo them.
                if (vin.equals(HexUtils.hexToString("0000000000000000000000000000000000"))) {
                    MLog.e("lisi", "VIN码没有读取到,返回读取接头信息失败：");
                    return false;
                }

                PreferenceHelper.getInstance(conext).putString("current_mvin", vin);
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Identical to saveSerialInfo except that the entries come from readSerialInfoAlt (2901 mode
     * "21").
     */
    public static boolean saveSerialInfoAlt(BaseConnection iPhysics, Context conext) {
        try {
            String[] strInfo = readSerialInfoAlt(iPhysics);
            if (strInfo == null) {
                return false;
            }
            if (strInfo.length >= 3) {
                String imei = strInfo[0].substring(0, 12);

                String serialNo = strInfo[1];
                String vin = strInfo[2];

                MLog.e("zhangsan", "读取到序列号：" + serialNo + ",vin:" + vin + ",info[0]:" + strInfo[0]);
                PreferenceHelper.getInstance(conext).putString("current_imei", imei);
                PreferenceHelper.getInstance(conext).putString("serialNo", serialNo);
                PreferenceHelper.getInstance(conext).putString("carSerialNo", serialNo);
                if (vin.equals(HexUtils.hexToString("0000000000000000000000000000000000"))) {
                    MLog.e("zhangsan", "VIN码没有读取到,返回读取接头信息失败：");
                    return false;
                }

                PreferenceHelper.getInstance(conext).putString("current_mvin", vin);
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 读取底盘信息（IMEI、序列号、VIN码）
     */
    public static String[] readImeiInfo(BaseConnection iPhysics) {
        String[] info = null;
        // Sends the 211c frame and parses a valid reply with analyze211c. saveSerialAndImei relies
        // on this array holding IMEI, serial and VIN at indexes 0 to 2.
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand211c();
        byte[] response;
        AnalysisData analysisData;
        String responseStr;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();
                if (!TextUtils.isEmpty(responseStr)) {
                    MLog.e("lisi", "接收211c的指令：" + responseStr);
                    response = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, response);
                    if (analysisData.isSuccess()) {
                        info = BluetoothProtocol.getInstance().analyze211c(analysisData);
                        return info;
                    }
                }
            }
        }
        return info;
    }

    /**
     * Reads through readSerialInfo like saveSerialInfo. A zero-digit VIN is only skipped when
     * storing and still yields true, as in saveSerialAndImei.
     */
    public static boolean saveSerialInfoOptional(BaseConnection iPhysics, Context conext) {
        try {
            String[] strInfo = readSerialInfo(iPhysics);
            if (strInfo == null) {
                return false;
            }
            if (strInfo.length >= 3) {
                String imei = strInfo[0].substring(0, 12);

                String serialNo = strInfo[1];
                String vin = strInfo[2];

                MLog.e("lisi", "读取到序列号：" + serialNo + ",vin:" + vin + ",info[0]:" + strInfo[0]);
                PreferenceHelper.getInstance(conext).putString("current_imei", imei);
                PreferenceHelper.getInstance(conext).putString("serialNo", serialNo);
                PreferenceHelper.getInstance(conext).putString("carSerialNo", serialNo);
                if (!vin.equals(HexUtils.hexToString("0000000000000000000000000000000000"))) {
                    PreferenceHelper.getInstance(conext).putString("current_mvin", vin);
                }
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false when the command is empty or when three failed or empty replies exhaust all
     * attempts.
     */
    public static boolean sendCommand2111(BaseConnection iPhysics) {
        boolean flag = false;
        // Success means only that one reply passed analysis against the 2111 frame; the reply
        // content is not parsed.
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand2111();
        byte[] response;
        AnalysisData analysisData;
        String responseStr;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {
                    MLog.e("lisi", "接收2111的指令：" + responseStr);
                    response = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, response);
                    if (analysisData.isSuccess()) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
        return flag;
    }

    /**
     * As with sendCommand2111, an empty command or exhausting all attempts gives false.
     */
    public static boolean sendCommand2505(BaseConnection iPhysics) {
        boolean flag = false;
        // Sends the 2505 frame and returns true on the first reply that passes analysis, without
        // parsing its content.
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand2505();
        byte[] response;
        AnalysisData analysisData;
        String responseStr;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {
                    MLog.e("lisi", "接收2505的指令：" + responseStr);
                    response = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, response);
                    if (analysisData.isSuccess()) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
        return flag;
    }

    /**
     * Sends a fixed frame once, with no retry, and reads no reply, so the caller gets no sign of
     * whether the device accepted it.
     */
    public static void sendAtCommand(BaseConnection iPhysics) {
        byte[] cmd = new byte[]{(byte) 0x41, (byte) 0x54, (byte) 0x2B, (byte) 0x4F, (byte) 0x54, (byte) 0x41, (byte) 0x0D, (byte) 0x0A};
        MLog.e("lisi", "读蓝牙固件版本命令：" + cmd);
            BytesUtil.sendCommand(cmd, iPhysics);
    }

    /**
     * Passes both bounds into the 290101 frame builder and parses the first valid reply with the
     * same analyze2901 used by readModeInfo. It returns null on failure.
     */
    public static String[] readIntervalData(BaseConnection iPhysics, String before, String after) {

        String[] response = null;
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand290101(before, after);
        AnalysisData analysisData;
        String responseStr;
        byte[] result;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();
                if (!TextUtils.isEmpty(responseStr)) {

                    MLog.e("lisi", "接收290101的指令：" + responseStr);

                    result = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, result);
                    if (analysisData.isSuccess()) {

                        response = BluetoothProtocol.getInstance().analyze2901(analysisData);
                        return response;
                    }
                }
            }
        }
        return response;
    }

    /**
     * Builds a 290111 frame from the interval text. The first valid reply is parsed by
     * analyze2901, and null is returned when the frame is empty or all three attempts fail.
     */
    public static String[] readTimeData(BaseConnection iPhysics, String interval) {

        String[] response = null;
        byte[] cmd = BluetoothProtocol.getInstance().buildCommand290111(interval);
        AnalysisData analysisData;
        String responseStr;
        byte[] result;
        if (cmd.length > 0) {
            for (int i = 0; i < 3; i++) {
                    BytesUtil.sendCommand(cmd, iPhysics);
                responseStr = iPhysics.getCommand();

                if (!TextUtils.isEmpty(responseStr)) {

                    MLog.e("lisi", "接收290111的指令：" + responseStr);

                    result = HexUtils.hexToBytes(responseStr);
                    analysisData = CreatorFactory.createAnalysisCreator().analyze(cmd, result);
                    if (analysisData.isSuccess()) {

                        response = BluetoothProtocol.getInstance().analyze2901(analysisData);
                        return response;
                    }
                }
            }
        }
        return response;
    }
}
