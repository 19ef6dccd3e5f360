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
        new DataStreamDecoder(RuntimeEnvironment.getApplication()).parseDataStream(new byte[]{0x05, 0x5A}, rows, true, false);
        assertEquals(1, rows.size());
        assertEquals("Engine coolant temperature", rows.get(0).getName());
        assertEquals("50", rows.get(0).getValue());
        assertEquals("degC", rows.get(0).getUnit());
    }

    @Test
    public void o2SensorRowListsOnlyPresentSensors() {
        List<DsBean> rows = new ArrayList<>();
        new DataStreamDecoder(RuntimeEnvironment.getApplication()).parseDataStream(new byte[]{0x13, 0x03}, rows, true, false);
        assertEquals("B11-S12", rows.get(0).getValue());
    }
}
