/*
 * Pairs ObjectEncoder for outgoing messages with ByteArrayDecoder for incoming frames, and hands
 * the same two instances to every session. CumulativeProtocolDecoder keeps each session's partial
 * data in that session, not in the decoder instance.
 */
package com.renvenix.socket.model;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

public class SocketCodecFactory implements ProtocolCodecFactory {
    private ObjectEncoder encoder;
    private ByteArrayDecoder decoder;

    public SocketCodecFactory() {
        encoder = new ObjectEncoder();
        decoder = new ByteArrayDecoder();
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        return decoder;
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        return encoder;
    }
}
