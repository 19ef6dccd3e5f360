/*
 * Checks VinInfoStore, a singleton store looked up by VIN. A saved car is found again by its VIN,
 * together with a plate that updatePlate added afterwards, and a VIN never saved returns null.
 */
package app.vin.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VinInfoStoreTest {

    /** A VIN's car is stored once; a later plate updates the same row and an unknown VIN finds nothing. */
    @Test
    public void savedVinIsFoundWithItsPlate() {
        VinInfoStore store = VinInfoStore.getInstance(RuntimeEnvironment.getApplication());
        CloudVINInfo info = new CloudVINInfo();
        info.setVin("LSVAU033512345678");
        info.setYear("2015");
        store.saveVinInfo(info);
        // Updates the row saved above, so the lookup must return both the saved year and this
        // plate.
        store.updatePlate("LSVAU033512345678", "AB123");

        CloudVINInfo found = store.findByVin("LSVAU033512345678");
        assertEquals("2015", found.getYear());
        assertEquals("AB123", found.getPlate());
        // A VIN that was never saved gives null rather than an empty record.
        assertNull(store.findByVin("WVWZZZ1JZ3W386752"));
    }
}
