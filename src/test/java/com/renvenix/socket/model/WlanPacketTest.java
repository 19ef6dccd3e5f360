/*
 * Round-trips WlanPacket through `encode` and `parse`, and checks that `parse` returns null for a
 * frame whose byte 1 is changed. Also feeds ByteArrayDecoder two encoded frames split across two
 * reads and checks that it emits each whole frame in order. `encode` takes the sequence number, so
 * one packet object serves for several frames.
 */
package com.renvenix.socket.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetSocketAddress;
import java.util.Arrays;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.DefaultTransportMetadata;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WlanPacketTest {
    @Test
    public void frameEncodedForTheServerParsesBack() {
        WlanPacket out = new WlanPacket();
        out.setBusinessId(WlanPacket.CMD_12_RESPONSE);
        out.payload = new byte[]{0x01, 0x2A};
        // A sequence of 300 exceeds one byte, so its return shows that the field keeps more than
        // the low 8 bits.
        byte[] frame = out.encode(300);

        WlanPacket in = WlanPacket.parse(frame);
        assertEquals(WlanPacket.CMD_12_RESPONSE, in.getBusinessId());
        assertEquals(300, in.getSequence());
        assertEquals(128, in.getVersion());
        assertEquals(0x2A, in.getExtraCode());
        assertArrayEquals(new byte[]{0x01, 0x2A}, in.getPayload());
        // The checksum `parse` reads back must equal the one `encode` computed.
        assertEquals(out.getChecksum(), in.getChecksum());
    }

    @Test
    public void frameWithWrongLengthIsDropped() {
        WlanPacket out = new WlanPacket();
        out.setBusinessId(WlanPacket.CMD_1);
        out.payload = new byte[]{0x08};
        byte[] frame = out.encode(1);
        // Raising byte 1 by one is the change that `parse` must reject with null.
        frame[1]++;
        assertNull(WlanPacket.parse(frame));
    }

    @Test
    public void framesSplitAndJoinedByTheReadsAreDecodedOneByOne() throws Exception {
        WlanPacket out = new WlanPacket();
        out.setBusinessId(WlanPacket.CMD_1);
        out.payload = new byte[]{0x08};
        byte[] first = out.encode(1);
        byte[] second = out.encode(2);
        // The second read holds the first frame's bytes after offset 5, then the whole second
        // frame. With 20-byte frames it would hold 15 + 20 = 35 bytes.
        byte[] rest = new byte[first.length - 5 + second.length];
        System.arraycopy(first, 5, rest, 0, first.length - 5);
        System.arraycopy(second, 0, rest, first.length - 5, second.length);

        ByteArrayDecoder decoder = new ByteArrayDecoder();
        // MINA's in-memory codec session collects decoder output in a queue, so no network is
        // needed.
        ProtocolCodecSession session = new ProtocolCodecSession();
        // a TCP session, whose reads may end inside a frame
        session.setTransportMetadata(new DefaultTransportMetadata("nio", "socket", false, true,
                InetSocketAddress.class, SocketSessionConfig.class, Object.class));
        // the first read ends inside the first frame, the second holds its rest and the next frame
        decoder.decode(session, IoBuffer.wrap(Arrays.copyOf(first, 5)), session.getDecoderOutput());
        // The decoder must keep the first five bytes from the earlier read to complete the first
        // frame.
        decoder.decode(session, IoBuffer.wrap(rest), session.getDecoderOutput());

        // The frames come out of the queue in arrival order, each as its exact encoded bytes.
        assertArrayEquals(first, (byte[]) session.getDecoderOutputQueue().poll());
        assertArrayEquals(second, (byte[]) session.getDecoderOutputQueue().poll());
    }
}
