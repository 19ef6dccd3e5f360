/*
 * Builds one diagnostic packet around a PDU in the layout shown below. pack checks type and mode,
 * then stores the header fields and a reference to the PDU array. toBytes then writes head mark,
 * big-endian length, type, mode, sequence, rfu, the PDU, a 16-bit checksum and tail mark. pack
 * must succeed before toBytes, which copies from the stored array; isSuccess reports the latest
 * pack result.
 */
package com.renvenix.physics.utils.stream;

import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;

/**
 * 原生数据包
 * |------------|-------------|--------|-------|-------|-------|------------------|----------------|------------|
 * | 字节0      | 字节1～字节2| 字节3  | 字节4 | 字节5 | 字节6 | 字节7～字节tn+6  | 字节tn+7～tn+8 | 字节tn+9   |
 * |------------|-------------|--------|-------|-------|-------|------------------|----------------|------------|
 * |　包头帧标记| PDU长度tn   | 包类型 | 模式  | 序号  | rfu   |　PDU数据         |　校验和        |　包尾帧标记|
 * |　0xAA      |             |        |       |       |       |                  |                |　0x55      |
 * |------------|-------------|--------|-------|-------|-------|------------------|----------------|------------|
 */
public class DiagnosePackage {

    /**
     * 头
     */
    private byte head;
    /**
     * 偏移
     */
    private int pduOffset;
    /**
     * 长度
     */
    private int pduLength;
    /**
     * 0:隐藏,1:普通PDU
     */
    private byte type;
    /**
     * 0x00、0x01 时计算校验和
     */
    private byte mode;
    /** 序号 */
    private byte inc;
    private byte rfu;
    /**
     * 实际数据
     */
    private byte[] pduBytes = null;
    /**
     * Checksum last written out; toBytes recomputes it only in modes 0 and 1, so other modes reuse
     * the previous value, 0 on a new package.
     */
    private int check = 0;
    private byte tail;
    /** false：失败  true：成功 */
    private boolean packageSuccess = false;

    /**
     * Reflects the latest pack call only.
     */
    public boolean isSuccess() {
        return packageSuccess;
    }

    // 1 为普通PDU
    public static final byte TYPE_NONE = 0;
    public static final byte TYPE_DEFAULT = 1;

    public static final byte MODE_NONE = 0;
    public static final byte HEAD_MARK = (byte) 0xAA;
    public static final byte TAIL_MARK = (byte) 0x55;
    public static final byte MODE_DEFAULT = 0x01;
    public static final byte MODE_ALT = 0x02;

    public static final byte INC_NONE = 0x00;
    public static final byte INC_ONE = 0x01;
    public static final byte INC_TWO = 0x02;
    public static final byte INC_THREE = 0x03;

    public static final byte RFU_NONE = 0x00;
    public static final byte RFU_ONE = 0x01;
    public static final byte RFU_TWO = 0x02;
    public static final byte RFU_THREE = 0x03;

    private static final String TAG = "d";

    public static final byte CHECK_NONE = 0x00;

    public static final byte CHECK_ONE = 0x01;
    public static final byte CHECK_TWO = 0x02;

    public static final byte VALUE_TEN = 0x0A;

    /**
     * 需要发送的pdu数据
     * 
     * @param pduBytes 具体的数据
     * @param pduLength 数据的长度,不包含2字节的checksum
     */
    public boolean pack(byte[] pduBytes, int pduOffset, int pduLength, byte inc) {
        return pack(pduBytes, pduOffset, pduLength, TYPE_DEFAULT, MODE_NONE, inc, RFU_NONE);
    }

    /**
     * A type or mode outside 0 to 3 returns false and leaves the stored fields as they were. On
     * success the PDU array is kept by reference, so changes to it before toBytes show in the
     * output. toBytes copies pduLength bytes from pduOffset, so that range must lie within
     * pduBytes.
     */
    public boolean pack(byte[] pduBytes, int pduOffset, int pduLength, byte type, byte mode, byte inc, byte rfu) {
        if (!isValidType(type)) {
            LogUtils.log(TAG, "cmd_type error!");
            packageSuccess = false;
            return packageSuccess;
        }

        if (!isValidMode(mode)) {
            LogUtils.log(TAG, "cmd_type error!");
            packageSuccess = false;
            return packageSuccess;
        }

        this.head = HEAD_MARK;
        this.tail = TAIL_MARK;
        this.pduOffset = pduOffset;
        this.pduLength = pduLength;
        this.type = type;
        this.mode = mode;
        this.inc = inc;
        this.rfu = rfu;

        this.pduBytes = pduBytes;
        packageSuccess = true;
        return packageSuccess;
    }

    @Override
    public String toString() {
        return "DiagnoseDataPackage{" + "head=" + head + ", pduOffset=" + pduOffset + ", pduLength=" + pduLength + ", type=" + (int) type
                + ", mode=" + (int) mode + ", inc=" + (int) inc + ", rfu=" + (int) rfu + ", pduBytes=" + HexUtils.toHexString(pduBytes, 0, pduLength)
                + ", check=" + check + ", tail=" + (int) tail + ", isPackageSuccess=" + packageSuccess + '}';
    }

    public byte[] toBytes() {
        LogUtils.log(TAG, "DiagnoseDataPackage toString()=" + this.toString());
        byte[] result = new byte[pduLength + 10];// 7字节包头 + 2字节校验和 + 1字节包尾

        result[0] = head;
        // Only the low 16 bits of the length fit, high byte first; e.g. 300 gives 0x01 then 0x2C.
        result[1] = (byte) ((pduLength >> 8) & 0x000000ff);
        result[2] = (byte) (pduLength & 0x000000ff);
        result[3] = type;
        result[4] = mode;
        result[5] = inc;
        result[6] = rfu;

        System.arraycopy(pduBytes, pduOffset, result, 7, pduLength);

        // Sums pduLength + 6 bytes from index 1: length, type, mode, inc, rfu and the PDU, without
        // the head mark. E.g. PDU {0x01,0x02} with type 1, mode 0, inc 1, rfu 0 gives
        // 0+2+1+0+1+0+1+2 = 7, written as 0x00, 0x07.
        if (mode == MODE_NONE || mode == MODE_DEFAULT) {
            check = checksum(result, 1, (pduLength + 6));
        }

        int idx = 7 + pduLength;

        // Only the low 16 bits of the sum are sent, high byte first.
        result[idx++] = (byte) ((check >> 8) & 0x000000ff);
        result[idx++] = (byte) (check & 0x000000ff);
        result[idx++] = tail;
        LogUtils.log(TAG, "DiagnoseDataPackage toBytes=" + HexUtils.toHexString(result));

        return result;
    }

    /**
     * 字节和自然溢出
     */
    public static int checksum(byte[] src, int startIndex, int length) {
        int sum = 0x00;

        for (int i = startIndex; i < (startIndex + length); i++) {
            sum += src[i] & 0xFF;
        }

        return sum;
    }

    /**
     * Accepts types 0 to 3.
     */
    boolean isValidType(byte type) {
        return type == TYPE_NONE || type == TYPE_DEFAULT || type == 0x02 || type == 0x03;
    }

    /**
     * Accepts modes 0 to 3.
     */
    boolean isValidMode(byte mode) {
        return mode == MODE_NONE || mode == MODE_DEFAULT || mode == MODE_ALT || mode == 0x03;
    }
}
