/*
 * Talks to the Bluetooth diagnostic adapter through a CommandSender. Each query builds a frame
 * with BluetoothPacketCodec, sends it with ConnectionChecker, reads the hex reply from the sender,
 * turns it into bytes with HexUtils and checks it with CreatorFactory.parseResponse. A query tries
 * up to three times, skipping empty replies and failed parses, and on the first success hands the
 * Response2 to a codec parser; an empty frame or three misses give null or false. The
 * readSerialAndVin methods build on the device-info queries and store the IMEI, serial number and
 * VIN in PreferenceHelper.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.text.TextUtils;

import app.config2.StringUtils2;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.bluetooth.command.CreatorFactory;
import com.renvenix.physics.device.CommandSender;
import com.renvenix.physics.entity.Response2;
import com.renvenix.physics.utils.ConnectionChecker;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;

import java.util.ArrayList;

/**
 * 蓝牙诊断命令工具类
 * 发送命令并解析接头及车辆信息，每条命令最多尝试三次
 */
public class DiagnoseCommands {
    
    /**
     * Passed only by readInfoBlock and readDeviceInfo to the three-argument sendCommand; the other
     * queries use the two-argument form.
     */
    private static final int TIMEOUT_MS = 10000;
    
    /**
     * Sends 2505 up to three times and returns true when any reply parses as success; an empty
     * built command or three empty or failed replies yield false.
     */
    public static boolean checkLinkStatus(CommandSender commandSender) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand2505();
        // An empty frame from the codec means the command could not be built, so nothing is sent.
        if (command.length <= 0) {
            return false;
        }

        for (int i = 0; i < 3; i++) {
            // The reply is read from the sender right after each send, so on every attempt the
            // send must come before getCommand.
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            // An empty reply uses up one of the three attempts without being parsed.
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收2505的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            // parseResponse receives the sent frame together with the reply bytes, so the reply is
            // judged against this command.
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same shape as checkLinkStatus for command 2111: true only when a reply parses as success.
     */
    public static boolean verifyDeviceState(CommandSender commandSender) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand2111();
        if (command.length <= 0) {
            return false;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收2111的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns the strings from parseData2901 for a successful reply to the 290101 frame built from
     * both params. Returns null when the frame is empty or all three attempts fail.
     */
    public static String[] queryFramesWithParams(CommandSender commandSender, String param1, String param2) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand290101(param1, param2);
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收290101的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return BluetoothPacketCodec.getInstance().parseData2901(response);
            }
        }
        return null;
    }
    
    /**
     * Same loop as queryFramesWithParams but for command 2109, whose successful reply is decoded
     * by parseTypes2109.
     */
    public static String[] queryFrames(CommandSender commandSender, String data) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand2109(data);
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收2109的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return BluetoothPacketCodec.getInstance().parseTypes2109(response);
            }
        }
        return null;
    }
    
    /**
     * Builds a 2901 frame from key and decodes a successful reply with parseData2901; the key also
     * appears in the logged label.
     */
    public static String[] queryFramesByKey(CommandSender commandSender, String key) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand2901(key);
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收2901" + key + "的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return BluetoothPacketCodec.getInstance().parseData2901(response);
            }
        }
        return null;
    }
    
    /**
     * Sends the same key-based 2901 frame as queryFramesByKey but returns the parsed Response2
     * itself, leaving decoding to the caller; null means no attempt succeeded.
     */
    public static Response2 queryResponse(CommandSender commandSender, String key) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand2901(key);
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收290103的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return response;
            }
        }
        return null;
    }
    
    /**
     * Uses the 290111 frame built from data and the same parseData2901 decoder as the 2901
     * queries.
     */
    public static String[] queryFramesAlt(CommandSender commandSender, String data) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand290111(data);
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收290111的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return BluetoothPacketCodec.getInstance().parseData2901(response);
            }
        }
        return null;
    }
    
    /**
     * Decodes a successful 2901 reply for key into a list of CarConsInfomationBean via
     * parseFuelConsumption, which also receives context. Returns null on an empty frame or three
     * failures.
     */
    public static ArrayList<CarConsInfomationBean> readCarConsInfo(CommandSender commandSender, String key, Context context) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand2901(key);
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收290112的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return BluetoothPacketCodec.getInstance().parseFuelConsumption(response, context);
            }
        }
        return null;
    }
    
    /**
     * Reads the info block with the 2901 frame keyed "21" and needs at least three fields: the
     * IMEI source, the serial number and the VIN. Returns true only when a VIN different from
     * emptyVin was stored.
     */
    public static boolean readSerialAndVin(CommandSender commandSender, Context context) {
        try {
            String[] info = readInfoBlock(commandSender);
            if (info != null && info.length >= 3) {
                // Only the first 12 characters of info[0] are kept; a shorter field throws, and
                // the catch turns that into false.
                String imei = info[0].substring(0, 12);
                String serialNo = info[1];
                String vin = info[2];
                
                LogUtils.log("zhangsan", "读取到序列号：" + serialNo + ",vin:" + vin + ",info[0]:" + info[0]);
                // The IMEI and serial are saved before the VIN check, so they persist even when
                // the method returns false. The serial is written under both serialNo and
                // carSerialNo.
                PreferenceHelper.getInstance(context).putString("current_imei", imei);
                PreferenceHelper.getInstance(context).putString("serialNo", serialNo);
                PreferenceHelper.getInstance(context).putString("carSerialNo", serialNo);
                
                String emptyVin = HexUtils.hexToString("0000000000000000000000000000000000");
                // A VIN equal to emptyVin counts as not read: current_mvin keeps its previous
                // value and the method falls through to false.
                if (!vin.equals(emptyVin)) {
                    PreferenceHelper.getInstance(context).putString("current_mvin", vin);
                    return true;
                } else {
                    LogUtils.log("zhangsan", "VIN码没有读取到,返回读取接头信息失败：");
                }
            }
        } catch (Exception e) {
            // Any exception from the query, the substring or the preference writes ends in false.
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Same steps and keys as readSerialAndVin, but the fields come from the 270160 device-info
     * query.
     */
    public static boolean readSerialAndVinAlt(CommandSender commandSender, Context context) {
        try {
            String[] info = readDeviceInfo(commandSender);
            if (info != null && info.length >= 3) {
                String imei = info[0].substring(0, 12);
                String serialNo = info[1];
                String vin = info[2];
                
                LogUtils.log("wangwu", "读取到序列号：" + serialNo + ",vin:" + vin + ",info[0]:" + info[0]);
                PreferenceHelper.getInstance(context).putString("current_imei", imei);
                PreferenceHelper.getInstance(context).putString("serialNo", serialNo);
                PreferenceHelper.getInstance(context).putString("carSerialNo", serialNo);
                
                String emptyVin = HexUtils.hexToString("0000000000000000000000000000000000");
                if (!vin.equals(emptyVin)) {
                    PreferenceHelper.getInstance(context).putString("current_mvin", vin);
                    return true;
                } else {
                    LogUtils.log("wangwu", "VIN码没有读取到,返回读取接头信息失败：");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Reads the 270160 device info like readSerialAndVinAlt, but returns true whenever at least
     * three fields arrive, whether or not a usable VIN was stored.
     */
    public static boolean readSerialAndVinWithFlag(CommandSender commandSender, Context context) {
        try {
            String[] info = readDeviceInfo(commandSender);
            if (info != null && info.length >= 3) {
                String imei = info[0].substring(0, 12);
                String serialNo = info[1];
                String vin = info[2];
                
                LogUtils.log("wangwu", "读取到序列号：" + serialNo + ",vin:" + vin + ",info[0]:" + info[0]);
                PreferenceHelper.getInstance(context).putString("current_imei", imei);
                PreferenceHelper.getInstance(context).putString("serialNo", serialNo);
                PreferenceHelper.getInstance(context).putString("carSerialNo", serialNo);
                
                String emptyVin = HexUtils.hexToString("0000000000000000000000000000000000");
                if (!vin.equals(emptyVin)) {
                    PreferenceHelper.getInstance(context).putString("current_mvin", vin);
                }
                // Reached with or without a stored VIN, so true here means only that the IMEI and
                // serial were saved.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Same as readSerialAndVinWithFlag, but the fields come from the 211c query decoded by
     * parseDeviceInfo211c.
     */
    public static boolean readSerialAndVinForV211(CommandSender commandSender, Context context) {
        try {
            String[] info = queryFramesLegacy211(commandSender);
            if (info != null && info.length >= 3) {
                String imei = info[0].substring(0, 12);
                String serialNo = info[1];
                String vin = info[2];
                
                LogUtils.log("wangwu", "211c读取到序列号：" + serialNo + ",vin:" + vin + ",info[0]:" + info[0]);
                PreferenceHelper.getInstance(context).putString("current_imei", imei);
                PreferenceHelper.getInstance(context).putString("serialNo", serialNo);
                PreferenceHelper.getInstance(context).putString("carSerialNo", serialNo);
                
                String emptyVin = HexUtils.hexToString("0000000000000000000000000000000000");
                if (!vin.equals(emptyVin)) {
                    PreferenceHelper.getInstance(context).putString("current_mvin", vin);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Field source for readSerialAndVin: sends the 2901 frame keyed "21" with TIMEOUT_MS and
     * decodes a successful reply with parseDeviceInfo2701.
     */
    private static String[] readInfoBlock(CommandSender commandSender) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand2901("21");
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender, TIMEOUT_MS);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收290121的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return BluetoothPacketCodec.getInstance().parseDeviceInfo2701(response);
            }
        }
        return null;
    }
    
    /**
     * Field source for readSerialAndVinAlt and readSerialAndVinWithFlag: sends 270160 with
     * TIMEOUT_MS and decodes success with the same parseDeviceInfo2701 as readInfoBlock.
     */
    private static String[] readDeviceInfo(CommandSender commandSender) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand270160();
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender, TIMEOUT_MS);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收270160的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return BluetoothPacketCodec.getInstance().parseDeviceInfo2701(response);
            }
        }
        return null;
    }
    
    /**
     * Sends the fixed 2701600001 frame and decodes a successful reply with parseCipherPacket.
     */
    public static String[] queryLegacyFrames(CommandSender commandSender) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand2701600001();
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收2701600001的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return BluetoothPacketCodec.getInstance().parseCipherPacket(response);
            }
        }
        return null;
    }
    
    /**
     * Builds 2701600002 from both args; a successful reply is decoded by
     * parseCipherPacketWithType.
     */
    public static String[] queryLegacyFramesWithArgs(CommandSender commandSender, String arg1, String arg2) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand2701600002(arg1, arg2);
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收2701600002的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return BluetoothPacketCodec.getInstance().parseCipherPacketWithType(response);
            }
        }
        return null;
    }
    
    /**
     * Public, and also the field source for readSerialAndVinForV211.
     */
    public static String[] queryFramesLegacy211(CommandSender commandSender) {
        byte[] command = BluetoothPacketCodec.getInstance().buildCommand211c();
        if (command.length <= 0) {
            return null;
        }

        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            
            LogUtils.log("wangwu", "接收211c的指令：" + result);
            byte[] rawData = HexUtils.hexToBytes(result);
            Response2 response = CreatorFactory.getInstance().parseResponse(command, rawData);
            
            if (response.isSuccess()) {
                return BluetoothPacketCodec.getInstance().parseDeviceInfo211c(response);
            }
        }
        return null;
    }
    
    /**
     * 读取蓝牙固件版本
     * @param commandSender 蓝牙发送者
     * @return 固件版本号，返回空字符串表示获取失败
     */
    public static String readBluetoothFirmwareVersion(CommandSender commandSender) {
        // The frame is a fixed literal rather than a codec build, so the length check never
        // rejects it.
        byte[] command = {(byte)-6,(byte)-2,(byte)-31,74,0};
        if (command.length <= 0) {
            return null;
        }
        LogUtils.log("wangwu", "读蓝牙固件版本命令："+command);
        for (int i = 0; i < 3; i++) {
            ConnectionChecker.sendCommand(command, commandSender);
            String result = commandSender.getCommand();
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            LogUtils.log("wangwu", "读蓝牙固件版本命令："+result);
            // Unlike the other queries, this reply skips parseResponse. The hex text becomes
            // bytes, those bytes become the returned string, and any non-empty text counts as
            // success.
            byte[] rawData = HexUtils.hexToBytes(result);
            result = HexUtils.bytesToString(rawData);
            LogUtils.log("wangwu", "读蓝牙固件版本命令 result："+result);
            if (!StringUtils2.isEmpty(result)) {
                return result;
            }
        }
        return "";
    }
    
    /**
     * 发送蓝牙 AT+OTA 命令
     * @param commandSender 蓝牙发送者
     */
    public static void sendBluetoothInit(CommandSender commandSender) {
        // Fixed literal frame, sent once with no retry and no reply read, so the caller gets no
        // sign of success.
        byte[] command = {(byte)65,(byte)84,(byte)43,(byte)79,(byte)84,(byte)65,(byte)13,(byte)10};
        if (command.length <= 0) {
            return;
        }
        LogUtils.log("wangwu", "读蓝牙固件版本命令："+command);
        ConnectionChecker.sendCommand(command, commandSender);
    }
}
