/*
 * Drives the address screens against the app server. The first test adds an address through the
 * list, the add form and its country and state dialogs. It checks what the server stored, then
 * reopens the saved row from the list to edit it and deletes it. The second test, with nobody
 * signed in, checks that the list shows the server's error message. Each started activity is built
 * by the test from its recorded intent, and form clicks go through click, which spaces them 550 ms
 * apart.
 */
package com.evratix.thinksnsplus.modules.address;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static com.renvenix.x431.diag.TestViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    /** A user adds an address (country and state picked from the server's lists), sees it listed, opens it and deletes it. */
    @Test
    public void addressIsAddedListedAndDeleted() throws Exception {
        server.signUp("Ann");
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.rv_address);
        list.get().findViewById(R.id.tv_add_address).performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());

        // The form loads its country list from the server, so the wait below keeps the country
        // dialog from opening empty.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        awaitOnMainLooper(() -> !form.getMViewModel().getCountries().isEmpty());
        // ids and values are parallel arrays: field i gets values[i].
        int[] ids = {R.id.et_address_name, R.id.et_address_mobile, R.id.et_address_phone, R.id.et_address_zip_code,
                R.id.et_address_city, R.id.et_address_district, R.id.et_address_street};
        String[] values = {"Ann Lee", "555 0100", "555 0199", "10001", "New York", "Manhattan", "5th Avenue 1"};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        click(form, R.id.tv_address_country);
        // The first country is picked, and the server later stores it as "United States".
        choose(0);
        click(form, R.id.tv_address_province);
        // States load only after a country is picked, so the state dialog is opened first and then
        // the wait runs.
        awaitOnMainLooper(() -> !form.getMViewModel().getStates().isEmpty());
        choose(1);
        click(form, R.id.bt_address_save);
        awaitOnMainLooper(form::isFinishing);
        assertTrue(form.isFinishing());

        // The address is read straight from the server, not from the list screen.
        JsonObject stored = server.call("GET", "api/v2/address/getAddressList").getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        // The form had "555 0199", and the stored phone gains a "+1 " prefix. The edit form shows
        // it again without the prefix.
        assertEquals("+1 555 0199", stored.get("phone").getAsString());
        assertEquals("New York", stored.get("province").getAsString());
        assertEquals("United States", stored.get("country").getAsString());
        // Pausing and resuming lets the list fetch again, and the wait below ends once the adapter
        // holds the one address.
        list.pause().resume();
        awaitOnMainLooper(() -> ((AddressAdapter) rows.getAdapter()).getData().size() == 1);
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // needs this 480x800 layout.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // Tapping the row starts the add form again with that address, which is the intent built
        // next.
        rows.getChildAt(0).performClick();

        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        assertEquals("555 0199", ((EditText) edit.findViewById(R.id.et_address_phone)).getText().toString());
        click(edit, R.id.bt_address_delete);
        awaitOnMainLooper(edit::isFinishing);
        // After the delete the server's list must be empty.
        assertEquals(0, ((JsonArray) server.call("GET", "api/v2/address/getAddressList").getAsJsonObject().get("data")).size());
    }

    /** A guest is told the server's refusal (its error body's message), not a bare status code. */
    @Test
    public void guestIsToldTheServersRefusal() throws Exception {
        // No signUp is made, so the list's request goes out as a guest.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        awaitOnMainLooper(() -> shows(list.getWindow().getDecorView(), "Unauthenticated."));
        assertTrue(shows(list.getWindow().getDecorView(), "Unauthenticated."));
    }

    /** Picks item [position] of the list dialog on top (country or state). */
    private static void choose(int position) throws InterruptedException {
        // The list dialog opens through posted work, so the helper waits until the latest dialog
        // is a showing appcompat AlertDialog.
        awaitOnMainLooper(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The click is made with a null view, and position serves as both position and row id.
        items.performItemClick(null, position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The toolbar screens take one click per half second (throttleFirst): each step waits that long. */
    private static void click(android.app.Activity activity, int id) throws InterruptedException {
        // 550 ms leaves a margin over the 500 ms throttle window, so no click is dropped.
        Thread.sleep(550);
        View view = activity.findViewById(id);
        view.performClick();
        // Idling runs the work the click posted before the next step reads any state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
