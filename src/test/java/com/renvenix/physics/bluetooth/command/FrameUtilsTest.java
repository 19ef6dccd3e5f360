/*
 * Checks the byte frames that OrderMontageCommand builds for a file header, for a short plus
 * buffer, for a name plus long, and for a long, a short and a buffer. Each test reads the two
 * command bytes at offsets 7 and 8 as hex, then the data after them up to, but not including, the
 * last byte. FrameUtils supplies the frame length read back from a frame and the removal of the
 * trailing check byte.
 */
package com.renvenix.physics.bluetooth.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.renvenix.physics.utils.HexUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

public class FrameUtilsTest {

    @Test
    public void fileHeaderFrameCarriesUpperCasedNameAndFileLength() throws Exception {
        File f = File.createTempFile("dlx", ".bin");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The 300 zero bytes give a length field of 300 = 0x12C, which is read back as
            // "0000012C".
            out.write(new byte[300]);
        }
        // The temp file's name contains generated digits, so the test compares the frame against
        // whatever name `createTempFile` produced.
        byte[] frame = OrderMontageCommand.getInstance().blockAForFile(f);

        assertEquals("55AAF0F8", HexUtils.toHexString(frame, 0, 4));
        assertEquals("2402", HexUtils.toHexString(frame, 7, 2));
        byte[] name = f.getName().toUpperCase().getBytes();
        // data: name length (with the closing zero), name, 0, then the file length in 4 bytes
        assertEquals(2 + name.length + 1 + 4, FrameUtils.getFrameLength(frame) - 3);
        // The name starts at offset 11: the header and command bytes take offsets 0 to 8 and the
        // name length takes two more. For a 10-byte name the data is 2 + 10 + 1 + 4 = 17 bytes.
        assertEquals(new String(name), new String(frame, 11, name.length));
        // Skips the name and its closing zero to reach the 4-byte file length.
        assertEquals("0000012C", HexUtils.toHexString(frame, 11 + name.length + 1, 4));
        // the check byte is dropped, the rest stays
        assertArrayEquals(java.util.Arrays.copyOf(frame, frame.length - 1), FrameUtils.stripChecksum(frame));
        f.delete();
    }

    @Test
    public void shortBufferFrameCarriesShortAndBufferBytesInHex() {
        byte[] frame = OrderMontageCommand.getInstance()
                .blockAForShortBuffer((short) 1, java.nio.ByteBuffer.wrap(new byte[] {0x0A, 0x0B}));

        assertEquals("2112", HexUtils.toHexString(frame, 7, 2));
        // The short 1 is encoded as 0001, followed by the buffer bytes 0A0B. Reading up to
        // frame.length - 10 stops before the check byte.
        assertEquals("00010A0B", HexUtils.toHexString(frame, 9, frame.length - 10));
    }

    @Test
    public void nameLongFrameCarriesTheLongAsAFourByteLength() {
        byte[] frame = OrderMontageCommand.getInstance().blockAForNameLong("01", 300L);

        assertEquals("2402", HexUtils.toHexString(frame, 7, 2));
        // The hex string "01" becomes the single byte 01, and 300 follows as 0000012C.
        assertEquals("010000012C", HexUtils.toHexString(frame, 9, frame.length - 10));
    }

    @Test
    public void longShortBufferFrameCarriesTheEncodedBlock() {
        byte[] frame = OrderMontageCommand.getInstance()
                .blockAForLongShortBuffer(300L, (short) 1, java.nio.ByteBuffer.wrap(new byte[] {0x0A, 0x0B}));

        assertEquals("2403", HexUtils.toHexString(frame, 7, 2));
        // Compares against `FrameUtils.encodeBlock` called with the same values. This test
        // therefore shows only that the builder embeds that block, not the block's layout.
        assertEquals(HexUtils.toHexString(FrameUtils.encodeBlock(300, new byte[] {0x0A, 0x0B}, 1)),
                HexUtils.toHexString(frame, 9, frame.length - 10));
    }
}
