/*
 * Feeds three black-box packets back to back through BluetoothProtocol.parseBlackBoxPackets and
 * checks that it returns one row list per packet, so the unpadded middle packet does not shift
 * where the third is read.
 */
package app.diag.datastream;

import static org.junit.Assert.assertEquals;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.link.data.AnalysisData;

@RunWith(RobolectricTestRunner.class)
public class BluetoothProtocolTest {

    /** Black-box packets: length, frames, 4-byte time, 1 byte, then FF filler to a multiple of 4 (none after the second). */
    @Test
    public void aPacketWithoutFillerAfterAPaddedOneLeavesTheNextIntact() {
        byte[] packets = {
                0x00, 0x00, 0x06, 0x05, 0x5A, 0, 0, 0, 1, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                0x00, 0x09, 0x05, 0x5A, 0x0C, 0x1A, (byte) 0xF8, 0, 0, 0, 2, 0,
                0x00, 0x06, 0x05, 0x64, 0, 0, 0, 3, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        List<List<DsBean>> read = BluetoothProtocol.getInstance().parseBlackBoxPackets(
                new AnalysisData(true, packets), RuntimeEnvironment.getApplication(), 0, false, false, 1);
        // One list per packet; the second list has two rows and the third packet's first row reads
        // 60, which holds only if the parser resumed at the right byte after the middle packet.
        assertEquals(3, read.size());
        assertEquals(2, read.get(1).size());
        assertEquals("60", read.get(2).get(0).getValue());
    }
}
