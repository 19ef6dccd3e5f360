/*
 * Checks that DiagPackageBuilder's heartbeat package parses as a WlanPacket carrying the expected
 * business id and sequence. Also checks the hex helpers that size a frame body and compute its
 * check byte.
 */
package com.renvenix.socket.model;

import static org.junit.Assert.assertEquals;

import com.renvenix.physics.utils.HexUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiagPackageBuilderTest {
    @Test
    public void heartbeatGoesOutAsWlanFrameWithNextSequence() {
        DiagPackageBuilder builder = new DiagPackageBuilder(RuntimeEnvironment.getApplication(), "SN1", "KEY", "8986", "CN");
        // This first call uses sequence 1, so the package built next must carry sequence 2.
        builder.buildHeartbeatPackage();
        PackageData data = builder.buildHeartbeatPackage();

        WlanPacket in = WlanPacket.parse(data.getData());
        assertEquals(1, data.getBusinessID());
        assertEquals(1, in.getBusinessId());
        assertEquals(2, in.getSequence());
        assertEquals(0x08, in.getPayload()[0]);
    }

    @Test
    public void frame55AaCountsSessionCommandDataAndXorsAfterHeader() {
        // The body is one byte, 01, plus two bytes, 21 02, so its length is 3, written as "0003".
        String body = "01" + "2102";
        String length = HexUtils.frameLength(body);
        assertEquals("0003", length);
        // F0 ^ F8 ^ 00 ^ 03 ^ 01 ^ 21 ^ 02 = 0x29
        assertEquals("29", HexUtils.computeFrameVerify("F0", "F8", length, "01", "2102", ""));
    }
}
