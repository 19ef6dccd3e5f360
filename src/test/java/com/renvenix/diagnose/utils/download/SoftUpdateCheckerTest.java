/*
 * Checks that SoftUpdateChecker queries the update service for a serial number and posts the
 * result on the simple EventBus. AppServerRule supplies the server, where the test signs up a user
 * and logs in with the serial number. The test registers itself as a main-thread CommonEvent
 * subscriber and starts the query, then idles the main looper until an event arrives. Tear-down
 * unregisters it and releases the singleton checker.
 */
package com.renvenix.diagnose.utils.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import java.util.List;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class SoftUpdateCheckerTest {
    @Rule
    public AppServerRule server = new AppServerRule();
    /**
     * Filled only by receiveEvent; the polling loop stops as soon as it holds an event.
     */
    private final List<CommonEvent> events = new ArrayList<>();

    /**
     * With ThreadMode.MAIN, delivery runs on the main looper, which Robolectric advances only when
     * the test idles it.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        events.add(event);
    }

    /** Checking a car's software asks the configured update service for the registered serial number's softs and posts the asked package. */
    @Test
    public void postsTheLatestSoftOfTheAskedPackage() throws Exception {
        server.signUp("Ann");
        // Logging in with this serial number and password lets the later query run for the same
        // registered serial number.
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);

        SoftUpdateChecker.getInstance(app).startQuery("979860000123", "TOYOTA", false);
        // This polls at most 250 times 20 ms, about 5 seconds, and idles the main looper each time
        // so posted events are delivered.
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(17, events.get(0).getEventType());
        // An unchecked cast: the event data is expected to be the list of soft entries.
        List<X431PadDtoSoft> softs = (List<X431PadDtoSoft>) events.get(0).getData();
        assertEquals(1, softs.size());
        assertEquals("TOYOTA", softs.get(0).getSoftPackageID());
        assertEquals("V9.80", softs.get(0).getVersionNo());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The checker is a singleton, so releasing it keeps its state out of later tests.
        SoftUpdateChecker.getInstance(RuntimeEnvironment.getApplication()).release();
    }
}
