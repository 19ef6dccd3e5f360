/*
 * The conversion type and the per-stream unit choices are static, so they are shared by every
 * bean. The helper builds a fresh 100 km/h speed bean for each case. The first case converts it
 * with no user choice; the second adds a choice for the stream and checks that the sent unit and
 * value are kept.
 */
package com.renvenix.diagnosemodule.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A data stream is shown in the unit system chosen, or in the unit the user picked for it. */
@RunWith(RobolectricTestRunner.class)
public class BasicDataStreamBeanTest {

    /**
     * The static settings are reset after each test so later tests start with type 0 and no picks.
     */
    @After
    public void reset() {
        BasicDataStreamBean.currconversionType = 0;
        BasicDataStreamBean.mapDataStreamID2ChoiceUnit.clear();
    }

    private static BasicDataStreamBean speed() {
        BasicDataStreamBean bean = new BasicDataStreamBean();
        bean.setId("0D");
        bean.setValue("100");
        bean.setUnit("km/h");
        return bean;
    }

    @Test
    public void imperialSystemConvertsUnlessTheUserPickedTheSentUnit() {
        BasicDataStreamBean.currconversionType = 1;
        BasicDataStreamBean bean = speed();
        bean.doConversion();
        assertTrue(bean.isCanChangeUnit());
        assertEquals("mph", bean.getUnit());
        // The stored value is 62.0 rather than about 62.14, so no fraction is kept in this
        // conversion.
        assertEquals(62.0, bean.getDbValue(), 0.001);

        // HashMap equality compares entries, so a fresh map pairing "0D" with type 1 finds the
        // stored choice.
        HashMap<String, Integer> key = new HashMap<>();
        key.put("0D", 1);
        // The pick 0 is the choice that, as the asserts show, keeps the km/h unit and the value
        // 100 as sent.
        BasicDataStreamBean.mapDataStreamID2ChoiceUnit.put(key, 0);
        BasicDataStreamBean picked = speed();
        picked.doConversion();
        assertEquals("km/h", picked.getUnit());
        assertEquals("100", picked.getValue());
    }
}
