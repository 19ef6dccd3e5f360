/*
 * Builds hex-encoded request frames for a Bluetooth diagnostic device and decodes the byte
 * payloads of its replies into strings, `DsBean` package lists or fuel consumption beans. Each
 * build method picks a new sequence id that differs from the previous frame's id. It stores the
 * command code and payload in shared static fields, derives the length and verification fields
 * through `HexUtils`, joins header, flags and fields into one hex string and converts it to bytes.
 * Parse methods act only when `Response2.isSuccess()` is true and slice fixed offsets of
 * `getData()` behind length guards; the string-array parsers return null when no field could be
 * read. The data stream and fuel parsers walk items whose sizes come from `getItemLength` and hand
 * each slice to a decoder object built from the supplied `Context`.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.Common.AppConstants;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.entity.Response2;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Obtained through `getInstance`. The build methods share the static frame fields below, while the
 * parse methods read none of them and work only on their arguments and locals.
 */
public class BluetoothPacketCodec {
    /**
     * Payload hex of the last built frame, empty for commands without data. Every build overwrites
     * it before the length and verification fields are computed from it.
     */
    private static String payload = "";
    /**
     * Holds the value `HexUtils.frameLength` returns for sequence + command code + payload. It is
     * placed right after the two flags in the frame.
     */
    private static String checksum = "";
    /**
     * Sequence id of the last frame built by any build method. Because it is static, each new
     * build compares its freshly drawn id against it, so two consecutive frames never carry the
     * same id (compared case-insensitively).
     */
    private static String sequence = "";
    /**
     * Command code hex of the last built frame, for example "2901". It is both part of the
     * length/verification input and of the frame body.
     */
    private static String commandCode = "";
    /**
     * Verification field from `HexUtils.computeFrameVerify`. It is appended as the last element of
     * the frame.
     */
    private static String signature = "";

    /**
     * 带蓝牙设备的标识
     */
    private static final String HEAD_CODE = "55aa";

    /**
     * 请求标识
     */
    private final static String REQUEST_FLAG = "F0";

    /**
     * 回复标识
     */
    private final static String RESPONSE_FLAG = "F8";

    /**
     * Single shared instance, created lazily by `getInstance` on first use.
     */
    private static BluetoothPacketCodec instance;

    private BluetoothPacketCodec() {

    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test inside the lock stops a second thread that waited on the lock from creating
     * another instance.
     */
    public static BluetoothPacketCodec getInstance() {
        if (instance == null) {
            synchronized (BluetoothPacketCodec.class) {
                if (instance == null) {
                    instance = new BluetoothPacketCodec();
                }
            }
        }
        return instance;
    }

    /**
     * 21 1c 指令
     */
    public byte[] buildCommand211c() {
        // Keep drawing session ids until one differs from the id of the previously built frame,
        // whichever command built it.
        String newSequence = HexUtils.newSessionId();
        while (newSequence.equalsIgnoreCase(sequence)) {
            newSequence = HexUtils.newSessionId();
        }
        sequence = newSequence;

        commandCode = "211c";
        payload = "";
        // The length field covers only sequence, command code and payload, not the `55aa` header
        // or the two flags. It must be computed before the verification field, which takes it as
        // an input.
        checksum = HexUtils.frameLength(sequence + commandCode + payload);
        // Verification input is flags, length, sequence, command and payload in that order. Any
        // later change to one of these fields requires recomputing this value.
        signature = HexUtils.computeFrameVerify(REQUEST_FLAG, RESPONSE_FLAG, checksum, sequence, commandCode, payload);

        // Frame layout: header, request flag, response flag, length, sequence, command code,
        // payload, verification. Here the payload is empty, so the command code is followed
        // directly by the verification field.
        String fullCommand = HEAD_CODE + REQUEST_FLAG + RESPONSE_FLAG + checksum + sequence + commandCode + payload + signature;

        LogUtils.log("jdoe", "211c蓝牙通讯的拼接指令为： " + fullCommand);
        // The assembled hex text is converted to raw bytes for sending, two hex characters per
        // byte.
        return HexUtils.hexToBytes(fullCommand);
    }

    /**
     * 21 09 指令
     */
    public byte[] buildCommand2109(String payload) {

        String newSequence = HexUtils.newSessionId();
        while (newSequence.equalsIgnoreCase(sequence)) {
            newSequence = HexUtils.newSessionId();
        }
        sequence = newSequence;

        commandCode = "2109";
        // The parameter shadows the static field of the same name, so the class-qualified name is
        // needed to store it. The following lines then read the stored field.
        BluetoothPacketCodec.payload = payload;
        checksum = HexUtils.frameLength(sequence + commandCode + BluetoothPacketCodec.payload);
        signature = HexUtils.computeFrameVerify(REQUEST_FLAG, RESPONSE_FLAG, checksum, sequence, commandCode, BluetoothPacketCodec.payload);

        String fullCommand = HEAD_CODE + REQUEST_FLAG + RESPONSE_FLAG
                + checksum + sequence + commandCode + BluetoothPacketCodec.payload + signature;

        LogUtils.log("jdoe", "2109蓝牙通讯的拼接指令为： " + fullCommand);
        return HexUtils.hexToBytes(fullCommand);
    }

    /**
     * o2901 指令
     */
    public byte[] buildCommand2901(String payload) {
        String newSequence = HexUtils.newSessionId();
        while (newSequence.equalsIgnoreCase(sequence)) {
            newSequence = HexUtils.newSessionId();
        }
        sequence = newSequence;

        commandCode = "2901";
        BluetoothPacketCodec.payload = payload;
        checksum = HexUtils.frameLength(sequence + commandCode + BluetoothPacketCodec.payload);
        signature = HexUtils.computeFrameVerify(REQUEST_FLAG, RESPONSE_FLAG, checksum, sequence, commandCode, BluetoothPacketCodec.payload);

        String fullCommand = HEAD_CODE + REQUEST_FLAG + RESPONSE_FLAG
                + checksum + sequence + commandCode + BluetoothPacketCodec.payload + signature;

        LogUtils.log("jdoe", "o2901蓝牙通讯的拼接指令为： " + fullCommand);
        return HexUtils.hexToBytes(fullCommand);
    }

    /**
     * o290101 指令
     */
    public byte[] buildCommand290101(String index, String dataLength) {
        String newSequence = HexUtils.newSessionId();
        while (newSequence.equalsIgnoreCase(sequence)) {
            newSequence = HexUtils.newSessionId();
        }
        sequence = newSequence;

        commandCode = "2901";
        // Concatenation keeps whatever widths the caller passes, so each argument must already be
        // complete hex byte pairs.
        payload = "01" + index + dataLength;
        checksum = HexUtils.frameLength(sequence + commandCode + payload);
        signature = HexUtils.computeFrameVerify(REQUEST_FLAG, RESPONSE_FLAG, checksum, sequence, commandCode, payload);
        String fullCommand = HEAD_CODE + REQUEST_FLAG + RESPONSE_FLAG
                + checksum + sequence + commandCode + payload + signature;

        LogUtils.log("jdoe", "o290101蓝牙通讯的拼接指令为： " + fullCommand);
        return HexUtils.hexToBytes(fullCommand);
    }

    /**
     * o290111 指令
     */
    public byte[] buildCommand290111(String index) {
        String newSequence = HexUtils.newSessionId();
        while (newSequence.equalsIgnoreCase(sequence)) {
            newSequence = HexUtils.newSessionId();
        }
        sequence = newSequence;

        commandCode = "2901";
        payload = "11" + "00" + index;
        checksum = HexUtils.frameLength(sequence + commandCode + payload);
        signature = HexUtils.computeFrameVerify(REQUEST_FLAG, RESPONSE_FLAG, checksum, sequence, commandCode, payload);
        String fullCommand = HEAD_CODE + REQUEST_FLAG + RESPONSE_FLAG
                + checksum + sequence + commandCode + payload + signature;

        LogUtils.log("jdoe", "o290111蓝牙通讯的拼接指令为： " + fullCommand);
        return HexUtils.hexToBytes(fullCommand);
    }

    /**
     * o2505 指令
     */
    public byte[] buildCommand2505() {
        String newSequence = HexUtils.newSessionId();
        while (newSequence.equalsIgnoreCase(sequence)) {
            newSequence = HexUtils.newSessionId();
        }
        sequence = newSequence;

        commandCode = "2505";
        payload = "";
        checksum = HexUtils.frameLength(sequence + commandCode + payload);
        signature = HexUtils.computeFrameVerify(REQUEST_FLAG, RESPONSE_FLAG, checksum, sequence, commandCode, payload);
        String fullCommand = HEAD_CODE + REQUEST_FLAG + RESPONSE_FLAG
                + checksum + sequence + commandCode + payload + signature;

        LogUtils.log("jdoe", "o2505 蓝牙通讯的完整指令为： " + fullCommand);
        return HexUtils.hexToBytes(fullCommand);
    }

    /**
     * o2111 指令
     */
    public byte[] buildCommand2111() {
        String newSequence = HexUtils.newSessionId();
        while (newSequence.equalsIgnoreCase(sequence)) {
            newSequence = HexUtils.newSessionId();
        }
        sequence = newSequence;

        commandCode = "2111";
        payload = "";
        checksum = HexUtils.frameLength(sequence + commandCode + payload);
        signature = HexUtils.computeFrameVerify(REQUEST_FLAG, RESPONSE_FLAG, checksum, sequence, commandCode, payload);
        String fullCommand = HEAD_CODE + REQUEST_FLAG + RESPONSE_FLAG
                + checksum + sequence + commandCode + payload + signature;

        LogUtils.log("rroe", "o2111 蓝牙通讯的完整指令为： " + fullCommand);
        return HexUtils.hexToBytes(fullCommand);
    }

    /**
     * o2701后面 指令
     */
    public byte[] buildCommand270160() {
        String newSequence = HexUtils.newSessionId();
        while (newSequence.equalsIgnoreCase(sequence)) {
            newSequence = HexUtils.newSessionId();
        }
        sequence = newSequence;

        commandCode = "2701";
        payload = "6000000000";
        checksum = HexUtils.frameLength(sequence + commandCode + payload);
        signature = HexUtils.computeFrameVerify(REQUEST_FLAG, RESPONSE_FLAG, checksum, sequence, commandCode, payload);
        String fullCommand = HEAD_CODE + REQUEST_FLAG + RESPONSE_FLAG
                + checksum + sequence + commandCode + payload + signature;

        LogUtils.log("jdoe", "o270160蓝牙通讯的拼接指令为： " + fullCommand);
        return HexUtils.hexToBytes(fullCommand);
    }

    /**
     * Command 2701 with the fixed payload "600001". `parseCipherPacket` logs its results under
     * this command's name.
     */
    public byte[] buildCommand2701600001() {
        String newSequence = HexUtils.newSessionId();
        while (newSequence.equalsIgnoreCase(sequence)) {
            newSequence = HexUtils.newSessionId();
        }
        sequence = newSequence;

        commandCode = "2701";
        payload = "600001";
        checksum = HexUtils.frameLength(sequence + commandCode + payload);
        signature = HexUtils.computeFrameVerify(REQUEST_FLAG, RESPONSE_FLAG, checksum, sequence, commandCode, payload);
        String fullCommand = HEAD_CODE + REQUEST_FLAG + RESPONSE_FLAG
                + checksum + sequence + commandCode + payload + signature;
        LogUtils.log("jdoe", "o2701600001蓝牙通讯的拼接指令为： " + fullCommand);
        return HexUtils.hexToBytes(fullCommand);
    }

    /**
     * o2701600002 指令
     */
    public byte[] buildCommand2701600002(String key, String seedLength) {
        String newSequence = HexUtils.newSessionId();
        while (newSequence.equalsIgnoreCase(sequence)) {
            newSequence = HexUtils.newSessionId();
        }
        sequence = newSequence;
        commandCode = "2701";

        payload = "600002" + key + seedLength;
        checksum = HexUtils.frameLength(sequence + commandCode + payload);
        signature = HexUtils.computeFrameVerify(REQUEST_FLAG, RESPONSE_FLAG, checksum, sequence, commandCode, payload);
        String fullAode = HEAD_CODE + REQUEST_FLAG + RESPONSE_FLAG
                + checksum + sequence + commandCode + payload + signature;
        LogUtils.log("jdoe", "o2701600002蓝牙通讯的拼接指令为： " + fullAode);
        return HexUtils.hexToBytes(fullAode);
    }

    /**
     * 21 27 解析1 2 2 10  指令
     */
    public String[] parseDeviceInfo2701(Response2 response) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        String[] values = null;
        List<String> list = new ArrayList<>();

        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度

            // The first test is implied by the second, so any payload of three bytes or more
            // passes here; the next guard decides whether anything is read.
            if (receiverLength > 0 && receiverLength > 2) {
                // More than 26 bytes are required before the 24-byte field starting at offset 1 is
                // read.
                if (receiverLength > 26) {
                    //车型
                    byte[] brands = new byte[24];
                    for (int i = 1, j = 0; i < 25; i++, j++) {
                        brands[j] = data[i];
                    }
                    // `new String(byte[])` decodes with the platform default charset and keeps any
                    // padding bytes inside the string.
                    String brand = new String(brands);
                    list.add(brand);

                    // The 12-byte field at offsets 26–37 is read only when more than 39 bytes are
                    // present.
                    if (receiverLength > 39) {
                        //sn号
                        byte[] proSeriNum = new byte[12];//sn码byte
                        for (int i = 26, j = 0; i < 38; i++, j++) {
                            proSeriNum[j] = data[i];
                        }
                        String sn = new String(proSeriNum);
                        list.add(sn);
                        LogUtils.log("jdoe", "-------len:" + 39 + ",proSeriNum:" + sn);

                        // The 17-byte field starting at offset 39 is read only with at least 57
                        // bytes.
                        if (receiverLength >= 57) {
                            //vin号
                            LogUtils.log("jdoe", "-------len:" + 39 + 18 + ",receiverLength:" + receiverLength);
                            byte[] vin = new byte[17];
                            for (int i = 39, j = 0; i < 56; i++, j++) {
                                vin[j] = data[i];
                            }
                            list.add(new String(vin));
                        }
                    }


                }
            }
        }

        // `toArray` fills the presized array, so `values` stays null only when the list is empty.
        if (list.size() > 0) {
            values = new String[list.size()];
            values = list.toArray(values);
        }

        if (values != null) {
            for (String value : values) {
                LogUtils.log("jdoe", "analysis2701/2901 解析后数据:" + value);
            }
        }
        return values;
    }

    /**
     * 21 11c 解析 1 2 2 10   指令
     */
    public String[] parseDeviceInfo211c(Response2 response) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        String[] values = null;

        List<String> list = new ArrayList<>();

        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度

            if (receiverLength > 0 && receiverLength > 2) {
                // Unlike the 2701 reply, this payload has no leading byte before the 24-byte
                // field.
                if (receiverLength > 25) {
                    //车型
                    byte[] brands = new byte[24];
                    for (int i = 0, j = 0; i < 24; i++, j++) {
                        brands[j] = data[i];
                    }
                    String brand = new String(brands);
                    list.add(brand);

                    if (receiverLength > 38) {
                        //sn号
                        byte[] proSeriNum = new byte[12];//sn码byte
                        for (int i = 25, j = 0; i < 37; i++, j++) {
                            proSeriNum[j] = data[i];
                        }
                        String sn = new String(proSeriNum);
                        list.add(sn);
                        LogUtils.log("jdoe", "-------len:" + 38 + ",proSeriNum:" + sn);

                        if (receiverLength >= 56) {
                            //vin号
                            LogUtils.log("jdoe", "-------len:" + 38 + 18 + ",receiverLength:" + receiverLength);
                            byte[] vin = new byte[17];
                            for (int i = 38, j = 0; i < 55; i++, j++) {
                                vin[j] = data[i];
                            }
                            list.add(new String(vin));
                        }
                    }


                }
            }
        }

        if (list.size() > 0) {
            values = new String[list.size()];
            values = list.toArray(values);
        }

        if (values != null) {
            for (String value : values) {
                LogUtils.log("jdoe", "analysis211c 解析后数据:" + value);
            }
        }
        return values;
    }

    /**
     * 21 09 解析 1、2 指令
     */
    public String[] parseTypes2109(Response2 response) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        String[] values = null;
        List<String> list = new ArrayList<>();

        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度
            if (receiverLength > 0) {

                String type = HexUtils.byteToHex(data[0]);
                LogUtils.log("jdoe", "analysis2109 type:" + type);
                list.add(type);

                if (receiverLength > 1) {
                    type = HexUtils.byteToHex(data[1]);
                    LogUtils.log("jdoe", "analysis2109 type:" + type);
                    list.add(type);
                }
            }
        }
        if (list.size() > 0) {
            values = new String[list.size()];
            values = list.toArray(values);
        }

        if (values != null) {
            for (String value : values) {
                LogUtils.log("jdoe", "analysis2109 解析后数据:" + value);
            }
        }
        return values;
    }

    /**
     * 21 01 58 59 02  51 59  02 34 54 04 指令
     */
    public String[] parseData2901(Response2 response) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        String[] values = null;
        List<String> list = new ArrayList<>();

        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度
            if (receiverLength > 0) {

                String Supported = HexUtils.toHexString(copyRange(0, 1, data));
                list.add(Supported);

                if (receiverLength > 1) {

                    String commands = HexUtils.toHexString(copyRange(1, 2, data));
                    list.add(commands);

                    // The four-byte group is added only when all six bytes exist; a five-byte
                    // payload yields just two strings.
                    if (receiverLength >= 6) {

                        String types = HexUtils.toHexString(copyRange(2, 6, data));
                        list.add(types);
                    }
                }
            }
        }
        if (list.size() > 0) {
            values = new String[list.size()];
            values = list.toArray(values);
        }

        if (values != null) {
            for (String value : values) {
                LogUtils.log("jdoe", "analysis2901 解析后数据:" + value);
            }
        }
        return values;
    }

    /**
     * 判断是否是记录开头  4C 41 55 4E 43 48 00
     */
    public boolean isRecordHeader(Response2 response) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        boolean isHeader = false;
        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度
            if (receiverLength > 6) {

                data = copyRange(1, 7, data);
                String header = new String(data);
                LogUtils.log("jdoe", "判断是否是记录头:" + header);
                isHeader = header.equals("LAUNCH");
            }
        }
        return isHeader;
    }

    /**
     * 判断是否是记录尾部 52 45 43 4F 52 44 20 45 4E 44
     */
    public boolean isRecordEnd(Response2 response) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        boolean isEnd = false;
        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度
            if (receiverLength > 10) {

                data = copyRange(1, 11, data);
                String end = new String(data);
                LogUtils.log("jdoe", "判断是否是记录尾:" + end);
                isEnd = end.equals("RECORD END");
            }
        }
        return isEnd;
    }

    /**
     * 解析记录头数据
     */
    public String[] parseRecordHeader(Response2 response) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        String[] values = null;
        List<String> list = new ArrayList<>();

        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度
            // At least eight bytes are needed for the first two fields; shorter or failed
            // responses return null.
            if (receiverLength > 7) {

                String Array_size = HexUtils.toHexString(copyRange(0, 1, data));
                list.add(Array_size);

                String header = new String(copyRange(1, 7, data));
                list.add(header);

                if (receiverLength > 11) {

                    String Time_stamp = HexUtils.toHexString(copyRange(7, 11, data));
                    list.add(Time_stamp);

                    if (receiverLength > 12) {

                        String HD_length = HexUtils.toHexString(copyRange(11, 12, data));
                        list.add(HD_length);

                        if (receiverLength > 29) {

                            // The 17 bytes at 12–28 are decoded as text, while the neighbouring
                            // fields are returned as hex.
                            String HD_version = new String(copyRange(12, 29, data));
                            list.add(HD_version);

                            if (receiverLength > 30) {

                                String HC_length = HexUtils.toHexString(copyRange(29, 30, data));
                                list.add(HC_length);

                                if (receiverLength > 31) {

                                    String HC_header = HexUtils.toHexString(copyRange(30, 31, data));
                                    list.add(HC_header);

                                    // The final 8-byte field needs the full 39 bytes, hence `>=`
                                    // rather than `>`.
                                    if (receiverLength >= 39) {

                                        String HC_PLS_ID = HexUtils.toHexString(copyRange(31, 39, data));
                                        list.add(HC_PLS_ID);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (list.size() > 0) {
            values = new String[list.size()];
            values = list.toArray(values);
        }

        if (values != null) {
            for (String value : values) {
                LogUtils.log("jdoe", "记录头数据 解析后数据:" + value);
            }
        }
        return values;
    }

    /**
     * 黑匣子数据流解码
     */
    public List<List<DsBean>> parseDataStream(Response2 response, Context context, int cmdid, boolean isSupportBlackStart, boolean isUseShowDialog, int startTimeMode) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        int interval = 0;
        int scale = 4;
        List<DsBean> resultList = null;
        List<List<DsBean>> packageList = new ArrayList<>();

        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度
            if (receiverLength > 0 && receiverLength > 3) {

                getHighNibble(data[1]);//高位
                // 实际长度， 高4位重组 低8位重组
                int lowType = getLowNibble(data[1]);
                int lowTypeInt = HexUtils.byteToInt(data[2]);
                int length = (lowType << 8) + lowTypeInt;

                //根据长度分包
                int len = 3;
                //以协议规范 每个包中的数据为单位,一个包中有多组数据内容

                DataStreamDecoder dataStreamDecoder = new DataStreamDecoder(context);
                // Packages are padded to a multiple of four bytes. For length 300, (300 + 3) % 4 =
                // 3, so the stride is 300 + 3 + 1 = 304 and one padding byte is skipped after each
                // package.
                int surplus = (length + 3) % 4;    //每一包总数的余数在5字节一下,要用0xff增补 以正确解析
                int rankSize = 0;
                if (surplus != 0) {
                    // The package count is estimated from the first package's stride only. For
                    // example, 912 bytes / 304 gives three iterations, even if later packages
                    // declare other lengths.
                    rankSize = receiverLength / (length + 3 + scale - surplus);
                    interval = 4 - surplus;
                } else {
                    rankSize = receiverLength / (length + 3);
                }
                LogUtils.log("jdoe", "总长度:" + receiverLength + ",每一包数据中存在多少组数据:" + rankSize + ",冗余ff长度格式:" + interval);
                for (int i = 0; i < rankSize; i++) {
                    // A package is decoded only if its declared length still fits in the remaining
                    // data; otherwise that iteration adds nothing and only tries to read the next
                    // length.
                    if (receiverLength >= len + length) {
                        resultList = new ArrayList<>();
                        int sumRanks = 0;
                        // Caps the number of items per package at `cmdid + 2`. The loop also stops
                        // when the data ends or an item would run past it.
                        for (int j = 0; j < cmdid + 2; j++) {
                            //以自定义的每个dataStream数据 为单位
                            // length 长度 只是标识长度
                            if (len >= receiverLength) {
                                break;
                            }
                            // Item size comes from its type byte and includes that byte. For
                            // example, type 0x0d occupies two bytes and type 0x24 five.
                            int rankLength = getItemLength(data[len]);
                            if (len + rankLength > receiverLength) {
                                break;
                            }
                            sumRanks += rankLength;

                            // `decodeDataItem` appends the decoded beans to `resultList` and
                            // returns the index just past the item, which becomes the new read
                            // position.
                            len = decodeDataItem(len, rankLength, data, resultList,dataStreamDecoder,isSupportBlackStart,isUseShowDialog);
                            // Stops once the items fill the declared length minus four, leaving
                            // room for the 4-byte timestamp read next.
                            if (sumRanks >= length - 4) {
                                break;
                            }
                        }
                        LogUtils.log("jdoe", "解析后黑匣子单包数据个数:" + resultList.size());
                        // Ends the whole decode if the timestamp cannot be read; the beans of this
                        // package are then dropped, not added.
                        if (len + 4 > receiverLength) {
                            break;
                        }
                        //解析时间戳
                        String timeStr = HexUtils.toHexString(copyRange(len, len + 4, data));
                        LogUtils.log("jdoe", "timeStr:" + timeStr);
                        long timeStamp = 0;
                        try {
                            // Eight hex digits always fit in a long. Any parse exception is
                            // printed and leaves the timestamp at 0, which is handled below.
                            timeStamp = Long.valueOf(timeStr, 16);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtils.log("jdoe", "数据流单包时间戳:" + timeStamp);

                        //首包时间作为起始时间
                        if (startTimeMode == 0 ) {
                            if( i == 0 ) {
                                LogUtils.log("jdoe", "当无首包时间代表起始时间:" + timeStamp + ",Constants.START_RECORD_TIME:" + AppConstants.LAST_DIAG_TIME);
                                if (timeStamp != 0) {
                                    PreferenceHelper.getInstance(context).putLong("start_blackbox_time", timeStamp);
                                    AppConstants.LAST_DIAG_TIME = timeStamp;
                                }
                            }
                        }
                        // Every bean from this package gets the package timestamp. If that is
                        // zero, it gets the current system time in seconds so beans are never left
                        // untimed.
                        for (DsBean dsBean : resultList) {
                            if (timeStamp != 0) {
                                dsBean.setTime(timeStamp);
                            } else {
                                dsBean.setTime(System.currentTimeMillis() / 1000);//返回0位拿设备时间
                            }
                        }

                        // Skips the four timestamp bytes plus one more byte, then the alignment
                        // padding computed for this package's length.
                        len += 5;
                        len = len + interval;//数据内容 + 时间戳 + 数据校验和
                        packageList.add(resultList);
                    }

                    LogUtils.log("jdoe", "总长度:" + receiverLength + ",len :" + len);
                    // If at least three bytes remain, reads the next package's 12-bit length from
                    // the low nibble at `len` and the following byte. It then recomputes the
                    // padding for that length and moves past the two length bytes.
                    if (receiverLength > len + 2) {
                        //下一包数据的长度
                        int highType2 = getLowNibble(data[len]);//高位
                        int lowType2 = HexUtils.byteToInt(data[len + 1]);
                        length = (highType2 << 8) + lowType2;

                        //判断是否需要对齐,再拿到余数+一次（默认时无余数）
                        interval = 0;
                        // For example, next length 297 gives (297 + 3) % 4 = 0, so no padding is
                        // skipped after that package.
                        int surplus2 = (length + 3) % 4;    //每一包总数的余数在5字节一下,要用0xff增补 以正确解析
                        if (surplus2 != 0) {
                            interval = 4 - surplus2;
                        }
                        len += 2;
                    }
                }

            }
        }
        return packageList;
    }


    /**
     * 黑匣子数据流解码
     */
    public List<List<DsBean>> parseDataStreamSimple(Response2 response, Context context, int cmdid, boolean isSupportBlackStart, boolean isUseShowDialog, int startTimeMode) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        int interval = 0;
        //常用时间戳为4
        int scale = 4;
        List<DsBean> resultList = null;
        List<List<DsBean>> packageList = new ArrayList<>();

        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度
            if (receiverLength > 0 && receiverLength > 3) {

                getHighNibble(data[1]);//高位
                // 实际长度， 高4位重组 低8位重组
                int lowType = getLowNibble(data[1]);
                int lowTypeInt = HexUtils.byteToInt(data[2]);
                int length = (lowType << 8) + lowTypeInt;

                //根据长度分包
                int len = 3;
                //以协议规范 每个包中的数据为单位,一个包中有多组数据内容

                DataStreamDecoder dataStreamDecoder = new DataStreamDecoder(context);
                int surplus = (length + 3) % 4;    //每一包总数的余数在5字节一下,要用0xff增补 以正确解析
                int rankSize = 0;
                if (surplus != 0) {
                    rankSize = receiverLength / (length + 3 + scale - surplus);
                    interval = 4 - surplus;
                } else {
                    rankSize = receiverLength / (length + 3);
                }
                LogUtils.log("jdoe", "总长度:" + receiverLength + ",每一包数据中存在多少组数据:" + rankSize + ",冗余ff长度格式:" + interval + ",pid " +
                        "idSize:" + cmdid);
                for (int i = 0; i < rankSize; i++) {
                    // The same fit test as in `parseDataStream`: a trailing package shorter than
                    // its declared length is not decoded.
                    if (receiverLength >= len + length) {  //最后一包数据不够长度时 这包数据不解析
                        resultList = new ArrayList<>();
                        int sumRanks = 0;
                        for (int j = 0; j < cmdid + 2; j++) {
                            //以自定义的每个dataStream数据 为单位
                            // length 长度 只是标识长度
                            if (len >= receiverLength) {
                                break;
                            }
                            int rankLength = getItemLength(data[len]);
                            if (len + rankLength > receiverLength) {
                                break;
                            }
                            sumRanks += rankLength;

                            len = decodeDataItem(len, rankLength, data, resultList,dataStreamDecoder,isSupportBlackStart,isUseShowDialog);
                            if (sumRanks >= length - 4) {
                                break;
                            }
                        }
                        LogUtils.log("jdoe", "解析后黑匣子单包数据个数:" + resultList.size());
                        if (len + 4 > receiverLength) {
                            break;
                        }
                        //解析时间戳
                        String timeStr = HexUtils.toHexString(copyRange(len, len + 4, data));
                        LogUtils.log("jdoe", "timeStr:" + timeStr);
                        long timeStamp = 0;
                        try {
                            timeStamp = Long.valueOf(timeStr, 16);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtils.log("jdoe", "数据流单包时间戳:" + timeStamp);

                        //首包时间作为起始时间
                        if (startTimeMode == 0 ) {
                            if( i == 0 ) {
                                LogUtils.log("jdoe", "当无首包时间代表起始时间:" + timeStamp + ",Constants.START_RECORD_TIME:" + AppConstants.LAST_DIAG_TIME);
                                if (timeStamp != 0) {
                                    PreferenceHelper.getInstance(context).putLong("start_blackbox_time", timeStamp);
                                    AppConstants.LAST_DIAG_TIME = timeStamp;
                                }
                            }
                        }
                        // Only non-zero timestamps are applied here; there is no fallback to the
                        // current time.
                        for (DsBean dsBean : resultList) {
                            if (timeStamp != 0) {
                                dsBean.setTime(timeStamp);
                            }
                        }

                        len += 5;
                        len = len + interval;//数据内容 + 时间戳 + 数据校验和
                        packageList.add(resultList);
                    }
                    if (receiverLength > len + 2) {
                        //下一包数据的长度
                        int highType2 = getLowNibble(data[len]);//高位
                        int lowType2 = HexUtils.byteToInt(data[len + 1]);
                        length = (highType2 << 8) + lowType2;

                        //判断是否需要对齐,再拿到余数+一次（默认时无余数）
                        interval = 0;
                        int surplus2 = (length + 3) % 4;    //每一包总数的余数在5字节一下,要用0xff增补 以正确解析
                        if (surplus2 != 0) {
                            interval = 4 - surplus2;
                        }
                        len += 2;
                    }
                }

            }
        }
        return packageList;
    }

    /**
     * 百公里油耗数据解析
     */
    public ArrayList<CarConsInfomationBean> parseFuelConsumption(Response2 response, Context context) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        ArrayList<CarConsInfomationBean> fuelConsumptionData = new ArrayList<>();

        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度
            if (receiverLength > 0 && receiverLength > 4) {

                int pidLongHex = HexUtils.byteToInt(data[1]);//pid 个数
                int dataLong = getLowNibble(data[2]);//高位
                int dataLongInt = HexUtils.byteToInt(data[3]);
                int dataStreamLong = (dataLong << 8) + dataLongInt;
                DataStreamParser dataStreamDecoder = new DataStreamParser(context);
                LogUtils.log("jdoe", "总长度:" + receiverLength + ",内容长度" + dataStreamLong + ",pid 个数:" + pidLongHex);
                //根据长度分包
                int len = 4;
                //以协议规范 每个包中的数据为单位,一个包中有多组数据内容

                if (receiverLength >= len + dataStreamLong) {

                    byte[] pid_0x0d = null;
                    byte[] pid_0x10 = null;

                    // First pass: locate the items typed 0x0d and 0x10 and copy them whole. If a
                    // type appears more than once, the later copy replaces the earlier one.
                    for (int i = 0; i < pidLongHex; i++) {
                        if (len >= receiverLength) {
                            break;
                        }
                        int typesInt = HexUtils.byteToInt(data[len]);

                        //获取Pid中 数据流数据的长度
                        int ranksLength = getItemLength(data[len]);
                        if (len + ranksLength > receiverLength) {
                            break;
                        }


                        if (typesInt == 0x0d) {
                            pid_0x0d = copyRange(len, len + ranksLength, data);
                        }
                        if (typesInt == 0x10) {
                            pid_0x10 = copyRange(len, len + ranksLength, data);

                        }

                        len += ranksLength;
                    }
                    // The combined consumption calculation runs only when both item types were
                    // found in the first pass.
                    if (pid_0x0d != null && pid_0x10 != null) {
                        LogUtils.log("jdoe", "同时包含0x0d和0x10,计算油耗");
                        dataStreamDecoder.parseFuelData(pid_0x0d, pid_0x10, fuelConsumptionData);
                    }
                    //然后分开 一个一个计算
                    len = 4;
                    for (int i = 0; i < pidLongHex; i++) {
                        if (len >= receiverLength) {
                            break;
                        }
                        //获取Pid中 数据流数据的长度
                        int ranksLength = getItemLength(data[len]);
                        if (len + ranksLength > receiverLength) {
                            break;
                        }

                        // Advances by the item size even when the decoder throws, so one failing
                        // item does not stop the rest.
                        len = decodeDataItem2(len, ranksLength, data, fuelConsumptionData, dataStreamDecoder);

                    }

                }

            }
        }
        return fuelConsumptionData;
    }


    /**
     * 根据协议内容解析对应的数据
     * 返回值为下一内容的索引
     */
    private int decodeDataItem(int start, int rankLength, byte[] data, List<DsBean> result,DataStreamDecoder dataStreamDecoder,boolean isSupportBlackStart, boolean isUseShowDialog) {
        int end = start + rankLength;
        byte[] blackBoxs = copyRange(start, end, data);
        dataStreamDecoder.parseDataStream(blackBoxs, result,isSupportBlackStart,isUseShowDialog);
        return end;
    }


    /**
     * 根据协议内容解析对应的数据   将pid数据按照单个pid解析
     * 返回值为下一内容的索引
     */
    private int decodeDataItem2(int start, int rankLength, byte[] data, ArrayList<CarConsInfomationBean> result, DataStreamParser dataStreamDecoder) {
        // Same slicing as `decodeDataItem`, but decoder exceptions are caught and printed, and the
        // end index is returned either way.
        int end = start + rankLength;
        byte[] blackBoxs = copyRange(start, end, data);
        try {
            dataStreamDecoder.parseDataStream(blackBoxs, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return end;
    }

    /**
     * Returns a new array with the half-open range [start, end). An end before start makes the
     * array size negative and throws; an end past the source length throws on the copy.
     */
    private byte[] copyRange(int start, int end, byte[] sourse) {
        int len = end - start;
        byte[] newRange = new byte[len];
        for (int i = start, j = 0; i < end; i++, j++) {
            newRange[j] = sourse[i];
        }
        return newRange;
    }
    //得到高4位
    private int getHighNibble(byte x) {
        // Masking before shifting keeps the result in 0–15 despite sign extension of the byte. For
        // example, 0xA5 gives 10.
        return (x & 0xF0) >> 4;
    }

    //得到低4位
    private int getLowNibble(byte x) {
        // For example, 0xA5 gives 5. Length fields use only this nibble from their first byte.
        return x & 0x0F;
    }

    /**
     * Maps an item's type byte to its total size in bytes, type byte included: 2, 3, 4 or 5.
     * Returns 0 for any type not listed, so callers advance by nothing for unknown types.
     */
    private int getItemLength(byte type) {

        int length = 0;

        int index = HexUtils.byteToInt(type);
        switch (index) {
            case 0x01:
            case 0x04:
            case 0x05:
            case 0x0a:
            case 0x0b:
            case 0x0d:
            case 0x0e:
            case 0x0f:
            case 0x11:
            case 0x12:
            case 0x13:
            case 0x1c:
            case 0x1d:
            case 0x1e:
            case 0x2c:
            case 0x2d:
            case 0x2e:
            case 0x2f:
            case 0x30:
            case 0x33:
            case 0x5c:
                length = 2;
                break;
            case 0x2:
            case 0x3:
            case 0x6:
            case 0x7:
            case 0x8:
            case 0x9:
            case 0xc:
            case 0x10:
            case 0x14:
            case 0x15:
            case 0x16:
            case 0x17:
            case 0x18:
            case 0x19:
            case 0x1a:
            case 0x1b:
            case 0x1f:
            case 0x21:
            case 0x22:
            case 0x23:
            case 0x31:
            case 0x32:
            case 0x3c:
            case 0x3d:
            case 0x3e:
            case 0x3f:
            case 0x42:
            case 0x43:
                length = 3;
                break;
            case 0x24:
            case 0x25:
            case 0x26:
            case 0x27:
            case 0x28:
            case 0x29:
            case 0x2a:
            case 0x2b:
            case 0x34:
            case 0x35:
            case 0x36:
            case 0x37:
            case 0x38:
            case 0x39:
            case 0x3a:
            case 0x3b:
                length = 5;
                break;
            case 0xc0:
                length = 4;
                break;
            default:
                length = 0;//没有找到对应的数据类型
                break;
        }
        return length;
    }

    /**
     * 从byte数组中去掉第一位
     */
    public byte[] dropFirstByte(byte[] bytes) {
        int length = bytes.length;
        byte[] ret = new byte[length - 1];
        for (int i = 1, j = 0; i < length; i++, j++) {
            ret[j] = bytes[i];
        }
        return ret;
    }

    /**
     * 21 01 05 02 + 密文 解析
     */
    public String[] parseCipherPacket(Response2 response) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        String[] values = null;
        List<String> list = new ArrayList<>();

        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度
            if (receiverLength > 0 && receiverLength > 1) {

                if (receiverLength > 2) {//密文长度2位
                    byte[] cipherLen = new byte[2];
                    for (int i = 1, j = 0; i < 3; i++, j++) {
                        cipherLen[j] = data[i];
                    }
                    int dataLength = HexUtils.bytesToInt(cipherLen);
                    LogUtils.log("jdoe", "analysisRequestencry 密文长度length:" + dataLength + ",receiverLength:" + receiverLength);
                    list.add(String.valueOf(dataLength));//密文长度

                    // Equivalent to at least 3 + length bytes. For example, a length of 16 needs
                    // 19 bytes and copies offsets 3–18.
                    if (receiverLength > 3 + dataLength - 1) {
                        //密文内容
                        int startIndex = 3, endIndex = 3 + dataLength;
                        byte[] cipherBytes = new byte[dataLength];
                        for (int i = startIndex, j = 0; i < endIndex; i++, j++) {
                            cipherBytes[j] = data[i];
                        }
                        String ciphertext = HexUtils.toHexString(cipherBytes);
                        list.add(ciphertext);//21 01 密文长度 密文内容
                        LogUtils.log("jdoe", "-------len:" + endIndex + ",Ciphertext:" + ciphertext);
                    }

                }
            }
        }
        if (list.size() > 0) {
            values = new String[list.size()];
            values = list.toArray(values);
        }

        if (values != null) {
            for (String value : values) {
                LogUtils.log("jdoe", "2701600001 解析后数据:" + value);
            }
        }
        return values;

    }

    /**
     * 21  初始类型 01 05 + 密文 解析
     */
    public String[] parseCipherPacketWithType(Response2 response) {
        boolean isSuccess = response.isSuccess();
        byte[] data = null;
        String[] values = null;
        List<String> list = new ArrayList<>();

        if (isSuccess) {
            data = response.getData();
            int receiverLength = data.length;//总长度
            if (receiverLength > 0 && receiverLength > 1) {
                if (receiverLength > 2) {//类型长度1位
                    String typeStr = HexUtils.byteToHex(data[1]);
                    list.add(typeStr);

                    // The length bytes are read only when more than four bytes exist, so a
                    // five-byte reply already yields a length.
                    if (receiverLength > 4) {//密文长度2位
                        byte[] cipherLen = new byte[2];
                        for (int i = 2, j = 0; i < 4; i++, j++) {
                            cipherLen[j] = data[i];
                        }
                        int dataLength = HexUtils.bytesToInt(cipherLen);
                        list.add(String.valueOf(dataLength));//密文长度

                        // Equivalent to at least 4 + length bytes. For example, a length of 8
                        // needs 12 bytes and copies offsets 4–11.
                        if (receiverLength > 4 + dataLength - 1) {
                            //密文内容
                            int startIndex = 4, endIndex = 4 + dataLength;
                            byte[] cipherBytes = new byte[dataLength];
                            for (int i = startIndex, j = 0; i < endIndex; i++, j++) {
                                cipherBytes[j] = data[i];
                            }
                            String ciphertext = HexUtils.toHexString(cipherBytes);
                            list.add(ciphertext);//21 类型 密文长度 密文内容
                            LogUtils.log("jdoe", "-------len:" + endIndex + ",Ciphertext:" + ciphertext);
                        }
                    }
                }

            }
        }
        if (list.size() > 0) {
            values = new String[list.size()];
            values = list.toArray(values);
        }

        if (values != null) {
            for (String value : values) {
                LogUtils.log("jdoe", "2701600001 解析后数据:" + value);
            }
        }
        return values;

    }

}
