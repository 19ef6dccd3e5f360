/*
 * Writes outgoing messages: a byte[] is wrapped in an IoBuffer, any other object is passed on
 * unchanged, and every write is flushed at once.
 */
package com.renvenix.socket.model;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class ObjectEncoder extends ProtocolEncoderAdapter{

	public ObjectEncoder(){
	}


	@Override
	public void encode(IoSession session, Object message,
			ProtocolEncoderOutput out) throws Exception {
            out.write(message instanceof byte[] ? IoBuffer.wrap((byte[]) message) : message);
            out.flush();
		
	}

}
