/*
 * Opens the shop address screen in edit mode with a saved address that has only a country name and
 * a state name. It taps the state field and checks that no picker screen was started.
 */
package com.renvenix.diagnose.activity.shop;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evratix.thinksnsplus.data.beans.ShopAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddShopAddressFragmentTest {

    /** Editing a saved address (its country is a name, no id): the state picker asks for the country first instead of opening without one. */
    @Test
    public void editingTheStateAsksForTheCountryFirst() {
        Application app = RuntimeEnvironment.getApplication();
        ShopAddress saved = new ShopAddress();
        saved.setCountry("United States");
        saved.setState("California");
        // The saved address goes in as the "data" extra with flag 2, and setup() creates, starts
        // and resumes the screen before the tap.
        ShopAddressActivity activity = Robolectric.buildActivity(ShopAddressActivity.class,
                new Intent(app, ShopAddressActivity.class).putExtra("flag", 2).putExtra("data", saved)).setup().get();

        activity.findViewById(com.us.evtavo.R.id.state_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The looper was idled first, so an empty started-activity queue means the click opened no
        // picker, even through posted work.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
