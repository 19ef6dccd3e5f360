/*
 * Opens the register dialog twice over a real activity and records the integer each button passes
 * to the callback. It then checks that the buy button launches the web page activity.
 */
package com.evratix.thinksnsplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnRegsterDialogTest {

    /** The register sheet of the Diagnose tab: activate answers 1, buy answers 2 and opens the purchase page. */
    @Test
    public void activateAnswersOneAndBuyOpensThePurchasePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The static application context is assigned before any dialog is built.
        ApplicationConfig.context = activity.getApplicationContext();
        // Collects callback answers in arrival order, so the final list shows which button
        // produced which number.
        List<Integer> answers = new ArrayList<>();

        SnRegsterDialog register = new SnRegsterDialog(activity, 1, answers::add);
        register.show();
        register.findViewById(com.us.evtavo.R.id.activ).performClick();
        // The activate click also closes the dialog.
        assertFalse(register.isShowing());

        // A second dialog is used because the first was already dismissed by its activate click.
        SnRegsterDialog buy = new SnRegsterDialog(activity, 1, answers::add);
        buy.show();
        buy.findViewById(com.us.evtavo.R.id.buy).performClick();

        assertEquals(Arrays.asList(1, 2), answers);
        // Robolectric keeps the intents an activity starts; this one comes from the buy click.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), page.getComponent().getClassName());
    }
}
