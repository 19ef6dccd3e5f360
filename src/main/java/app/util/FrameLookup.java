package app.util;

import com.renvenix.diagnose.module.FCAModel.wrapper.FcaNoProperFrameException;

import java.util.Arrays;

public class FrameLookup {


    private static final byte[] frameIdA = {0x22, 0x29, 0x51};
    private static final byte[] frameIdB = {0x22, (byte) 0xF1, (byte) 0x8C};
    private static final byte[] frameIdC = {0x22, 0x29, 0x54};


    /**
     * Returns the Base64 of the response paired with the first request exactly equal to frameIdA.
     * It throws when there is no such pair. A null array fails with a NullPointerException
     * instead.
     */
    public static String findFrameData(final FramePair[] array) throws FcaNoProperFrameException {

        for (int i = 0; i < array.length; i++) {
            if (Arrays.equals(array[i].requestBytes, frameIdA)) {
                return DataUtils.base64EncodeToString(array[i].responseBytes);
            }
        }
        throw new FcaNoProperFrameException("no proper frames provided");
    }

    /**
     * Gives the three requests with no responses yet, in A, B, C order, to be filled by the
     * exchange.
     */
    public static FramePair[] createDefaultFrames() {
        return new FramePair[]{new FramePair(frameIdA, null), new FramePair(frameIdB, null),
                new FramePair(frameIdC, null)};
    }

}
