/*
 * Tests the acceleration record list against the test server. Records are made through the same
 * POST the timer uses, under whichever user signUp made current, so each record() call belongs to
 * the user signed up just before it. Ann, signed up last, is the viewer. The tests wait for the
 * fragment's presenter and the adapter by sleeping and idling the main looper. They then lay the
 * RecyclerView out at a fixed size so its rows exist as child views to inspect.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.acceleration.list.AccelerationListFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class AccelerationListActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The list shows the rank first (60 mile/h by default: each user's best, fastest first), then the user's own records with their time. */
    @Test
    public void showsTheRankThenTheUsersRecords() throws Exception {
        // Bo has a mile/h run of 4.1; Cy has a mile/h run of 4.5 and a km/h run of 3.0; Ann has a
        // mile/h run of 7.9. The expected rank is BMW 4.1, AUDI 4.5, KIA 7.9, so Cy's km/h 3.0
        // stays out of the mile/h rank.
        server.signUp("Bo");
        record("BMW", "2", "4.1");
        server.signUp("Cy");
        record("AUDI", "2", "4.5");
        record("AUDI", "1", "3.0");
        server.signUp("Ann");
        record("KIA", "2", "7.9");

        // The Measuresion preference is written before the activity is built, so the screen reads
        // the value 1 when it starts.
        com.renvenix.framework.cache.PreferenceHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putInt("Measuresion", 1);
        AccelerationListActivity activity = Robolectric.buildActivity(AccelerationListActivity.class).setup().get();
        // The fragment is taken as the first one in the activity's fragment manager.
        AccelerationListFragment fragment = (AccelerationListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Waits up to 250 × 20 ms for the fragment's presenter field to be set. This loop does not
        // drain the looper.
        for (int i = 0; i < 250 && fragment.presenter == null; i++) {
            Thread.sleep(20);
        }
        RecyclerView list = findList(activity.getWindow().getDecorView());
        // the screen loads by itself when its presenter is ready in time; a second, overlapping load would
        // append the user's records twice, so the test refreshes only when nothing has loaded
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
            fragment.startRefrsh();
        }
        // Four rows means the three rank rows plus Ann's one record. The wait ends at four items
        // or after about 5 s.
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 4); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.getAdapter().getItemCount() >= 4);
        // Exact specs of 1080 by 1920 give the list room to create child views for its first rows.
        // getChildAt then indexes them from the top in adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Expected make and time text for each rank row, in order. Times are shown with an "s"
        // suffix.
        String[][] rank = {{"BMW", "4.1s"}, {"AUDI", "4.5s"}, {"KIA", "7.9s"}};
        for (int i = 0; i < rank.length; i++) {
            assertEquals(rank[i][0], ((TextView) list.getChildAt(i).findViewById(com.us.evtavo.R.id.tv_car_make)).getText().toString());
            assertEquals(rank[i][1], ((TextView) list.getChildAt(i).findViewById(com.us.evtavo.R.id.tv_acceleration_time)).getText().toString());
        }
        // The fourth child is the first of the user's own records, after the three rank rows.
        View mine = list.getChildAt(3);
        assertEquals("KIA", ((TextView) mine.findViewById(com.us.evtavo.R.id.tv_car_make)).getText().toString());
        assertEquals("7.9s", ((TextView) mine.findViewById(com.us.evtavo.R.id.tv_acceleration_time)).getText().toString());
        String time = ((TextView) mine.findViewById(com.us.evtavo.R.id.tv_create_time)).getText().toString();
        // The creation time must be two digits, two digits and four digits separated by slashes,
        // then two-digit hours and minutes. The text itself is the failure message.
        assertTrue(time, time.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, mine.findViewById(com.us.evtavo.R.id.ll_my_record).getVisibility());
    }

    /** With no rank in the unit shown (the user timed in km/h only, the list shows mile/h), a refresh lists the user's record once. */
    @Test
    public void aRefreshWithNoRankListsTheRecordsOnce() throws Exception {
        // Ann's only run is in unit 1, so with the list in mile/h there is no rank row, and the
        // one item is her own record.
        server.signUp("Ann");
        record("KIA", "1", "7.9");
        com.renvenix.framework.cache.PreferenceHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putInt("Measuresion", 1);
        AccelerationListActivity activity = Robolectric.buildActivity(AccelerationListActivity.class).setup().get();
        AccelerationListFragment fragment = (AccelerationListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        // A manual refresh follows. The fixed 50 passes of 20 ms let it finish, after which the
        // count must still be one rather than two from appending the record again.
        fragment.startRefrsh();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A timed run of the signed-in user, as the acceleration timer posts it (unit 1 km/h, 2 mile/h). */
    private void record(String make, String unit, String seconds) throws Exception {
        // Posts as the current signed-in user. The VIN is built from the make, and the device
        // serial, speed type and empty model and year are the same for every record.
        server.call("POST", "api/v2/user/speedMileRecord", "vin", "VIN" + make, "device_sn", "989890001234", "unit", unit,
                "speed_type", "1", "speed_time", seconds, "car_make", make, "car_model", "", "car_year", "");
    }

    /**
     * Depth-first search of the view tree that returns the first RecyclerView met, or null if
     * there is none. Callers use the result directly, so a screen without a list fails with an
     * exception.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
