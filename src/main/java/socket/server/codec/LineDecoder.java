/*
 * Splits a MINA byte stream into strings at each LF, decodes each line as UTF-8 and writes it to
 * the decoder output. Bytes received since the last LF wait in a growable buffer owned by the
 * decoder instance, so a partial line carries over between decode calls.
 */
package socket.server.codec;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class LineDecoder implements ProtocolDecoder {
    private static String tag = "TRR";
    private static final Charset charset = Charset.forName("UTF-8");

    private IoBuffer buffer = IoBuffer.allocate(100).setAutoExpand(true);

    @Override
    public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
            throws Exception {
        while (in.hasRemaining()) {
            byte b = in.get();
            // The LF is dropped, but a CR before it stays in the string: the bytes "ok\r\n" give
            // "ok\r". A fresh buffer is allocated for each line instead of clearing the old one.
            if (b == '\n') {
                buffer.flip();
                byte[] bytes = new byte[buffer.limit()];
                buffer.get(bytes);
                String message = new String(bytes, charset);
                buffer = IoBuffer.allocate(100).setAutoExpand(true);
                out.write(message);
            } else {
                buffer.put(b);
            }
        }
    }

    /**
     * Empty, so bytes after the last LF are never emitted when the session ends.
     */
    @Override
    public void finishDecode(IoSession session, ProtocolDecoderOutput out)
            throws Exception {
    }

    @Override
    public void dispose(IoSession session) throws Exception {
        session.getCurrentWriteMessage();
    }
}
