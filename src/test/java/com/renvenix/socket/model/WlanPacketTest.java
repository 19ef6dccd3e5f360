package com.renvenix.socket.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
        byte[] frame = out.encode(300);

        WlanPacket in = WlanPacket.parse(frame);
        assertEquals(WlanPacket.CMD_12_RESPONSE, in.getBusinessId());
        assertEquals(300, in.getSequence());
        assertEquals(128, in.getVersion());
        assertEquals(0x2A, in.getExtraCode());
        assertArrayEquals(new byte[]{0x01, 0x2A}, in.getPayload());
        assertEquals(out.getChecksum(), in.getChecksum());
    }

    @Test
    public void frameWithWrongLengthIsDropped() {
        WlanPacket out = new WlanPacket();
        out.setBusinessId(WlanPacket.CMD_1);
        out.payload = new byte[]{0x08};
        byte[] frame = out.encode(1);
        frame[1]++;
        assertNull(WlanPacket.parse(frame));
    }
}
