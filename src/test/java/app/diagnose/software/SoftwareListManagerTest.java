/*
 * Tests SoftwareListManager.querySoftware against the local app server after sign-up and login.
 * The answer arrives as a CommonEvent of type 17 whose data is a list of X431PadDtoSoft. The
 * subscriber records every event type and collects the list items. Each test polls with sleeps and
 * main-looper idles until something arrives, and tearDown unregisters the subscriber and clears
 * the singleton.
 */
package app.diagnose.software;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.baseproject.eventbus.CommonEvent;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class SoftwareListManagerTest {
    @Rule
    public AppServerRule server = new AppServerRule();
    private final List<X431PadDtoSoft> received = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        events.add(event.getEventType());
        // Only type 17 carries the software list; its data is cast, unchecked, to a list of
        // X431PadDtoSoft.
        if (event.getEventType() == 17) {
            received.addAll((List<X431PadDtoSoft>) event.getData());
        }
    }

    /** The download screen's software list for a registered serial number comes from the cloud: only the asked brand's package is kept. */
    @Test
    public void readsTheSoftwareOfTheAskedPackageForTheSerialNumber() throws Exception {
        server.signUp("Ann");
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        EventBus.getDefault().register(this);

        // The query names MINI, while the single result expected below carries package id BMW and
        // version V12.01.
        SoftwareListManager.getInstance(RuntimeEnvironment.getApplication()).querySoftware("979860000123", "MINI");
        for (int i = 0; i < 250 && received.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, received.size());
        assertEquals("BMW", received.get(0).getSoftPackageID());
        assertEquals("V12.01", received.get(0).getVersionNo());
    }

    /** A package the device has no software for is answered too: an empty list, which the download screen shows as not supported. */
    @Test
    public void answersAnEmptyListForAPackageTheDeviceHasNoSoftwareFor() throws Exception {
        server.signUp("Ann");
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        EventBus.getDefault().register(this);

        SoftwareListManager.getInstance(RuntimeEnvironment.getApplication()).querySoftware("979860000123", "VOLVO");
        // The loop waits on events rather than on received, because an empty list adds nothing to
        // received.
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one event, of type 17, shows that the empty answer is still delivered and that
        // no other event is sent.
        assertEquals(Arrays.asList(17), events);
        assertEquals(0, received.size());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        SoftwareListManager.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
    }
}
