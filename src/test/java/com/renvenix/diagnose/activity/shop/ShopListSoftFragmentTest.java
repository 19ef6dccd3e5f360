/*
 * Stores one purchased BMW soft under a serial and makes that serial current. It then hosts the
 * shop's soft list fragment in a bare activity and checks that the list holds exactly that soft,
 * by name.
 */
package com.renvenix.diagnose.activity.shop;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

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
public class ShopListSoftFragmentTest {

    /** The shop's software list shows the stored software of the current serial number. */
    @Test
    public void showsStoredSoftwareOfCurrentSerialNumber() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "986190000888");
        // Gson builds the soft from JSON with purchased set to 1 and version V20.10.
        X431PadDtoSoft soft = new Gson().fromJson("{\"softPackageID\":\"BMW\",\"softName\":\"BMW\",\"versionNo\":\"V20.10\",\"purchased\":1}", X431PadDtoSoft.class);
        CarIconManager.getInstance(RuntimeEnvironment.getApplication()).saveSoftList(Collections.singletonList(soft), "986190000888");

        // A plain activity is enough as host; setup() resumes it before the fragment is added.
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        ShopListSoftFragment fragment = ShopListSoftFragment.newInstance(null);
        // commitNow adds the fragment at once, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(com.fenrerix.video.R.id.recyclerView);
        list.measure(0, 0);
        // Measured unspecified and laid out at 480 by 2000, so the list creates its first child
        // for reading.
        list.layout(0, 0, 480, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("BMW", ((TextView) list.getChildAt(0).findViewById(com.us.evtavo.R.id.name)).getText().toString());
        controller.pause().stop().destroy(); // the list leaves the event bus
    }
}
