/*
 * Opens the purchase screen for a BMW X3 2016 and a VIN passed in its intent, against the test
 * server. It checks that the VIN line and both product durations appear somewhere in the window's
 * view tree.
 */
package com.renvenix.diagnose.activity.purchase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renvenix.x431.diag.TestViews.shows;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class VehiclePurchaseActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The Mine tab's purchase entry: the screen asks the server for the vehicle's products and lists them with their price. */
    @Test
    public void showsTheProductsOfTheVehicle() throws Exception {
        // product_name is passed as an int extra while the other extras are strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehiclePurchaseActivity.class)
                .putExtra("carMake", "BMW").putExtra("vin", "12345688901122311")
                .putExtra("carModel", "X3").putExtra("carYear", "2016").putExtra("product_name", 1);
        VehiclePurchaseActivity activity = Robolectric.buildActivity(VehiclePurchaseActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Polls up to about 5 s until the server's products show, idling the main looper each
        // pass. The VIN line is expected with no space after the colon.
        for (int i = 0; i < 250 && !shows(root, "12 months"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shows(root, "VIN:12345688901122311"));
        assertTrue(shows(root, "12 months"));
        assertTrue(shows(root, "Lifetime"));
    }
}
