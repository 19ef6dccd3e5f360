/*
 * Drives the SoftDownloadController singleton against the local app server supplied by
 * AppServerRule. One test signs up, logs in and pays for a package so that the controller can
 * fetch it, then opens the stored zip. The other test hands over a list already marked done and
 * expects an all-done event on the EventBus. startOnce finishes asynchronously, so the tests poll
 * by sleeping and idling the Robolectric main looper. tearDown unregisters the subscriber and
 * resets the shared controller between tests.
 */
package app.diagnose.software;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class SoftDownloadControllerTest {
    @Rule
    public AppServerRule server = new AppServerRule();
    private final List<Integer> events = new ArrayList<>();

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        // Records the type of each CommonEvent in arrival order; only the second test registers
        // this object, so the first test never fills the list.
        events.add(event.getEventType());
    }

    /**
     * A paid package (type 4) of the registered serial number is downloaded from the soft's address (serial number and
     * version in the query) and its file path is stored under "<serialNo>tcar_firware_file", where the firmware fix reads it.
     */
    @Test
    public void downloadsAPackageAndStoresItsPath() throws Exception {
        server.signUp("Ann");
        // The login posts serial number and password as form fields to the root path with a
        // passport_service action.
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        // createOrder answers JSON whose data.order_no is handed to markPaid, so the server holds
        // the BMW package as paid for this serial number before the download starts.
        server.server.markPaid(server.call("POST", "api/v2/user/createOrder", "device_sn", "979860000123", "soft_package_id", "BMW")
                .getAsJsonObject().getAsJsonObject("data").get("order_no").getAsString());
        X431PadDtoSoft soft = new X431PadDtoSoft();
        soft.setSoftPackageID("BMW");
        soft.setVersionNo("V12.01");
        soft.setVersionDetailId("BMW-V12.01");
        soft.setType(4);
        // The download address points at the test server, so the package is served from it.
        soft.setUrl(server.server.url() + "cloud/download");
        List<X431PadDtoSoft> list = new ArrayList<>();
        list.add(soft);
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());

        SoftDownloadController.getInstance(RuntimeEnvironment.getApplication()).startOnce("979860000123", list);
        // Polls at most 250 times at 20 ms, about five seconds, until the state reaches 4, which
        // the assertions treat as finished; each round idles the main looper so callbacks posted
        // there can run.
        for (int i = 0; i < 250 && soft.getState() != 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(4, soft.getState());
        // The key is the serial number with tcar_firware_file appended, here
        // 979860000123tcar_firware_file.
        String path = prefs.getString("979860000123tcar_firware_file");
        try (ZipFile zip = new ZipFile(path)) {
            // The zip must hold Vehicles/<package>/<version>/ANDROID.DEV, and its text must carry
            // the soft's versionDetailId as a JSON field; that text is passed as the assertion
            // message, so a failure shows it.
            String file = new String(zip.getInputStream(zip.getEntry("Vehicles/BMW/V12.01/ANDROID.DEV")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(file, file.contains("\"versionDetailId\":\"BMW-V12.01\""));
        }
    }

    /** A list whose softs were all downloaded before has nothing left to do: all done is told at once. */
    @Test
    public void aListAlreadyDownloadedIsAllDone() {
        EventBus.getDefault().register(this);
        X431PadDtoSoft soft = new X431PadDtoSoft();
        soft.setSoftPackageID("BMW");
        soft.setType(3);
        // State 4 marks the soft as already downloaded, so startOnce has nothing to fetch.
        soft.setState(4);
        List<X431PadDtoSoft> list = new ArrayList<>();
        list.add(soft);

        SoftDownloadController.getInstance(RuntimeEnvironment.getApplication()).startOnce("979860000123", list);
        // There is only one idle and no sleep loop, because nothing has to be fetched first.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.contains(DownloadEvent.EVENT_ALL_DONE));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Resets the shared singleton so that the next test starts from a fresh controller.
        SoftDownloadController.getInstance(RuntimeEnvironment.getApplication()).reset();
    }
}
