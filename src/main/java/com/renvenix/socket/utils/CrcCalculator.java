package com.renvenix.socket.utils;

/** One-byte check value of a wlan frame: XOR of its first length bytes. */
public class CrcCalculator {
    public static int calculate(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) crc ^= data[i] & 0xFF;
        return crc;
    }
}
