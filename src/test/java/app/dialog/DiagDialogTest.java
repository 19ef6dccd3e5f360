/*
 * Shows a DiagDialog on a plain activity and checks two things: it splits a day count across two
 * digit views, and its go button runs the callback and closes the dialog.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagDialogTest {

    @Test
    public void renewReminderShowsDaysLeftAndGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] renew = {false};
        // Given 3 and 15, the dialog shows the digits 1 and 5, which matches 15 split into tens
        // and units.
        DiagDialog dialog = new DiagDialog(activity, 3, 15, () -> renew[0] = true);
        dialog.show();

        assertEquals("1", ((TextView) dialog.findViewById(R.id.tv_0)).getText().toString());
        assertEquals("5", ((TextView) dialog.findViewById(R.id.tv_1)).getText().toString());
        // The click runs the lambda, which sets the one-element array (a lambda cannot assign a
        // local variable), and then the dialog is no longer showing.
        dialog.findViewById(R.id.btn_go).performClick();
        assertTrue(renew[0]);
        assertFalse(dialog.isShowing());
    }
}
