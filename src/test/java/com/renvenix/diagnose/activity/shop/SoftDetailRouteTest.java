/*
 * Robolectric test of the shop's software list, from one stored software record to the intent its
 * row starts. A serial number and one purchased software are saved first, and the list is filled
 * from them, so both must be in place before ShopListSoftFragment is added to a bare
 * AppCompatActivity. The fragment is then laid out, its first row is clicked and the main looper
 * is run. Finally the test checks that the started intent targets SoftDetailActivity with flag 1.
 */
package com.renvenix.diagnose.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoftDetailRouteTest {

    /** A software row of the shop list opens the software detail through ARouter's "/soft/detail". */
    @Test
    public void clickingSoftwareOpensDetailThroughRoute() throws Exception {
        // ARouter is initialised once per JVM and keeps the first test's Application; point it at this one.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // The serial number stored here is the same one the software list is saved under two lines
        // below.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "986190000888");
        // Gson sets only the fields named in the JSON; purchased is 1.
        X431PadDtoSoft soft = new Gson().fromJson("{\"softPackageID\":\"BMW\",\"softName\":\"BMW\",\"versionNo\":\"V20.10\",\"purchased\":1}", X431PadDtoSoft.class);
        CarIconManager.getInstance(RuntimeEnvironment.getApplication()).saveSoftList(Collections.singletonList(soft), "986190000888");
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        ShopListSoftFragment fragment = ShopListSoftFragment.newInstance(null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(com.fenrerix.video.R.id.recyclerView);
        // Measuring and laying the list out at 480 by 2000 makes it create its rows now, so
        // getChildAt(0) has a row to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);

        list.getChildAt(0).performClick();
        // Runs the work the click posted to the main looper, so the navigation has happened before
        // the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // ARouter starts the activity from the Application context set above, so the intent is
        // recorded on the application's shadow rather than the activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SoftDetailActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(1, started.getIntExtra("flag", 0));
        controller.pause().stop().destroy(); // the list leaves the event bus
    }
}
