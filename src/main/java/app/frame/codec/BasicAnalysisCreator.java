package app.frame.codec;

import app.core.link.data.AnalysisData;

/**
 * Reads the interface's reply to a command frame. Both are 55AA frames: 55 AA, frame function
 * (2 bytes), length n (2 bytes, big-endian), session id, command (2 bytes), data area, check byte
 * (XOR of every byte after 55 AA); the length counts session id, command and data area. A reply
 * answers a command when it has the command's session id and its command word with 0x40 added to
 * the first byte (2901 is answered by 6901).
 */
public class BasicAnalysisCreator {
    private static BasicAnalysisCreator instance;

    public static synchronized BasicAnalysisCreator getInstance() {
        if (instance == null) {
            instance = new BasicAnalysisCreator();
        }
        return instance;
    }

    /** A failed AnalysisData (no data) unless reply is a whole, unspoilt answer to command. */
    public AnalysisData analyze(byte[] command, byte[] reply) {
        if (command == null || reply == null || command.length < 10 || reply.length < 10
                || !FrameUtils.isValidHeader(reply)) {
            return new AnalysisData(false, null);
        }
        byte[] frame = FrameUtils.trimToFrame(reply);
        if (frame.length != FrameUtils.readPayloadLength(frame) + 7) {
            return new AnalysisData(false, null);
        }
        byte check = 0;
        for (int i = 2; i < frame.length - 1; i++) {
            check ^= frame[i];
        }
        if (check != frame[frame.length - 1] || frame[6] != command[6]
                || frame[7] != (byte) (command[7] | 0x40) || frame[8] != command[8]) {
            return new AnalysisData(false, null);
        }
        byte[] data = new byte[frame.length - 10];
        System.arraycopy(frame, 9, data, 0, data.length);
        return new AnalysisData(true, data);
    }
}
