package com.renvenix.socket.model;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoderAdapter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * 接收端 将IoBuffer 转换成byte[]
 */
public class ByteArrayDecoder extends ProtocolDecoderAdapter {

    @Override
    public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
            throws Exception {
        // Takes the buffer up to its limit, on the assumption that each read holds one whole
        // frame; no framing or reassembly happens here.
        byte[] b = new byte[in.limit()];
        in.get(b);
        out.write(b);
    }

}
