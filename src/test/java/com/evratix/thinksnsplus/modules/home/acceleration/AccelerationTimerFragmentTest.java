/*
 * Tests the acceleration timer screen. Two tests post speed events on the default EventBus and
 * check how the timer panel and start button react. Each event is a CommonEvent carrying a Bundle
 * with one reading under "carconsList". The third test points the app at a vehicle file and stores
 * a connector name and address as if they had been paired before, then waits for a live speed to
 * appear. idle() follows each batch of posts so any work they queued on the main looper runs
 * before views are read.
 */
package com.evratix.thinksnsplus.modules.home.acceleration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.config.ApplicationConfig;
import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.ArrayList;

import app.core.link.ConnectionManager;
import vehicle.VehicleConnector;

import androidx.appcompat.app.AppCompatActivity;

@RunWith(RobolectricTestRunner.class)
public class AccelerationTimerFragmentTest {

    /** The timer starts when the vehicle speed (PID 13) leaves 0: the timer shows and the start button goes. */
    @Test
    public void timerStartsWhenTheCarMovesOff() {
        AppCompatActivity activity = Robolectric.buildActivity(AccelerationTimerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View timer = activity.findViewById(com.us.evtavo.R.id.ll_timer);
        assertEquals(View.GONE, timer.getVisibility());

        // A 0 reading followed by a non-zero one is the sequence that marks the car leaving
        // standstill. The timer is expected to show only after that change.
        EventBus.getDefault().post(speed("0"));
        EventBus.getDefault().post(speed("12"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals(View.GONE, activity.findViewById(com.us.evtavo.R.id.tv_start).getVisibility());
    }

    /** Miles (the default) and 100 Mile/h chosen: the run goes on past 60 and ends at 100. */
    @Test
    public void hundredMilesAnHourIsTimedToHundred() {
        AppCompatActivity activity = Robolectric.buildActivity(AccelerationTimerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the spinner opens its list popup. The shadow application then hands back that
        // latest popup so an item can be picked.
        activity.findViewById(com.us.evtavo.R.id.nice_spinner).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1); // "100Mile/h"
        View timer = activity.findViewById(com.us.evtavo.R.id.ll_timer);

        EventBus.getDefault().post(speed("0"));
        EventBus.getDefault().post(speed("12"));
        // 70 is past 60 but below 100, so with the 100 target chosen the timer must still be
        // showing.
        EventBus.getDefault().post(speed("70"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, timer.getVisibility());

        // Reaching the chosen target ends the run, and the panel hides again.
        EventBus.getDefault().post(speed("100"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, timer.getVisibility());
    }

    /** In the car of the vehicle file, with the connector linked before (its stored address): the timer reads the speed. */
    @Test
    public void timerReadsTheConnectedCarsSpeed() throws Exception {
        // Sets the vehicle.file property to a properties file for this test only. It is cleared in
        // finally so later tests do not see it.
        System.setProperty("vehicle.file", "src/test/resources/vehicle.properties");
        try {
            // Clears any link left by an earlier test (status flag off, connection closed) and
            // turns on the shadow Bluetooth adapter. It also stores a device name and address, so
            // the screen finds a known connector when it starts.
            ApplicationConfig.context = RuntimeEnvironment.getApplication();
            DiagnoseConstants.driviceConnStatus = false;
            ConnectionManager.getInstance().closeConnection();
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("bluetooth_name", "989890001234");
            PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("bluetooth_address", VehicleConnector.ADDRESS);
            AppCompatActivity activity = Robolectric.buildActivity(AccelerationTimerActivity.class).setup().get();
            TextView speed = activity.findViewById(com.us.evtavo.R.id.tv_car_speed);

            // Polls for up to 30 s of real time until the speed text starts with digits and a
            // space. Each pass moves the main looper's clock 100 ms so delayed tasks fire, and
            // sleeps 20 ms so background work can progress.
            long end = System.currentTimeMillis() + 30000;
            while (!speed.getText().toString().matches("\\d+ .*") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // 48 km/h in the unit chosen (miles, the default), as the Car tab shows it
            assertEquals("30 Mile/h", speed.getText().toString());
        } finally {
            DiagnoseConstants.driviceConnStatus = false; // the link ends with the test
            ConnectionManager.getInstance().closeConnection();
            System.clearProperty("vehicle.file");
        }
    }

    /**
     * Builds one speed event: a CarConsInfomationBean with pid 13 and the reading as text, wrapped
     * in a one-element list, inside a successful CommonEvent of type 57. The reading is passed as
     * a string, as the bean stores it.
     */
    private static CommonEvent<Bundle> speed(String kmh) {
        CarConsInfomationBean bean = new CarConsInfomationBean();
        bean.setPid(13);
        bean.setCarData(kmh);
        ArrayList<CarConsInfomationBean> list = new ArrayList<>();
        list.add(bean);
        Bundle bundle = new Bundle();
        bundle.putSerializable("carconsList", list);
        CommonEvent<Bundle> event = new CommonEvent<>();
        event.setEventType(57);
        event.setSuccessful(true);
        event.setData(bundle);
        return event;
    }
}
