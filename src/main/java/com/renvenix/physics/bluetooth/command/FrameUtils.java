package com.renvenix.physics.bluetooth.command;

import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LengthBytes;
import com.renvenix.physics.utils.NameBytes;
import com.renvenix.physics.utils.ShortBytes;

import java.io.File;
import java.util.Locale;

// Helpers for reading and building command frames.
public class FrameUtils {
    // Trims the frame and drops its last byte.
    public static byte[] stripChecksum(byte[] frame) {
        frame = FrameUtils.trimFrame(frame);
        // The result is frame.length - 1 bytes. For example, a 10-byte trimmed frame gives 9
        // bytes. An empty frame gives a negative size and throws.
        int index = frame.length - 2;
        byte[] result = new byte[index - 0 + 1];
        int pos = 0;
        index = 0;
        while (pos < result.length) {
            result[pos] = frame[index];
            pos++;
            ++index;
        }
        return result;
    }

    // Cuts off bytes that follow the declared length plus the 7 framing bytes.
    public static byte[] trimFrame(byte[] frame) {
        if (frame.length > 5 && FrameUtils.isValidHeader(frame)) {
            int length = FrameUtils.getFrameLength(frame);
            // Bytes are cut only when the frame is longer than the declared length plus 7. For
            // example, length 3 keeps 10 bytes. A frame of that size or shorter is returned
            // unchanged.
            if (length + 7 < frame.length) {
                byte[] result = new byte[length + 7];
                for (int i = 0; i < result.length; i++) {
                    result[i] = frame[i];
                }
                return result;
            }
        }
        return frame;
    }

    // Length stored big-endian in bytes 4 and 5; 0 without a valid header.
    public static int getFrameLength(byte[] frame) {
        if (FrameUtils.isValidHeader(frame)) {
            // Masking with 255 stops sign extension. For example, byte 4 = 0x01 and byte 5 = 0x02
            // give 258.
            return frame[5] & 255 | (255 & frame[4]) << 8;
        }
        return 0;
    }

    // A frame starts with 0x55 0xAA.
    public static boolean isValidHeader(byte[] frame) {
        // The frame needs at least 2 bytes; a shorter one throws ArrayIndexOutOfBoundsException.
        return frame[0] == 85 && frame[1] == -86;
    }

    /**
     * Encodes the upper-cased name, followed by the length of the file in bytes.
     */
    public static byte[] encodeFile(String fileName, File file) {
        if (fileName == null || file == null) {
            throw new NullPointerException("file name and file obj should not be null!");
        }
        // Locale.US keeps the upper-casing the same on every device locale.
        return HexUtils.concat(new NameBytes(fileName.toUpperCase(Locale.US)).toBytes(),
                new LengthBytes(file.length()).toBytes());
    }

    public static byte[] encodeBlock(int length, byte[] data, int number) {
        // The block is the length, then the block number, then the data. The number is cut to its
        // low 16 bits.
        return HexUtils.concat(HexUtils.concat(new LengthBytes(length).toBytes(),
                new ShortBytes((short)number).toBytes()), data);
    }
}
