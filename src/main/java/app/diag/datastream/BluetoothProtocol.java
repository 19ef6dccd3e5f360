/*
 * Builds command frames for a Bluetooth link and parses the payloads that come back. Every build
 * method draws a new session nonce that differs from the previous one and writes the nonce,
 * command code and command data into shared static fields. It then derives a length field and a
 * verify value from them through HexUtils, and joins header, tag pair, length, nonce, code, data
 * and verify value into one hex string that is turned into bytes. On a failed read each parse
 * method returns null, an empty list or false; otherwise it cuts fixed offsets of the payload into
 * values, stopping at the first field the payload is too short to hold. The black-box and
 * car-parameter parsers walk variable-length frames, look up each frame's size from its flag byte,
 * and pass every frame to a decoder.
 */
package app.diag.datastream;

import android.content.Context;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.evratix.common.utils.MLog;

import app.config2.AppConfig;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.data.AnalysisData;
import com.renvenix.physics.utils.HexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 蓝牙协议：指令拼接与返回数据解析
 */
public class BluetoothProtocol {


    /**
     * Fixed prefix written at the start of every outgoing frame, before the tag pair; unlike the
     * tags it is not passed to computeFrameVerify, so the verify value does not cover it.
     */
    private static final String HEADER = "55aa";
    /**
     * The two tags are used twice in each build: concatenated right after HEADER in the frame, and
     * as the first two arguments of computeFrameVerify, so changing either one changes both the
     * frame bytes and the verify value.
     */
    private static final String HEAD_TAG = "F0";
    /**
     * The static fields below hold the parts of the frame being built. Every build method
     * overwrites all five before assembling, and only sessionNonce is read again later, by the
     * next build, to make sure its new nonce differs.
     */
    private static final String TAIL_TAG = "F8";

    //会话随机数, 每次与上一次不同
    private static String sessionNonce = "";
    //校验码: nonce + code + data
    private static String checksum = "";

    //命令码
    private static String commandCode = "";
    //命令数据
    private static String commandData = "";

    //crc校验帧: head + midden tag + check value(checksum + nonce + code + data)
    private static String frameCrc = "";

    /**
     * Private so the class is reached only through getInstance; the object itself carries no
     * state, since every field is static.
     */
    private BluetoothProtocol() {
    }

    /**
     * Set once by getInstance and returned by every later call.
     */
    private static BluetoothProtocol instance;


    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the second test inside the synchronized block stops two threads that both saw null from each
     * building an instance.
     */
    public static BluetoothProtocol getInstance() {
        if (instance == null) {
            synchronized (BluetoothProtocol.class) {
                if (instance == null) {
                    instance = new BluetoothProtocol();
                }
            }
        }
        return instance;
    }

    /**
     * 拼接指令:
     * o2901,指令数据： mode
     */
    public byte[] buildCommand2901(String mode) {
        // Redraws until the new nonce differs, ignoring case, from the one used by the previous
        // command of any type, because sessionNonce is shared by every build method; the loop ends
        // as soon as newSessionId returns a different value.
        String nonce = HexUtils.newSessionId();
        while (nonce.equalsIgnoreCase(sessionNonce)) {
            nonce = HexUtils.newSessionId();
        }
        // Stored before the length and verify values are computed because both read sessionNonce;
        // the next build compares its fresh nonce against this value.
        sessionNonce = nonce;
        commandCode = "2901";
        commandData = mode;
        // The length field is derived from the joined hex text of nonce, code and data only, so
        // header and tags do not count toward it. It has to be computed before the verify value,
        // which takes it as an input.
        checksum = HexUtils.frameLength(sessionNonce + commandCode + commandData);
        // The verify value takes both tags, the length field, the nonce, the code and the data in
        // that order; any of these fields changed after this line would leave the verify value
        // stale.
        frameCrc = HexUtils.computeFrameVerify(HEAD_TAG, TAIL_TAG, checksum, sessionNonce, commandCode, commandData);

        StringBuilder stringBuilder = new StringBuilder();
        // Frame order: HEADER, the two tags, length, nonce, code, mode, verify value. The caller's
        // mode string is inserted unchanged between code and verify value, so it must already be
        // hex text, because the whole string goes through hexToBytes.
        stringBuilder.append(HEADER)
                .append(HEAD_TAG + TAIL_TAG)
                .append(checksum)
                .append(sessionNonce)
                .append(commandCode)
                .append(commandData)
                .append(frameCrc);

        String command = stringBuilder.toString();
        MLog.e("jdoe", "o2901蓝牙通讯的拼接指令为： " + command);
        // Converts the assembled hex text into the byte array returned to the caller; nothing is
        // sent from this class.
        return HexUtils.hexToBytes(command);
    }

    /**
     * Same frame pattern as the 2901 builder, with code 2111 and no data, so the length and verify
     * values cover only nonce and code.
     */
    public byte[] buildCommand2111() {
        String nonce = HexUtils.newSessionId();
        while (nonce.equalsIgnoreCase(sessionNonce)) {
            nonce = HexUtils.newSessionId();
        }
        sessionNonce = nonce;
        commandCode = "2111";
        // Clearing commandData matters: without it the previous command's data would remain in the
        // static field and be folded into the length, the verify value and the frame.
        commandData = "";
        checksum = HexUtils.frameLength(sessionNonce + commandCode + commandData);
        frameCrc = HexUtils.computeFrameVerify(HEAD_TAG, TAIL_TAG, checksum, sessionNonce, commandCode, commandData);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HEADER)
                .append(HEAD_TAG + TAIL_TAG)
                .append(checksum)
                .append(sessionNonce)
                .append(commandCode)
                .append(commandData)
                .append(frameCrc);

        String command = stringBuilder.toString();
        MLog.e("asmith", "o2111 蓝牙通讯的完整指令为： " + command);
        return HexUtils.hexToBytes(command);
    }

    //拼接指令 2505
    public byte[] buildCommand2505() {
        // Same pattern with code 2505 and empty data; the nonce loop again compares against
        // whichever command was built last.
        String nonce = HexUtils.newSessionId();
        while (nonce.equalsIgnoreCase(sessionNonce)) {
            nonce = HexUtils.newSessionId();
        }
        sessionNonce = nonce;
        commandCode = "2505";
        commandData = "";
        checksum = HexUtils.frameLength(sessionNonce + commandCode + commandData);
        frameCrc = HexUtils.computeFrameVerify(HEAD_TAG, TAIL_TAG, checksum, sessionNonce, commandCode, commandData);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HEADER)
                .append(HEAD_TAG + TAIL_TAG)
                .append(checksum)
                .append(sessionNonce)
                .append(commandCode)
                .append(commandData)
                .append(frameCrc);

        String command = stringBuilder.toString();
        MLog.e("jdoe", "o2505 蓝牙通讯的完整指令为： " + command);
        return HexUtils.hexToBytes(command);
    }

    //o290101: 指令数据 01 + 参数1 + 参数2
    public byte[] buildCommand290101(String requestFrequencyHex, String spaceFrequencyHex) {
        String nonce = HexUtils.newSessionId();
        while (nonce.equalsIgnoreCase(sessionNonce)) {
            nonce = HexUtils.newSessionId();
        }
        sessionNonce = nonce;
        commandCode = "2901";
        // Data is the literal 01 followed by both caller values unchanged; for example, request
        // "0A" and spacing "14" give data "010A14". Their widths are not checked, so the length
        // field grows with whatever text is passed.
        commandData = "01" + requestFrequencyHex + spaceFrequencyHex;
        checksum = HexUtils.frameLength(sessionNonce + commandCode + commandData);

        frameCrc = HexUtils.computeFrameVerify(HEAD_TAG, TAIL_TAG, checksum, sessionNonce, commandCode, commandData);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HEADER)
                .append(HEAD_TAG + TAIL_TAG)
                .append(checksum)
                .append(sessionNonce)
                .append(commandCode)
                .append(commandData)
                .append(frameCrc);

        String command = stringBuilder.toString();
        MLog.e("jdoe", "o290101蓝牙通讯的拼接指令为： " + command);
        return HexUtils.hexToBytes(command);
    }


    //拼接指令 2109
    public byte[] buildCommand2109(String data) {
        String nonce = HexUtils.newSessionId();
        while (nonce.equalsIgnoreCase(sessionNonce)) {
            nonce = HexUtils.newSessionId();
        }
        sessionNonce = nonce;
        commandCode = "2109";
        // Caller data goes in verbatim; a null argument would enter the hex text as the four
        // characters null through string concatenation.
        commandData = data;
        checksum = HexUtils.frameLength(sessionNonce + commandCode + commandData);
        frameCrc = HexUtils.computeFrameVerify(HEAD_TAG, TAIL_TAG, checksum, sessionNonce, commandCode, commandData);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HEADER)
                .append(HEAD_TAG + TAIL_TAG)
                .append(checksum)
                .append(sessionNonce)
                .append(commandCode)
                .append(commandData)
                .append(frameCrc);

        String command = stringBuilder.toString();
        MLog.e("jdoe", "2109蓝牙通讯的拼接指令为： " + command);
        return HexUtils.hexToBytes(command);
    }


    //拼接指令 211c
    public byte[] buildCommand211c() {
        String nonce = HexUtils.newSessionId();
        while (nonce.equalsIgnoreCase(sessionNonce)) {
            nonce = HexUtils.newSessionId();
        }
        sessionNonce = nonce;
        // This code is written with a lower-case letter while the other codes are digits only; it
        // enters the hex text exactly as given.
        commandCode = "211c";
        commandData = "";
        checksum = HexUtils.frameLength(sessionNonce + commandCode + commandData);
        frameCrc = HexUtils.computeFrameVerify(HEAD_TAG, TAIL_TAG, checksum, sessionNonce, commandCode, commandData);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HEADER)
                .append(HEAD_TAG + TAIL_TAG)
                .append(checksum)
                .append(sessionNonce)
                .append(commandCode)
                .append(commandData)
                .append(frameCrc);

        String command = stringBuilder.toString();
        MLog.e("jdoe", "211c蓝牙通讯的拼接指令为： " + command);
        return HexUtils.hexToBytes(command);
    }

    //解析返回 2109
    public String[] analyze2109(AnalysisData receiverData) {
        byte[] receiverBuffer;
        // A failed read gives null. On success the first payload byte becomes entry 0 and, if
        // present, the second byte becomes entry 1; bytes after the second are ignored, and a
        // one-byte payload yields a one-element array.
        if (receiverData.isSuccess()) {
            receiverBuffer = receiverData.getData();
            int receiverLength = receiverBuffer.length;
            List<String> result = new ArrayList<>();
            if (receiverLength > 0) {
                String route = HexUtils.byteToHex(receiverBuffer[0]);
                MLog.e("jdoe", "analysis2109 " + "type:" + route);
                result.add(route);
                if (receiverLength > 1) {
                    String status = HexUtils.byteToHex(receiverBuffer[1]);
                    MLog.e("jdoe", "analysis2109 " + "type:" + status);
                    result.add(status);
                }
            }
            // Converting only a non-empty list means callers get null rather than an empty array
            // when nothing was parsed, so an empty payload looks the same as a failed read; every
            // analyze method here follows this rule.
            String[] value = null;
            if (result.size() > 0) {
                value = result.toArray(new String[result.size()]);
            }

            if (value != null) {
                for (String s : value) {
                    MLog.e("jdoe", "analysis2109 " + "解析后数据:" + s);
                }
            }

            return value;
        }

        return null;
    }

    //解析返回 2901
    public String[] analyze2901(AnalysisData receiverData) {
        byte[] receiverBuffer;
        // Returns up to three entries: byte 0 as hex, byte 1 as hex, then bytes 2 through 5 as one
        // hex string. Payloads of two to five bytes stop after the second entry, since the third
        // needs all four bytes.
        if (receiverData.isSuccess()) {
            receiverBuffer = receiverData.getData();
            int receiverLength = receiverBuffer.length;
            List<String> result = new ArrayList<>();
            if (receiverLength > 0) {
                byte[] unusedMetadata = copyRange(0, 1, receiverBuffer);
                String metadataHex = HexUtils.toHexString(unusedMetadata);
                result.add(metadataHex);
                if (receiverLength > 1) {
                    byte[] unusedFlag = copyRange(1, 2, receiverBuffer);
                    String flagHex = HexUtils.toHexString(unusedFlag);
                    result.add(flagHex);
                    // The test is >= 6 rather than > 6 because copyRange(2, 6) reads indices 2 to
                    // 5, and index 5 exists once the payload holds six bytes.
                    if (receiverLength >= 6) {
                        byte[] serviceCode = copyRange(2, 6, receiverBuffer);
                        String serviceCodeHex = HexUtils.toHexString(serviceCode);
                        result.add(serviceCodeHex);
                    }
                }
            }
            String[] value = null;
            if (result.size() > 0) {
                value = result.toArray(new String[result.size()]);
            }

            if (value != null) {
                for (String s : value) {
                    MLog.e("jdoe", "analysis2901 " + "解析后数据:" + s);
                }
            }

            return value;
        }

        return null;
    }

    //解析返回 2701: 状态 + 2字节密文长度 + 密文
    public String[] analyze2701(AnalysisData receiverData) {
        byte[] receiverBuffer;
        // Byte 0 is never read. The entries are byte 1 as hex, then the length decoded from bytes
        // 2 and 3, then that many ciphertext bytes from index 4 on as hex; each entry appears only
        // when the payload is long enough for it.
        if (receiverData.isSuccess()) {
            receiverBuffer = receiverData.getData();
            int receiverLength = receiverBuffer.length;
            List<String> result = new ArrayList<>();
            if (receiverLength > 0) {
                if (receiverLength > 1) {
                    // Requires at least three bytes even though only byte 1 is read at this level,
                    // so a two-byte payload returns null.
                    if (receiverLength > 2) {
                        String status60 = HexUtils.byteToHex(receiverBuffer[1]);
                        result.add(status60);

                        // The length needs only indices 2 and 3, yet the test demands five bytes,
                        // so a four-byte payload returns only the status entry.
                        if (receiverLength > 4) {
                            byte[] lengthBytes = new byte[2];
                            int i = 0;
                            int j = 0;
                            while (i < 2) {
                                lengthBytes[j] = receiverBuffer[2 + i];
                                i++;
                                j++;
                            }
                            int length = HexUtils.bytesToInt(lengthBytes);
                            result.add(String.valueOf(length));

                            // Equivalent to receiverLength >= length + 4, since the ciphertext
                            // occupies indices 4 to length + 3. A decoded length of 3 needs at
                            // least 7 bytes and copies indices 4, 5 and 6; a decoded length of 0
                            // passes, and the entry is toHexString of an empty array.
                            if (receiverLength > length + 4 - 1) {
                                byte[] lengthCiphertext = new byte[length];
                                int k = 0, l = 0;
                                while (k < length) {
                                    lengthCiphertext[l] = receiverBuffer[4 + k];
                                    k++;
                                    l++;
                                }
                                String Ciphertext = HexUtils.toHexString(lengthCiphertext);
                                result.add(Ciphertext);

                                MLog.e("jdoe", "-------len:" + (4 + length) + ",Ciphertext:" + Ciphertext);
                            }
                        }

                    }

                }

            }

            String[] value = null;
            if (result.size() > 0) {
                value = result.toArray(new String[result.size()]);
            }

            if (value != null) {
                for (String s : value) {
                    MLog.e("jdoe", "2701600001 " + "解析后数据:" + s);
                }
            }

            return value;
        }

        return null;
    }


    //解析返回 211c
    public String[] analyze211c(AnalysisData receiverData) {
        byte[] receiverBuffer;
        // Slices three text fields decoded with the platform default charset: bytes 0 to 23, bytes
        // 25 to 36, and bytes 38 to 54. Bytes 24 and 37 fall between fields and are skipped.
        if (receiverData.isSuccess()) {
            receiverBuffer = receiverData.getData();
            int receiverLength = receiverBuffer.length;
            List<String> result = new ArrayList<>();
            if (receiverLength > 0) {
                if (receiverLength > 1) {
                    if (receiverLength > 2) {
                        // Needs 26 bytes although the first field ends at index 23, so a 24- or
                        // 25-byte payload returns null; the outer > 0, > 1 and > 2 tests are
                        // implied by this one.
                        if (receiverLength > 25) {
                            byte[] proIdenBytes = new byte[24]; //ASCII码字符串
                            int i = 0;
                            int j = 0;
                            while (i < 24) {
                                proIdenBytes[j] = receiverBuffer[i];
                                i++;
                                j++;
                            }
                            result.add(new String(proIdenBytes));

                            // Needs 39 bytes for a field that ends at index 36, so a payload of 37
                            // or 38 bytes returns only the first field.
                            if (receiverLength > 38) {
                                byte[] proSeriNumBytes = new byte[12];

                                int q = 0, l = 0;
                                while (q < 12) {
                                    proSeriNumBytes[l] = receiverBuffer[25 + q];
                                    q++;
                                    l++;
                                }
                                String proSeriNum = new String(proSeriNumBytes);
                                result.add(proSeriNum);

                                MLog.e("jdoe", "-------len:38,proSeriNum:" + proSeriNum);
                                // 18 + 38 = 56 bytes, one more than the 55 needed to copy 17 bytes
                                // starting at index 38 (last index 54).
                                if (receiverLength >= 18 + 38) {
                                    MLog.e("jdoe", "-------len:3818,receiverLength:" + receiverLength);
                                    byte[] gps_cmd_data1Bytes = new byte[17];
                                    int m = 0, n = 0;
                                    while (m < 17) {
                                        gps_cmd_data1Bytes[n] = receiverBuffer[38 + m];
                                        m++;
                                        n++;
                                    }
                                    result.add(new String(gps_cmd_data1Bytes));
                                }

                            }

                        }

                    }

                }

            }

            String[] value = null;
            if (result.size() > 0) {
                value = result.toArray(new String[result.size()]);
            }

            if (value != null) {
                for (String string : value) {
                    MLog.e("jdoe", "analysis211c " + "解析后数据:" + string);
                }
            }

            return value;
        }

        return null;
    }


    //解析返回 2701 or 2901
    public String[] analyze2701Or2901(AnalysisData receiverData) {
        byte[] receiverBuffer;
        // The same three text fields as analyze211c, shifted by one byte: indices 1 to 24, 26 to
        // 37 and 39 to 55, with bytes 0, 25 and 38 skipped.
        if (receiverData.isSuccess()) {
            receiverBuffer = receiverData.getData();
            int receiverLength = receiverBuffer.length;
            List<String> result = new ArrayList<>();
            if (receiverLength > 0) {
                if (receiverLength > 1) {
                    if (receiverLength > 2) {
                        // Needs 27 bytes for a field ending at index 24; shorter payloads return
                        // null.
                        if (receiverLength > 26) {
                            byte[] proIdenBytes = new byte[24];
                            int i = 1;
                            int j = 0;
                            while (i < 25) {
                                proIdenBytes[j] = receiverBuffer[i];
                                i++;
                                j++;
                            }
                            result.add(new String(proIdenBytes));

                            // Needs 40 bytes for the field ending at index 37.
                            if (receiverLength > 39) {
                                byte[] proSeriNumBytes = new byte[12];
                                int k = 26, l = 0;
                                while (k < 38) {
                                    proSeriNumBytes[l] = receiverBuffer[k];
                                    k++;
                                    l++;
                                }
                                String proSeriNum = new String(proSeriNumBytes);
                                result.add(proSeriNum);

                                MLog.e("jdoe", "-------len:39,proSeriNum:" + proSeriNum);
                                // 18 + 39 = 57 bytes, one more than the 56 needed to copy indices
                                // 39 to 55.
                                if (receiverLength >= 18 + 39) {
                                    MLog.e("jdoe", "-------len:3918,receiverLength:" + receiverLength);
                                    byte[] gps_cmd_data1Bytes = new byte[17];
                                    int m = 39, n = 0;
                                    while (m < 56) {
                                        gps_cmd_data1Bytes[n] = receiverBuffer[m];
                                        m++;
                                        n++;
                                    }
                                    result.add(new String(gps_cmd_data1Bytes));
                                }

                            }

                        }

                    }

                }

            }

            String[] value = null;
            if (result.size() > 0) {
                value = result.toArray(new String[result.size()]);
            }

            if (value != null) {
                for (String string : value) {
                    MLog.e("jdoe", "analysis2701/2901 " + "解析后数据:" + string);
                }
            }

            return value;
        }

        return null;
    }


    //解析加密请求的返回: 2字节密文长度 + 密文
    public String[] analyzeEncryptedRequest(AnalysisData receiverData) {
        byte[] receiverBuffer;
        // Byte 0 is skipped, bytes 1 and 2 carry the ciphertext length, and the ciphertext starts
        // at index 3. The result is [length] when the payload is cut short, or [length, ciphertext
        // hex] when all bytes are present.
        if (receiverData.isSuccess()) {
            receiverBuffer = receiverData.getData();
            int receiverLength = receiverBuffer.length;
            List<String> result = new ArrayList<>();
            if (receiverLength > 0) {
                if (receiverLength > 1) {

                    // Three bytes are the minimum to read the length at indices 1 and 2; the > 0
                    // and > 1 tests above are implied by this one.
                    if (receiverLength > 2) {

                        byte[] lengthBytes = new byte[2];
                        int i = 0;
                        int j = 1;
                        while (j < 3) {
                            lengthBytes[i] = receiverBuffer[j];
                            j++;
                            i++;
                        }
                        int length = HexUtils.bytesToInt(lengthBytes);
                        MLog.e("jdoe", "analysisRequestencry 密文长度length:" + length +
                                ",receiverLength:" + receiverLength);
                        result.add(String.valueOf(length));

                        // Same as receiverLength >= length + 3: a decoded length of 5 needs 8
                        // bytes and copies indices 3 to 7.
                        if (receiverLength > length + 3 - 1) {
                            byte[] lengthCiphertext = new byte[length];
                            int k = 3, l = 0;
                            while (k < 3 + length) {
                                lengthCiphertext[l] = receiverBuffer[k];
                                k++;
                                l++;
                            }
                            String Ciphertext = HexUtils.toHexString(lengthCiphertext);
                            result.add(Ciphertext);

                            MLog.e("jdoe", "-------len:" + (3 + length) + ",Ciphertext:" + Ciphertext);
                        }
                    }

                }

            }

            String[] value = null;
            if (result.size() > 0) {
                value = result.toArray(new String[result.size()]);
            }

            if (value != null) {
                for (String string : value) {
                    MLog.e("jdoe", "2701600001 " + "解析后数据:" + string);
                }
            }

            return value;
        }

        return null;
    }


    //拼接指令 o290111: 指令数据 1100 + 参数
    public byte[] buildCommand290111(String onceMaxDataLength) {
        String nonce = HexUtils.newSessionId();
        while (nonce.equalsIgnoreCase(sessionNonce)) {
            nonce = HexUtils.newSessionId();
        }
        sessionNonce = nonce;
        commandCode = "2901";
        // Data starts with the literal 1100 followed by the caller's value unchanged; for example,
        // "0100" gives data "11000100".
        commandData = "1100" + onceMaxDataLength;
        checksum = HexUtils.frameLength(sessionNonce + commandCode + commandData);
        frameCrc = HexUtils.computeFrameVerify(HEAD_TAG, TAIL_TAG, checksum, sessionNonce, commandCode, commandData);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HEADER)
                .append(HEAD_TAG + TAIL_TAG)
                .append(checksum)
                .append(sessionNonce)
                .append(commandCode)
                .append(commandData)
                .append(frameCrc);

        String command = stringBuilder.toString();
        MLog.e("jdoe", "o290111蓝牙通讯的拼接指令为： " + command);
        return HexUtils.hexToBytes(command);
    }


    //记录头数据解析
    public String[] analyzeRecordHeader(AnalysisData receiverData) {
        byte[] receiverBuffer;
        // Fields, each gated on the payload reaching past it: byte 0 as hex, bytes 1 to 6 as text,
        // bytes 7 to 10 as hex, byte 11 as hex, bytes 12 to 28 as text, byte 29 as hex, byte 30 as
        // hex, bytes 31 to 38 as hex. Every test except the last asks for one byte more than its
        // field needs, so a 12-byte payload stops after the bytes 7 to 10 entry and leaves byte 11
        // unread.
        if (receiverData.isSuccess()) {
            receiverBuffer = receiverData.getData();
            int receiverLength = receiverBuffer.length;
            List<String> result = new ArrayList<>();
            if (receiverLength > 7) {
                byte[] recordTypeBytes = copyRange(0, 1, receiverBuffer);
                String recordType = HexUtils.toHexString(recordTypeBytes);
                result.add(recordType);

                byte[] tagBytes = copyRange(1, 7, receiverBuffer);
                // Decoded from the same positions that isRecordStart compares against its tag,
                // using the default charset.
                String tag = new String(tagBytes);
                result.add(tag);

                if (receiverLength > 11) {
                    byte[] fixHexBytes = copyRange(7, 11, receiverBuffer);
                    String fixHex = HexUtils.toHexString(fixHexBytes);
                    result.add(fixHex);

                    if (receiverLength > 12) {
                        byte[] co11111Bytes = copyRange(11, 12, receiverBuffer);
                        String co11111 = HexUtils.toHexString(co11111Bytes);
                        result.add(co11111);

                        if (receiverLength > 29) {
                            byte[] softNumBytes = copyRange(12, 29, receiverBuffer);
                            String softNum = new String(softNumBytes);
                            result.add(softNum);

                            if (receiverLength > 30) {
                                byte[] verCnt9To2Bytes = copyRange(29, 30, receiverBuffer);
                                String verCnt9To2 = HexUtils.toHexString(verCnt9To2Bytes);
                                result.add(verCnt9To2);


                                if (receiverLength > 31) {
                                    byte[] rtcEnableAndperCntBytes = copyRange(30, 31, receiverBuffer);
                                    String rtcEnableAndperCnt = HexUtils.toHexString(rtcEnableAndperCntBytes);
                                    result.add(rtcEnableAndperCnt);

                                    // 1 + 38 = 39 bytes, exactly what copyRange(31, 39) needs.
                                    if (receiverLength >= 1 + 38) {
                                        byte[] timeBytes = copyRange(31, 39, receiverBuffer);
                                        String time = HexUtils.toHexString(timeBytes);
                                        result.add(time);
                                    }
                                }

                            }

                        }

                    }

                }

            }
            String[] value = null;
            if (result.size() > 0) {
                value = result.toArray(new String[result.size()]);
            }

            if (value != null) {
                for (String string : value) {
                    MLog.e("jdoe", "记录头数据 " + "解析后数据:" + string);
                }
            }

            return value;
        }

        return null;
    }


    //解析黑匣子数据包, 时间戳为0时使用当前时间
    public List<List<DsBean>> parseBlackBoxPacketsWithTime(AnalysisData receiverData, Context mContext, int pidSize,
                                                           boolean isByteExpansion, boolean is01Expansion, int mRecordNum) {
        byte[] receiverBuffer;
        // Each inner list holds the decoded values of one packet; a failed read or a payload of
        // three bytes or fewer gives an empty outer list.
        List<List<DsBean>> allData = new ArrayList<>();
        if (receiverData.isSuccess()) {
            receiverBuffer = receiverData.getData();
            int receiverLength = receiverBuffer.length;
            if (receiverLength > 0) {
                if (receiverLength > 3) {
                    getHighNibble(receiverBuffer[1]);
                    int headByte1 = getLowNibble(receiverBuffer[1]);
                    // The data length is 12 bits: the low nibble of byte 1 above byte 2. For
                    // example, byte 1 = 0x01 and byte 2 = 0x1E give (1 << 8) + 30 = 286. Byte 0 is
                    // not read.
                    int dataLength = (headByte1 << 8) + HexUtils.byteToInt(receiverBuffer[2]); //数据长度
                    int packetLength = dataLength + 3; //总长度: 3表示首包前3个头字节

                    // One decoder is built per call from the given context and shared by every
                    // frame of every packet.
                    DataStreamDecoder utils = new DataStreamDecoder(mContext);
                    int redundantFFLength = 0;
                    // The packet size is rounded up to a multiple of 4. With dataLength 30,
                    // packetLength is 33 and the remainder is 1; packetLength becomes 37, and the
                    // divisor 37 - 1 = 36 is 33 rounded up. A 72-byte payload then holds 2
                    // packets, each followed by 3 filler bytes.
                    int multipleOf4 = packetLength % 4;
                    // The count comes from the first packet's length alone; later packets of other
                    // lengths still get only this many iterations.
                    int packetCount = 0; //数据包个数
                    if (multipleOf4 != 0) {
                        packetLength += 4; //不是4的倍数 增加一组
                        packetCount = receiverLength / (packetLength - multipleOf4); //有几包数据
                        redundantFFLength = 4 - multipleOf4;  //冗余ff字节数目
                    } else {
                        packetCount = receiverLength / packetLength; //有几包数据
                    }
                    MLog.e("jdoe", "总长度:" + receiverLength
                            + ",每一包数据中存在多少组数据:" + packetCount
                            + ",冗余ff长度格式:" + redundantFFLength
                    );

                    // Walks from index 3, just past the first packet's three header bytes.
                    int j = 3; //表示首包前3个头字节
                    for (int i = 0; i < packetCount; i++) {
                        // A packet is decoded only if dataLength bytes remain from j; otherwise
                        // this iteration skips decoding but still tries to read the next length
                        // header below.
                        if (receiverLength >= j + dataLength) {
                            List<DsBean> pubData = new ArrayList<>();
                            int curLen = 0;
                            // Reads at most pidSize + 2 frames. It stops early at the end of the
                            // buffer, at a frame that would overrun it, or once the frame bytes
                            // reach dataLength - 4, which leaves the last four bytes for the
                            // timestamp. A flag that getFrameLength does not know gives length 0,
                            // so j stays put and the remaining iterations read the same byte
                            // again.
                            for (int k = 0; k < pidSize + 2; k++) {
                                if (j >= receiverLength) {
                                    break;
                                }
                                int dataFlowLength = getFrameLength(receiverBuffer[j]);
                                if (j + dataFlowLength > receiverLength) {
                                    break;
                                }
                                curLen += dataFlowLength;

                                j = parseBlackBoxBlock(j, dataFlowLength, receiverBuffer, pubData, utils, isByteExpansion, is01Expansion);
                                if (curLen >= dataLength - 4) {
                                    break;
                                }
                            }
                            MLog.e("jdoe", "解析后黑匣子单包数据个数:" + pubData.size());

                            // Leaves the whole walk, not just this packet, when fewer than four
                            // bytes remain for the timestamp; the values decoded for this packet
                            // are dropped because allData.add comes later.
                            if (j + 4 > receiverLength) {
                                break;
                            }
                            // The four timestamp bytes are turned into a number through their hex
                            // text; for example, the text 00010203 parses to 66051.
                            String timeStr = HexUtils.toHexString(copyRange(j, j + 4, receiverBuffer));
                            MLog.e("jdoe", "timeStr:" + timeStr);
                            long time = 0;
                            // A parse failure is printed and leaves time at 0, which then takes
                            // the zero-time path below; four bytes give at most eight hex digits,
                            // which always fit in a long.
                            try {
                                time = Long.valueOf(timeStr, 16);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            MLog.e("jdoe", "数据流单包时间戳:" + time);
                            // Only for the first packet of the first record, a non-zero time is
                            // saved under start_blackbox_time in preferences and copied to
                            // AppConfig.lastUpdateTime; a zero time changes neither.
                            if (mRecordNum == 0 && i == 0) {
                                MLog.e("jdoe", "当无首包时间代表起始时间:" + time + ",Constants.START_RECORD_TIME:" + AppConfig.lastUpdateTime);

                                if (time != 0) {
                                    PreferenceHelper.getInstance(mContext).putLong("start_blackbox_time", time);
                                    AppConfig.lastUpdateTime = time;
                                }
                            }
                            // Every value of the packet gets the packet timestamp; a zero
                            // timestamp is replaced by the current time in seconds since the
                            // epoch.
                            for (DsBean bl : pubData) {
                                if (time != 0) {
                                    bl.setTime(time);
                                } else {
                                    bl.setTime(System.currentTimeMillis() / 1000);
                                }

                            }

                            allData.add(pubData);

                            // After the timestamp, one more byte and the filler bytes are skipped,
                            // so j lands on the next packet's two-byte length header.
                            j = j + 4 + 1;// 跳过4字节时间戳及其后1字节
                            j += redundantFFLength;//+冗余ff字节数目
                        }


                        MLog.e("jdoe", "总长度:" + receiverLength + ",len :" + j);
                        // From the second packet on, the length is read from 2 bytes at j with the
                        // same 12-bit rule, and the filler count is recomputed from it. When the
                        // remainder is a multiple of 4 the filler count is 0.
                        if (receiverLength > j + 2) { //剩余字节足够读取下一包的2字节长度
                            // Reached only when more than two bytes remain past j; otherwise
                            // dataLength and the filler count keep the previous packet's values
                            // for the next iteration.
                            headByte1 = getLowNibble(receiverBuffer[j]);
                            dataLength = (headByte1 << 8) + HexUtils.byteToInt(receiverBuffer[j + 1]);

                            redundantFFLength = 0;
                            multipleOf4 = (dataLength + 3) % 4;
                            if (multipleOf4 != 0) {
                                redundantFFLength = 4 - multipleOf4;    //冗余ff字节数目
                            }
                            // Moves past the two header bytes so that the next iteration's frame
                            // walk starts on the first flag byte.
                            j = j + 2;
                        }
                    }

                }
            }
        }

        return allData;
    }

    //解析黑匣子数据包, 时间戳为0时不设置时间
    public List<List<DsBean>> parseBlackBoxPackets(AnalysisData receiverData, Context mContext,
                                                   int pidSize, boolean isByteExpansion, boolean is01Expansion,
                                                   int mRecordNum) {
        byte[] receiverBuffer;
        // Same packet walk as parseBlackBoxPacketsWithTime; the only difference in behaviour is
        // that a zero timestamp leaves each value's time untouched instead of replacing it with
        // the current time.
        List<List<DsBean>> allData = new ArrayList<>();
        if (receiverData.isSuccess()) {
            receiverBuffer = receiverData.getData();
            int receiverLength = receiverBuffer.length;
            if (receiverLength > 0) {
                if (receiverLength > 3) {
                    getHighNibble(receiverBuffer[1]);
                    int headByte1 = getLowNibble(receiverBuffer[1]);
                    int dataLength = (headByte1 << 8) + HexUtils.byteToInt(receiverBuffer[2]); //数据长度
                    int packetLength = dataLength + 3; //总长度: 3表示首包前3个头字节

                    DataStreamDecoder utils = new DataStreamDecoder(mContext);
                    int redundantFFLength = 0;
                    int multipleOf4 = packetLength % 4;
                    int packetCount = 0; //数据包个数
                    if (multipleOf4 != 0) {
                        packetLength += 4; //不是4的倍数 增加一组
                        packetCount = receiverLength / (packetLength - multipleOf4); //有几包数据
                        redundantFFLength = 4 - multipleOf4;  //冗余ff字节数目
                    } else {
                        // When packetLength is already a multiple of 4, no filler is counted:
                        // dataLength 29 gives packetLength 32, and 96 bytes hold 3 packets.
                        packetCount = receiverLength / packetLength; //有几包数据
                    }
                    MLog.e("jdoe", "总长度:" + receiverLength
                            + ",每一包数据中存在多少组数据:" + packetCount
                            + ",冗余ff长度格式:" + redundantFFLength
                            + ",pid idSize:" + pidSize
                    );

                    int j = 3; //表示首包前3个头字节
                    for (int i = 0; i < packetCount; i++) {
                        if (receiverLength >= j + dataLength) {
                            List<DsBean> pubData = new ArrayList<>();
                            int curLen = 0;
                            for (int k = 0; k < pidSize + 2; k++) {
                                if (j >= receiverLength) {
                                    break;
                                }
                                int dataFlowLength = getFrameLength(receiverBuffer[j]);
                                if (j + dataFlowLength > receiverLength) {
                                    break;
                                }
                                curLen += dataFlowLength;

                                j = parseBlackBoxBlock(j, dataFlowLength, receiverBuffer, pubData, utils, isByteExpansion, is01Expansion);
                                // curLen includes each frame's flag byte, because the length
                                // returned by getFrameLength spans the whole frame starting at its
                                // flag.
                                if (curLen >= dataLength - 4) {
                                    break;
                                }
                            }
                            MLog.e("jdoe", "解析后黑匣子单包数据个数:" + pubData.size());

                            // Leaving here discards the packet in progress and all later ones;
                            // allData keeps only the packets completed so far.
                            if (j + 4 > receiverLength) {
                                break;
                            }
                            String timeStr = HexUtils.toHexString(copyRange(j, j + 4, receiverBuffer));
                            MLog.e("jdoe", "timeStr:" + timeStr);
                            long time = 0;
                            try {
                                time = Long.valueOf(timeStr, 16);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            MLog.e("jdoe", "数据流单包时间戳:" + time);
                            if (mRecordNum == 0 && i == 0) {
                                MLog.e("jdoe", "当无首包时间代表起始时间:" + time + ",Constants.START_RECORD_TIME:" + AppConfig.lastUpdateTime);

                                if (time != 0) {
                                    PreferenceHelper.getInstance(mContext).putLong("start_blackbox_time", time);
                                    AppConfig.lastUpdateTime = time;
                                }
                            }
                            // Unlike the other parser, values from a packet whose timestamp is 0
                            // keep whatever time they already had.
                            for (DsBean bl : pubData) {
                                if (time != 0) {
                                    bl.setTime(time);
                                }

                            }

                            allData.add(pubData);

                            j = j + 4 + 1;// 跳过4字节时间戳及其后1字节
                            j += redundantFFLength;//+冗余ff字节数目
                        }


                        // The next packet's 12-bit length is at j and j + 1. A remainder that is a
                        // multiple of 4 means no filler bytes.
                        if (receiverLength > j + 2) { //剩余字节足够读取下一包的2字节长度
                            // Read only when more than two bytes remain past j; otherwise the old
                            // dataLength and filler count carry over to the next iteration.
                            headByte1 = getLowNibble(receiverBuffer[j]);
                            dataLength = (headByte1 << 8) + HexUtils.byteToInt(receiverBuffer[j + 1]);

                            redundantFFLength = 0;
                            multipleOf4 = (dataLength + 3) % 4;
                            if (multipleOf4 != 0) {
                                redundantFFLength = 4 - multipleOf4;    //冗余ff字节数目
                            }
                            j = j + 2;
                        }
                    }

                }
            }
        }

        return allData;
    }

    // 解析一帧数据流, 返回下一帧的位置
    private int parseBlackBoxBlock(int currentPos, int dataFlowLength, byte[] receiverBuffer,
                                   List<DsBean> receiverPool,
                                   DataStreamDecoder utils, boolean isByteExpansion, boolean is01Expansion) {
        // Copies the frame including its flag byte and lets the decoder append its values to
        // receiverPool; the returned offset is the start of the next frame, and a length of 0
        // returns currentPos unchanged.
        byte[] dataFlowBuffer = copyRange(currentPos, currentPos + dataFlowLength, receiverBuffer);
        utils.fillDataStream(dataFlowBuffer, receiverPool, isByteExpansion, is01Expansion);
        return currentPos + dataFlowLength;
    }


    // 去掉首字节
    public byte[] dropFirstByte(byte[] receiverBuffer) {
        // Returns a new array one byte shorter, holding bytes 1 onward; a one-byte input gives an
        // empty array, and an empty input throws NegativeArraySizeException from new byte[-1].
        int receiverLength = receiverBuffer.length;
        byte[] dataBuffer = new byte[receiverLength - 1];
        int i = 1, j = 0;
        while (i < receiverLength) {
            dataBuffer[j] = receiverBuffer[i];
            i++;
            j++;
        }
        return dataBuffer;
    }

    // 根据数据流标志返回该帧的字节长度, 未知标志返回0
    private int getFrameLength(byte flag) {
        // Frame length in bytes, counting the flag byte, looked up from the flag value. The first
        // switch lists the 2-byte flags plus 0xc0 at 4, the second the 3-byte flags, the third the
        // 5-byte flags; a frame starting with 0x0d spans 2 bytes, and one starting with 0x24 spans
        // 5.
        int flagValue = HexUtils.byteToInt(flag);
        switch (flagValue) {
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
                return 2;
            case 0xc0:
                return 4;
        }
        switch (flagValue) {
            case 0x02:
            case 0x03:
            case 0x06:
            case 0x07:
            case 0x08:
            case 0x09:
            case 0x0c:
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
                return 3;
        }
        switch (flagValue) {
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
                return 5;
        }
        // Any other flag, including 0x00 and 0x20, gives 0, and callers using this value then do
        // not advance past that byte.
        return 0;
    }

    private byte[] copyRange(int start, int end, byte[] receiverBuffer) {
        // Copies the half-open range start to end - 1 into a new array. Callers test the buffer
        // length first, because an end beyond the buffer throws ArrayIndexOutOfBoundsException and
        // an end below start throws NegativeArraySizeException.
        int length = end - start;
        byte[] data = new byte[length];
        int j = 0, i = start;
        while (i < end) {
            data[j] = receiverBuffer[i];
            i++;
            j++;
        }
        return data;
    }

    private int getHighNibble(byte byteValue) {
        // Masking with 0xf0 before the shift keeps the sign bits of a negative byte out: byte 0xA3
        // gives 10, not a negative number.
        return (byteValue & 0xf0) >> 4;
    }

    private int getLowNibble(byte byteValue) {
        // Gives 0 to 15 and is used as the top four bits of 12-bit lengths, so a byte 0xF1
        // contributes 1 << 8 = 256.
        return byteValue & 0x0f;
    }


    /**
     * True only when a successful payload holds at least seven bytes and bytes 1 to 6, decoded
     * with the default charset, equal the tag exactly, case included; byte 0 is ignored, and a
     * failed read gives false.
     */
    public boolean isRecordStart(AnalysisData receiverData) {
        if (receiverData.isSuccess()) {
            byte[] receiverBuffer = receiverData.getData();
            // 第1~6字节为记录头标记 LAUNCH
            if (receiverBuffer.length > 6) {
                byte[] tagBytes = copyRange(1, 7, receiverBuffer);
                String recordTag = new String(tagBytes);
                MLog.e("jdoe", "判断是否是记录头:" + recordTag);
                if (recordTag.equals("LAUNCH")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check for the end tag on bytes 1 to 10, which needs at least eleven bytes.
     */
    public boolean isRecordEnd(AnalysisData receiverData) {
        if (receiverData.isSuccess()) {
            byte[] receiverBuffer = receiverData.getData();
            // 第1~10字节为记录尾标记 RECORD END
            if (receiverBuffer.length > 10) {
                byte[] tagBytes = copyRange(1, 11, receiverBuffer);
                String endTag = new String(tagBytes);
                MLog.e("jdoe", "判断是否是记录尾:" + endTag);
                if (endTag.equals("RECORD END")) {
                    return true;
                }
            }
        }
        return false;
    }

    // 车辆参数数据解析
    public ArrayList<CarConsInfomationBean> parseCarConsumption(AnalysisData receiverData, Context mContext) {
        // Frames start at index 4 after a four-byte head. Nothing is decoded unless the whole
        // content is present, so the result is empty on a failed read, on a payload of four bytes
        // or fewer, or on a payload shorter than its declared content.
        byte[] receiverBuffer;
        ArrayList<CarConsInfomationBean> allData = new ArrayList<>();
        if (receiverData.isSuccess()) {
            receiverBuffer = receiverData.getData();
            int receiverLength = receiverBuffer.length;
            if (receiverLength > 0) {
                if (receiverLength > 4) {
                    // Unlike the black-box parsers, the frame count comes from byte 1 of the
                    // payload; the content length below is 12 bits built from the low nibble of
                    // byte 2 and byte 3.
                    int pidSize = HexUtils.byteToInt(receiverBuffer[1]); //数据流个数
                    int frameDataLength = (getLowNibble(receiverBuffer[2]) << 8) + HexUtils.byteToInt(receiverBuffer[3]); //帧内容长度

                    ObdPidDecoder utils = new ObdPidDecoder(mContext);
                    MLog.e("jdoe", "总长度:" + receiverLength
                            + ",内容长度" + frameDataLength
                            + ",pid 个数:" + pidSize
                    );

                    // The content starting at index 4 must fit: a content length of 20 needs at
                    // least 24 bytes.
                    if (receiverLength >= 4 + frameDataLength) {
                        int dataFlowOffset = 4;
                        byte[] pid0d = null;
                        byte[] pid10 = null;
                        // The first pass only locates the frames flagged 0x0d and 0x10; if either
                        // appears more than once, the last copy wins, because each match
                        // overwrites the array.
                        for (int i = 0; i < pidSize; i++) { // pid 个数
                            if (dataFlowOffset >= receiverLength) {
                                break;
                            }
                            byte flagCarInfo = receiverBuffer[dataFlowOffset];
                            int fLengthCarInfo = getFrameLength(flagCarInfo);
                            if (dataFlowOffset + fLengthCarInfo > receiverLength) {
                                break;
                            }
                            int pidCarInfo = HexUtils.byteToInt(flagCarInfo);
                            if (pidCarInfo == 0x0d) {
                                pid0d = copyRange(dataFlowOffset, dataFlowOffset + fLengthCarInfo, receiverBuffer);
                            } else if (pidCarInfo == 0x10) {
                                pid10 = copyRange(dataFlowOffset, dataFlowOffset + fLengthCarInfo, receiverBuffer);
                            }

                            dataFlowOffset = dataFlowOffset + fLengthCarInfo;

                        }
                        // Fuel entries are appended before the second pass runs, so they come
                        // first in the returned list; they are skipped unless both frames were
                        // found.
                        if (pid0d != null && pid10 != null) {
                            MLog.e("jdoe", "同时包含0x0d和0x10,计算油耗");
                            utils.appendFuelEntries(pid0d, pid10, allData); //油耗
                        }

                        // The second pass restarts at index 4 and hands every frame, including the
                        // two used for fuel, to parseCarConsumptionBlock. As in the first pass, an
                        // unknown flag has length 0, so the same offset is read again until
                        // pidSize iterations end.
                        int curentCarpos = 4;
                        for (int i = 0; i < pidSize; i++) { // pid 个数
                            if (curentCarpos >= receiverLength) {
                                break;
                            }
                            int dataFlowLength = getFrameLength(receiverBuffer[curentCarpos]);
                            if (curentCarpos + dataFlowLength > receiverLength) {
                                break;
                            }
                            curentCarpos = parseCarConsumptionBlock(curentCarpos, dataFlowLength, receiverBuffer, allData, utils);
                        }
                    }

                }
            }
        }

        return allData;
    }


    // 解析一帧车辆参数, 返回下一帧的位置
    private int parseCarConsumptionBlock(int i, int dataFlowLength, byte[] receiverBuffer,
                                         ArrayList<CarConsInfomationBean> receiverPool, ObdPidDecoder utils) {
        // Exceptions from the decoder are printed and swallowed, so one frame that fails does not
        // stop the remaining frames; the offset advances either way.
        byte[] dataFlowBuffer = copyRange(i, i + dataFlowLength, receiverBuffer);
        try {
            utils.appendMode01Entries(dataFlowBuffer, receiverPool);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i + dataFlowLength;
    }


    /**
     * Fixed data 6000000000 under code 2701, with the same nonce, length and verify steps as the
     * other builders.
     */
    public byte[] buildCommand270160() {
        String nonce = HexUtils.newSessionId();
        while (nonce.equalsIgnoreCase(sessionNonce)) {
            nonce = HexUtils.newSessionId();
        }
        sessionNonce = nonce;
        commandCode = "2701";
        commandData = "6000000000";
        checksum = HexUtils.frameLength(sessionNonce + commandCode + commandData);
        frameCrc = HexUtils.computeFrameVerify(HEAD_TAG, TAIL_TAG, checksum, sessionNonce, commandCode, commandData);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HEADER)
                .append(HEAD_TAG + TAIL_TAG)
                .append(checksum)
                .append(sessionNonce)
                .append(commandCode)
                .append(commandData)
                .append(frameCrc);

        String command = stringBuilder.toString();
        MLog.e("jdoe", "o270160蓝牙通讯的拼接指令为： " + command);
        return HexUtils.hexToBytes(command);
    }


    /**
     * Fixed data 600001 under code 2701; compared with buildCommand270160 only the data string
     * differs.
     */
    public byte[] buildCommand2701() {
        String nonce = HexUtils.newSessionId();
        while (nonce.equalsIgnoreCase(sessionNonce)) {
            nonce = HexUtils.newSessionId();
        }
        sessionNonce = nonce;
        commandCode = "2701";
        commandData = "600001";
        checksum = HexUtils.frameLength(sessionNonce + commandCode + commandData);
        frameCrc = HexUtils.computeFrameVerify(HEAD_TAG, TAIL_TAG, checksum, sessionNonce, commandCode, commandData);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HEADER)
                .append(HEAD_TAG + TAIL_TAG)
                .append(checksum)
                .append(sessionNonce)
                .append(commandCode)
                .append(commandData)
                .append(frameCrc);

        String command = stringBuilder.toString();
        MLog.e("jdoe", "o2701600001蓝牙通讯的拼接指令为： " + command);
        return HexUtils.hexToBytes(command);
    }

    /**
     * Data is 600002 followed by both caller strings unchanged, so they must already be hex text;
     * for example, command2nd3rd "AB" and ciphertext "0102" give data "600002AB0102".
     */
    public byte[] buildCommand2701Data(String command2nd3rd, String ciphertext) {
        String nonce = HexUtils.newSessionId();
        while (nonce.equalsIgnoreCase(sessionNonce)) {
            nonce = HexUtils.newSessionId();
        }
        sessionNonce = nonce;
        commandCode = "2701";
        commandData = "600002" + command2nd3rd + ciphertext;
        checksum = HexUtils.frameLength(sessionNonce + commandCode + commandData);
        frameCrc = HexUtils.computeFrameVerify(HEAD_TAG, TAIL_TAG, checksum, sessionNonce, commandCode, commandData);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HEADER)
                .append(HEAD_TAG + TAIL_TAG)
                .append(checksum)
                .append(sessionNonce)
                .append(commandCode)
                .append(commandData)
                .append(frameCrc);

        String command = stringBuilder.toString();
        MLog.e("jdoe", "o2701600002蓝牙通讯的拼接指令为： " + command);
        return HexUtils.hexToBytes(command);
    }
}
