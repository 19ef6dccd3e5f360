package com.renvenix.physics.utils;

/**
 * A short number in a frame: 2 bytes, big-endian.
 */
public class ShortBytes {
    private final short value;

    public ShortBytes(short value) {
        this.value = value;
    }

    public byte[] toBytes() {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
