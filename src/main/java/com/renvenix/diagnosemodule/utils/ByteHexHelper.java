package com.renvenix.diagnosemodule.utils;

import com.evtavo.baselib.common.CommonUtils;

/** Hex text and byte arrays of diagnose frames (upper-case hex, big-endian). */
public class ByteHexHelper {

    public static String bytesToHexString(byte[] data) {
        return data == null ? "" : CommonUtils.bytesToHexString(data);
    }

    public static String byteToHexString(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) return new byte[0];
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = hexStringToByte(hex.substring(2 * i, 2 * i + 2));
        return out;
    }

    public static byte hexStringToByte(String hex) {
        return (byte) Integer.parseInt(hex, 16);
    }

    /** Hex text of ASCII bytes to the text itself. */
    public static String hexToString(String hex) {
        return new String(hexStringToBytes(hex));
    }

    public static byte[] appendByteArray(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    public static byte[] subByte(byte[] data, int start, int end) {
        byte[] out = new byte[end - start];
        System.arraycopy(data, start, out, 0, out.length);
        return out;
    }

    /** One byte. */
    public static byte[] intToHexBytes(int value) {
        return new byte[]{(byte) value};
    }

    /** Decimal text to one byte of hex text. */
    public static String intToHexBytes(String decimal) {
        return byteToHexString((byte) Integer.parseInt(decimal));
    }

    /** Two bytes, high first. */
    public static byte[] intToTwoHexBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** Two bytes of hex text, high first. */
    public static String intToTwoHexString(int value) {
        return bytesToHexString(intToTwoHexBytes(value));
    }
}
