/*
 * Each test stores a VIN in preferences under current_mvin, posts a diagnosis event of type 48 on
 * the default EventBus to an open VIN screen, then joins the text of the row's plain TextViews to
 * read the VIN back. The second test posts the event twice to check the row is filled only once.
 */
package com.renvenix.diagnose.activity.readvin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.baseproject.eventbus.CommonEvent;
import com.renvenix.diagnose.activity.readvin.vehicle.VehicleInfoVINActivity;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VehicleInfoVINActivityTest {
    /** The VIN the connector read (event 48 of the screen's diagnosis type) is spelled out character by character. */
    @Test
    public void showsTheVinTheConnectorRead() {
        VehicleInfoVINActivity activity = Robolectric.buildActivity(VehicleInfoVINActivity.class).setup().get();
        // The event's bundle carries only diagModel and diagType, so the expected VIN can only
        // come from this preference, which is set before the event is posted.
        PreferenceHelper.getInstance(activity).putString("current_mvin", "WBA3A5C55CF256985");
        CommonEvent event = new CommonEvent();
        event.setEventType(48);
        event.setSuccessful(true);
        Bundle data = new Bundle();
        data.putString("diagModel", "5");
        data.putString("diagType", "fullscan");
        event.setData(data);
        EventBus.getDefault().post(event);
        // Advances the main looper clock by 3 s so delayed posts run, such as those spelling the
        // VIN one character at a time; a shorter wait may leave it partly shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ViewGroup vinRow = activity.findViewById(R.id.tv_vin_show);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < vinRow.getChildCount(); i++) {
            // An exact class comparison rather than instanceof, so views of TextView subclasses in
            // the row are not counted.
            if (vinRow.getChildAt(i).getClass() == TextView.class) {
                shown.append(((TextView) vinRow.getChildAt(i)).getText());
            }
        }
        assertEquals("WBA3A5C55CF256985", shown.toString());
    }

    /** The VIN read again (a second event 48 after the first was spelled out) is shown once, not twice. */
    @Test
    public void aVinReadTwiceIsShownOnce() {
        VehicleInfoVINActivity activity = Robolectric.buildActivity(VehicleInfoVINActivity.class).setup().get();
        PreferenceHelper.getInstance(activity).putString("current_mvin", "WBA3A5C55CF256985");
        for (int read = 0; read < 2; read++) {
            CommonEvent event = new CommonEvent();
            event.setEventType(48);
            event.setSuccessful(true);
            Bundle data = new Bundle();
            data.putString("diagModel", "5");
            data.putString("diagType", "fullscan");
            event.setData(data);
            EventBus.getDefault().post(event);
            // Each read waits the full 3 s, so the first VIN is completely spelled out before the
            // second event arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }

        ViewGroup vinRow = activity.findViewById(R.id.tv_vin_show);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < vinRow.getChildCount(); i++) {
            if (vinRow.getChildAt(i).getClass() == TextView.class) {
                shown.append(((TextView) vinRow.getChildAt(i)).getText());
            }
        }
        // The expected text has 17 characters; a VIN spelled twice would give 34.
        assertEquals("WBA3A5C55CF256985", shown.toString());
    }
}
