package com.renvenix.socket.model;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * 接收端 将IoBuffer 转换成byte[]
 */
public class ByteArrayDecoder extends CumulativeProtocolDecoder {

    @Override
    protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
            throws Exception {
        // Takes one whole frame: version(1) + length(2, little-endian, the frame length minus 3).
        // A frame not yet complete waits in the session for the next read; the next frame of the
        // same read is taken by the next call.
        if (in.remaining() < 3) {
            return false;
        }
        int frameLength = ((in.get(in.position() + 1) & 0xFF) | (in.get(in.position() + 2) & 0xFF) << 8) + 3;
        if (in.remaining() < frameLength) {
            return false;
        }
        byte[] b = new byte[frameLength];
        in.get(b);
        out.write(b);
        return true;
    }

}
