/*
 * Checks that VinCarSelectDialog lists the cars matched for a VIN and returns the tapped one. The
 * test initialises AppInitializer and shows the dialog with two CarIcons and a callback that
 * collects choices. It measures and lays out the grid RecyclerView by hand and idles the main
 * looper so view holders exist. It then reads the second item's initial and clicks it.
 */
package com.renvenix.diagnose.widget.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.x431.diag.R;

import app.diag.datastream.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VinCarSelectDialogTest {

    /**
     * Only the name is set; it supplies both the initial shown and the value checked after the
     * click.
     */
    private static CarIcon icon(String name) {
        CarIcon icon = new CarIcon();
        icon.setName(name);
        return icon;
    }

    /** The VIN matches several cars: the dialog lists them with their initial, and the tapped one is chosen. */
    @Test
    public void tappedCarIsChosen() {
        new AppInitializer().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<CarIcon> chosen = new ArrayList<>();
        VinCarSelectDialog dialog = new VinCarSelectDialog(activity, Arrays.asList(icon("Audi"), icon("Volkswagen")), chosen::add);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.gridview);
        // Zero specs are UNSPECIFIED for both axes; the explicit 600 by 1200 layout then gives
        // room to bind both items.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        // Idling runs work posted during layout, so findViewHolderForAdapterPosition can return a
        // holder for position 1.
        ShadowLooper.idleMainLooper();

        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // The row shows only the first letter of "Volkswagen".
        assertEquals("V", ((TextView) second.itemView.findViewById(R.id.icon_name)).getText().toString());
        second.itemView.performClick();
        // The callback receives the CarIcon at the tapped position.
        assertEquals("Volkswagen", chosen.get(0).getName());
    }
}
