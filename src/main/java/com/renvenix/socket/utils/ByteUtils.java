package com.renvenix.socket.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Byte helpers of the wlan frames (multi-byte fields are little-endian). */
public class ByteUtils {
    public static int toUnsignedInt(byte b) {
        return b & 0xFF;
    }

    public static int readShort(byte[] buf, int pos) {
        return (buf[pos] & 0xFF) | ((buf[pos + 1] & 0xFF) << 8);
    }

    public static long readUnsignedInt(byte[] buf, int pos) {
        return (buf[pos] & 0xFFL) | ((buf[pos + 1] & 0xFFL) << 8)
                | ((buf[pos + 2] & 0xFFL) << 16) | ((buf[pos + 3] & 0xFFL) << 24);
    }

    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    public static String byteToHex(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    /** ICCID of the SIM card, or "" when there is none or it may not be read. */
    public static String getSimIccid(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String iccid = tm == null ? null : tm.getSimSerialNumber();
            return iccid == null ? "" : iccid;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
