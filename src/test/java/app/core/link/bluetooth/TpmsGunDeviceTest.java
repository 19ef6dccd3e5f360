/*
 * Checks that TpmsGunDevice stores a received frame as its command only when the status matcher
 * set on it accepts the frame.
 */
package app.core.link.bluetooth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TpmsGunDeviceTest {

    /** With the gun's status matcher set, a received frame is the reply only if the matcher accepts it. */
    @Test
    public void onlyMatchedFramesBecomeTheReply() {
        TpmsGunDevice gun = new TpmsGunDevice(RuntimeEnvironment.getApplication(), false, "98990001",
                "0000FFE0-0000-1000-8000-00805F9B34FB");
        gun.setCommand("", true);
        gun.setAssitsPhysicsMatcher((bufs, start, total) -> bufs[start + 7] == 0x27 && bufs[start + 8] == 0x01);

        // Byte 7 of this frame is 0x61, so the matcher rejects it and the command stays empty; the
        // next frame has 0x27 then 0x01 at bytes 7 and 8 and is kept.
        gun.setCommand("55AAF0F800070161000000FF", false);
        assertEquals("", gun.getCommand());
        gun.setCommand("55AAF0F800070127016100AA", false);
        assertEquals("55AAF0F800070127016100AA", gun.getCommand());
    }
}
