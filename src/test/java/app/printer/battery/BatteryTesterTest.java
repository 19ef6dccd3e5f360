package app.printer.battery;

import static org.junit.Assert.assertEquals;

import com.evtavo.baselib.bean.BatteryResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryTesterTest {

    @Test
    public void testerReplyBecomesABatteryResult() {
        String reply = "55AA0000000000000" + "1" + "01020304" + "00050000" + "00050000" + "0000";

        BatteryResult result = new BatteryTester(null).parseBatteryData("600", reply);

        assertEquals("1", result.getState());
        assertEquals("12.34", result.getVoltage());
        assertEquals("500.00", result.getCca());
        assertEquals("5.00", result.getResistance());
        assertEquals("600", result.getInputCCA());
        assertEquals("69", result.getSoh());
    }
}
