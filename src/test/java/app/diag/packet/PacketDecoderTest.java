package app.diag.packet;

import static org.junit.Assert.assertArrayEquals;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.DefaultTransportMetadata;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.junit.Test;

import java.net.InetSocketAddress;

public class PacketDecoderTest {

    @Test
    public void framesSplitAndJoinedByTheReadsAreDecodedOneByOne() throws Exception {
        // two frames with a one-byte payload: version, length 11 (low byte first), then 11 bytes
        byte[] first = {(byte) 0x80, 11, 0, 0, 0, 1, 0, 1, 0x08, 0, 0, 0, 0, 0};
        byte[] second = {(byte) 0x80, 11, 0, 0, 0, 2, 0, 1, 0x09, 0, 0, 0, 0, 0};
        byte[] rest = new byte[first.length - 5 + second.length];
        System.arraycopy(first, 5, rest, 0, first.length - 5);
        System.arraycopy(second, 0, rest, first.length - 5, second.length);

        PacketDecoder decoder = new PacketDecoder();
        ProtocolCodecSession session = new ProtocolCodecSession();
        // a TCP session, whose reads may end inside a frame
        session.setTransportMetadata(new DefaultTransportMetadata("nio", "socket", false, true,
                InetSocketAddress.class, SocketSessionConfig.class, Object.class));
        // the first read ends inside the first frame, the second holds its rest and the next frame
        decoder.decode(session, IoBuffer.wrap(first, 0, 5), session.getDecoderOutput());
        decoder.decode(session, IoBuffer.wrap(rest), session.getDecoderOutput());

        assertArrayEquals(first, (byte[]) session.getDecoderOutputQueue().poll());
        assertArrayEquals(second, (byte[]) session.getDecoderOutputQueue().poll());
    }
}
