/*
 * Checks WrappingOutputStream with a wrapper that puts 0x55 before and 0xAA after the bytes of
 * each write. The enabled wrapper frames each write on its own, and a ranged write frames only its
 * range. With the wrapper disabled, the bytes reach the underlying stream unchanged.
 */
package physics.stream;

import static org.junit.Assert.assertArrayEquals;

import app.device.physics.OutputBufferWrapper;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class WrappingOutputStreamTest {

    /** Frames the bytes between 0x55 and 0xAA while enabled. */
    private static OutputBufferWrapper framing(boolean enabled) {
        return new OutputBufferWrapper() {
            @Override
            public boolean isEnabled() {
                return enabled;
            }

            @Override
            public byte[] wrap(byte[] buffer, int offset, int count) {
                // The frame is two bytes longer than the payload, e.g. count 1 gives 3 bytes:
                // 0x55, the byte, 0xAA.
                byte[] frame = new byte[count + 2];
                frame[0] = 0x55;
                System.arraycopy(buffer, offset, frame, 1, count);
                frame[count + 1] = (byte) 0xAA;
                return frame;
            }
        };
    }

    @Test
    public void enabledWrapperFramesWholeAndRangedWrites_disabledWritesAsIs() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WrappingOutputStream stream = new WrappingOutputStream(out, framing(true));
        stream.write(new byte[]{1, 2});
        // Offset 1 and count 1 pick only the 3 out of {9, 3, 9}, so the frame must be 0x55, 3,
        // 0xAA with neither 9.
        stream.write(new byte[]{9, 3, 9}, 1, 1);
        assertArrayEquals(new byte[]{0x55, 1, 2, (byte) 0xAA, 0x55, 3, (byte) 0xAA}, out.toByteArray());

        out.reset();
        // Because isEnabled is false, wrap is not applied and the output is exactly 1, 2.
        new WrappingOutputStream(out, framing(false)).write(new byte[]{1, 2});
        assertArrayEquals(new byte[]{1, 2}, out.toByteArray());
    }
}
