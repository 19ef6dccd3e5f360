/*
 * Drives the system test screen. A queue-backed link answers each write with the next voltage
 * frame, and each confirm tap is followed by a main-looper idle. The first test walks the dialog
 * steps and checks the stored and shown cranking voltage. The second opens a stored result and
 * checks the PDF is written and then opened.
 */
package com.evtavo.baselib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.evratix.common.base.BaseApplication;
import com.evratix.common.config.ApplicationConfig;
import com.evtavo.baselib.bean.BatteryResult;
import com.evtavo.baselib.bean.DaoManager;
import com.renvenix.baselib.R;
import com.renvenix.diagnose.pdf.PDF_Preview_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.net.URL;
import java.net.URLClassLoader;

import app.printer.battery.BatteryTester;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SystemTestActivityTest {

    /** The tester at its link: answers each command with the next voltage frame. */
    static class TesterLink extends BatteryTestResultTest.TesterLink {
        /**
         * Each write takes one frame from the head of the queue. Once the queue is empty, writes
         * get no answer.
         */
        final ArrayDeque<String> frames = new ArrayDeque<>();
        @Override
        public boolean writeAsync(byte[] d, int o, int l, int cmd, Handler h, long u) {
            if (!frames.isEmpty()) h.obtainMessage(cmd, frames.poll()).sendToTarget();
            return true;
        }
    }

    /** A 12-byte reply whose bytes 7..10 carry the voltage as tens, units, tenths, hundredths. */
    static String frame(String digits) {
        // The digits must be eight hex characters, one byte per decimal place. For example,
        // "01020600" gives 1 ten, 2 units, 6 tenths and 0 hundredths, that is 12.60 V.
        return "AA55000A000000" + digits + "00";
    }

    @Before
    public void setUp() {
        // App info is set before each test, ahead of building the activity.
        ApplicationConfig.setAppInfo(RuntimeEnvironment.getApplication());
    }

    private static void confirm() {
        // The latest dialog's confirm is tapped, then the looper is idled so that any reply posted
        // by the stub is handled before the next step.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void crankingDipIsMeasuredStoredAndShown() throws Exception {
        SystemTestActivity activity = Robolectric.buildActivity(SystemTestActivity.class).setup().get();
        // The command object sits in the private field baseCmd, so its link is swapped through
        // reflection.
        Field f = SystemTestActivity.class.getDeclaredField("baseCmd");
        f.setAccessible(true);
        TesterLink link = new TesterLink();
        ((BatteryTester) f.get(activity)).api = link;

        confirm(); // loads are off
        // Frames are queued before the confirm that triggers the reads, because the stub only
        // answers from what is already queued.
        link.frames.add(frame("01020600")); // 12.60 V with the engine off
        confirm(); // baseline taken
        // Two frames are queued because this step reads twice: the cranking voltage first, then
        // the running voltage.
        link.frames.addAll(Arrays.asList(frame("00090403"), frame("01020705"))); // 9.43 V cranking, 12.75 V running
        confirm();

        // The first type 1 row is the one just stored.
        BatteryResult stored = DaoManager.Companion.queryTypeResult(1).get(0); // newest first
        assertEquals("9.43", stored.getStartVoltage());
        // The shown value is the voltage followed by the low-start suffix, because 9.43 V is
        // judged low.
        assertEquals("9.43" + activity.getString(R.string.start_v_low),
                ((TextView) activity.findViewById(R.id.riv_start_voltage).findViewById(R.id.tv_value)).getText().toString());
        assertEquals(activity.getString(R.string.start_voltage_low),
                ((TextView) activity.findViewById(R.id.tv_start_state)).getText().toString());
    }

    @Test
    public void storedResultGivesAPdfReport() throws Exception {
        BatteryResult result = new BatteryResult();
        result.setType(1);
        result.setStartTime("850");
        result.setStartVoltage("10.2");
        DaoManager.Companion.insertBatteryResult(result, 1000L);
        // Passing the stored result as an extra opens the screen on that result instead of running
        // a new test.
        SystemTestActivity activity = Robolectric.buildActivity(SystemTestActivity.class,
                new Intent().putExtra("battery_result", result)).setup().get();

        TextView createPdf = activity.findViewById(R.id.tv_create_pdf);
        // The font is read as a class path resource "res/raw/...", as from the APK on a device.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // A class loader over src/main/ makes the resource path res/raw/... resolve against the
        // source tree. The previous loader is restored in finally even if the click throws.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[]{new File("src/main/").toURI().toURL()}, loader));
        try {
            createPdf.performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.currentThread().setContextClassLoader(loader);
        }

        // The PDF has been written to the activity's file path and is not empty.
        assertTrue(new File(activity.getFilePath()).length() > 0);
        assertEquals(activity.getString(R.string.OPEN_PDF), createPdf.getText().toString());
        // The second click, with the button now reading OPEN_PDF, opens the PDF preview instead of
        // generating the file again.
        createPdf.performClick();
        assertEquals(PDF_Preview_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
