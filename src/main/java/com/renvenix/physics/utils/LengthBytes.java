package com.renvenix.physics.utils;

/**
 * A length or count in a frame: 4 bytes, big-endian.
 */
public class LengthBytes {
    private final long value;

    public LengthBytes(long value) {
        this.value = value;
    }

    public byte[] toBytes() {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
