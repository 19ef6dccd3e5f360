package com.renvenix.physics.utils;

/**
 * A name in a frame: its length as 2 bytes big-endian (text plus the closing zero), the text, then 0.
 */
public class NameBytes {
    private final String value;

    public NameBytes(String value) {
        this.value = value;
    }

    public byte[] toBytes() {
        byte[] text = value.getBytes();
        byte[] out = new byte[text.length + 3];
        out[0] = (byte) ((text.length + 1) >> 8);
        out[1] = (byte) (text.length + 1);
        System.arraycopy(text, 0, out, 2, text.length);
        return out;
    }
}
