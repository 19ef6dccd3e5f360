package com.renvenix.diagnose.activity.serialnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renvenix.x431.diag.TestViews.shows;

import appserver.AppServerRule;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnRegisterFragmentTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** A signed-in user activates a sold connector with its code: the server lists it under the user's serial numbers. */
    @Test
    public void activatedSerialIsListed() throws Exception {
        server.signUp("Ann");
        FragmentActivity activity = open();
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_sn)).setText("979860000123");
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_vertify_code)).setText("12345678");
        sure(activity);
        for (int i = 0; i < 250 && server.server.stored("devices").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("979860000123", server.call("GET", "api/device/list").getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("device_sn").getAsString());
    }

    /** The Mine tab opens SnListActivity with "flag": the activation form; an empty serial is refused before any request. */
    @Test
    public void emptySerialIsRefused() {
        FragmentActivity activity = open();
        sure(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(activity.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(com.fenrerix.video.R.string.connector_fill_in_serialno)));
    }

    /** A serial that is not 12 characters is refused even with an 8-character code. */
    @Test
    public void shortSerialIsRefused() {
        FragmentActivity activity = open();
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_sn)).setText("98914");
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_vertify_code)).setText("12345678");
        sure(activity);

        assertTrue(shows(activity.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(com.fenrerix.video.R.string.connector_serialno_wrong)));
    }

    private static FragmentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnListActivity.class).putExtra("flag", "1");
        FragmentActivity activity = Robolectric.buildActivity(SnListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The "activate" button's handler (ButterKnife's click debouncing is process-wide, so the handler is called directly). */
    private static void sure(FragmentActivity activity) {
        SnRegisterFragment fragment = (SnRegisterFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.onViewClicked(activity.findViewById(com.us.evtavo.R.id.bt_sure));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
