package app.diag.packet;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 *	MINA解码过程
 **/
public class PacketDecoder extends CumulativeProtocolDecoder {

    @Override
    protected boolean doDecode(IoSession ioSession, IoBuffer ioBuffer, ProtocolDecoderOutput protocolDecoderOutput) throws Exception {

        // Writes one whole frame: version(1) + length(2, low byte first, the frame length minus 3).
        // A frame not yet complete waits in the session for the next read; the next frame of the
        // same read is taken by the next call.
        if (ioBuffer.remaining() < 3) {
            return false;
        }
        int frameLength = ((ioBuffer.get(ioBuffer.position() + 1) & 0xff) | (ioBuffer.get(ioBuffer.position() + 2) & 0xff) << 8) + 3;
        if (ioBuffer.remaining() < frameLength) {
            return false;
        }
        byte[] b = new byte[frameLength];
        ioBuffer.get(b);
        protocolDecoderOutput.write(b);
        return true;
    }
}
