/*
 * Checks how BatteryTester turns a tester's hex reply into a BatteryResult, and how it joins a
 * reply that arrives in several notifications. The second test drives a stub link whose
 * asynchronous write posts two messages to the handler it is given. It then runs the main looper
 * so the tester receives both messages before the listener's output is checked.
 */
package app.printer.battery;

import static org.junit.Assert.assertEquals;

import android.os.Handler;

import com.evtavo.baselib.bean.BatteryResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.PrinterLink;
import com.evtavo.baselib.ui.activity.BatteryTestResultTest;

@RunWith(RobolectricTestRunner.class)
public class BatteryTesterTest {

    @Test
    public void testerReplyBecomesABatteryResult() {
        // The reply is assembled from fixed-width hex parts. The asserts below check what
        // parseBatteryData reads from them.
        String reply = "55AA0000000000000" + "1" + "01020304" + "00050000" + "00050000" + "0000";

        // A null link is enough, since only parsing is exercised. "600" is the entered CCA and
        // comes back unchanged as inputCCA.
        BatteryResult result = new BatteryTester(null).parseBatteryData("600", reply);

        assertEquals("1", result.getState());
        assertEquals("12.34", result.getVoltage());
        assertEquals("500.00", result.getCca());
        assertEquals("5.00", result.getResistance());
        assertEquals("600", result.getInputCCA());
        assertEquals("69", result.getSoh());
    }

    @Test
    public void replyInShortChunksIsJoinedBeforeItsLengthIsRead() {
        String reply = "AA5500140000000000010204050005000400040500" + "00";
        PrinterLink link = new BatteryTestResultTest.TesterLink() {
            @Override
            public boolean writeAsync(byte[] d, int o, int l, int cmd, Handler h, long u) {
                h.obtainMessage(cmd, reply.substring(0, 4)).sendToTarget(); // the first notification: two bytes
                // The rest of the reply arrives as a second message with the same command code.
                h.obtainMessage(cmd, reply.substring(4)).sendToTarget();
                return true;
            }
        };
        BatteryTester tester = new BatteryTester(link);
        List<String> results = new ArrayList<>();
        tester.setListener((cmd, data) -> results.add(data));

        tester.startTest();
        // Runs both posted messages. The listener must fire once with the whole joined reply, not
        // once per chunk.
        ShadowLooper.idleMainLooper();

        assertEquals(1, results.size());
        assertEquals(reply, results.get(0));
    }
}
