/*
 * Decodes two data-stream replies into one shared row list and checks the code count, the
 * warning-lamp state and a freeze-frame trouble code in the order the rows are added.
 */
package app.diag.datastream;

import static org.junit.Assert.assertEquals;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStreamDecoderTest {

    @Test
    public void theWarningLampAndAFreezeFrameCodeReadAsTheCarSendsThem() {
        List<DsBean> rows = new ArrayList<>();
        DataStreamDecoder decoder = new DataStreamDecoder(RuntimeEnvironment.getApplication());
        decoder.fillDataStream(new byte[]{0x01, (byte) 0x82}, rows, false, false); // lamp on, 2 codes
        decoder.fillDataStream(new byte[]{0x02, 0x01, 0x3A}, rows, false, false);
        // The first reply adds two rows, the code count before the lamp state; the second adds a
        // third row.
        assertEquals("2", rows.get(0).getValue());
        assertEquals("ON", rows.get(1).getValue());
        assertEquals("P013A", rows.get(2).getValue());
    }
}
