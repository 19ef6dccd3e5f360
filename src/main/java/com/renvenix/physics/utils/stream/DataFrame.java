/*
 * Holds one stream frame with the same wire layout as CommandFrame: direction byte, command code
 * byte, 4-byte little-endian length and payload. toBytes builds the 6-byte header with intToBytes
 * and appends the payload; readIntAt and readInt decode such a length. Field accessors are
 * synchronized on the frame.
 */
package com.renvenix.physics.utils.stream;

public class DataFrame {

    /**
     * 命令方向
     */
    private byte cmdType; // 1

    /** 命令码 CommandCode */
    private byte cmdMode; // 1

    /**
     * Payload size in bytes, serialized at offsets 2 to 5.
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
     * Little-endian read of four bytes from pos: {0x05,0,0,0} gives 5. Masking with 0xff keeps
     * each byte unsigned.
     */
    public static int readIntAt(final byte[] buffer, final int pos) {
        int a = buffer[pos + 0] & 0xff;
        int b = buffer[pos + 1] & 0xff;
        int c = buffer[pos + 2] & 0xff;
        int d = buffer[pos + 3] & 0xff;
        return a | b << 8 | c << 16 | d << 24;
    }

    /**
     * Same as readIntAt at pos 0.
     */
    public static int readInt(final byte[] buffer) {
        int a = buffer[0] & 0xff;
        int b = buffer[1] & 0xff;
        int c = buffer[2] & 0xff;
        int d = buffer[3] & 0xff;
        return a | b << 8 | c << 16 | d << 24;
    }

    /**
     * Inverse of readInt: 5 becomes {0x05,0,0,0}, lowest byte first.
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
     * Payload stays null here, so it must be set before toBytes.
     */
    public DataFrame() {
        /** 1 ：DIAG命令流  HOST发送到DPU */
        cmdType = 1;
        cmdMode = 2;
        length = 0;
        payload = null;
    }

    /**
     * Takes the length from the array and keeps the same array, so payload must not be null.
     */
    public DataFrame(byte[] payload) {
        this();
        this.length = payload.length;
        this.payload = payload;
    }

    /**
     * Skips this(), so every field is set from the arguments.
     */
    public DataFrame(byte cmdType, byte cmdMode, byte[] payload) {
        this.cmdType = cmdType;
        this.cmdMode = cmdMode;
        this.length = payload.length;
        this.payload = payload;
    }

    /**
     * Result size is 6 + payload.length: offset 0 direction, 1 code, 2 to 5 length, then the
     * payload.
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

}
