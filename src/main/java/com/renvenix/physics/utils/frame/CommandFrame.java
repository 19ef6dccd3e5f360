/*
 * Holds one command frame (a direction byte, a command code byte, a length and a payload) and
 * converts it to and from a 6-byte header followed by the payload. toBytes writes the length
 * little-endian through intToBytes, and parse reads it back with readIntAt, so the two agree on
 * the header. The nested classes only hold int constants; FrameFlag values seed the default
 * constructor. Field accessors are synchronized on the frame.
 */
package com.renvenix.physics.utils.frame;

public class CommandFrame {

    public static class FrameFlag {
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
        public static final int MODE_3 = 3;
        public static final int MODE_4 = 4;
    }

    /**
     * All listed codes are below 128, so each fits the byte cmdMode field without turning
     * negative.
     */
    public static class CommandCode {
        public static final int CODE_01 = 1; // 1 ：DIAG命令流
        public static final int CODE_02 = 2; // 0x02 代表ADC主控 命令流数据
        public static final int CODE_03 = 3; // 0x03 代表ADC诊断 命令流数据
        public static final int CODE_04 = 4; // 0x04 代表 DPU命令 命令流数据
        public static final int CODE_05 = 5; // 0x05
        public static final int CODE_06 = 6;
        public static final int CODE_07 = 7;
        public static final int CODE_08 = 8;
        public static final int CODE_09 = 9;
        public static final int CODE_16 = 16; // 0x10 ADC 诊断 字符串数据 格式错误 校验错误 解析错误等
        public static final int CODE_17 = 17; // 0x11 DPU端 解析液晶 错误等
        public static final int CODE_18 = 18; // 0x12
        public static final int CODE_19 = 19;
        public static final int CODE_20 = 20;
        public static final int CODE_21 = 21;
        public static final int CODE_22 = 22;
        public static final int CODE_23 = 23;
        public static final int CODE_24 = 24;
        public static final int CODE_25 = 25; // 0x19
        public static final int CODE_32 = 32; // 0x20 注册消息
        public static final int CODE_33 = 33; // 0x21 注册消息回执
        public static final int CODE_34 = 34; // 0x22
    }

    /**
     * 命令方向
     */
    private byte cmdType; // 1

    /**
     * 命令码 CommandCode
     */
    private byte cmdMode; // 1

    /**
     * Payload size in bytes, written as 4 little-endian bytes at offsets 2 to 5; it is 0 after the
     * default constructor.
     */
    private int length; // 4

    private byte[] payload; // n

    public synchronized byte getCmdType() {
        return cmdType;
    }

    public synchronized void setCmdType(byte cmdType) {
        this.cmdType = cmdType;
    }

    public synchronized byte getCmdMode() {
        return cmdMode;
    }

    public synchronized void setCmdMode(byte cmdMode) {
        this.cmdMode = cmdMode;
    }

    public synchronized int getLength() {
        return length;
    }

    public synchronized void setLength(int length) {
        this.length = length;
    }

    public synchronized byte[] getPayload() {
        return payload;
    }

    public synchronized void setPayload(byte[] payload) {
        this.payload = payload;
    }
    
    @Override
    protected void finalize() {
        payload = null;
    }
    
    /**
     * Reads four bytes from pos as a little-endian int, with the byte at pos least significant;
     * masking with 0xff stops sign extension. E.g. {0x78,0x56,0x34,0x12} gives 0x12345678 and four
     * 0xFF bytes give -1. The buffer must reach pos + 3.
     */
    public static int readIntAt(byte[] buffer, int pos ) {
        int a = buffer[pos + 0] & 0xff;
        int b = buffer[pos + 1] & 0xff;
        int c = buffer[pos + 2] & 0xff;
        int d = buffer[pos + 3] & 0xff;
        return a | b << 8 | c << 16 | d << 24;
    }
    
    /**
     * Same as readIntAt with pos 0.
     */
    public static int readInt(byte[] buffer) {
        int a = buffer[0] & 0xff;
        int b = buffer[1] & 0xff;
        int c = buffer[2] & 0xff;
        int d = buffer[3] & 0xff;
        return a | b << 8 | c << 16 | d << 24;
    }
    
    /**
     * Splits an int into four bytes, least significant first, the inverse of readInt: 0x12345678
     * becomes {0x78,0x56,0x34,0x12}. The shift keeps the sign, but masking with 0xFF each step
     * keeps only the current byte.
     */
    public static byte[] intToBytes(int iSource) {
        byte[] bLocalArr = new byte[4];
        for (int i = 0; i < bLocalArr.length; i++) {
            bLocalArr[i] = new Integer(iSource & 0xFF).byteValue();
            iSource = iSource >> 8;
        }
        return bLocalArr;
    }

    /**
     * Starts with direction 1 and code 2 from FrameFlag, length 0 and no payload, so a payload
     * must be set before toBytes.
     */
    public CommandFrame() {
        cmdType = FrameFlag.MODE_1;
        cmdMode = FrameFlag.MODE_2;
        length = 0;
        payload = null;
    }

    /**
     * Keeps the given array itself and takes the length from it, so payload must not be null.
     */
    public CommandFrame(byte[] payload) {
        this();
        this.length = payload.length;
        this.payload = payload;
    }

    /**
     * Does not call this(), so both header bytes come only from the arguments.
     */
    public CommandFrame(byte cmdType, byte cmdMode, byte[] payload) {
        this.cmdType = cmdType;
        this.cmdMode = cmdMode;
        this.length = payload.length;
        this.payload = payload;
    }

    /**
     * Lays out direction at offset 0, code at 1, length at 2 to 5, then the payload from offset 6.
     * The size comes from payload.length, so a payload must be set; e.g. a 3-byte payload gives 9
     * bytes.
     */
    public byte[] toBytes() {
        byte[] result = new byte[payload.length + 6];
        result[0] = cmdType;
        result[1] = cmdMode;
        byte[] lengthBytes = intToBytes(length);
        System.arraycopy(lengthBytes, 0, result, 2, lengthBytes.length);
        System.arraycopy(payload, 0, result, 6, payload.length);
        return result;
    }

    /**
     * Reads the two header bytes and the little-endian length at offset 2, then copies that many
     * bytes from offset 6, so bytes must hold at least 6 + length. When length is 0 or negative
     * the payload stays null.
     */
    public static CommandFrame parse(byte[] bytes) {

        CommandFrame frame = new CommandFrame();

        frame.cmdType = bytes[0];

        frame.cmdMode = bytes[1];

        frame.length = readIntAt(bytes, 2);

        if (frame.length > 0) {
            frame.payload = new byte[frame.length];
            System.arraycopy(bytes, 6, frame.payload, 0, frame.length);
        }

        return frame;

    }
}
