package com.renvenix.socket.transport;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/** Counterpart of LineDecoder: writes each message as UTF-8 text ended by \n. */
public class LineEncoder extends ProtocolEncoderAdapter {
    private static final Charset CHARSET = Charset.forName("UTF-8");

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        byte[] bytes = (message + "\n").getBytes(CHARSET);
        out.write(IoBuffer.wrap(bytes));
    }
}
