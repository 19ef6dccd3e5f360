/*
 * Exercises three settings rows: clearing the cache, sending the log, and that About us still
 * starts after a log tap. Cache size and log upload finish in the background, so each test polls
 * the main looper, through waitFor or inline loops, until a label changes or a record reaches the
 * server's observer_logs store.
 */
package com.evratix.thinksnsplus.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import appserver.AppServerRule;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.modules.settings.aboutus.AboutUsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityNewTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /**
     * Writes a 4096-byte file into the cache folder, waits for the shown size, cleans, and expects
     * the zero-size text and the file gone.
     */
    @Test
    public void cleanCacheEmptiesTheCacheAndShowsItsSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivityNew activity = Robolectric.buildActivity(SettingActivityNew.class).setup().get();
        TextView size = activity.findViewById(com.us.evtavo.R.id.tv_cache_size);
        String empty = app.getString(com.fenrerix.video.R.string.cache_zero_size);
        // Waits while the label still reads empty, that is until the first size has been posted.
        waitFor(size, "");

        activity.findViewById(com.us.evtavo.R.id.bt_clean_cache).performClick();
        // The current text is taken before the wait starts, so the wait ends on the first change
        // after the click.
        waitFor(size, size.getText().toString());

        assertEquals(empty, size.getText().toString());
        assertFalse(cached.exists());
    }

    /** Send log with no log written yet sends nothing, and the screen's other entries still answer. */
    @Test
    public void sendLogLeavesTheOtherEntriesAnswering() throws Exception {
        SettingActivityNew activity = Robolectric.buildActivity(SettingActivityNew.class).setup().get();

        activity.findViewById(com.us.evtavo.R.id.bt_upload_log).performClick();
        // 600 ms clears that interval, so the About us click below is not dropped by the tap
        // limit.
        Thread.sleep(600); // one tap each half second
        activity.findViewById(com.us.evtavo.R.id.bt_about_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A guest with a log on disk sends it, with no user id, instead of crashing. */
    @Test
    public void guestSendsTheLog() throws Exception {
        SettingActivityNew activity = Robolectric.buildActivity(SettingActivityNew.class).setup().get();
        // Writing a line to MLog.getLogFile() puts a log on disk for the upload to send.
        try (FileOutputStream out = new FileOutputStream(MLog.getLogFile())) {
            out.write("a log line".getBytes());
        }

        activity.findViewById(com.us.evtavo.R.id.bt_upload_log).performClick();
        // Polls up to about 5 seconds for the first record in the observer_logs store.
        for (int i = 0; i < 250 && server.server.stored("observer_logs").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // No signUp in this test, so the upload goes as a guest and the stored user_id must be
        // empty.
        assertEquals("", server.server.stored("observer_logs").get(0).get("user_id").getAsString());
    }

    /** Lets the background work post its result until the text is no longer old. */
    private static void waitFor(TextView view, String old) throws InterruptedException {
        // At most 200 rounds of 10 ms, about 2 seconds; it does not assert, so callers check the
        // text after it returns.
        for (int i = 0; i < 200 && old.contentEquals(view.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
