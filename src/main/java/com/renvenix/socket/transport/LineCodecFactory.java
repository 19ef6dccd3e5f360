/*
 * MINA codec factory for newline-delimited text that returns a new LineDecoder and LineEncoder on
 * every call, so sessions never share a decoder's partial-line buffer.
 */
package com.renvenix.socket.transport;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * Line-based text protocol codec factory
 *
 */
public class LineCodecFactory implements ProtocolCodecFactory {

    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        return new LineDecoder();
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        return new LineEncoder();
    }

}
