/*
 * Feeds raw PID byte records to DataStreamDecoder.parseDataStream and checks the named rows it
 * appends to the caller's list. Each test builds a fresh decoder on the Robolectric application;
 * the two boolean flags differ between tests, and only the four-bank case sets the last one.
 */
package com.renvenix.diagnose.utils;

import static org.junit.Assert.assertEquals;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataStreamDecoderTest {
    @Test
    public void blackBoxPidBecomesNamedRow() {
        List<DsBean> rows = new ArrayList<>();
        // The expected 50 matches 0x5A (90) less the 40 degree offset that OBD-II uses for coolant
        // temperature.
        new DataStreamDecoder(RuntimeEnvironment.getApplication()).parseDataStream(new byte[]{0x05, 0x5A}, rows, true, false);
        assertEquals(1, rows.size());
        assertEquals("Engine coolant temperature", rows.get(0).getName());
        assertEquals("50", rows.get(0).getValue());
        assertEquals("degC", rows.get(0).getUnit());
    }

    @Test
    public void o2SensorRowListsOnlyPresentSensors() {
        List<DsBean> rows = new ArrayList<>();
        // In 0x03 only the lowest two bits are set, and the row lists two sensor entries and
        // nothing else.
        new DataStreamDecoder(RuntimeEnvironment.getApplication()).parseDataStream(new byte[]{0x13, 0x03}, rows, true, false);
        assertEquals("B11-S12", rows.get(0).getValue());
    }

    @Test
    public void fourBankO2SensorRecordNamesBank4Sensor1() {
        List<DsBean> rows = new ArrayList<>();
        // The same kind of O2 voltage record is named for the four-bank layout when the flags are
        // swapped to false, true.
        new DataStreamDecoder(RuntimeEnvironment.getApplication()).parseDataStream(new byte[]{0x1A, 0x64, (byte) 0xFF}, rows, false, true);
        assertEquals("O2 sensor voltage bank 4 sensor 1", rows.get(0).getName());
    }
}
