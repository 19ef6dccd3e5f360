package app.diag.packet;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoderAdapter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 *	MINA解码过程
 **/
public class PacketDecoder extends ProtocolDecoderAdapter {

    @Override
    public void decode(IoSession ioSession, IoBuffer ioBuffer, ProtocolDecoderOutput protocolDecoderOutput) throws Exception {

        // Copies the buffer up to its limit as one message with no framing, so a single read is
        // treated as one frame.
        byte[] b = new byte[ioBuffer.limit()];
        ioBuffer.get(b);
        protocolDecoderOutput.write(b);
    }
}
