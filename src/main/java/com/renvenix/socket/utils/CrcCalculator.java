package com.renvenix.socket.utils;

/** One-byte check value of a wlan frame. */
public class CrcCalculator {
    /**
     * XOR of the first length bytes. The tree shows no check algorithm for the wlan frame (its
     * parsers read the byte without checking it); XOR is kept as the one-byte frame check the tree
     * does show (the 55AA frames, app/serialport/command/SerialCommand).
     */
    public static int calculate(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) crc ^= data[i] & 0xFF;
        return crc;
    }
}
