/*
 * Checks VinInputDialog's confirm path. The test seeds the VIN history preference with one
 * serialized entry and shows the dialog. It types a lower-case VIN and presses button1. The
 * confirmed VIN must reach onVinConfirmed in upper case and close the dialog. It must also be
 * stored as the last VIN and put first in a history that keeps the older entry.
 */
package com.renvenix.diagnose.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.config2.StringUtils2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VinInputDialogTest {

    @Test
    public void confirmedVinIsUpperCasedAndPutFirstInTheHistory() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> history = new ArrayList<>();
        history.add("WDB1240221A123456");
        // The history is stored with StringUtils2.serialize, the same helper the assertions use to
        // read it back.
        PreferenceHelper.getInstance(activity).putString("vin_list", StringUtils2.serialize(history));
        final List<String> confirmed = new ArrayList<>();
        // The anonymous subclass records only confirmed VINs; cancel and scan do nothing in this
        // test.
        VinInputDialog dialog = new VinInputDialog(activity, "VIN") {
            @Override public void onVinConfirmed(String vin) { confirmed.add(vin); }
            @Override public void onCancelled() { }
            @Override public void onScanClicked() { }
        };
        dialog.showInput(true, R.string.skip);
        EditText vin = dialog.findViewById(R.id.edit_vin_input);
        // Lower-case input checks that the VIN is upper-cased before it is passed on and stored.
        vin.setText("lsvaa4180e2123456");
        dialog.findViewById(R.id.button1).performClick();

        assertEquals("LSVAA4180E2123456", confirmed.get(0));
        assertFalse(dialog.isShowing());
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        assertEquals("LSVAA4180E2123456", prefs.getString("last_vin_in"));
        // The list grows from one entry to two, so the older VIN is kept.
        assertEquals(2, ((List<?>) StringUtils2.deserialize(prefs.getString("vin_list"))).size());
        // The new VIN is placed at index 0, ahead of the older one.
        assertEquals("LSVAA4180E2123456", ((List<?>) StringUtils2.deserialize(prefs.getString("vin_list"))).get(0));
    }
}
