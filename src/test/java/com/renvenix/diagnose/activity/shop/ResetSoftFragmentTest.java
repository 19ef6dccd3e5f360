/*
 * Tests the maintenance soft list built from icons stored for one serial: its title, a row without
 * an icon, and the pay path for a soft stored with an empty price. open() stores one icon per
 * given price and starts the list. The last test confirms the pay dialog and checks what reaches
 * the pay screen.
 */
package com.renvenix.diagnose.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.TestViews;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResetSoftFragmentTest {
    /**
     * Serial written both to preferences and to each stored icon, so the list finds the icons as
     * the current device's.
     */
    private static final String SN = "989260000321";

    /** The maintenance list (ShopSoftListActivity's flag 2, the product search's "more") of the device's stored softs. */
    private static ShopSoftListActivity open(String... prices) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putString("serialNo", SN);
        // One icon per price; with no prices, nothing is stored and the list has no rows.
        for (String price : prices) {
            CarIcon soft = new CarIcon();
            soft.setSerialNo(SN);
            soft.setSoftPackageId("OILRESET");
            soft.setName("Oil reset");
            soft.setPrice(price);
            soft.setFileSize("1024");
            CarIconManager.getInstance(app).insertIcon(soft);
        }
        return Robolectric.buildActivity(ShopSoftListActivity.class,
                new Intent(app, ShopSoftListActivity.class).putExtra("flag", 2)).setup().get();
    }

    /** The list opens under its own title bar. */
    @Test
    public void opensUnderItsTitle() {
        ShopSoftListActivity list = open();
        assertTrue(TestViews.shows(list.getWindow().getDecorView(), "Repair Maintenance"));
    }

    /** A soft whose package has no icon of its own is listed (without one). */
    @Test
    public void listsASoftWithoutAnIcon() {
        ShopSoftListActivity list = open("9.9");
        assertTrue(TestViews.shows(list.findViewById(com.fenrerix.video.R.id.recyclerView), "Oil reset"));
    }

    /** A soft stored without a price (its row shows none) goes to the pay screen at 0. */
    @Test
    @SuppressWarnings("unchecked")
    public void aSoftWithoutAPriceGoesToThePayScreenAtZero() {
        ShopSoftListActivity list = open("");
        ResetSoftFragment fragment = (ResetSoftFragment) list.getSupportFragmentManager().getFragments().get(0);

        // The dialog is opened by calling the method directly, and its go button then confirms it.
        fragment.showPayConfirmDialog();
        ShadowDialog.getLatestDialog().findViewById(com.renvenix.x431.diag.R.id.btn_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The pay screen is started for a result, and its "listdata" extra carries the softs to
        // pay for.
        List<X431PadDtoSoft> pay = (List<X431PadDtoSoft>) shadowOf(list).getNextStartedActivityForResult().intent.getSerializableExtra("listdata");
        assertEquals("OILRESET", pay.get(0).getSoftPackageID());
        // The empty stored price arrives as 0, compared with no tolerance.
        assertEquals(0, pay.get(0).getPrice(), 0.0);
    }
}
