/*
 * Checks that the battery buy dialog's positive button opens CustomWEBActivity with the product
 * page address. It points the router's stored context at this test's application and shows the
 * dialog over a plain AppCompatActivity. After the click it drains the main looper and reads the
 * started activity from the application's shadow.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.renvenix.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryBuyDialogTest {

    /** The prompt's buy button opens the tester's product page through ARouter's "/soft/CustomWEBActivity". */
    @Test
    public void buyOpensTheProductPage() throws Exception {
        // ARouter is initialised once per JVM and keeps the first test's Application; point it at this one.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The router's context field is private and static, so it is opened with setAccessible and
        // set with a null target.
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // A fully set-up activity gives the dialog a window to show in.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BatteryBuyDialog dialog = new BatteryBuyDialog(activity);
        dialog.show();

        dialog.findViewById(R.id.btn_positive).performClick();
        // Runs anything the click posted, so the activity start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Read from the application's shadow, since the router's context was just set to the
        // application.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://store.example/product/57/t1", started.getStringExtra("web_url"));
        // Dismissed so the dialog does not stay open on the activity after the test.
        dialog.dismiss();
    }
}
