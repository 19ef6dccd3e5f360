/*
 * Splits a session's byte stream into newline-terminated UTF-8 strings and keeps partial lines
 * between calls.
 */
package com.renvenix.socket.transport;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * 基于字符(\n)区分断开的解码类，解码之后返回的字段是去掉最后的\n的，根据换行符来区分不同的response
 * 
 */
public class LineDecoder implements ProtocolDecoder  {

	private static final Charset CHARSET = Charset.forName("UTF-8");
	/**
	 * Holds the current incomplete line: for inputs "ab" then "c\nd", the first call writes
	 * nothing, and the second writes "abc" and keeps "d".
	 */
	private IoBuffer buffer = IoBuffer.allocate(100).setAutoExpand(true);
	private static String TAG="TRR";

	@Override
	public void decode(IoSession session, IoBuffer in,ProtocolDecoderOutput out) throws Exception {

		while (in.hasRemaining()) {
			byte b = in.get();
			if (b == '\n') {
				// flip sets the limit to the number of bytes written, so the array has exactly the
				// line's length; a '\r' before the newline stays in the string.
				buffer.flip();
				byte[] bytes = new byte[buffer.limit()];
				buffer.get(bytes);
				String message = new String(bytes, CHARSET);
				buffer = IoBuffer.allocate(100).setAutoExpand(true);
				out.write(message);
			} else {
				buffer.put(b);
			}
		}


	}
	@Override
	public void dispose(IoSession session) throws Exception {
	    session.getCurrentWriteMessage();
	}
	@Override
	public void finishDecode(IoSession session, ProtocolDecoderOutput out)
			throws Exception {
		
	}

}
