/*
 * Checks UpDownTextview cells made by VinTextFactory, which step through a list of characters on
 * main-looper timers. Robolectric's paused looper lets the test move the clock forward and read
 * the shown character at set times.
 */
package com.renvenix.diagnose.widget.view;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VinTextFactoryTest {

    /** A VIN cell rolls through its characters while the VIN is read and holds still once stopped. */
    @Test
    public void upDownCellRollsUntilStopped() {
        ArrayList<String> chars = new ArrayList<>(Arrays.asList("A", "7", "K"));
        UpDownTextview cell = new VinTextFactory().createUpDownView(
                RuntimeEnvironment.getApplication(), chars, android.R.color.white, 16);
        // Before any time passes the cell shows the first entry of the list.
        assertEquals("A", cell.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At least one step happens within 100 ms, moving the cell to the second entry.
        assertEquals("7", cell.getText().toString());

        cell.stopScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 500 ms after stopScroll the text is unchanged, so no further step takes effect.
        assertEquals("7", cell.getText().toString());
    }
}
