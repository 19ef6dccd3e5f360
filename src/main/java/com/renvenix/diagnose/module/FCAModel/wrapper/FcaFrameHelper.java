package com.renvenix.diagnose.module.FCAModel.wrapper;

import java.util.Arrays;

public class FcaFrameHelper {
    private static final byte[] FRAME_PREFIX_A = new byte[]{(byte)34, (byte)41, (byte)81};
    private static final byte[] FRAME_PREFIX_B = new byte[]{(byte)34, (byte)241, (byte)140};
    private static final byte[] FRAME_PREFIX_C = new byte[]{(byte)34, (byte)41, (byte)84};

    public static ByteArrayPair[] createDefaultFrames() {
        return (ByteArrayPair[])(new ByteArrayPair[]{new ByteArrayPair(FRAME_PREFIX_A, (byte[])null), new ByteArrayPair(FRAME_PREFIX_B, (byte[])null), new ByteArrayPair(FRAME_PREFIX_C, (byte[])null)});
    }

    public static String findPayloadText(ByteArrayPair[] frames) throws FcaNoProperFrameException {
        for(int i = 0; i < frames.length; ++i) {
            if (Arrays.equals(frames[i].firstBytes, FRAME_PREFIX_A)) {
                return SoapUtils.encodeBase64ToString(frames[i].secondBytes);
            }
        }
        throw new FcaNoProperFrameException("no proper frames provided");
    }
}
